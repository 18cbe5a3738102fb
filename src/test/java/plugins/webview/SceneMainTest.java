/*
 * Logs in a fixed account before each test, then drives Scene_Main through its bottom bar and
 * through CDVMyPlugin actions called as an H5 page would call them. Each action goes through h5,
 * which builds a fresh plugin on the activity on top and returns the callback. Results are
 * therefore read from the callback, and screen changes from the flow. The checks cover the state
 * the actions leave behind: QtpayAppData's login flag and customer, Scene_Main's current fragment
 * and its static sceneParam, files under files/WebPlugin, and the list of activities the flow has
 * seen.
 */
package plugins.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.symevan.benefitcode.base.QtpayAppData;
import com.symevan.benefitcode.utils.PreferenceUtil;
import com.symevan.stubserver.AppStart;
import com.symevan.stubserver.BackendServer;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import plugins.CDVMyPlugin;
import plugins.bottombar.BottomBar;

/**
 * The main screen after login, as a new user meets it: the bottom bar of the modules CompareLoad
 * lists, each tab showing its H5 module (downloaded from the backend and unzipped into
 * files/WebPlugin when missing), and the H5 pages' calls into native code (CDVMyPlugin.execute with
 * the page's arguments, which is the script's part under Robolectric).
 */
@RunWith(RobolectricTestRunner.class)
public class SceneMainTest {

    private BackendServer server;
    /**
     * One flow serves the whole test, and after login its top activity is the Scene_Main instance
     * that the tests keep.
     */
    private AppStart.Flow flow;

    @Before
    public void logIn() {
        server = BackendServer.start();
        // Clearing the first-start flag makes the start go to the login page, which is awaited
        // next.
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).saveBoolean("isFirstStartApp", false);
        flow = AppStart.Flow.start(server, null);
        assertTrue(flow.await("LoginPageActivity"));
        flow.settle();
        flow.login("13800000001", "abc12345");
        assertTrue(flow.await("Scene_Main"));
        // The main screen is settled before any test looks at its tabs or files.
        flow.settle();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The page's call of the plugin on the screen on top; the page's callback is returned. */
    private CallbackContext h5(String action, String arg) throws Exception {
        // Each call builds a new plugin. The top activity is cast to CordovaInterface, so it must
        // implement that interface, and no web view is passed.
        CDVMyPlugin plugin = new CDVMyPlugin();
        plugin.initialize((CordovaInterface) flow.top(), null);
        CallbackContext callback = new CallbackContext("h5", null);
        // The argument travels as the only element of the array, as JSON text rather than as an
        // object.
        plugin.execute(action, new JSONArray().put(arg), callback);
        return callback;
    }

    private static String shownUrl(BaseFragment tab) {
        // Reads the URL most recently loaded into the tab's mainView WebView through Robolectric's
        // shadow, because nothing actually renders it.
        return shadowOf((WebView) tab.getView().findViewById(com.symevan.benefit.R.id.mainView)).getLastLoadedUrl();
    }

    @Test
    public void bottomBarTabsShowTheirDownloadedModules() {
        Scene_Main main = (Scene_Main) flow.top();
        BottomBar bar = main.findViewById(com.symevan.benefit.R.id.bottombar);
        // There are three tabs, one per module, and the first carries the label asserted next.
        assertEquals(3, bar.content_layout.getChildCount());
        assertEquals("首页", ((TextView) bar.content_layout.getChildAt(0).findViewById(com.symevan.benefit.R.id.name_text)).getText().toString());

        // Each module's index.html must exist under WebPlugin after login, and the first tab loads
        // Home's copy by file URL.
        String plugins = main.getFilesDir().getAbsolutePath() + "/WebPlugin/";
        for (String module : new String[]{"Home", "Reserve", "Account"}) {
            assertTrue(module, new File(plugins + module + "/index.html").exists());
        }
        assertEquals("file://" + plugins + "Home/index.html", shownUrl(main.currentfrag));

        View reserveTab = bar.content_layout.getChildAt(1);
        // Clicking Reserve swaps the fragment and loads that module. The tab that is now selected
        // stops taking clicks.
        reserveTab.performClick();
        flow.settle();
        assertTrue(main.currentfrag instanceof Fragment_WebView_Reserve);
        assertEquals("file://" + plugins + "Reserve/index.html", shownUrl(main.currentfrag));
        assertFalse(reserveTab.isClickable());
        // the login also bound the push channel to the customer
        assertEquals(QtpayAppData.getInstance(main).getCustomerId(), PushServiceFactory.getCloudPushService().getAccount());
    }

