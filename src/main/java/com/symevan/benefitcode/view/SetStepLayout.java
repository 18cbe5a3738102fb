/*
 * Four-step progress indicator: four step labels with hint texts beneath them, plus a gray track
 * line and a blue progress line drawn over it. Views, drawables and colors are looked up by their
 * string names through helpers from BaseLayout. setStepColor resets everything to gray and then
 * highlights steps 1 through n in blue. It also lengthens the blue line to (2n-1)/8 of X, so
 * progress grows by two eighths per step. The constructor starts the indicator at step 1.
 */
package com.symevan.benefitcode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.symevan.benefitcode.utils.StringUnit;

public class SetStepLayout extends BaseLayout {
	private TextView set_step1_tv,set_step2_tv,set_step3_tv,set_step4_tv;
	private TextView set_step1_hint_tv,set_step2_hint_tv,set_step3_hint_tv,set_step4_hint_tv;
	private TextView line_gray_tv,line_blue_tv;

	public SetStepLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();

	}
	
	private void initView(){
		
		getLayoutView("set_step_layout",this);
		set_step1_tv = (TextView) initViewWidget("set_step1_tv");
		set_step2_tv = (TextView) initViewWidget("set_step2_tv");
		set_step3_tv = (TextView) initViewWidget("set_step3_tv");
		set_step4_tv = (TextView) initViewWidget("set_step4_tv");
		set_step1_hint_tv = (TextView) initViewWidget("set_step1_hint_tv");
		set_step2_hint_tv = (TextView) initViewWidget("set_step2_hint_tv");
		set_step3_hint_tv = (TextView) initViewWidget("set_step3_hint_tv");
		set_step4_hint_tv = (TextView) initViewWidget("set_step4_hint_tv");
		
		line_gray_tv = (TextView) initViewWidget("line_gray_tv");
		line_blue_tv = (TextView) initViewWidget("line_blue_tv");
		
		// Both lines get the same margins, and the gray track is given a fixed 6*X/8, so the blue
		// line is measured against the same starting point.
		setViewMargin(line_gray_tv, 0, 0,  X/8, X/8,  0);
		setViewMargin(line_blue_tv, 0, 0,  X/8, X/8,  0);
		setViewSize(line_gray_tv,  6 *X/8, 0,  0);
		
		changeBackRes();
		
		setStepColor(1);
		
	}
	
	/**
	 * Sets the four hint labels in step order; each value passes through StringUnit.checknull
	 * first.
	 */
	public void setHintData(String str1,String str2,String str3,String str4){
		
		set_step1_hint_tv.setText(StringUnit.checknull(str1));
		set_step2_hint_tv.setText(StringUnit.checknull(str2));
		set_step3_hint_tv.setText(StringUnit.checknull(str3));
		set_step4_hint_tv.setText(StringUnit.checknull(str4));
		
	}
	/**
	 * Sets the four step labels in step order; each value passes through StringUnit.checknull
	 * first.
	 */
	public void setStepData(String str1,String str2,String str3,String str4){
		
		set_step1_tv.setText(StringUnit.checknull(str1));
		set_step2_tv.setText(StringUnit.checknull(str2));
		set_step3_tv.setText(StringUnit.checknull(str3));
		set_step4_tv.setText(StringUnit.checknull(str4));
		
	}
	
	
	/**
	 * 带上背景
	 */
	public void setStepColor(int color_type){
		
		// Everything is reset to gray first, so moving back to a lower step clears the blue from
		// later steps.
		changeBackRes();
		switch (color_type) {
		case 1:
			set_step1_tv.setBackgroundResource(getDrawableId("ring_blue"));
			set_step1_hint_tv.setTextColor(getWidgetColorId("bg_blue"));
			// The blue line lengths are 1, 3, 5 and 7 eighths of X for steps 1 to 4. For example,
			// step 3 gets 5*X/8.
			setViewSize(line_blue_tv, 1 *X/8, 0,  0);
			break;
        case 2:
        	set_step1_tv.setBackgroundResource(getDrawableId("ring_blue"));
        	set_step1_hint_tv.setTextColor(getWidgetColorId("bg_blue"));
			set_step2_tv.setBackgroundResource(getDrawableId("ring_blue"));
			set_step2_hint_tv.setTextColor(getWidgetColorId("bg_blue"));
			setViewSize(line_blue_tv, 3 *X/8, 0,  0);
			break;
        case 3:
        	set_step1_tv.setBackgroundResource(getDrawableId("ring_blue"));
        	set_step1_hint_tv.setTextColor(getWidgetColorId("bg_blue"));
			set_step2_tv.setBackgroundResource(getDrawableId("ring_blue"));
			set_step2_hint_tv.setTextColor(getWidgetColorId("bg_blue"));
			set_step3_tv.setBackgroundResource(getDrawableId("ring_blue"));
			set_step3_hint_tv.setTextColor(getWidgetColorId("bg_blue"));
			setViewSize(line_blue_tv, 5 *X/8, 0,  0);
			break;
        case 4:
        	set_step1_tv.setBackgroundResource(getDrawableId("ring_blue"));
        	set_step1_hint_tv.setTextColor(getWidgetColorId("bg_blue"));
			set_step2_tv.setBackgroundResource(getDrawableId("ring_blue"));
			set_step2_hint_tv.setTextColor(getWidgetColorId("bg_blue"));
			set_step3_tv.setBackgroundResource(getDrawableId("ring_blue"));
			set_step3_hint_tv.setTextColor(getWidgetColorId("bg_blue"));
			set_step4_tv.setBackgroundResource(getDrawableId("ring_blue"));
			set_step4_hint_tv.setTextColor(getWidgetColorId("bg_blue"));
			setViewSize(line_blue_tv, 7 *X/8, 0,  0);
			break;

		// Any other value leaves every step gray but does not resize the blue line, so it keeps
		// its previous length.
		default:
			break;
		}
		
	}
	
	/**
	 * Puts the gray ring on all four step labels and the gray color on all four hint texts.
	 */
	private void changeBackRes(){
		set_step1_tv.setBackgroundResource(getDrawableId("ring_gray"));
		set_step2_tv.setBackgroundResource(getDrawableId("ring_gray"));
		set_step3_tv.setBackgroundResource(getDrawableId("ring_gray"));
		set_step4_tv.setBackgroundResource(getDrawableId("ring_gray"));
		
		set_step1_hint_tv.setTextColor(getWidgetColorId("set_step_gray"));
		set_step2_hint_tv.setTextColor(getWidgetColorId("set_step_gray"));
		set_step3_hint_tv.setTextColor(getWidgetColorId("set_step_gray"));
		set_step4_hint_tv.setTextColor(getWidgetColorId("set_step_gray"));
		
	}




}
