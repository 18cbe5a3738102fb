/*
 * Binds twelve TextView fields of a ProfitDetailsItemActivity to views in a given root view, and
 * later releases them. The constructor looks each field up by id and assigns it to the target;
 * unbind sets the same fields back to null and drops the target. Binding happens once per instance
 * and unbind may run only once.
 */
package com.symevan.benefitcode.ui.profit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevan.benefit.R;

/**
 * Keeps the bound activity so unbind can reach its fields; a null value marks the bindings as
 * already cleared.
 */
public class ProfitDetailsItemActivity_ViewBinding<T extends ProfitDetailsItemActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ProfitDetailsItemActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView, so a layout without any one of these ids fails here.
    target.details_date = Utils.findRequiredViewAsType(source, R.id.details_date, "field 'details_date'", TextView.class);
    target.details_time = Utils.findRequiredViewAsType(source, R.id.details_time, "field 'details_time'", TextView.class);
    target.details_fee = Utils.findRequiredViewAsType(source, R.id.details_fee, "field 'details_fee'", TextView.class);
    target.details_money = Utils.findRequiredViewAsType(source, R.id.details_money, "field 'details_money'", TextView.class);
    target.details_my_profit = Utils.findRequiredViewAsType(source, R.id.details_my_profit, "field 'details_my_profit'", TextView.class);
    target.details_item_4 = Utils.findRequiredViewAsType(source, R.id.details_item_4, "field 'details_item_4'", TextView.class);
    target.details_sub_branch_name = Utils.findRequiredViewAsType(source, R.id.details_sub_branch_name, "field 'details_sub_branch_name'", TextView.class);
    target.details_terminal_type = Utils.findRequiredViewAsType(source, R.id.details_terminal_type, "field 'details_terminal_type'", TextView.class);
    target.details_total_profit = Utils.findRequiredViewAsType(source, R.id.details_total_profit, "field 'details_total_profit'", TextView.class);
    target.details_terminal_number = Utils.findRequiredViewAsType(source, R.id.details_terminal_number, "field 'details_terminal_number'", TextView.class);
    target.details_total_profit_money = Utils.findRequiredViewAsType(source, R.id.details_total_profit_money, "field 'details_total_profit_money'", TextView.class);
    target.details_sub_profit = Utils.findRequiredViewAsType(source, R.id.details_sub_profit, "field 'details_sub_profit'", TextView.class);
  }

  /**
   * Subclasses that override this must call super, because only this method clears these fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.details_date = null;
    target.details_time = null;
    target.details_fee = null;
    target.details_money = null;
    target.details_my_profit = null;
    target.details_item_4 = null;
    target.details_sub_branch_name = null;
    target.details_terminal_type = null;
    target.details_total_profit = null;
    target.details_terminal_number = null;
    target.details_total_profit_money = null;
    target.details_sub_profit = null;

    // Clearing target last lets the check above detect a repeated unbind.
    this.target = null;
  }
}
