/*
 * Connects TerminalCashSet's annotated fields to views found in the given source view. It routes
 * the next button's clicks to toAgentHistory, and unbind reverses all of it. A required view
 * missing from the layout makes construction fail.
 */
package com.symevan.benefitcode.ui.terminalcash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevan.benefit.R;

public class TerminalCashSet_ViewBinding<T extends TerminalCashSet> implements Unbinder {
  protected T target;

  /**
   * Keeps the button so unbind can detach its click listener.
   */
  private View view2131624341;

  @UiThread
  public TerminalCashSet_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", TextView.class);
    target.iv_if_deposit = Utils.findRequiredViewAsType(source, R.id.iv_if_deposit, "field 'iv_if_deposit'", TextView.class);
    target.lin_deposit = Utils.findRequiredViewAsType(source, R.id.lin_deposit, "field 'lin_deposit'", LinearLayout.class);
    target.iv_despoit = Utils.findRequiredViewAsType(source, R.id.iv_despoit, "field 'iv_despoit'", TextView.class);
    target.iv_term = Utils.findRequiredViewAsType(source, R.id.iv_term, "field 'iv_term'", TextView.class);
    target.et_cash = Utils.findRequiredViewAsType(source, R.id.et_cash, "field 'et_cash'", EditText.class);
    target.et_daily = Utils.findRequiredViewAsType(source, R.id.et_daily, "field 'et_daily'", EditText.class);
    view = Utils.findRequiredView(source, R.id.loginp_next, "field 'bt_next' and method 'toAgentHistory'");
    target.bt_next = Utils.castView(view, R.id.loginp_next, "field 'bt_next'", Button.class);
    view2131624341 = view;
    // The debouncing listener suppresses rapid repeated clicks, so one tap opens the confirm
    // dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAgentHistory();
      }
    });
    target.lin_trade_cash = Utils.findRequiredViewAsType(source, R.id.lin_trade_cash, "field 'lin_trade_cash'", LinearLayout.class);
    target.lin_parent = Utils.findRequiredViewAsType(source, R.id.lin_parent, "field 'lin_parent'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_type = null;
    target.iv_if_deposit = null;
    target.lin_deposit = null;
    target.iv_despoit = null;
    target.iv_term = null;
    target.et_cash = null;
    target.et_daily = null;
    target.bt_next = null;
    target.lin_trade_cash = null;
    target.lin_parent = null;

    // Detaching the listener stops the button from keeping a reference to the activity.
    view2131624341.setOnClickListener(null);
    view2131624341 = null;

    this.target = null;
  }
}
