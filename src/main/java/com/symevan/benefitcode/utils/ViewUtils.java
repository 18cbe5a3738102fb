/*
 * Sizes and styles views for the current screen. Most helpers read a view's existing layout params
 * and cast them to the parent's type, which must match. They then overwrite the width, height or
 * margins and either reassign the params or return them for the caller to apply. Many design
 * values go through getSize, which scales by display density divided by three, with a minimum of 1
 * px. Overloads that take X leave a value in pixels when it equals 1/6, 1/3, 1/2 or 2/3 of X.
 * Progress-bar widths come from a value/max ratio with a lower bound.
 */
package com.symevan.benefitcode.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 本工具类主要作用：设置控件的属性
 *
 */
public class ViewUtils {


	// 设置控件的高和宽
	public static void setLayoutParams(Context context, int res_id,
                                       View layout, int left, int top, int right, int bottom) {
		// Does nothing on a null context, a non-positive resource id or a null layout.
		if (context == null || res_id <= 0 || layout == null) {
			return;
		}
		Bitmap mBitmap = BitmapFactory.decodeResource(context.getResources(),
				res_id);
		if (mBitmap != null) {
			// The view gets half the decoded bitmap's size: a 200x100 image gives 100x50 params.
			// The new params replace any weight or gravity the view had.
			int height = mBitmap.getHeight() / 2;
			int width = mBitmap.getWidth() / 2;
			LinearLayout.LayoutParams linear_layout_params = new LinearLayout.LayoutParams(width, height);
			linear_layout_params.setMargins(left, top, right, bottom);
			layout.setLayoutParams(linear_layout_params);
		}

	}

	// 根据传入的高度和屏幕密度设置布局的高
	public static LinearLayout.LayoutParams getLayoutHeight(final LinearLayout ll, Activity context, float char_height) {
		float densitys = UnitTransformUtil.getDmDensityDpi(context);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll.getLayoutParams();
		// 重新设置高度
		float height = ((float) char_height - 15) * (float) densitys;
		params.height = (int) (height);
		return params;
	}

	// 根据传入的高度和屏幕密度设置布局的高
	public static RelativeLayout.LayoutParams getRelativeLayoutHeight(final RelativeLayout ll, Activity context, float char_height) {
		float densitys = UnitTransformUtil.getDmDensityDpi(context);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll.getLayoutParams();
		// 重新设置高度
		float height = 0.95f * (float) char_height * (float) densitys;
		params.height = (int) (height);
		return params;
	}

