/*
 * Integer codes for the three point states: normal, selected and wrong.
 */
package com.symevan.benefitcode.ui.gesture;

public class Constants {

	// 初始状态
	public static final int POINT_STATE_NORMAL = 0;
	// 选中状态
	public static final int POINT_STATE_SELECTED = 1;
	// 错误状态
	public static final int POINT_STATE_WRONG = 2;
	
}
