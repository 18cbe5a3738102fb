/*
 * A modal alert with an optional title, body, cancel button and confirm button, where each part
 * whose text is null or empty is hidden. The constructor casts the context to Delegate, so the
 * context must implement that interface or a ClassCastException is thrown. Either button dismisses
 * the dialog and then reports tag to the delegate, which lets one host tell several dialogs apart.
 */
package plugins.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.symevan.benefit.R;

public class Plugin_Dialog_Alert extends Dialog {
    private TextView title_textview;
    private TextView body_textview;
    private Button cancel_button;
    private Button confirm_button;

    /**
     * The caller sets tag after construction; it is returned unchanged in both callbacks.
     */
    public int tag;

    public Delegate delegate;
    private String title;
    private String body;
    private String cancel;
    private String confirm;

    public Plugin_Dialog_Alert(Context _context, String _title, String _body, String _cancel, String _confirm) {
        super(_context, R.style.my_dialog);
        delegate = (Delegate)_context;
        title = _title;
        body = _body;
        cancel = _cancel;
        confirm = _confirm;
        // This blocks only outside touches. A back-key cancel still closes the dialog and calls
        // neither callback.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views exist only once the dialog is created, so the texts saved by the constructor are
        // applied here.
        setContentView(R.layout.dialog_alert);

        title_textview = (TextView)findViewById(R.id.title_textview);
        body_textview = (TextView)findViewById(R.id.body_textview);

        cancel_button = (Button)findViewById(R.id.cancel_button);
        cancel_button.setOnClickListener(clickListenter);
        confirm_button = (Button)findViewById(R.id.confirm_button);
        confirm_button.setOnClickListener(clickListenter);

        if(title != null && !title.isEmpty()) {
            title_textview.setText(title);
        } else {
            title_textview.setVisibility(View.GONE);
        }

        if(body != null && !body.isEmpty()) {
            body_textview.setText(body);
        } else {
            body_textview.setVisibility(View.GONE);
        }

        if(cancel != null && !cancel.isEmpty()) {
            cancel_button.setText(cancel);
        } else {
            cancel_button.setVisibility(View.GONE);
        }

        if(confirm != null && !confirm.isEmpty()) {
            confirm_button.setText(confirm);
        } else {
            confirm_button.setVisibility(View.GONE);
        }
    }

    View.OnClickListener clickListenter = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The dialog is dismissed before the delegate is notified, whichever button was
            // pressed.
            dismiss();
            if(view == cancel_button) {
                delegate.dialogClickCancel_callback(tag);
            } else if (view == confirm_button) {
                delegate.dialogClickConfirm_callback(tag);
            }
        }
    };

    public interface Delegate {
        public void dialogClickCancel_callback(int tag);
        public void dialogClickConfirm_callback(int tag);
    }
}