	public static int dp2px(Context context, int dp) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Adding 0.5 before truncating rounds to nearest: 3 dp at density 1.5 gives 4.5+0.5 = 5.
		return (int) (dp * metrics.density + 0.5);
	}

	// 根据传入的高度和屏幕密度设置布局的高
	public static LinearLayout.LayoutParams getFrameLayoutHeight(final FrameLayout ll, Activity context, float char_height) {
		float densitys = UnitTransformUtil.getDmDensityDpi(context);
		// The FrameLayout's params are cast to LinearLayout.LayoutParams, so the frame must sit
		// inside a LinearLayout.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll.getLayoutParams();
		// 重新设置高度
		float height = (float) char_height * (float) densitys;
		params.height = (int) (height);
		return params;
	}

	/**
	 * 通过已知信息进行动态加载进度条的宽
	 *
	 * @param ll
	 * @param data
	 * @param max_data
	 * @param width
	 * @param densitys
	 * @return
	 */
	public static LinearLayout.LayoutParams getLayoutWidht(final LinearLayout ll, long data,
                                              long max_data, float width, float densitys) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll.getLayoutParams();
		// 重新设置宽度
		if(max_data > 0){
			if (data > 0) {
				// Usable width is width minus 20*densitys, and the bar gets data/max_data of it,
				// with a floor of 1.1/8 of it. Example: width 1000, density 2 gives usable 960;
				// data 30 of 100 gives 288; data 5 gives 48, raised to 132. Zero or negative data
				// or max_data use the floor.
				float width_block = ((float) data
						* ((float) width - (float) 20 * (float) densitys))
						/ max_data;
				if (width_block < (float) 1.1 * ((float) width - (float) 20
                        * (float) densitys) / (float) 8) {
					width_block = (float) 1.1 * ((float) width - (float) 20
							* (float) densitys) / (float) 8;
				}
				params.width = (int) (width_block);
			} else {
				float width_block = (float) 1.1 * ((float) width - (float) 20
						* (float) densitys) / (float) 8;
				params.width = (int) (width_block);
			}
		}else {
			float width_block = (float) 1.1 * ((float) width - (float) 20
					* (float) densitys) / (float) 8;
			params.width = (int) (width_block);
		}
		return params;
	}


	public static int getShapeWigth(Activity activity) {
		float density = UnitTransformUtil.density(activity);
		// Multiplies the value from UnitTransformUtil.density by 1 and truncates: 2.75 gives 2.
		return (int) (1 * density);
	}

	/**
	 * 通过获取屏幕的高，然后给出指定的比例对高度进行设置
	 */
	public static void getLayoutHeightAccordingToWight(final LinearLayout ll, Activity activity, float wigth) {
		ViewGroup.LayoutParams params = ll.getLayoutParams();
		// wigth is a fraction of the value from PhoneinfoUtils.getWindowsHight: 0.3 of 1920 gives
		// 576.
		params.height = (int) (PhoneinfoUtils.getWindowsHight(activity) * wigth);
		ll.setLayoutParams(params);
	}

	/**
	 * 给进度条赋值
	 *
	 * @param user_current_stone
	 * @param user_max_stone
	 * @param width
	 * @param densitys
	 * @return
	 */
	public static float getLayoutWigth(long user_current_stone,
                                       long user_max_stone, float width, float densitys) {
		// Computes the same proportional width with the same floor as getLayoutWidht, then removes
		// 40*densitys.
		float width_block = 0;
		if(user_max_stone > 0){
			if (user_current_stone > 0) {
				width_block = ((float) user_current_stone * ((float) width - (float) 20 * (float) densitys))
					/ user_max_stone;
			    if (width_block < (float) ((float) width - (float) 20 * (float) densitys) *(float)1.1 / (float) 8) {
			    	width_block = (float) ((float) width - (float) 20  * (float) densitys) *(float)1.1 / (float) 8;
			    }
			}else {
				width_block =  (float) ((float) width - (float) 20  * (float) densitys) *(float)1.1 / (float) 8;
			}
		}else {
			width_block =  (float) ((float) width - (float) 20  * (float) densitys) *(float)1.1 / (float) 8;
		}
		// Widths below 40*densitys become 0. Example: width 1000, density 2: 288 becomes 208 and
		// the floor 132 becomes 52; width 300 gives floor 35.75, below 80, so 0.
		if(width_block < (float) 40  * (float) densitys){
			width_block = 0;
		}else {
			width_block -= 40  * (float) densitys;
		}

		return width_block;
	}

	/**
	 * 适配，设置控件的大小
	 *
	 * @param context
	 * @param mView
	 * @param widthSize  宽
	 * @param heigthSize 高
	 * @param layoutFlag 0 代表 RelativeLayout，1 代表的是 LinearLayout
	 * @param X
	 * @param Y
	 */
	public static void setViewSize(Context context, View mView, int widthSize, int heigthSize, int layoutFlag, int X, int Y) {
		if(mView != null){
			// Flag 0 expects RelativeLayout params and 1 expects LinearLayout params; any other
			// flag changes nothing.
			if(layoutFlag == 0){
				RelativeLayout.LayoutParams layoutParams =  (RelativeLayout.LayoutParams) mView.getLayoutParams();
				if(widthSize > 0){
					// With integer division and X = 1080, widths 180, 360, 540 and 720 are taken
					// as pixels and kept; 200 is scaled by getSize. A non-positive size leaves the
					// current width.
					if(X * 1 / 6 == widthSize || X * 1 / 3 == widthSize || X * 1 / 2 == widthSize || X * 2 / 3 == widthSize){
						layoutParams.width = widthSize;
					}
					else {
						layoutParams.width = getSize(widthSize,context);
					}
				}
				if(heigthSize > 0){
					// Height has no pass-through and is always scaled.
					layoutParams.height = getSize(heigthSize,context);
				}
				mView.setLayoutParams(layoutParams);
			}
			else if(1 == layoutFlag){
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mView.getLayoutParams();
				if(widthSize > 0){
					if(X * 1 / 6 == widthSize || X * 1 / 3 == widthSize || X * 1 / 2 == widthSize || X * 2 / 3 == widthSize){
						layoutParams.width = widthSize;
					}
					else {
						layoutParams.width = getSize(widthSize,context);
					}
				}
				if(heigthSize > 0){
					layoutParams.height = getSize(heigthSize,context);
				}
				mView.setLayoutParams(layoutParams);
			}
		}
	}

	/**
	 * 给控件设置边距
	 *
	 * @param context
	 * @param mView
	 * @param top
	 * @param bottom
	 * @param left
	 * @param right
	 * @param layoutFlag
	 */
	public static void setViewMargin(Context context, View mView, int top, int bottom, int left, int right, int layoutFlag, int X, int Y) {
		if(mView != null){
			if(layoutFlag == 0){
				RelativeLayout.LayoutParams layoutParams =  (RelativeLayout.LayoutParams) mView.getLayoutParams();
				// Top and bottom are always scaled; only left and right can pass through unchanged
				// when they match a fraction of X.
				layoutParams.topMargin = getSize(top,context);
				layoutParams.bottomMargin = getSize(bottom,context);

				if(X * 1 / 6 == left || X * 1 / 3 == left || X * 1 / 2 == left || X * 2 / 3 == left){
					layoutParams.leftMargin = left;
				}
				else {
					layoutParams.leftMargin = getSize(left,context);
				}

				if (X * 1 / 6 == right || X * 1 / 3 == right || X * 1 / 2 == right || X * 2 / 3 == right) {
					layoutParams.rightMargin = right;
				} else {
					layoutParams.rightMargin = getSize(right, context);
				}

				mView.setLayoutParams(layoutParams);
			}else if(1 == layoutFlag){
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mView.getLayoutParams();
				layoutParams.topMargin = getSize(top,context);
				layoutParams.bottomMargin = getSize(bottom,context);

				if(X * 1 / 6 == left || X * 1 / 3 == left || X * 1 / 2 == left || X * 2 / 3 == left){
					layoutParams.leftMargin = left;
				}
				else {
					layoutParams.leftMargin = getSize(left, context);
				}

				if(X * 1 / 6 == right || X * 1 / 3 == right || X * 1 / 2 == right || X * 2 / 3 == right){
					layoutParams.rightMargin = right;
				}
				else {
					layoutParams.rightMargin = getSize(right, context);
				}
				mView.setLayoutParams(layoutParams);
			}
		}
	}

	/**
	 * 设置控件的 padding
	 * @param context
	 * @param mView
	 * @param left
	 * @param top
	 * @param right
	 * @param bottom
	 */
	public static void setViewPadding(Context context, View mView, int left, int top, int right, int bottom){
		if(mView != null){
			// Every side is scaled, and getSize never returns less than 1, so a padding of 0
			// becomes 1 px.
			mView.setPadding(getSize(left, context), getSize(top, context), getSize(right, context), getSize(bottom, context));
		}
	}

	/**
	 * 给控件设置边距
	 *
	 * @param context
	 * @param mView
	 * @param top
	 * @param bottom
	 * @param left
	 * @param right
	 * @param layoutFlag
	 */
	public static void setViewMargin(Context context, View mView, int top, int bottom, int left, int right, int layoutFlag) {
		// Unlike the overload taking X, all four margins are scaled here, so a margin of 0 becomes
		// 1 px.
		if(mView != null){
			if(layoutFlag == 0){
				RelativeLayout.LayoutParams layoutParams =  (RelativeLayout.LayoutParams) mView.getLayoutParams();
				layoutParams.topMargin = getSize(top, context);
				layoutParams.bottomMargin = getSize(bottom, context);
				layoutParams.leftMargin = getSize(left, context);
				layoutParams.rightMargin = getSize(right, context);
				mView.setLayoutParams(layoutParams);
			}else if(1 == layoutFlag){
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mView.getLayoutParams();
				layoutParams.topMargin = getSize(top,context);
				layoutParams.bottomMargin = getSize(bottom,context);
				layoutParams.leftMargin = getSize(left,context);
				layoutParams.rightMargin = getSize(right,context);
				mView.setLayoutParams(layoutParams);
			}
		}
	}

	public static int getSize(float size, Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		float density = metrics.density;
		// Design value times density over 3, truncated, at least 1: size 30 at density 3 gives 30,
		// at density 2 gives 20; size 2 at density 1 gives 0.67, so 1. Zero and negative sizes
		// also give 1.
		if(1 > (size * density / 3)){
			return 1;
		}else {
			return (int)(size * density / 3);
		}
	}

	/**
	 * 适配，设置控件的大小
	 * @param context
	 * @param mView
	 * @param widthSize
	 * @param heigthSize
	 * @param layoutFlag 0 代表 RelativeLayout，1 代表的是 LinearLayout
	 */
	public static void setViewSize(Context context, View mView, int widthSize, int heigthSize, int layoutFlag) {
		if(mView != null){
			if(layoutFlag == 0){
				RelativeLayout.LayoutParams layoutParams =  (RelativeLayout.LayoutParams) mView.getLayoutParams();
				// No pass-through here; non-positive sizes leave that dimension unchanged.
				if(widthSize > 0){
					layoutParams.width = getSize(widthSize,context);
				}
				if(heigthSize > 0){
					layoutParams.height = getSize(heigthSize,context);
				}
				mView.setLayoutParams(layoutParams);
			}else if(1 == layoutFlag){
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mView.getLayoutParams();
				if(widthSize > 0){
					layoutParams.width = getSize(widthSize,context);
				}
				if(heigthSize > 0){
					layoutParams.height = getSize(heigthSize,context);
				}
				mView.setLayoutParams(layoutParams);
			}
		}
	}

	/**
	 * 给 TextView 赋值之后，然后给前五位设置不同的颜色
	 * @param textView
	 */
	public static void setDifferentColorToTextView(TextView textView){
		if(textView != null){
			// Built from the plain string, so any spans already on the text are dropped. The text
			// needs at least five characters, or setSpan throws IndexOutOfBoundsException.
			SpannableStringBuilder style = new SpannableStringBuilder(textView.getText().toString());
			//设置第一个字体为红色
			ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
			ForegroundColorSpan whiteSpan = new ForegroundColorSpan(Color.WHITE);
			ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.BLUE);
			ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.GREEN);
			ForegroundColorSpan yellowSpan = new ForegroundColorSpan(Color.YELLOW);
			style.setSpan(redSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// Only the white span is INCLUSIVE_INCLUSIVE, so text later inserted at its edges also
			// turns white; the others do not grow.
			style.setSpan(whiteSpan, 1, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			style.setSpan(blueSpan, 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			style.setSpan(greenSpan, 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			style.setSpan(yellowSpan, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			textView.setText(style);
		}
	}
}
