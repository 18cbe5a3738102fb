/*
 * Binds TemplateManagement's views and tab clicks, and clears them again on unbind. The
 * constructor looks up each required view in source, casts it and stores it in the activity. It
 * also wires the two tab views to toMylist and toAgentList. unbind reverses all of this, and may
 * run only once.
 */
package com.symevan.benefitcode.ui.templatemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevan.benefit.R;
import com.symevan.benefitcode.pulltorefresh.library.PullToRefreshListView;

public class TemplateManagement_ViewBinding<T extends TemplateManagement> implements Unbinder{
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener from the my-template tab view.
   */
  private View view2131624347;

  private View view2131624348;

  @UiThread
  public TemplateManagement_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_my_template, "field 'tv_my_template' and method 'toMylist'");
    target.tv_my_template = Utils.castView(view, R.id.tv_my_template, "field 'tv_my_template'", TextView.class);
    view2131624347 = view;
    // The debouncing listener passes a single click through to toMylist, so that tab logic runs
    // only in the activity.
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
    // Each lookup fails at bind time if the view is missing from the layout or has a different
    // type.
    target.lin_noresult = Utils.findRequiredViewAsType(source, R.id.lin_noresult, "field 'lin_noresult'", LinearLayout.class);
    target.lin_result = Utils.findRequiredViewAsType(source, R.id.lin_result, "field 'lin_result'", LinearLayout.class);
    target.lin_my_template = Utils.findRequiredViewAsType(source, R.id.lin_my_template, "field 'lin_my_template'", LinearLayout.class);
    target.details_listview = Utils.findRequiredViewAsType(source, R.id.details_listview, "field 'details_listview'", ListView.class);
    target.pull_refresh_list = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'pull_refresh_list'", PullToRefreshListView.class);
    target.history_tv = Utils.findRequiredViewAsType(source, R.id.history_tv, "field 'history_tv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_my_template = null;
    target.tv_agent_template = null;
    target.lin_noresult = null;
    target.lin_result = null;
    target.lin_my_template = null;
    target.details_listview = null;
    target.pull_refresh_list = null;
    target.history_tv = null;

    // Clearing the listeners stops a later click from calling back into an activity whose bindings
    // are already cleared.
    view2131624347.setOnClickListener(null);
    view2131624347 = null;
    view2131624348.setOnClickListener(null);
    view2131624348 = null;

    this.target = null;
  }
}
