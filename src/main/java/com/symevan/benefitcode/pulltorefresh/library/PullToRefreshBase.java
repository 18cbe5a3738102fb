package com.symevan.benefitcode.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.symevan.benefitcode.pulltorefresh.library.internal.LoadingLayout;

/**
 * A vertical container around a scrolling view T. Pulling T down past its top (PULL_FROM_START) or
 * up past its end (PULL_FROM_END) far enough starts a refresh: the loading strip stays shown and the
 * OnRefreshListener2 is told, until onRefreshComplete. In this app the screens' pull-down refresh is
 * the PtrFrameLayout around the list, and these lists load the next page on pull up, so the
 * default mode is PULL_FROM_END.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean permitsPullFromStart() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean permitsPullFromEnd() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	/** The finger moves this many times farther than the strip is pulled. */
	private static final float FRICTION = 2.0f;

	private final T mRefreshableView;
	private final LoadingLayout mHeaderLayout;
	private final LoadingLayout mFooterLayout;
	private final int mTouchSlop;
	private final int mPullThreshold;
	private Mode mMode = Mode.PULL_FROM_END;
	/** The end being pulled or refreshing: PULL_FROM_START or PULL_FROM_END. */
	private Mode mCurrentMode;
	private boolean mIsBeingDragged;
	private boolean mRefreshing;
	private float mInitialY;
	private OnRefreshListener2<T> mOnRefreshListener2;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mPullThreshold = (int) (48 * context.getResources().getDisplayMetrics().density);
		mHeaderLayout = new LoadingLayout(context, false);
		mFooterLayout = new LoadingLayout(context, true);
		mHeaderLayout.setVisibility(View.GONE);
		mFooterLayout.setVisibility(View.GONE);
		mRefreshableView = createRefreshableView(context, attrs);
		addView(mHeaderLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
		addView(mFooterLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** True when T shows its first row from the top, so a pull down may start. */
	protected abstract boolean isReadyForPullStart();

	/** True when T shows its last row to the bottom, so a pull up may start. */
	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return mRefreshableView;
	}

	public final void setMode(Mode mode) {
		mMode = mode;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		mOnRefreshListener2 = listener;
	}

	/** Hides the loading strip and lets the list be pulled again. */
	public final void onRefreshComplete() {
		if (mRefreshing) {
			mRefreshing = false;
			hideLoadingLayouts();
		}
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		if (mMode == Mode.DISABLED || mRefreshing) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			mInitialY = event.getY();
			mIsBeingDragged = false;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && !mIsBeingDragged) {
			maybeStartDrag(event.getY());
		}
		return mIsBeingDragged;
	}

	/** Also reached when T does not take the touch itself (e.g. an empty list). */
	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (mMode == Mode.DISABLED || mRefreshing) {
			return false;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mInitialY = event.getY();
				mIsBeingDragged = false;
				return true;
			case MotionEvent.ACTION_MOVE:
				if (!mIsBeingDragged) {
					maybeStartDrag(event.getY());
				} else if (pulledDistance(event) >= mPullThreshold) {
					loadingLayout().releaseToRefresh();
				} else {
					loadingLayout().pullToRefresh();
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (mIsBeingDragged) {
					mIsBeingDragged = false;
					if (event.getAction() == MotionEvent.ACTION_UP && pulledDistance(event) >= mPullThreshold) {
						setRefreshingInternal();
					} else {
						hideLoadingLayouts();
					}
				}
				return true;
			default:
				return true;
		}
	}

	private float pulledDistance(MotionEvent event) {
		float dy = event.getY() - mInitialY;
		return (mCurrentMode == Mode.PULL_FROM_START ? dy : -dy) / FRICTION;
	}

	private LoadingLayout loadingLayout() {
		return mCurrentMode == Mode.PULL_FROM_START ? mHeaderLayout : mFooterLayout;
	}

	private void maybeStartDrag(float y) {
		float dy = y - mInitialY;
		if (dy > mTouchSlop && mMode.permitsPullFromStart() && isReadyForPullStart()) {
			startDrag(Mode.PULL_FROM_START);
		} else if (dy < -mTouchSlop && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
			startDrag(Mode.PULL_FROM_END);
		}
	}

	private void startDrag(Mode which) {
		mIsBeingDragged = true;
		mCurrentMode = which;
		loadingLayout().pullToRefresh();
		loadingLayout().setVisibility(View.VISIBLE);
	}

	private void setRefreshingInternal() {
		mRefreshing = true;
		if (mCurrentMode == Mode.PULL_FROM_START) {
			mHeaderLayout.refreshing();
			if (mOnRefreshListener2 != null) {
				mOnRefreshListener2.onPullDownToRefresh(this);
			}
		} else {
			mFooterLayout.refreshing();
			if (mOnRefreshListener2 != null) {
				mOnRefreshListener2.onPullUpToRefresh(this);
			}
		}
	}

	private void hideLoadingLayouts() {
		mHeaderLayout.reset();
		mFooterLayout.reset();
		mHeaderLayout.setVisibility(View.GONE);
		mFooterLayout.setVisibility(View.GONE);
	}
}
