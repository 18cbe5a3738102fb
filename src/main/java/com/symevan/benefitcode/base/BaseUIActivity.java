package com.symevan.benefitcode.base;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.interfaces.AdapterListener;
import com.symevan.benefitcode.interfaces.InfoDialogListener;
import com.symevan.benefitcode.ui.AllGuideActivity;
import com.symevan.benefitcode.ui.dialog.InfoDialog;
import com.symevan.benefitcode.utils.AppInfoProvider;
import com.symevan.benefitcode.utils.KBUtils;
import com.symevan.benefitcode.utils.PreferenceUtil;
import com.symevan.benefitcode.view.BaseView;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import plugins.webview.Scene_Main;

/**
 * Base of the native screens. A screen either sets its own content view, or overrides initModule()
 * to call config(layoutName, title[, isResName]), which sets the layout found by name, the title in
 * the title bar (layout title_bar) and then calls initModuleView() to find the views.
 * Views, strings and colours can be found by name (getViewById, getResourceString, getTextColor).
 * Clicks on views given to setOnClickOfView (or on this as OnClickListener) go to doClick(View).
 * Screens are started with startBaseActivity, for a result: a screen that gets
 * QtpayAppConfig.WILL_BE_CLOSED back closes too and passes it on.
 */
public class BaseUIActivity extends BaseActivity implements View.OnClickListener {

	/** Request code of the screens started by startBaseActivity. */
	public static final int BASE_REQUEST_CODE = 100;

	/** The pull-down frame of the screen, found by initPtrFrame(). */
	protected PtrFrameLayout ptrFrame;
	protected RelativeLayout root_layout;
	protected LinearLayout nodata_layout;
	public KBUtils kbutils;

	private InfoDialog infoDialog;
	private boolean canClicked = true;

