package com.symevan.benefitcode.interfaces;

/**
 * 信息弹框时,左\右按钮及标题右侧的点击监听
 */
public interface InfoDialogListener {
	/**
	 * 左按钮点击
	 */
	void onLeftButtonClicked();

	/**
	 * 右按钮点击
	 */
	void onRightButtonClicked();
	/**
	 * 标题右侧点击
	 */
	void onTitleRightClicked();
}
