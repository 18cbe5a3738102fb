/*
 * Links TerminalDownHistory's annotated fields to views found in a source view and sends clicks on
 * the two tab labels to toMylist and toAgentList. The constructor does all the lookups and fails
 * on any missing id. unbind undoes the work and may run only once per binding.
 */
package com.symevan.benefitcode.ui.terminaldown;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevan.benefit.R;
import com.symevan.benefitcode.pulltorefresh.library.PullToRefreshListView;

public class TerminalDownHistory_ViewBinding<T extends TerminalDownHistory> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View view2131624347;

  private View view2131624348;

  @UiThread
  public TerminalDownHistory_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is not in the source view, and
    // castView fails the same way if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_my_template, "field 'tv_my_template' and method 'toMylist'");
    target.tv_my_template = Utils.castView(view, R.id.tv_my_template, "field 'tv_my_template'", TextView.class);
    view2131624347 = view;
    // DebouncingOnClickListener ignores repeat clicks until the current click has been handled, so
    // a double tap calls toMylist only once.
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
    target.lin_noresult = Utils.findRequiredViewAsType(source, R.id.lin_noresult, "field 'lin_noresult'", LinearLayout.class);
    target.lin_result = Utils.findRequiredViewAsType(source, R.id.lin_result, "field 'lin_result'", LinearLayout.class);
    target.pull_refresh_list = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'pull_refresh_list'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_my_template = null;
    target.tv_agent_template = null;
    target.lin_noresult = null;
    target.lin_result = null;
    target.pull_refresh_list = null;

    // Removing the listeners stops the views from keeping references to the target after unbind.
    view2131624347.setOnClickListener(null);
    view2131624347 = null;
    view2131624348.setOnClickListener(null);
    view2131624348 = null;

    this.target = null;
  }
}
