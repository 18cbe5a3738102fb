/*
 * Builds the nine point views of the gesture lock and lays them out in a centred square. It shares
 * their list with a GestureDrawline, which hit-tests and recolours the points as the finger moves.
 * The caller adds both views through setParentView, then calls clearDrawlineState after each
 * finished gesture so another can be drawn. Each GesturePoint holds its own state, and the
 * drawline reads it to pick its line colour.
 */
package com.symevan.benefitcode.ui.gesture;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.symevan.benefit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The nine points of the gesture lock in a 3x3 square, numbered 1..9 row by row, with a
 * {@link GestureDrawline} laid over them that follows the finger. The code of a gesture is the
 * numbers of the points it passes, in order (e.g. "1235").
 */
public class GestureContentView extends ViewGroup {

    /**
     * Kept in number order 1..9. The same list object goes to GestureDrawline, so both classes see
     * the same points and states.
     */
    private final List<GesturePoint> list = new ArrayList<GesturePoint>();
    private final GestureDrawline gestureDrawline;

    /**
     * @param isVerify true: compare each gesture with passWord and report checkedSuccess /
     *                 checkedFail; false: hand the code to onGestureCodeInput
     */
    public GestureContentView(Context context, boolean isVerify, String passWord,
                              GestureDrawline.GestureCallBack callBack) {
        super(context);
        for (int i = 0; i < 9; i++) {
            ImageView image = new ImageView(context);
            image.setBackgroundResource(R.drawable.gesture_node_normal);
            addView(image);
            // num is i + 1, and onLayout uses num, not the child index, to find the row and
            // column.
            list.add(new GesturePoint(image, i + 1));
        }
        gestureDrawline = new GestureDrawline(context, list, isVerify, passWord, callBack);
    }

    /** 把手势界面加到布局里：九个点在下，画线层在上 */
    public void setParentView(ViewGroup parent) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        parent.addView(this, params);
        parent.addView(gestureDrawline, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** 延时清除画线和点的状态，之后可以再画 */
    public void clearDrawlineState(long delayTime) {
        gestureDrawline.clearDrawlineState(delayTime);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // When the height spec carries no size (0), the square is sized by width alone.
        int side = height > 0 ? Math.min(width, height) : width;
        // Each point takes three fifths of a cell: a 900 px side gives cells of 300 and points of
        // 180.
        int pointSize = side / 3 * 3 / 5;
        int spec = MeasureSpec.makeMeasureSpec(pointSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Without a height, the view becomes as tall as the square is wide.
        setMeasuredDimension(width, height > 0 ? height : side);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int side = Math.min(width, height);
        int cell = side / 3;
        int pointSize = cell * 3 / 5;
        // left0 and top0 centre the square along the longer axis: 1080 wide by 1500 high gives
        // side 1080, left0 0 and top0 210.
        int left0 = (width - side) / 2;
        int top0 = (height - side) / 2;
        for (GesturePoint point : list) {
            // Point 6 gives row (6-1)/3 = 1 and col (6-1)%3 = 2. Half of the leftover (cell -
            // pointSize) centres the point inside its cell.
            int row = (point.num - 1) / 3;
            int col = (point.num - 1) % 3;
            int left = left0 + col * cell + (cell - pointSize) / 2;
            int top = top0 + row * cell + (cell - pointSize) / 2;
            point.image.layout(left, top, left + pointSize, top + pointSize);
        }
    }

    /** One point of the lock: its view, its number and its state (Constants.POINT_STATE_*). */
    static class GesturePoint {
        final ImageView image;
        final int num;
        int state = Constants.POINT_STATE_NORMAL;

        GesturePoint(ImageView image, int num) {
            this.image = image;
            this.num = num;
        }

        int centerX() {
            return (image.getLeft() + image.getRight()) / 2;
        }

        int centerY() {
            return (image.getTop() + image.getBottom()) / 2;
        }

        /**
         * Left and top edges are inside and right and bottom are outside, so a shared boundary
         * never matches two points.
         */
        boolean contains(float x, float y) {
            return x >= image.getLeft() && x < image.getRight() && y >= image.getTop() && y < image.getBottom();
        }

        /**
         * Any state other than selected or wrong shows the normal drawable.
         */
        void setState(int state) {
            this.state = state;
            if (state == Constants.POINT_STATE_SELECTED) {
                image.setBackgroundResource(R.drawable.gesture_node_pressed);
            } else if (state == Constants.POINT_STATE_WRONG) {
                image.setBackgroundResource(R.drawable.gesture_node_wrong);
            } else {
                image.setBackgroundResource(R.drawable.gesture_node_normal);
            }
        }
    }
}
