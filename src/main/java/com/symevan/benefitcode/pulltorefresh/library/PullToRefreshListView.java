package com.symevan.benefitcode.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.symevan.benefitcode.pulltorefresh.library.internal.EmptyViewMethodAccessor;

/**
 * A ListView that loads more on pull up (see PullToRefreshBase). The XML attributes given to it
 * (divider, selector ...) also apply to the inner ListView.
 */
public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView lv = new InternalListView(context, attrs);
		// The container keeps the id and the visibility from the XML; the inner list gets its own.
		lv.setId(android.R.id.list);
		lv.setVisibility(View.VISIBLE);
		return lv;
	}

	class InternalListView extends ListView implements EmptyViewMethodAccessor {

		public InternalListView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		@Override
		public void setEmptyViewInternal(View emptyView) {
			super.setEmptyView(emptyView);
		}
	}
}