    @Test
    public void loadSpecicalPageFromTheDialogPageShowsThatTabInTheRunningMainScreen() throws Exception {
        Scene_Main main = (Scene_Main) flow.top();
        // The array is indexed by the page index sent, and slot 0 stays null because the loop
        // starts at 1.
        String[] tabs = {null, "Fragment_WebView_Reserve", "Fragment_WebView_Account"};
        for (int index = 1; index <= 2; index++) {
            // The dialog page is opened from a Home page before each loadSpecicalPage, so that
            // call is made with the dialog on top.
            h5("showCanJumpGuideWebView", "{\"floderName\":\"Home\",\"pageName\":\"index.html\"}");
            assertTrue(flow.await("Scene_Webview_Dialog"));
            flow.settle();
            assertEquals("成功", h5("loadSpecicalPage", "{\"index\":\"" + index + "\"}").getLastResult().getMessage());
            flow.settle();
            // The dialog closes back to the same Scene_Main instance, which now shows the tab at
            // that index.
            assertSame(main, flow.top());
            assertEquals(tabs[index], main.currentfrag.getClass().getSimpleName());
        }
        // The flow saw Scene_Main only once, so neither pass started a new main screen.
        assertEquals(1, java.util.Collections.frequency(flow.seen, "Scene_Main"));
    }

    @Test
    public void sceneChangeWithLocalOpensTheNativeClass() throws Exception {
        // The class name is appended to the package path to open ProfitQueryActivity.
        h5("sceneChangeWithLocal", "{\"classNameByAndroid\":\"ProfitQueryActivity\","
                + "\"packagePathByAndroid\":\"com.symevan.benefitcode.ui.profit.\"}");
        assertTrue(flow.await("ProfitQueryActivity"));
    }

    @Test
    public void networkActionAnswersWithTheBackendsReply() throws Exception {
        CallbackContext callback = h5("doNetworkAction",
                "{\"application\":\"GetLoginAppUserType\",\"dataRequestType\":\"JSON\"}");
        // The reply comes from the backend after the call returns, so up to 100 settles are run
        // until the callback finishes.
        for (int i = 0; i < 100 && !callback.isFinished(); i++) {
            flow.settle();
        }
        PluginResult reply = callback.getLastResult();
        assertEquals(PluginResult.Status.OK, reply.getStatus());
        JSONObject json = new JSONObject(reply.getMessage());
        // The callback carries the backend's reply body, with the application name suffixed .Rsp
        // and the respCode 0000.
        assertEquals("GetLoginAppUserType.Rsp", json.getString("application"));
        assertEquals("0000", json.getString("respCode"));
        assertTrue(reply.getMessage().contains("机构登录"));
    }

    @Test
    public void changeTitleNameWithoutIsVisibleChangesTheShownTitle() throws Exception {
        Scene_Main main = (Scene_Main) flow.top();
        // With no isVisible field in the argument, the current fragment's shown title is changed.
        h5("changeTitleName", "{\"titleName\":\"我的收益\"}");
        TextView title = main.currentfrag.getView().findViewById(com.symevan.benefit.R.id.title_text);
        assertEquals("我的收益", title.getText().toString());
    }

    @Test
    public void applicationNavigationLoginRebuildsTheBottomBar() throws Exception {
        Scene_Main main = (Scene_Main) flow.top();
        // Marking the user logged out makes navigation go to the login page. After logging in
        // again, the same main instance's bottom bar is rebuilt with three tabs.
        QtpayAppData.getInstance(main).setLogin(false);
        h5("sceneChangeWithApplicationNavgation", "{}");
        assertTrue(flow.await("LoginPageActivity"));
        flow.settle();
        flow.login("13800000001", "abc12345");
        assertTrue(flow.await("Scene_Main"));
        flow.settle();
        BottomBar bar = main.findViewById(com.symevan.benefit.R.id.bottombar);
        assertEquals(3, bar.content_layout.getChildCount());
    }

    @Test
    public void applicationNavigationKeepsACloudItemsLoginFlag() throws Exception {
        // This cloud item needs login: its ISNEEDLOGIN of 1 is kept as needLogin 1 in the first
        // entry of Scene_Main.sceneParam.
        JSONObject item = new JSONObject().put("SORTNUM", "1").put("DESC", "商城").put("FUNCTYPE", "0")
                .put("ANDROIDURL", "plugins.webview.Scene_WebView_Root").put("ISNEEDLOGIN", "1");
        h5("sceneChangeWithApplicationNavgation", new JSONObject().put("bottomMsg", new JSONArray().put(item)).toString());
        assertEquals("1", Scene_Main.sceneParam.get(0).get("needLogin"));
    }

    @Test
    public void getPathJoinsTheFolderAndTheFileName() throws Exception {
        // The result is a file URL built from the files directory, the folder and the file name,
        // joined with slashes.
        CallbackContext callback = h5("getPath", "{\"floderName\":\"WebPlugin/Home\",\"fileName\":\"index.html\"}");
        assertEquals(PluginResult.Status.OK, callback.getLastResult().getStatus());
        assertEquals("file://" + flow.top().getFilesDir().getAbsolutePath() + "/WebPlugin/Home/index.html",
                callback.getLastResult().getMessage());
    }

    @Test
    public void exitCurrentAccountReturnsToTheLoginPage() throws Exception {
        Activity main = flow.top();
        // Exiting finishes the main screen and the page's callback, clears the login flag and
        // returns to the login page.
        CallbackContext callback = h5("getExitCurrentAccount", "{}");
        assertTrue(flow.await("LoginPageActivity"));
        assertTrue(main.isFinishing());
        assertTrue(callback.isFinished());
        assertFalse(QtpayAppData.getInstance(main).isLogin());
    }
}
