/*
 * Interface for setters that configure a pull-to-refresh loading view: the label text for its
 * pull, release and refreshing states, a last-updated label, its drawable and its text typeface.
 */
package com.symevan.benefitcode.pulltorefresh.library;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public interface ILoadingLayout {

	public void setPullLabel(CharSequence pullLabel);

	public void setRefreshingLabel(CharSequence refreshingLabel);

	public void setReleaseLabel(CharSequence releaseLabel);

	public void setLastUpdatedLabel(CharSequence lastUpdatedLabel);

	public void setLoadingDrawable(Drawable drawable);

	public void setTextTypeface(Typeface tf);
}
