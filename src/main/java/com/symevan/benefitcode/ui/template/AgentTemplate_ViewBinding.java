package com.symevan.benefitcode.ui.template;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevan.benefit.R;

/**
 * Binds AgentTemplate's template list. The id is required, so a layout without it throws here.
 */
public class AgentTemplate_ViewBinding<T extends AgentTemplate> implements Unbinder {
  protected T target;

  @UiThread
  public AgentTemplate_ViewBinding(T target, View source) {
    this.target = target;

    target.details_listview = Utils.findRequiredViewAsType(source, R.id.details_listview, "field 'details_listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.details_listview = null;

    this.target = null;
  }
}
