/*
 * Connects ManagementAgentTemplate's list view and history text view to their layout ids, and
 * sends history clicks to toAgentHistory. unbind reverses this by nulling the fields and detaching
 * the listener.
 */
package com.symevan.benefitcode.ui.templatemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevan.benefit.R;

public class ManagementAgentTemplate_ViewBinding<T extends ManagementAgentTemplate> implements Unbinder {
  /**
   * Held until unbind; null marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View historyTvView;

  @UiThread
  public ManagementAgentTemplate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if the id is absent or the view has the wrong type, so the layout must
    // contain both ids.
    target.details_listview = Utils.findRequiredViewAsType(source, R.id.details_listview, "field 'details_listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.history_tv, "field 'history_tv' and method 'toAgentHistory'");
    target.history_tv = Utils.castView(view, R.id.history_tv, "field 'history_tv'", TextView.class);
    historyTvView = view;
    // A debouncing listener ignores rapid repeat clicks, so the history screen is not opened
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAgentHistory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.details_listview = null;
    target.history_tv = null;

    // Removing the listener drops the view's reference to the activity.
    historyTvView.setOnClickListener(null);
    historyTvView = null;

    this.target = null;
  }
}
