/*
 * Full-screen dialog that shows a web page in a WebView, with an image button that closes it. The
 * url given to the constructor is a preference key: onCreate reads the real address stored under
 * that key through PreferenceUtil and loads it. Links followed inside the page load in the same
 * WebView. Tapping the cancel button dismisses the dialog, then calls the delegate if one was
 * assigned.
 */
package plugins;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.utils.PreferenceUtil;

@SuppressLint("NewApi")
public class Dialog_Tips extends Dialog{
	
	private Context context;
	/**
	 * Holds a preference key, not the address itself; the address defaults to "" when the key is
	 * missing.
	 */
	public String url;
	private ImageView cancel_button;
	private WebView webView;
	public interface Delegate{
        public void dialogClickCancel_callback();
    }
    /**
     * Assigned by the caller after construction; when it is null, closing gives no callback.
     */
    public Delegate delegate;
	
	public Dialog_Tips(Context _context,String _url) {
        super(_context, R.style.myfullscreendialog);
		context = _context;
		url = _url;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	         super.onCreate(savedInstanceState);
	         
	         
	         setContentView(R.layout.dialog_tips);
	         
	         cancel_button = (ImageView)findViewById(R.id.cancel_button);
	         cancel_button.setOnClickListener(clickListenter);
	         
	         webView = (WebView) findViewById(R.id.webView);
	         // Colour 0 is fully transparent ARGB, so the dialog style shows through behind the
	         // page.
	         webView.setBackgroundColor(0);
	         String mUrl = PreferenceUtil.getInstance(context).getString(url, "");
	         webView.loadUrl(mUrl);
	         // Loading the link here and returning true keeps every navigation inside this
	         // WebView.
	         webView.setWebViewClient(new WebViewClient(){
	             @Override
	             public boolean shouldOverrideUrlLoading(WebView view, String url) {
	                 view.loadUrl(url);
	                 return true;
	             }
	         });
	 }
	 
	 View.OnClickListener clickListenter = new View.OnClickListener() {
		 
		 // Any view given this listener dismisses the dialog, but only cancel_button triggers the
		 // delegate callback.
		 public void onClick(View view){
	            dismiss();
	            if (view == cancel_button) {
	            	dismiss();
	            	if (delegate != null)
	            		delegate.dialogClickCancel_callback();
	            }
		 }
	 };
}
