package plugins.webview;

import static org.junit.Assert.*;

import android.app.Dialog;

import com.symevan.benefitcode.utils.PreferenceUtil;
import com.symevan.stubserver.AppStart;
import com.symevan.stubserver.BackendServer;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import plugins.CDVMyPlugin;

@RunWith(RobolectricTestRunner.class)
public class TmpScratchTest {
    CallbackContext h5(AppStart.Flow flow, String action, String arg) throws Exception {
        CDVMyPlugin plugin = new CDVMyPlugin();
        plugin.initialize((CordovaInterface) flow.top(), null);
        CallbackContext c = new CallbackContext("h5", null);
        System.out.println("execute " + action + " -> " + plugin.execute(action, new JSONArray().put(arg), c));
        flow.settle();
        System.out.println("  results " + c.getResults().size() + (c.getLastResult() == null ? "" : " " + c.getLastResult().getStatus() + " " + c.getLastResult().getMessage()));
        System.out.println("  top " + flow.top().getClass().getSimpleName());
        return c;
    }

    @Test
    public void scratch() throws Exception {
        BackendServer server = BackendServer.start();
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).saveBoolean("isFirstStartApp", false);
        AppStart.Flow flow = AppStart.Flow.start(server, System.out);
        flow.await("LoginPageActivity");
        flow.settle();
        flow.login("13800000001", "abc12345");
        flow.await("Scene_Main");
        flow.settle();
        h5(flow, "homepageEnter", "{\"pathfloder\":\"Notice\",\"startpage\":\"index.html\",\"downloadurl\":\"" + server.baseUrl() + "modules/Notice.zip\",\"finishLastScene\":\"1\"}");
        for (int i = 0; i < 5; i++) flow.settle();
        System.out.println("Notice exists " + new java.io.File(flow.top().getFilesDir(), "WebPlugin/Notice/index.html").exists());
        System.out.println(com.symevan.benefitcode.utils.PreferenceUtil.getInstance(flow.top()).getString("bottom_version", ""));
        System.out.println(plugins.util.Util.readDataFromFile(new java.io.FileInputStream(new java.io.File(flow.top().getFilesDir(), "WebPlugin/version.txt"))));
        System.out.println(plugins.util.Util.readDataFromFile(new java.io.FileInputStream(new java.io.File(flow.top().getFilesDir(), "WebPlugin/bottom_version.txt"))));
        h5(flow, "homepageEnter", "{\"pathfloder\":\"Notice\",\"startpage\":\"index.html\",\"finishLastScene\":\"1\"}");
        h5(flow, "getMobileCommunicationList", "{\"open\":\"1\"}");
        h5(flow, "deleteWebPluginFloder", "{}");
        h5(flow, "initWebPluginFloder", "{}");
        server.stop();
    }
}
