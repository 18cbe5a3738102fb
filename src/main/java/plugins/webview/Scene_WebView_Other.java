package plugins.webview;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symevan.benefit.R;

import org.apache.cordova.CordovaWebView;

import plugins.Dialog_Tips;
import plugins.util.Plugin_Dialog_Alert;

public class Scene_WebView_Other extends Scene_WebView_BaseActivity implements
        Plugin_Dialog_Alert.Delegate {

    private ImageButton back_img_bt;// back button on the left top
    private Button tips_bt;// tips button on the right top
    private Dialog_Tips tips;
    private TextView title_text;// title on the top
    private Button back_text_bt;// back button text
    private LinearLayout titlebar_layout;
    private LinearLayout backbutton_layout;
    private TextView spliteline_text;// split line between title bar and web

    private String tipsUrl;
    private String thirdPartyUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scene_webview_root);

        mainView = (CordovaWebView) findViewById(R.id.mainView);
        title_text = (TextView) findViewById(R.id.title_text);
        tips_bt = (Button) findViewById(R.id.tips_bt);
        back_img_bt = (ImageButton) findViewById(R.id.back_img_bt);

        titlebar_layout = (LinearLayout) findViewById(R.id.titlebar_layout);
        backbutton_layout = (LinearLayout) findViewById(R.id.backbutton_layout);
        back_text_bt = (Button) findViewById(R.id.back_text_bt);

        spliteline_text = (TextView) findViewById(R.id.spliteline_text);
        spliteline_text.setVisibility(View.GONE);

        tips_bt.setOnClickListener(clickListenter);
        back_img_bt.setOnClickListener(clickListenter);
        back_text_bt.setOnClickListener(clickListenter);

        Bundle bd = getIntent().getExtras();
        if (bd != null) {
            String titlebarColor = bd.getString("titlebarColor");
            String titleName = bd.getString("titleName");
            String titleNameColor = bd.getString("titleNameColor");
            String backType = bd.getString("backType");

            String backButtonName = bd.getString("backButtonName");
            String backButtonNameColor = bd.getString("backButtonNameColor");
            String splitLineColor = bd.getString("splitLineColor");
            String tipsButtonName = bd.getString("tipsButtonName");
            String tipsButtonNameColor = bd.getString("tipsButtonNameColor");
            tipsUrl = bd.getString("tipsUrl");

            if (titlebarColor != null && !titlebarColor.isEmpty()) {
                titlebar_layout.setVisibility(View.VISIBLE);
                titlebar_layout.setBackgroundColor(Color.parseColor(titlebarColor));

                if (titleName != null && !titleName.isEmpty()
                        && titleNameColor != null && !titleNameColor.isEmpty()) {
                    title_text.setText(titleName);
                    title_text.setTextColor(Color.parseColor(titleNameColor));
                }
                if (backType != null && !backType.isEmpty()) {
                    int backtype = Integer.valueOf(backType);
                    if (backtype > 0) {
                        backbutton_layout.setVisibility(View.VISIBLE);
                        if (backButtonName != null && !backButtonName.isEmpty()
                                && backButtonNameColor != null
                                && !backButtonNameColor.isEmpty()) {
                            back_text_bt.setText(backButtonName);
                            back_text_bt.setTextColor(Color
                                    .parseColor(backButtonNameColor));
                        }

                        if (backtype == 1) {
                            back_img_bt
                                    .setImageResource(R.mipmap.back_white);
                        } else if (backtype == 2) {
                            back_img_bt
                                    .setImageResource(R.mipmap.back_blue);
                        }
                    }
                }
                if (splitLineColor != null && !splitLineColor.isEmpty()) {
                    spliteline_text.setVisibility(View.VISIBLE);
                    spliteline_text.setBackgroundColor(Color
                            .parseColor(splitLineColor));
                }
                // tips button
                if (tipsButtonName != null && !tipsButtonName.isEmpty()
                        && tipsButtonNameColor != null
                        && !tipsButtonNameColor.isEmpty() && tipsUrl != null
                        && !tipsUrl.isEmpty()) {
                    tips_bt.setVisibility(View.VISIBLE);
                    tips_bt.setText(tipsButtonName);
                    tips_bt.setTextColor(Color
                            .parseColor(tipsButtonNameColor));

                }
            }

            thirdPartyUrl = bd.getString("thirdPartyUrl");
            if (thirdPartyUrl != null) {
                mainView.loadUrl(thirdPartyUrl);
            }
        }
    }

    View.OnClickListener clickListenter = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (view == tips_bt) {
                tips = new Dialog_Tips(
                        Scene_WebView_Other.this, "");
                tips.url = tipsUrl;
                tips.show();
            } else {
                if (mainView.canGoBack()) {
                    mainView.goBack();
                } else {
                    finish();
                }
            }
        }

    };

    @Override
    public void dialogClickConfirm_callback(int tag) {

    }

    @Override
    public void dialogClickCancel_callback(int tag) {

    }

    @Override
    protected void onDestroy() {
        if (tips != null) {
            tips.dismiss();
        }
        super.onDestroy();
    }
}
