/*
 * Turns touch events into a gesture code. Each point the finger enters is selected once and its
 * number appended to passWordSb. Lifting the finger freezes input and either compares the code
 * with passWord or passes it to the callback. Input stays frozen until clearDrawlineState runs its
 * delayed reset, so the caller must call it after every finished gesture or the view stays locked.
 * onDraw joins the selected points in order and, while the finger is down, trails a line to it.
 */
package com.symevan.benefitcode.ui.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Transparent layer over the nine points: collects the points the finger passes, draws the lines
 * between them and, when the finger lifts, checks or hands on the code (see GestureCallBack).
 */
public class GestureDrawline extends View {

    public interface GestureCallBack {
        /** 设置手势时：用户画出的密码 */
        void onGestureCodeInput(String inputCode);

        /** 验证手势时：画对了 */
        void checkedSuccess();

        /** 验证手势时：画错了 */
        void checkedFail();
    }

    private final List<GestureContentView.GesturePoint> list;
    /**
     * selected and passWordSb grow together, one entry per point, and are cleared together.
     */
    private final List<GestureContentView.GesturePoint> selected = new ArrayList<GestureContentView.GesturePoint>();
    private final boolean isVerify;
    private final String passWord;
    private final GestureCallBack callBack;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final StringBuilder passWordSb = new StringBuilder();
    /** false from the moment a gesture ends until clearDrawlineState has run */
    private boolean isDrawEnable = true;
    private float fingerX, fingerY;
    private boolean fingerDown = false;

    public GestureDrawline(Context context, List<GestureContentView.GesturePoint> list, boolean isVerify,
                           String passWord, GestureCallBack callBack) {
        super(context);
        this.list = list;
        this.isVerify = isVerify;
        this.passWord = passWord;
        this.callBack = callBack;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While a finished gesture waits for its reset, touches are consumed and do nothing.
        if (!isDrawEnable) {
            return true;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                fingerDown = true;
                GestureContentView.GesturePoint point = getPointAt(fingerX, fingerY);
                // A point is added only once, so passing over it again does not repeat its number.
                // Only the point under each event's position is tested, so a fast move that jumps
                // over a point leaves it out.
                if (point != null && !selected.contains(point)) {
                    point.setState(Constants.POINT_STATE_SELECTED);
                    selected.add(point);
                    passWordSb.append(point.num);
                }
                break;
            case MotionEvent.ACTION_UP:
                fingerDown = false;
                // A tap or drag that entered no point ends with nothing reported and leaves
                // drawing enabled.
                if (selected.isEmpty()) {
                    break;
                }
                // Set before the callbacks run, so input stays frozen whatever they do until
                // clearDrawlineState.
                isDrawEnable = false;
                String code = passWordSb.toString();
                if (isVerify) {
                    if (code.equals(passWord)) {
                        callBack.checkedSuccess();
                    } else {
                        // Only a failed check marks points wrong. onDraw reads that state to
                        // switch to the error colour.
                        for (GestureContentView.GesturePoint p : selected) {
                            p.setState(Constants.POINT_STATE_WRONG);
                        }
                        callBack.checkedFail();
                    }
                } else {
                    callBack.onGestureCodeInput(code);
                }
                break;
            // A cancelled gesture is dropped at once with no callback, and drawing stays enabled.
            case MotionEvent.ACTION_CANCEL:
                fingerDown = false;
                for (GestureContentView.GesturePoint p : selected) {
                    p.setState(Constants.POINT_STATE_NORMAL);
                }
                selected.clear();
                passWordSb.setLength(0);
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private GestureContentView.GesturePoint getPointAt(float x, float y) {
        for (GestureContentView.GesturePoint point : list) {
            if (point.contains(x, y)) {
                return point;
            }
        }
        return null;
    }

    /** 延时后把点恢复为初始状态、清掉画线，然后可以再画 */
    public void clearDrawlineState(long delayTime) {
        // The reset runs on the view's message queue after the delay, so a touch arriving before
        // then is still ignored.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                for (GestureContentView.GesturePoint p : selected) {
                    p.setState(Constants.POINT_STATE_NORMAL);
                }
                selected.clear();
                passWordSb.setLength(0);
                isDrawEnable = true;
                invalidate();
            }
        }, delayTime);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selected.isEmpty()) {
            return;
        }
        // All selected points share one state, so the first one decides the colour.
        boolean wrong = selected.get(0).state == Constants.POINT_STATE_WRONG;
        paint.setColor(wrong ? Color.parseColor("#c70c1e") : Color.parseColor("#3ca0ff"));
        for (int i = 1; i < selected.size(); i++) {
            GestureContentView.GesturePoint a = selected.get(i - 1);
            GestureContentView.GesturePoint b = selected.get(i);
            canvas.drawLine(a.centerX(), a.centerY(), b.centerX(), b.centerY(), paint);
        }
        // The line from the last point to the finger is drawn only while the finger is down, so it
        // disappears on lift.
        if (fingerDown) {
            GestureContentView.GesturePoint last = selected.get(selected.size() - 1);
            canvas.drawLine(last.centerX(), last.centerY(), fingerX, fingerY, paint);
        }
    }
}
