/*
 * Shows a dialog that cannot be cancelled, with a progress bar and a percentage text for the
 * client download. setTip can be called before or after onCreate, because the last percent is
 * stored and applied once the views exist.
 */
package com.symevan.benefitcode.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.symevan.benefit.R;

/**
 * Progress of the new client's download (UpdateApk): a bar and the percentage done.
 */
public class UpdateApkDialog extends Dialog {

    private ProgressBar progressBar;
    private TextView tv_progress;
    private int percent = 0;

    public UpdateApkDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_apk_dialog);
        // Neither the back key nor a touch outside closes it, so whoever shows it must dismiss it.
        setCancelable(false);
        progressBar = (ProgressBar) findViewById(R.id.update_apk_progress);
        tv_progress = (TextView) findViewById(R.id.update_apk_percent);
        setTip(percent);
    }

    /**
     * @param percent 0..100; shown once the dialog has been created
     */
    public void setTip(int percent) {
        this.percent = percent;
        // The views are null until onCreate, so an early call only stores the value and onCreate
        // replays it.
        if (progressBar != null) {
            progressBar.setProgress(percent);
            tv_progress.setText(getContext().getString(R.string.update_apk_percent, percent));
        }
    }
}
