/*
 * Connects Template's annotated fields and click handlers to its layout. The constructor finds
 * each required view in source, casts it to the field's type and stores it on target. It gives the
 * two tab views and the title's right button debounced click listeners that call toMylist,
 * toAgentList and toSearch. Those three views are also kept in fields so that unbind can remove
 * their listeners. unbind sets every bound field and target to null; a second call throws
 * IllegalStateException because target is already null.
 */
package com.symevan.benefitcode.ui.template;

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

public class Template_ViewBinding<T extends Template> implements Unbinder {
  protected T target;

  private View view2131624347;

  private View view2131624348;

  private View view2131624624;

  @UiThread
  public Template_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method bound to this id and appears in the failure
    // if the layout has no such view.
    view = Utils.findRequiredView(source, R.id.tv_my_template, "field 'tv_my_template' and method 'toMylist'");
    target.tv_my_template = Utils.castView(view, R.id.tv_my_template, "field 'tv_my_template'", TextView.class);
    view2131624347 = view;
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
    // These views take no click handler, so they are stored only on target and not kept here.
    target.lin_noresult = Utils.findRequiredViewAsType(source, R.id.lin_noresult, "field 'lin_noresult'", LinearLayout.class);
    target.lin_result = Utils.findRequiredViewAsType(source, R.id.lin_result, "field 'lin_result'", LinearLayout.class);
    target.lin_my_template = Utils.findRequiredViewAsType(source, R.id.lin_my_template, "field 'lin_my_template'", LinearLayout.class);
    target.details_listview = Utils.findRequiredViewAsType(source, R.id.details_listview, "field 'details_listview'", ListView.class);
    target.pull_refresh_list = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'pull_refresh_list'", PullToRefreshListView.class);
    // lin_title_right has no field on Template; it is looked up only to attach the toSearch
    // listener.
    view = Utils.findRequiredView(source, R.id.lin_title_right, "method 'toSearch'");
    view2131624624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_my_template = null;
    target.tv_agent_template = null;
    target.lin_noresult = null;
    target.lin_result = null;
    target.lin_my_template = null;
    target.details_listview = null;
    target.pull_refresh_list = null;

    // Removing the listeners drops their references to target, which the anonymous listeners hold
    // through the constructor's final parameter.
    view2131624347.setOnClickListener(null);
    view2131624347 = null;
    view2131624348.setOnClickListener(null);
    view2131624348 = null;
    view2131624624.setOnClickListener(null);
    view2131624624 = null;

    this.target = null;
  }
}
