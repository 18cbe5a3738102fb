/*
 * Forwards each size change of the text view to one optional listener, after TextView has handled
 * the change itself; setting a new listener replaces the old one.
 */
package com.symevan.benefitcode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that reports its size changes, so SelfChartView can place the popup text once its
 * width is known.
 */
public class MyTextView extends TextView {

    private sizeChangeListener sizeChangeListener;

    public interface sizeChangeListener {
        void sizeChanged(int w, int h, int oldw, int oldh);
    }

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSizeChangeListener(sizeChangeListener sizeChangeListener) {
        this.sizeChangeListener = sizeChangeListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With no listener the change is only handled by TextView; passing null to the setter
        // turns forwarding off.
        if (sizeChangeListener != null) {
            sizeChangeListener.sizeChanged(w, h, oldw, oldh);
        }
    }
}
