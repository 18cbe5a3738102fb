/*
 * Connects TermCashPresenter's fields and tab clicks to the views of the layout passed in as
 * source. The constructor looks up each view by id and stores it in the target's field. It also
 * attaches click listeners to the two tab views, which call toHasdeposit and toNodeposit. unbind
 * later clears those fields and listeners and may succeed only once per binding.
 */
package com.symevan.benefitcode.presenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevan.benefit.R;

public class TermCashPresenter_ViewBinding<T extends TermCashPresenter> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept apart from the target's field so unbind can still remove the listener after
   * target.tv_has_deposit is nulled.
   */
  private View view2131624308;

  /**
   * Does the same for the no-deposit tab view.
   */
  private View view2131624309;

  @UiThread
  public TermCashPresenter_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and uses the description string to name the
    // field and method in its message.
    view = Utils.findRequiredView(source, R.id.tv_has_deposit, "field 'tv_has_deposit' and method 'toHasdeposit'");
    target.tv_has_deposit = Utils.castView(view, R.id.tv_has_deposit, "field 'tv_has_deposit'", TextView.class);
    view2131624308 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHasdeposit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_deposit, "field 'tv_no_deposit' and method 'toNodeposit'");
    target.tv_no_deposit = Utils.castView(view, R.id.tv_no_deposit, "field 'tv_no_deposit'", TextView.class);
    view2131624309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNodeposit();
      }
    });
    // The other views are looked up and cast in one call each, so a missing id or a view of the
    // wrong type fails here rather than later in the presenter.
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", TextView.class);
    target.iv_if_deposit = Utils.findRequiredViewAsType(source, R.id.iv_if_deposit, "field 'iv_if_deposit'", TextView.class);
    target.lin_deposit = Utils.findRequiredViewAsType(source, R.id.lin_deposit, "field 'lin_deposit'", LinearLayout.class);
    target.iv_despoit = Utils.findRequiredViewAsType(source, R.id.iv_despoit, "field 'iv_despoit'", TextView.class);
    target.lin_user_cash = Utils.findRequiredViewAsType(source, R.id.lin_user_cash, "field 'lin_user_cash'", LinearLayout.class);
    target.tv_vlaue = Utils.findRequiredViewAsType(source, R.id.tv_vlaue, "field 'tv_vlaue'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.lin_agent_cash = Utils.findRequiredViewAsType(source, R.id.lin_agent_cash, "field 'lin_agent_cash'", LinearLayout.class);
    target.iv_cash = Utils.findRequiredViewAsType(source, R.id.iv_cash, "field 'iv_cash'", TextView.class);
    target.iv_daily = Utils.findRequiredViewAsType(source, R.id.iv_daily, "field 'iv_daily'", TextView.class);
    target.iv_term = Utils.findRequiredViewAsType(source, R.id.iv_term, "field 'iv_term'", TextView.class);
    target.lin_agent_rule = Utils.findRequiredViewAsType(source, R.id.lin_agent_rule, "field 'lin_agent_rule'", LinearLayout.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.lin_nodata = Utils.findRequiredViewAsType(source, R.id.lin_nodata, "field 'lin_nodata'", LinearLayout.class);
    target.lin_cash_top = Utils.findRequiredViewAsType(source, R.id.lin_cash_top, "field 'lin_cash_top'", LinearLayout.class);
    target.lin_cash_content = Utils.findRequiredViewAsType(source, R.id.lin_cash_content, "field 'lin_cash_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any presenter code that touches these fields gets null.
    target.tv_has_deposit = null;
    target.tv_no_deposit = null;
    target.iv_type = null;
    target.iv_if_deposit = null;
    target.lin_deposit = null;
    target.iv_despoit = null;
    target.lin_user_cash = null;
    target.tv_vlaue = null;
    target.tv_count = null;
    target.tv_date = null;
    target.lin_agent_cash = null;
    target.iv_cash = null;
    target.iv_daily = null;
    target.iv_term = null;
    target.lin_agent_rule = null;
    target.tv_rule = null;
    target.tv_desc = null;
    target.lin_nodata = null;
    target.lin_cash_top = null;
    target.lin_cash_content = null;

    // Listeners are removed through the saved references, because the target fields were just
    // cleared.
    view2131624308.setOnClickListener(null);
    view2131624308 = null;
    view2131624309.setOnClickListener(null);
    view2131624309 = null;

    // Marks the binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
