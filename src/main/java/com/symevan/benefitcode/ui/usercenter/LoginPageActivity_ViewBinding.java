/*
 * Connects LoginPageActivity's view fields and click handlers to views found in the inflated
 * layout `source`, and undoes that connection on teardown. The constructor looks up each required
 * view by resource id and stores it in the target's field. It then attaches debouncing click
 * listeners that forward to the target's handler methods. Each clicked view is kept in a private
 * field so that unbind can detach its listener. unbind must run once, after the constructor;
 * afterwards the target holds no view references from this binding.
 */
package com.symevan.benefitcode.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevan.benefit.R;

public class LoginPageActivity_ViewBinding<T extends LoginPageActivity> implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and set to null by unbind, and that
   * null is what marks this binding as cleared.
   */
  protected T target;

  /**
   * Holds the login button so unbind can remove its listener; each of the eight view fields below
   * keeps one clicked view for the same purpose.
   */
  private View view2131624477;

  private View view2131624476;

  private View view2131624232;

  private View view2131624466;

  private View view2131624472;

  private View view2131624470;

  private View view2131624451;

  private View view2131624456;

  @UiThread
  public LoginPageActivity_ViewBinding(final T target, View source) {
    // Stored first so that unbind can reach the same target later.
    this.target = target;

    // Each lookup throws if the id is not found in source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.lp_branch = Utils.findRequiredViewAsType(source, R.id.lp_branch, "field 'lp_branch'", LinearLayout.class);
    target.linear_branch_list = Utils.findRequiredViewAsType(source, R.id.login_branch_select, "field 'linear_branch_list'", LinearLayout.class);
    target.linear_list = Utils.findRequiredViewAsType(source, R.id.login_user_select, "field 'linear_list'", LinearLayout.class);
    target.lv_branch = Utils.findRequiredViewAsType(source, R.id.login_branch_listview, "field 'lv_branch'", ListView.class);
    target.lv_remenber = Utils.findRequiredViewAsType(source, R.id.login_listview, "field 'lv_remenber'", ListView.class);
    target.et_user = Utils.findRequiredViewAsType(source, R.id.lp_et_username, "field 'et_user'", EditText.class);
    target.et_branch = Utils.findRequiredViewAsType(source, R.id.lp_et_branch, "field 'et_branch'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.lp_et_password, "field 'et_password'", EditText.class);
    target.pw_iv_clear = Utils.findRequiredViewAsType(source, R.id.pw_iv_clear, "field 'pw_iv_clear'", ImageView.class);
    target.branch_iv_clear = Utils.findRequiredViewAsType(source, R.id.branch_iv_clear, "field 'branch_iv_clear'", ImageView.class);
    target.user_iv_clear = Utils.findRequiredViewAsType(source, R.id.user_iv_clear, "field 'user_iv_clear'", ImageView.class);
    target.showlist_iv = Utils.findRequiredViewAsType(source, R.id.lp_iv_remenber, "field 'showlist_iv'", ImageView.class);
    target.showbranchlist_iv = Utils.findRequiredViewAsType(source, R.id.lp_iv_branch, "field 'showbranchlist_iv'", ImageView.class);
    // One local is reused for every clickable view, so each value is copied into its own field
    // before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'dologin'");
    view2131624477 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a rapid double
    // tap calls dologin once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured final constructor parameter, so the call does not depend on
        // this.target, which unbind sets to null.
        target.dologin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetpasswod, "method 'ForgetPassword'");
    view2131624476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ForgetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.lp_remenber_linearlayout, "method 'doshow'");
    view2131624232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doshow();
      }
    });
    view = Utils.findRequiredView(source, R.id.lp_branch_linearlayout, "method 'doBranchShow'");
    view2131624466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBranchShow();
      }
    });
    view = Utils.findRequiredView(source, R.id.lp_see_linearlayout, "method 'doshowpw'");
    view2131624472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doshowpw();
      }
    });
    view = Utils.findRequiredView(source, R.id.pw_clear_layout, "method 'clearEdittext'");
    view2131624470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearEdittext();
      }
    });
    // lp_iv_close is bound only as a click source; no target field receives it.
    view = Utils.findRequiredView(source, R.id.lp_iv_close, "method 'doclose'");
    view2131624451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doclose();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_clear_layout, "method 'clearUserNum'");
    view2131624456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearUserNum();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to the bound views so they do not stay reachable through the
    // activity.
    target.lp_branch = null;
    target.linear_branch_list = null;
    target.linear_list = null;
    target.lv_branch = null;
    target.lv_remenber = null;
    target.et_user = null;
    target.et_branch = null;
    target.et_password = null;
    target.pw_iv_clear = null;
    target.branch_iv_clear = null;
    target.user_iv_clear = null;
    target.showlist_iv = null;
    target.showbranchlist_iv = null;

    // The listener is removed before the field is cleared; in the reverse order setOnClickListener
    // would be called on null.
    view2131624477.setOnClickListener(null);
    view2131624477 = null;
    view2131624476.setOnClickListener(null);
    view2131624476 = null;
    view2131624232.setOnClickListener(null);
    view2131624232 = null;
    view2131624466.setOnClickListener(null);
    view2131624466 = null;
    view2131624472.setOnClickListener(null);
    view2131624472 = null;
    view2131624470.setOnClickListener(null);
    view2131624470 = null;
    view2131624451.setOnClickListener(null);
    view2131624451 = null;
    view2131624456.setOnClickListener(null);
    view2131624456 = null;

    // Cleared last, after all views are released, so that any repeated unbind hits the null check
    // above.
    this.target = null;
  }
}
