/*
 * Connects the views and click handlers that BindAccount declares with @BindView and @OnClick. The
 * constructor finds each required view in source, stores it in the activity's fields and attaches
 * a debounced click listener that calls the matching method. The clickable views are also kept
 * here so that unbind can detach their listeners; unbind then nulls the activity's fields and this
 * binding's target.
 */
package com.symevan.benefitcode.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevan.benefit.R;

public class BindAccount_ViewBinding<T extends BindAccount> implements Unbinder {
  protected T target;

  private View view2131624108;

  private View view2131624112;

  private View view2131624113;

  private View view2131624130;

  @UiThread
  public BindAccount_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is absent or the view has another type, and names the
    // field in its message.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.account_et_username, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.vcode_et_code, "field 'et_code'", EditText.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.code_tv_time, "field 'tv_code'", TextView.class);
    // tv_ignore is both a bound field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_ignore, "field 'tv_ignore' and method 'toIgnore'");
    target.tv_ignore = Utils.castView(view, R.id.tv_ignore, "field 'tv_ignore'", TextView.class);
    view2131624113 = view;
    // The debouncing listener drops rapid repeated clicks, so one tap runs toIgnore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toIgnore();
      }
    });
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.code_iv_get, "method 'getMsgCode'");
    view2131624108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMsgCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'toRegister'");
    view2131624112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.backbutton_layout, "method 'backignore'");
    view2131624130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backignore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_phone = null;
    target.et_code = null;
    target.tv_code = null;
    target.tv_ignore = null;
    target.tv_tips = null;

    // Detaching the listeners lets the anonymous listeners, which hold target, release the
    // activity.
    view2131624113.setOnClickListener(null);
    view2131624113 = null;
    view2131624108.setOnClickListener(null);
    view2131624108 = null;
    view2131624112.setOnClickListener(null);
    view2131624112 = null;
    view2131624130.setOnClickListener(null);
    view2131624130 = null;

    this.target = null;
  }
}
