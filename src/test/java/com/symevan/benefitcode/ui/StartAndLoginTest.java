/*
 * Robolectric tests of app start, the first-run guide, the login page and the update download,
 * each against a BackendServer started and stopped around the test. Most tests skip the guide by
 * saving isFirstStartApp as false before AppStart.Flow.start and stop on the login page. The
 * first-start test runs the guide instead and checks that it clears that flag and unpacks the web
 * bundle under files/WebPlugin. Login checks cover the seeded account, a wrong password, empty
 * fields, and a second start that never shows the login page.
 */
package com.symevan.benefitcode.ui;

import android.content.Intent;
import android.os.Environment;
import android.widget.GridView;
import android.widget.TextView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.adapter.CompleteUserInfoAdapter;
import com.symevan.benefitcode.model.AppUserTypeBean;
import com.symevan.benefitcode.utils.PreferenceUtil;
import com.symevan.stubserver.AppStart;
import com.symevan.stubserver.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Start, first-run guide and login page, run from ui.Welcome against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A start after the guide has been seen, stopped on the login page. */
    private AppStart.Flow atLoginPage() {
        // Saved before Flow.start, so the start goes to the login page instead of UserGuide.
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).saveBoolean("isFirstStartApp", false);
        AppStart.Flow flow = AppStart.Flow.start(server, null);
        assertTrue(flow.await("LoginPageActivity"));
        flow.settle();
        return flow;
    }

    @Test
    public void firstStartShowsGuideThenLoginPageWithUserTypes() {
        AppStart.Flow flow = AppStart.Flow.start(server, null);
        assertTrue(flow.await("UserGuide"));
        flow.passGuide();

        assertTrue(flow.await("LoginPageActivity"));
        GridView types = (GridView) flow.view("app_icons_gridview");
        // The adapter's first item is itself the list of login user types; there are two, the
        // first labelled 机构登录.
        List<?> list = (List<?>) ((CompleteUserInfoAdapter) types.getAdapter()).getItem(0);
        assertEquals(2, list.size());
        assertEquals("机构登录", ((AppUserTypeBean.DataBean.ResultListBean) list.get(0)).getLoginAppUserName());
        // Read with true as the default, so a flag never written would fail this check just as one
        // left true would.
        assertFalse(PreferenceUtil.getInstance(flow.top()).getBoolean("isFirstStartApp", true));
        // The web bundle has to be on disk in files/WebPlugin, with its public script and both
        // version files.
        File web = new File(flow.top().getFilesDir(), "WebPlugin");
        assertTrue(new File(web, "Public/js/public.js").isFile());
        assertTrue(new File(web, "version.txt").isFile() && new File(web, "bottom_version.txt").isFile());
    }

    @Test
    public void loginWithSeededAccountReachesSceneMain() {
        AppStart.Flow flow = atLoginPage();
        flow.login("13800000001", "abc12345");
        assertTrue(flow.await("Scene_Main"));
    }

    @Test
    public void wrongPasswordStaysOnLoginPageWithServerMessage() {
        AppStart.Flow flow = atLoginPage();
        flow.login("13800000001", "wrong-password");
        assertEquals("LoginPageActivity", flow.top().getClass().getSimpleName());
        // The refusal keeps the login page on top and shows the server's message as a toast.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyPhoneOrPasswordIsRefusedByThePage() {
        AppStart.Flow flow = atLoginPage();
        // With nothing typed the phone check fires first; only after a phone is typed does the
        // empty password get its own toast.
        flow.click("bt_login");
        assertEquals("请输入11位有效手机号", ShadowToast.getTextOfLatestToast());
        flow.type("lp_et_username", "13800000001");
        flow.click("bt_login");
        assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());
        assertFalse(flow.seen.contains("Scene_Main"));
    }

    @Test
    public void secondStartLogsInByItself() {
        AppStart.Flow first = atLoginPage();
        first.login("13800000005", "abc12345");
        assertTrue(first.await("Scene_Main"));

        // A second start on the same server reaches Scene_Main from what the first login stored,
        // and the login page is never shown.
        AppStart.Flow second = AppStart.Flow.start(server, null);
        assertTrue(second.await("Scene_Main"));
        assertFalse(second.seen.contains("LoginPageActivity"));
    }

    @Test
    public void updatePackageIsDownloadedWithProgressThenHandedToTheInstaller() {
        AppStart.Flow flow = atLoginPage();
        UpdateApk updateApk = new UpdateApk(flow.top());
        // The progress dialog is set up before the download, since its percent text is read at the
        // end.
        updateApk.initDownloadDialog();
        String path = Environment.getExternalStorageDirectory() + "/ruihuami/app.apk";
        updateApk.download(server.baseUrl() + "apk/app.apk", path);
        // Waits up to 20 settle rounds for an intent sent outside the app, stopping as soon as one
        // arrives; get(0) below fails if none came.
        for (int i = 0; i < 20 && flow.outside.isEmpty(); i++) {
            flow.settle();
        }
        Intent install = flow.outside.get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent points at the apk through a content URI of the app's FileProvider
        // authority.
        assertEquals("com.symevan.benefit.fileprovider", install.getData().getAuthority());
        assertTrue(new File(path).length() > 0);
        // The dialog's text shows the download reached 100% and the file on disk is not empty.
        assertEquals("已下载 100%", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.update_apk_percent)).getText().toString());
    }
}
