package com.symevan.benefitcode.ui.terminalcash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevan.benefit.R;
import com.symevan.benefitcode.pulltorefresh.library.PullToRefreshListView;

/**
 * Binds the views in source to the fields of a ManagementAgentCash; each instance serves one
 * target until unbind.
 */
public class ManagementAgentCash_ViewBinding<T extends ManagementAgentCash> implements Unbinder {
  protected T target;

  @UiThread
  public ManagementAgentCash_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has the wrong type, so a
    // layout mismatch fails at bind time.
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", TextView.class);
    target.iv_if_deposit = Utils.findRequiredViewAsType(source, R.id.iv_if_deposit, "field 'iv_if_deposit'", TextView.class);
    target.iv_despoit = Utils.findRequiredViewAsType(source, R.id.iv_despoit, "field 'iv_despoit'", TextView.class);
    target.iv_cash = Utils.findRequiredViewAsType(source, R.id.iv_cash, "field 'iv_cash'", TextView.class);
    target.iv_daily = Utils.findRequiredViewAsType(source, R.id.iv_daily, "field 'iv_daily'", TextView.class);
    target.iv_term = Utils.findRequiredViewAsType(source, R.id.iv_term, "field 'iv_term'", TextView.class);
    target.pull_refresh_list = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'pull_refresh_list'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_type = null;
    target.iv_if_deposit = null;
    target.iv_despoit = null;
    target.iv_cash = null;
    target.iv_daily = null;
    target.iv_term = null;
    target.pull_refresh_list = null;

    // Clearing target releases it and marks this binding as cleared for the check above.
    this.target = null;
  }
}
