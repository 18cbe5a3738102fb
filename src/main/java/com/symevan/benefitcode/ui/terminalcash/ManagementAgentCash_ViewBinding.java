package com.symevan.benefitcode.ui.terminalcash;

import android.support.annotation.UiThread;
import android.view.View;

import com.symevan.benefitcode.presenter.TermCashPresenter_ViewBinding;

/**
 * Binds the views of a ManagementAgentCash. It declares no bindings of its own: every bound field
 * and click handler is TermCashPresenter's, which TermCashPresenter_ViewBinding binds and unbinds.
 */
public class ManagementAgentCash_ViewBinding<T extends ManagementAgentCash> extends TermCashPresenter_ViewBinding<T> {
  @UiThread
  public ManagementAgentCash_ViewBinding(T target, View source) {
    super(target, source);
  }
}
