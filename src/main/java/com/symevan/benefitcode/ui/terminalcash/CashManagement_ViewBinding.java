/*
 * Binds CashManagement's views and click handlers on top of the bindings of its parent presenter
 * class. The constructor finds each required view by id, casts it into the matching target field,
 * and attaches debouncing listeners that route taps on the two tab views to toMylist and
 * toAgentList. It keeps those two views in fields so unbind can later detach their listeners and
 * clear every bound field.
 */
package com.symevan.benefitcode.ui.terminalcash;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevan.benefit.R;
import com.symevan.benefitcode.presenter.TermCashPresenter_ViewBinding;
import com.symevan.benefitcode.pulltorefresh.library.PullToRefreshListView;

public class CashManagement_ViewBinding<T extends CashManagement> extends TermCashPresenter_ViewBinding<T> {
  /**
   * Kept so unbind can remove the click listener from the my-template tab view.
   */
  private View view2131624347;

  private View view2131624348;

  @UiThread
  public CashManagement_ViewBinding(final T target, View source) {
    // The superclass binds the presenter's views before this class's views.
    super(target, source);

    View view;
    // findRequiredView throws if the layout has no view with this id, so a missing tab view fails
    // at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_my_template, "field 'tv_my_template' and method 'toMylist'");
    target.tv_my_template = Utils.castView(view, R.id.tv_my_template, "field 'tv_my_template'", TextView.class);
    view2131624347 = view;
    // The debouncing listener drops extra taps that arrive before the current click is handled, so
    // one tap triggers toMylist once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMylist();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agent_template, "field 'tv_agent_template' and method 'toAgentList'");
    target.tv_agent_template = Utils.castView(view, R.id.tv_agent_template, "field 'tv_agent_template'", TextView.class);
    view2131624348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAgentList();
      }
    });
    // Views without click handlers are found and cast in a single step.
    target.lin_noresult = Utils.findRequiredViewAsType(source, R.id.lin_noresult, "field 'lin_noresult'", LinearLayout.class);
    target.lin_result = Utils.findRequiredViewAsType(source, R.id.lin_result, "field 'lin_result'", LinearLayout.class);
    target.lin_my_template = Utils.findRequiredViewAsType(source, R.id.lin_my_template, "field 'lin_my_template'", LinearLayout.class);
    target.pull_refresh_list = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'pull_refresh_list'", PullToRefreshListView.class);
    target.history_tv = Utils.findRequiredViewAsType(source, R.id.history_tv, "field 'history_tv'", TextView.class);
    target.sv_template = Utils.findRequiredViewAsType(source, R.id.sv_template, "field 'sv_template'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    // Fields are nulled so the activity holds no views after unbind.
    target.tv_my_template = null;
    target.tv_agent_template = null;
    target.lin_noresult = null;
    target.lin_result = null;
    target.lin_my_template = null;
    target.pull_refresh_list = null;
    target.history_tv = null;
    target.sv_template = null;

    // Listeners are removed so the kept views no longer reference the target.
    view2131624347.setOnClickListener(null);
    view2131624347 = null;
    view2131624348.setOnClickListener(null);
    view2131624348 = null;
  }
}