	private final InfoDialogListener infoDialogListener = new InfoDialogListener() {
		@Override
		public void onLeftButtonClicked() {
			onInfoDialogLeftButtonClicked();
		}

		@Override
		public void onRightButtonClicked() {
			onInfoDialogRightButtonClicked();
		}

		@Override
		public void onTitleRightClicked() {
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initModule();
	}

	/** Sets the screen up, usually by config(...). */
	public void initModule() {
	}

	/** Finds the views of the layout config(...) has set. */
	public void initModuleView() {
	}

	public void config(String layoutName, String title) {
		config(layoutName, title, false);
	}

	/**
	 * @param isResName true when title is the name of a string resource, false when it is the text
	 */
	public void config(String layoutName, String title, boolean isResName) {
		setContentView(getViewId("layout", layoutName));
		setTitleName(isResName ? getResourceString(title) : title);
		initModuleView();
	}

	/** Resource id of the given type ("id", "layout", "string", "color", "mipmap" ...) and name. */
	public int getViewId(String type, String name) {
		return BaseView.getViewId(this, type, name);
	}

	public View getViewById(String name) {
		return findViewById(getViewId("id", name));
	}

	public String getResourceString(String name) {
		return getResources().getString(getViewId("string", name));
	}

	public int getTextColor(String name) {
		return getResources().getColor(getViewId("color", name));
	}

	public void setTitleName(String title) {
		((TextView) findViewById(R.id.title_text)).setText(title);
	}

	public void setTitleName(int resId) {
		setTitleName(getString(resId));
	}

	/** Shows the back button of the title bar; it closes the screen. */
	public void setTitleLeftBack() {
		View back = findViewById(R.id.backbutton_layout);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	public void setTitleLeftGone() {
		findViewById(R.id.backbutton_layout).setVisibility(View.GONE);
	}

	/** Shows name on the right of the title bar (an empty name hides it); a click calls setRightOnclick(). */
	public void setRightName(String name) {
		View right = findViewById(R.id.lin_title_right);
		TextView tv = (TextView) findViewById(R.id.tv_title_right);
		tv.setText(name);
		if (name == null || name.isEmpty()) {
			right.setVisibility(View.GONE);
			return;
		}
		tv.setVisibility(View.VISIBLE);
		findViewById(R.id.iv_title_right).setVisibility(View.GONE);
		showRight(right);
	}

	/** Shows a picture on the right of the title bar; a click calls setRightOnclick(). */
	public void setRightBtn(int resId) {
		View right = findViewById(R.id.lin_title_right);
		ImageView iv = (ImageView) findViewById(R.id.iv_title_right);
		iv.setImageResource(resId);
		iv.setVisibility(View.VISIBLE);
		findViewById(R.id.tv_title_right).setVisibility(View.GONE);
		showRight(right);
	}

	private void showRight(View right) {
		right.setVisibility(View.VISIBLE);
		// A screen bound with ButterKnife (@OnClick(R.id.lin_title_right)) keeps its own handler.
		if (!right.hasOnClickListeners()) {
			right.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setRightOnclick();
				}
			});
		}
	}

	/** Click on the right of the title bar. */
	public void setRightOnclick() {
	}

	/** Clicks on the views with these id names go to doClick(View). */
	public void setOnClickOfView(String... names) {
		for (String name : names) {
			getViewById(name).setOnClickListener(this);
		}
	}

	/** While false, clicks are not passed on to doClick. */
	public void setCanClicked(boolean canClicked) {
		this.canClicked = canClicked;
	}

	@Override
	public void onClick(View v) {
		if (canClicked) {
			doClick(v);
		}
	}

	public void doClick(View v) {
	}

	public void startBaseActivity(Class<?> cls) {
		startBaseActivity(cls, null);
	}

	public void startBaseActivity(Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(this, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivityForResult(intent, BASE_REQUEST_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == QtpayAppConfig.WILL_BE_CLOSED) {
			setResult(QtpayAppConfig.WILL_BE_CLOSED);
			finish();
		} else if (requestCode == QtpayAppConfig.REQUEST_CONTACT && resultCode == RESULT_OK
				&& data != null && data.getData() != null) {
			sendSmsTo(getPickedPhone(data.getData()));
		}
	}

	/**
	 * Shows the pictures that explain a screen (AllGuideActivity picks them by type).
	 *
	 * @param count the number of pictures of that type
	 */
	public void startGuideActivity(String type, int count) {
		Intent intent = new Intent(this, AllGuideActivity.class);
		intent.putExtra("type", type);
		startActivity(intent);
	}

	/** Counts a user event (analytics). */
	public void doUmeng(String eventId) {
		MobclickAgent.onEvent(this, eventId);
	}

	/** Finds the screen's PtrFrameLayout and gives it its header; callers then set its PtrHandler. */
	public void initPtrFrame() {
		ptrFrame = findPtrFrame(findViewById(android.R.id.content));
		PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
		ptrFrame.setHeaderView(header);
		ptrFrame.addPtrUIHandler(header);
		ptrFrame.setResistance(1.7f);
		ptrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
		ptrFrame.setDurationToClose(200);
		ptrFrame.setDurationToCloseHeader(1000);
		ptrFrame.setPullToRefresh(false);
		ptrFrame.setKeepHeaderWhenRefresh(true);
	}

	private static PtrFrameLayout findPtrFrame(View view) {
		if (view instanceof PtrFrameLayout) {
			return (PtrFrameLayout) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				PtrFrameLayout found = findPtrFrame(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Pull-down refresh of the screen. */
	protected void doRefreshptr() {
	}

	/** Closes the pull-down header. */
	protected void doRefreshCompleteptr() {
		if (ptrFrame != null) {
			ptrFrame.refreshComplete();
		}
	}

	/** Called when a request has ended, whatever its outcome. */
	@Override
	protected void ptrFrameRefreshComplete() {
		doRefreshCompleteptr();
	}

	/** Blue and clickable, or grey and not clickable. */
	public void changeButtonStyle(Button button, boolean enabled) {
		button.setEnabled(enabled);
		button.setBackgroundResource(enabled ? R.drawable.shape_btn_blue : R.drawable.shape_btn_gray);
		button.setTextColor(getResources().getColor(enabled ? R.color.white : R.color.theme_hint_gray));
	}

	/**
	 * Tab look of a TextView: filled with colorRes and white text when selected, else filled with
	 * colorRes and blue text; always a blue outline.
	 */
	public void setTextViewShapeStrokeColor(TextView textView, boolean selected, int colorRes) {
		float density = getResources().getDisplayMetrics().density;
		int blue = getResources().getColor(R.color.title_bg_color);
		GradientDrawable shape = new GradientDrawable();
		shape.setCornerRadius(4 * density);
		shape.setColor(getResources().getColor(colorRes));
		shape.setStroke((int) Math.max(1, density), blue);
		textView.setBackgroundDrawable(shape);
		textView.setTextColor(selected ? getResources().getColor(R.color.white) : blue);
	}

	/** Text changes of editText go to onTextChanged(EditText, ...) and afterTextChanged(EditText, Editable). */
	public void addTextChangedListener(final EditText editText) {
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				BaseUIActivity.this.onTextChanged(editText, s, start, before, count);
			}

			@Override
			public void afterTextChanged(Editable s) {
				BaseUIActivity.this.afterTextChanged(editText, s);
			}
		});
	}

	public void onTextChanged(EditText editText, CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(EditText editText, Editable s) {
	}

	/** True when editText holds at least minLength characters. */
	public boolean isInputValid(EditText editText, int minLength) {
		return editText.getText().toString().trim().length() >= minLength;
	}

	public void showInfoDialog(boolean cancelable, String title, String titleRight, String content,
							   String left, String right, boolean showTitleRight, boolean showLeft, boolean showRight) {
		showInfoDialog(cancelable, title, titleRight, content, left, right, showTitleRight, showLeft, showRight, false);
	}

	/**
	 * Shows the screen's InfoDialog; its buttons call onInfoDialogLeftButtonClicked and
	 * onInfoDialogRightButtonClicked.
	 *
	 * @param isHtml content is HTML (e.g. a coloured number)
	 */
	public void showInfoDialog(boolean cancelable, String title, String titleRight, String content,
							   String left, String right, boolean showTitleRight, boolean showLeft, boolean showRight,
							   boolean isHtml) {
		if (infoDialog == null) {
			infoDialog = new InfoDialog(this, R.style.mydialog, infoDialogListener);
		}
		infoDialog.setCancelable(cancelable);
		infoDialog.setParams(title, titleRight, isHtml ? Html.fromHtml(content) : content, left, right,
				showTitleRight, showLeft, showRight);
		if (!infoDialog.isShowing()) {
			infoDialog.show();
		}
	}

	public void showHtmlInfoDialog(boolean cancelable, String title, String titleRight, String content,
								   String left, String right, boolean showTitleRight, boolean showLeft, boolean showRight) {
		showInfoDialog(cancelable, title, titleRight, content, left, right, showTitleRight, showLeft, showRight, true);
	}

	public void dismisInfoDialog() {
		if (infoDialog != null && infoDialog.isShowing()) {
			infoDialog.dismiss();
		}
	}

	public void onInfoDialogLeftButtonClicked() {
		dismisInfoDialog();
	}

	public void onInfoDialogRightButtonClicked() {
		dismisInfoDialog();
	}

	/** Row buttons of list adapters go to adapterLeftClick / adapterRightClick. */
	public AdapterListener getAdapterListener() {
		return new AdapterListener() {
			@Override
			public void onLeftClick(int position) {
				adapterLeftClick(position);
			}

			@Override
			public void onRightClick(int position) {
				adapterRightClick(position);
			}
		};
	}

	public void adapterLeftClick(int position) {
	}

	public void adapterRightClick(int position) {
	}

	/**
	 * Lets the user pick a phone number from the contacts, then opens a text message to it.
	 *
	 * @param sendFlag the caller's running count of these requests
	 */
	public void openAddressBook(int sendFlag) {
		Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
		startActivityForResult(intent, QtpayAppConfig.REQUEST_CONTACT);
	}

	private String getPickedPhone(Uri picked) {
		String phone = null;
		Cursor cursor = getContentResolver().query(picked,
				new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				phone = cursor.getString(0);
			}
			cursor.close();
		}
		return phone;
	}

	private void sendSmsTo(String phone) {
		if (phone == null || phone.isEmpty()) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone.replace(" ", "")));
		startActivity(intent);
	}

	/** Back to the home screen, closing the screens above it. */
	public void backToMainActivity() {
		Intent intent = new Intent(this, Scene_Main.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		finish();
	}

	/** The app's version name, "" when unknown. */
	public String getVersion(Context context) {
		return AppInfoProvider.getVersion(context);
	}

	/** Opens the app's download page (the update URL the server last gave, else the default). */
	public void enterRuiFansDownloadWebsite(Context context) {
		String url = PreferenceUtil.getInstance(context.getApplicationContext())
				.getString("clientUpdateUrl", context.getString(R.string.service_download));
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		context.startActivity(intent);
	}
}
