/*
 * Binds AgentList's views and click handlers to its layout with ButterKnife and undoes the binding
 * later. The constructor finds each required view by id, assigns it to the matching target field
 * and attaches debouncing click listeners that call toTermData, toSearch and titleDouble. unbind
 * clears those fields, removes the listeners and can only run once.
 */
package com.symevan.benefitcode.ui.search;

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

public class AgentList_ViewBinding<T extends AgentList> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept in fields so that unbind can detach their listeners.
   */
  private View view2131624093;

  private View view2131624624;

  private View view2131624088;

  @UiThread
  public AgentList_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup fails during binding if the id is missing or has the wrong type, and
    // the quoted text names the field in that failure.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.tv_self_name = Utils.findRequiredViewAsType(source, R.id.tv_self_name, "field 'tv_self_name'", TextView.class);
    target.tv_self_value = Utils.findRequiredViewAsType(source, R.id.tv_self_value, "field 'tv_self_value'", TextView.class);
    // lin_self is both a bound field and a click target, so it is looked up once and then cast.
    view2131624093 = Utils.findRequiredView(source, R.id.lin_self, "field 'lin_self' and method 'toTermData'");
    target.lin_self = Utils.castView(view2131624093, R.id.lin_self, "field 'lin_self'", LinearLayout.class);
    view2131624093.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTermData();
      }
    });
    target.lin_result = Utils.findRequiredViewAsType(source, R.id.lin_result, "field 'lin_result'", LinearLayout.class);
    target.lin_noresult = Utils.findRequiredViewAsType(source, R.id.lin_noresult, "field 'lin_noresult'", LinearLayout.class);
    target.pull_refresh_list = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'pull_refresh_list'", PullToRefreshListView.class);
    view2131624624 = Utils.findRequiredView(source, R.id.lin_title_right, "method 'toSearch'");
    view2131624624.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
    view2131624088 = Utils.findRequiredView(source, R.id.layout_title, "method 'titleDouble'");
    view2131624088.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleDouble();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_time = null;
    target.tv_number = null;
    target.tv_result = null;
    target.tv_self_name = null;
    target.tv_self_value = null;
    target.lin_self = null;
    target.lin_result = null;
    target.lin_noresult = null;
    target.pull_refresh_list = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    view2131624093.setOnClickListener(null);
    view2131624093 = null;
    view2131624624.setOnClickListener(null);
    view2131624624 = null;
    view2131624088.setOnClickListener(null);
    view2131624088 = null;

    this.target = null;
  }
}
