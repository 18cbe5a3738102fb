/*
 * Connects Search to its layout: the constructor finds each required view by id, casts it and
 * stores it in the matching field of target. It also attaches debounced click listeners that call
 * toclear for the clear icon and toSearch for the search button. unbind reverses this by nulling
 * the fields and listeners, and it may run only once.
 */
package com.symevan.benefitcode.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevan.benefit.R;
import com.symevan.benefitcode.pulltorefresh.library.PullToRefreshListView;

public class Search_ViewBinding<T extends Search> implements Unbinder {
  protected T target;

  /**
   * Clear icon view, kept so unbind can detach its listener.
   */
  private View view2131624629;

  /**
   * Search button view, kept for the same reason; no Search field holds it.
   */
  private View view2131624624;

  @UiThread
  public Search_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    // One view backs both the iv_title_clear field and the toclear listener, so it is found once
    // and cast separately.
    view = Utils.findRequiredView(source, R.id.iv_title_clear, "field 'iv_title_clear' and method 'toclear'");
    target.iv_title_clear = Utils.castView(view, R.id.iv_title_clear, "field 'iv_title_clear'", ImageView.class);
    view2131624629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toclear();
      }
    });
    target.lin_noresult = Utils.findRequiredViewAsType(source, R.id.lin_noresult, "field 'lin_noresult'", LinearLayout.class);
    target.lin_result = Utils.findRequiredViewAsType(source, R.id.lin_result, "field 'lin_result'", LinearLayout.class);
    target.lin_history = Utils.findRequiredViewAsType(source, R.id.lin_history, "field 'lin_history'", LinearLayout.class);
    target.details_listview = Utils.findRequiredViewAsType(source, R.id.details_listview, "field 'details_listview'", ListView.class);
    target.pull_refresh_list = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'pull_refresh_list'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.lin_title_right, "method 'toSearch'");
    view2131624624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws rather than touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_title = null;
    target.tv_result = null;
    target.iv_title_clear = null;
    target.lin_noresult = null;
    target.lin_result = null;
    target.lin_history = null;
    target.details_listview = null;
    target.pull_refresh_list = null;

    view2131624629.setOnClickListener(null);
    view2131624629 = null;
    view2131624624.setOnClickListener(null);
    view2131624624 = null;

    // Clearing target last marks the binding as released.
    this.target = null;
  }
}
