/*
 * Builds its views in code: a horizontal row holding an image, then a vertical column with the
 * main label above a sub label. The image and the sub label start hidden. PullToRefreshBase drives
 * the label through pullToRefresh, releaseToRefresh, refreshing and reset, and each of these only
 * swaps the label's text. The ILoadingLayout setters change the texts, the picture and the
 * typeface used.
 */
package com.symevan.benefitcode.pulltorefresh.library.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.pulltorefresh.library.ILoadingLayout;

/**
 * The strip shown above (pull down) or below (pull up) the list while it is pulled or refreshing:
 * a label that follows the state, an optional picture and an optional "last updated" line.
 */
public class LoadingLayout extends LinearLayout implements ILoadingLayout {

	private final ImageView mImage;
	private final TextView mLabel;
	private final TextView mSubLabel;
	private CharSequence mPullLabel;
	private CharSequence mRefreshingLabel;
	private CharSequence mReleaseLabel;

	public LoadingLayout(Context context, boolean fromEnd) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		// 12dp of padding on every side, converted to pixels with the screen density: at density
		// 2.0 it is 24 px.
		int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
		setPadding(pad, pad, pad, pad);
		mImage = new ImageView(context);
		mImage.setVisibility(View.GONE);
		addView(mImage);
		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(VERTICAL);
		texts.setGravity(Gravity.CENTER_HORIZONTAL);
		mLabel = new TextView(context);
		mSubLabel = new TextView(context);
		mSubLabel.setVisibility(View.GONE);
		texts.addView(mLabel);
		texts.addView(mSubLabel);
		addView(texts);
		// The pull text depends on which end the strip sits at: fromEnd true (the footer) gets the
		// pull-up text, false (the header) the pull-down text. The release and refreshing texts
		// are the same for both ends.
		mPullLabel = context.getString(fromEnd ? R.string.ptr_pull_up_label : R.string.ptr_pull_down_label);
		mReleaseLabel = context.getString(R.string.ptr_release_label);
		mRefreshingLabel = context.getString(R.string.ptr_refreshing_label);
		// reset puts the pull text in place, so the label starts with it before any drag.
		reset();
	}

	public void pullToRefresh() {
		mLabel.setText(mPullLabel);
	}

	public void releaseToRefresh() {
		mLabel.setText(mReleaseLabel);
	}

	public void refreshing() {
		mLabel.setText(mRefreshingLabel);
	}

	public void reset() {
		mLabel.setText(mPullLabel);
	}

	@Override
	public void setPullLabel(CharSequence pullLabel) {
		// A new label is used from the next state change; the text already shown stays until then.
		mPullLabel = pullLabel;
	}

	@Override
	public void setRefreshingLabel(CharSequence refreshingLabel) {
		mRefreshingLabel = refreshingLabel;
	}

	@Override
	public void setReleaseLabel(CharSequence releaseLabel) {
		mReleaseLabel = releaseLabel;
	}

	@Override
	public void setLastUpdatedLabel(CharSequence lastUpdatedLabel) {
		mSubLabel.setText(lastUpdatedLabel);
		// An empty or null text hides the sub label so it takes no space; any other text shows it.
		mSubLabel.setVisibility(TextUtils.isEmpty(lastUpdatedLabel) ? View.GONE : View.VISIBLE);
	}

	@Override
	public void setLoadingDrawable(Drawable drawable) {
		mImage.setImageDrawable(drawable);
		// A null drawable hides the image and frees its space.
		mImage.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
	}

	@Override
	public void setTextTypeface(Typeface tf) {
		mLabel.setTypeface(tf);
		mSubLabel.setTypeface(tf);
	}
}
