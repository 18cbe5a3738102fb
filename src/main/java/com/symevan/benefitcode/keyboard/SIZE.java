package com.symevan.benefitcode.keyboard;

/**
 * 键盘相对屏幕的尺寸比例
 */
public class SIZE {
	/**
	 * 切换键盘下拉空间控件占的高度
	 */
	public static final float KEYBOARY_T_H = 0.053f;

	/**
	 * 键盘的高度
	 */
	public static final float KEYBOARY_H = 0.391f;
}
