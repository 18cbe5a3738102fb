package com.symevan.benefitcode.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.symevan.benefitcode.interfaces.InfoDialogListener;

/**
 * Message dialog with a title (and an optional link on its right), a content text and up to two
 * buttons; clicks go to the InfoDialogListener.
 */
public class InfoDialog extends BaseDialog implements View.OnClickListener {

    private TextView title_tv, title_right_tv, content_tv;
    private Button left_bt, right_bt;

    /**
     * The views exist from here on, so setParams works before and after show().
     */
    public InfoDialog(Context context, int themeResId, InfoDialogListener listener) {
        super(context, themeResId);
        setInfoDialogListener(listener);
        setDialogView("info_dialog");
        title_tv = (TextView) initWidget("info_title_tv");
        title_right_tv = (TextView) initWidget("info_title_right_tv");
        content_tv = (TextView) initWidget("info_content_tv");
        left_bt = (Button) initWidget("info_left_bt");
        right_bt = (Button) initWidget("info_right_bt");
        title_right_tv.setOnClickListener(this);
        left_bt.setOnClickListener(this);
        right_bt.setOnClickListener(this);
    }

    /**
     * An empty or null title hides the title; the three flags show or hide the title's right link
     * and the two buttons.
     */
    public void setParams(String title, String titleRight, CharSequence content, String left, String right,
                          boolean showTitleRight, boolean showLeft, boolean showRight) {
        if (title == null || title.isEmpty()) {
            title_tv.setVisibility(View.GONE);
        } else {
            title_tv.setVisibility(View.VISIBLE);
            title_tv.setText(title);
        }
        title_right_tv.setText(titleRight);
        title_right_tv.setVisibility(showTitleRight ? View.VISIBLE : View.GONE);
        content_tv.setText(content);
        left_bt.setText(left);
        left_bt.setVisibility(showLeft ? View.VISIBLE : View.GONE);
        right_bt.setText(right);
        right_bt.setVisibility(showRight ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (infoDialogListener == null) {
            return;
        }
        if (v == left_bt) {
            infoDialogListener.onLeftButtonClicked();
        } else if (v == right_bt) {
            infoDialogListener.onRightButtonClicked();
        } else if (v == title_right_tv) {
            infoDialogListener.onTitleRightClicked();
        }
    }
}
