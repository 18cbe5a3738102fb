/*
 * Modal notice shown when verification cannot be done. It offers a customer-service button that
 * opens a HotlineDialog and an acknowledge button that only closes the notice. The constructor
 * sets the full-screen theme and the window size, and onCreate inflates the layout by name. init
 * then wires both buttons and builds the hotline dialog from the stored phone numbers, so clicks
 * only work after onCreate has run.
 */
package com.symevan.benefitcode.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.utils.PreferenceUtil;
import com.symevan.benefitcode.utils.StringUtils;

public class CannotVerificationDialog extends BaseDialog {

    private TextView tv_customer;
    private TextView tv_know;
    private String phone;
    private String[] phoneinfo;
    private HotlineDialog hotline;

    public CannotVerificationDialog(Context context) {
        super(context, setStyles(context, "my_full_screen_dialog"));
        setCanceledOnTouchOutside(false);
        // The window wraps its content and has zero decor padding, so the inflated layout alone
        // decides the dialog's size.
        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDialogView("connot_verification");
        init();
    }

    private void init() {
        tv_customer=(TextView) findViewById(R.id.tv_customer);

        tv_customer =(TextView) initWidget("tv_customer");
        tv_know =(TextView) initWidget("tv_know");
        tv_customer.setOnClickListener(clickListenter);
        tv_know.setOnClickListener(clickListenter);

        // The stored value may hold several numbers separated by commas, and each becomes one
        // entry for HotlineDialog. A missing or blank value falls back to the fixed default.
        phone = PreferenceUtil.getInstance(getContext().getApplicationContext()).getString("appPhone", "4006931066");
        if (StringUtils.isBlank(phone)){
            phone = "4006931066";
        }
        phoneinfo = phone.split(",");
        hotline = new HotlineDialog(mContext, getWidgetResStyle("mydialog"), phoneinfo);
    }

    View.OnClickListener clickListenter = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Buttons are matched by ids resolved from their names. The hotline dialog is shown
            // before this one is dismissed, so the user moves straight to it.
            if (view.getId()==getWidgetId("tv_customer")){
                hotline.show();
                CannotVerificationDialog.this.dismiss();
            }else if (view.getId()==getWidgetId("tv_know")){
                CannotVerificationDialog.this.dismiss();
            }
        }
    };
}
