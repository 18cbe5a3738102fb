package com.symevan.benefitcode.ui.terminaldown;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevan.benefit.R;

/**
 * Binds DownAgentList's no-result view. The list itself is found by name in initView.
 */
public class DownAgentList_ViewBinding<T extends DownAgentList> implements Unbinder {
  protected T target;

  @UiThread
  public DownAgentList_ViewBinding(T target, View source) {
    this.target = target;

    target.lin_noresult = Utils.findRequiredViewAsType(source, R.id.lin_noresult, "field 'lin_noresult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lin_noresult = null;

    this.target = null;
  }
}
