/*
 * Interface that exposes two ways to set the empty-state view, a public one and an internal one.
 */
package com.symevan.benefitcode.pulltorefresh.library.internal;

import android.view.View;

public interface EmptyViewMethodAccessor {
	
	public void setEmptyView(View emptyView);
	
	public void setEmptyViewInternal(View emptyView);

}
