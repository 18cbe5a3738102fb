/*
 * Drives the app from its start through login and the account screens against a BackendServer that
 * is started fresh for each test and stopped after it. Each test builds an AppStart.Flow, which
 * waits for activities by simple class name, types into and clicks views by id name, and settles
 * pending work. The phone number used to log in decides which screen comes next, so each test uses
 * its own account. Codes sent by SMS are read back from the server with lastCode, and refusals are
 * checked through the latest toast.
 */
package com.symevan.benefitcode.ui.usercenter;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symevan.benefitcode.base.BaseActivity;
import com.symevan.benefitcode.base.QtpayAppData;
import com.symevan.benefitcode.utils.PreferenceUtil;
import com.symevan.stubserver.AppStart;
import com.symevan.stubserver.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The screens after login and around passwords, run from ui.Welcome against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private AppStart.Flow loginAs(String phone, String password) {
        // The first-start flag is cleared before the flow starts so that the app opens on the
        // login page, which the next line waits for.
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).saveBoolean("isFirstStartApp", false);
        AppStart.Flow flow = AppStart.Flow.start(server, null);
        assertTrue(flow.await("LoginPageActivity"));
        flow.settle();
        flow.login(phone, password);
        return flow;
    }

    @Test
    public void bindAccountWithSmsCode() {
        AppStart.Flow flow = loginAs("13800000002", "abc12345");
        assertTrue(flow.await("BindAccount"));
        flow.click("btn_bind");
        // Clicking bind while the phone field is still empty is refused with a toast.
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());

        flow.type("account_et_username", "13800000002");
        flow.click("code_iv_get");
        // Requesting a code hides the get-code view.
        assertEquals(View.GONE, flow.view("code_iv_get").getVisibility());
        // lastCode returns the code the server issued for this number, so the bind request carries
        // the real code.
        flow.type("vcode_et_code", server.lastCode("13800000002"));
        flow.click("btn_bind");
        assertTrue(flow.await("Scene_Main"));
    }

    @Test
    public void smsCodeCheckRefusesWrongCodeAndAcceptsTheSentOne() {
        AppStart.Flow flow = loginAs("13800000003", "abc12345");
        assertTrue(flow.await("SecurityCodeActivity"));
        flow.click("tv_tishi");
        String code = server.lastCode("13800000003");
        assertNotNull(code);
        // The test picks a code that must differ from the sent one: if the server sent 0000 it
        // types 1111, and otherwise it types 0000.
        flow.type("et_mac_code", code.equals("0000") ? "1111" : "0000");
        flow.click("btn_sure");
        // After the wrong code the screen on top is still SecurityCodeActivity, so the refusal
        // kept the user there.
        assertEquals("SecurityCodeActivity", flow.top().getClass().getSimpleName());

        flow.type("et_mac_code", code);
        flow.click("btn_sure");
        assertTrue(flow.await("Scene_Main"));
    }

    @Test
    public void completeInfoChecksTheIdCard() {
        AppStart.Flow flow = loginAs("13800000004", "abc12345");
        assertTrue(flow.await("CompleteUserInfo"));
        flow.type("et_name_info", "陈静");
        // The two ID numbers differ only in their last character, so the check character alone
        // causes the first one to be refused.
        flow.type("et_id_info", "320106199105051235");
        flow.click("btn_sure");
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());

        flow.type("et_id_info", "320106199105051234");
        flow.click("btn_sure");
        assertTrue(flow.await("Scene_Main"));
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() {
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).saveBoolean("isFirstStartApp", false);
        AppStart.Flow flow = AppStart.Flow.start(server, null);
        assertTrue(flow.await("LoginPageActivity"));
        flow.click("tv_forgetpasswod");
        assertTrue(flow.await("FindPassWordActivity"));
        flow.type("et_phone", "13800000005");
        // The branch field is filled once only the phone number has been typed.
        assertEquals("西湖代理", ((TextView) flow.view("et_branch")).getText().toString());
        flow.type("et_name", "赵强");
        flow.type("et_idcard", "330106199004041231");
        flow.click("tv_tishi");
        flow.type("et_yanzhengma", server.lastCode("13800000005"));
        flow.click("bt_next");
        assertTrue(flow.await("RetrievePasswordActivity"));
        // A seven-character password is refused, and newpass99, with nine characters, passes.
        flow.type("loginp_et_p", "abc1234");
        flow.click("loginp_next");
        assertEquals("请输入至少8位密码", ShadowToast.getTextOfLatestToast());
        flow.type("loginp_et_p", "newpass99");
        flow.click("loginp_next");
        assertTrue(flow.await("LoginPageActivity"));

        // After the reset the old password no longer logs in, and the new one does.
        flow.login("13800000005", "abc12345");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        flow.login("13800000005", "newpass99");
        assertTrue(flow.await("Scene_Main"));
    }

    @Test
    public void loginPasswordIsChangedWithTheOldOne() {
        AppStart.Flow flow = loginAs("13800000001", "abc12345");
        assertTrue(flow.await("Scene_Main"));
        // Changing the login password asks for the current one first and then leads to the screen
        // where the new one is typed.
        flow.open(LoginPasswordActivity.class);
        flow.type("loginp_et_p", "abc12345");
        flow.click("loginp_next");
        assertTrue(flow.await("RetrievePasswordActivity"));
        flow.type("loginp_et_p", "changed#2024");
        flow.click("loginp_next");
        assertTrue(flow.await("LoginPageActivity"));
        flow.login("13800000001", "changed#2024");
        assertTrue(flow.await("Scene_Main"));
    }

    @Test
    public void expiredTokenSendsTheScreenBackToLogin() {
        AppStart.Flow flow = loginAs("13800000001", "abc12345");
        assertTrue(flow.await("Scene_Main"));
        // Replacing the stored token makes the next backend request run with a token the server
        // does not accept, and this must end on the login page.
        QtpayAppData.getInstance(flow.top()).setToken("expired");
        flow.open(LoginPasswordActivity.class);
        flow.type("loginp_et_p", "abc12345");
        flow.click("loginp_next");
        flow.type("loginp_et_p", "changed#2024");
        flow.click("loginp_next");
        assertTrue(flow.await("LoginPageActivity"));
        // The default passed here is not empty, so a removed key would fail the check: the saved
        // account must still be present and blank.
        assertEquals("", PreferenceUtil.getInstance(flow.top()).getString("zhanghao", "x"));
    }

    @Test
    public void gestureLockPassesTheSavedGestureAndCountsWrongOnes() {
        AppStart.Flow flow = loginAs("13800000001", "abc12345");
        assertTrue(flow.await("Scene_Main"));
        // The saved gesture is the point sequence 1, 2, 3, 5. loadGestureActivity then receives 6
        // * 60 * 1000 = 360000, and the lock screen is awaited after a settle.
        QtpayAppData.getInstance(flow.top()).setGesterpassworld("1235");
        ((BaseActivity) flow.top()).loadGestureActivity(6 * 60 * 1000);
        flow.settle();
        assertTrue(flow.await("GestureVerifyActivity"));

        // Drawing 1, 2, 3 stops one point short of the saved gesture and counts as the first wrong
        // attempt.
        draw(flow, 1, 2, 3);
        assertEquals("密码错误1次", ((TextView) flow.view("text_tip")).getText().toString());
        draw(flow, 1, 2, 3, 5);
        assertTrue(flow.await("Scene_Main"));
    }

    /** A finger over the points of the lock (numbered 1..9 row by row). */
    private static void draw(AppStart.Flow flow, int... points) {
        // The container's first child holds the nine point views, and its second child is the line
        // view that takes the touches.
        ViewGroup container = (ViewGroup) flow.view("gesture_container");
        ViewGroup pointsView = (ViewGroup) container.getChildAt(0);
        View line = container.getChildAt(1);
        for (int i = 0; i < points.length; i++) {
            // Points are numbered from 1, so point 5 is child 4.
            View p = pointsView.getChildAt(points[i] - 1);
            // This is the centre of the point's bounds, and the bounds are relative to the points
            // view.
            float x = (p.getLeft() + p.getRight()) / 2f, y = (p.getTop() + p.getBottom()) / 2f;
            // The first point opens the gesture with ACTION_DOWN, and each later point extends it
            // with ACTION_MOVE, all stamped at time zero.
            line.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            // An ACTION_UP at the last point's centre ends the gesture.
            if (i == points.length - 1) {
                line.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // Settling lets the app handle the finished gesture before the caller checks the tip text
        // or the next screen.
        flow.settle();
    }
}
