/*
 * Robolectric tests of terminal operations: handing a number range down, taking one back, setting
 * rates, reading history and scanning a number. Each test starts a BackendServer in setUp and logs
 * in by itself, because taking back uses a different account. Range forms are filled with
 * typeRange, which types the start and end and then focuses the count field. Confirmations go
 * through the info dialog's right button. After an operation, the history and detail screens are
 * checked through their adapters. The scan test hands CaptureActivity a camera frame built from a
 * generated QR code.
 */
package com.symevan.benefitcode.ui;

import android.Manifest;
import android.hardware.Camera;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.symevan.benefitcode.bean.CommonBean;
import com.symevan.benefitcode.bean.RecordBean;
import com.symevan.benefitcode.bean.SetRateInfo;
import com.symevan.benefitcode.ui.terminaldown.TerminalBackStepOne;
import com.symevan.benefitcode.ui.terminaldown.TerminalDownHistory;
import com.symevan.benefitcode.ui.terminaldown.TerminalDownStepOne;
import com.symevan.benefitcode.ui.terminalrate.TerminalSetRateStepOne;
import com.symevan.benefitcode.zxing.CaptureActivity;
import com.symevan.stubserver.AppStart;
import com.symevan.stubserver.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.symevan.benefitcode.ui.H5Screens.confirmDialog;
import static com.symevan.benefitcode.ui.H5Screens.focusType;
import static com.symevan.benefitcode.ui.H5Screens.fieldInFirstRow;
import static com.symevan.benefitcode.ui.H5Screens.list;
import static com.symevan.benefitcode.ui.H5Screens.loggedIn;
import static com.symevan.benefitcode.ui.H5Screens.open;
import static com.symevan.benefitcode.ui.H5Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Terminal operations: hand down, take back, rates, history and scanning. */
@RunWith(RobolectricTestRunner.class)
public class TerminalOperationsTest {

    private BackendServer server;
    /**
     * Assigned in each test rather than in setUp, since the account logged in differs between
     * tests.
     */
    private AppStart.Flow flow;

    @Before
    public void setUp() {
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Start and end typed; focusing the count lets the screen work it out. */
    private void typeRange(String start, String end) {
        // Each field is focused before typing, as a tap would, so the screen handles it as if it
        // had been typed into.
        focusType(flow, "start_terminal_et", start);
        focusType(flow, "end_terminal_et", end);
        // The computed count and the reversed-range toast are both read only after this step, so
        // it must come last.
        flow.view("terminal_num_et").requestFocus();
        flow.settle();
    }

    private void pickHangzhou() {
        // Choosing goes through DownAgentList; row 1 is 杭州分公司, and coming back puts its name on
        // the form.
        flow.click("please_choose_layout");
        assertTrue(flow.await("DownAgentList"));
        tapRow(flow, list(flow, "pull_refresh_list"), 1);
        assertTrue(flow.await("TerminalDownStepOne"));
        assertEquals("杭州分公司", ((TextView) flow.view("please_choose_next_tv")).getText().toString());
    }

    private String text(String id) {
        return ((TextView) flow.view(id)).getText().toString();
    }

    @Test
    public void handingDownAnOwnedRangeMovesItAndHistoryListsIt() throws Exception {
        flow = loggedIn(server, "13800000001");
        open(flow, TerminalDownStepOne.class);
        typeRange("100000010000001", "100000010000003");
        // The range is inclusive: 100000010000001 to 100000010000003 counts 3.
        assertEquals("3", text("terminal_num_et"));
        pickHangzhou();
        flow.click("activity_next_bt");
        confirmDialog(flow);
        // Confirming the dialog completes the hand-down on step 3.
        assertTrue(flow.await("TerminalDownStep3"));

        open(flow, TerminalDownHistory.class);
        // The newest record comes first: the hand-down to 杭州分公司 of 3 terminals.
        RecordBean record = (RecordBean) list(flow, "pull_refresh_list").getAdapter().getItem(0);
        assertEquals("杭州分公司", record.getAgencyName());
        assertEquals("3", record.getTermCount());
        tapRow(flow, list(flow, "pull_refresh_list"), 1);
        assertTrue(flow.await("TerminalDownDetail"));
        Adapter detail = list(flow, "details_listview").getAdapter();
        assertEquals("杭州分公司", ((CommonBean) detail.getItem(0)).getCommonValue());
        // In the detail list, item 0 is the agency and items 4 and 5 are the start and end
        // numbers.
        assertEquals("100000010000001", ((CommonBean) detail.getItem(4)).getCommonValue());
        assertEquals("100000010000003", ((CommonBean) detail.getItem(5)).getCommonValue());
    }

    @Test
    public void emptyReversedAndUnownedRangesAreRefused() throws Exception {
        flow = loggedIn(server, "13800000001");
        open(flow, TerminalDownStepOne.class);
        // Next is disabled while the form is still empty.
        assertFalse(flow.view("activity_next_bt").isEnabled());

        typeRange("100000010000005", "100000010000002");
        assertEquals("起始编码比结束编码大，请核对后重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(flow.view("activity_next_bt").isEnabled());

        ((EditText) flow.view("terminal_num_et")).setText("");
        // The count is cleared first so the value left by the reversed range does not stand; this
        // range is refused by naming its first number the account does not hold.
        typeRange("100000010000011", "100000010000013");
        pickHangzhou();
        flow.click("activity_next_bt");
        assertEquals("号段内终端100000010000011不属于本机构", ShadowToast.getTextOfLatestToast());
        assertEquals("TerminalDownStepOne", flow.top().getClass().getSimpleName());
    }

    @Test
    public void anEighthCountDigitIsDroppedKeepingTheSeven() throws Exception {
        flow = loggedIn(server, "13800000001");
        open(flow, TerminalDownStepOne.class);
        focusType(flow, "terminal_num_et", "1234567");
        // The typed count shows grouped by thousands.
        assertEquals("1,234,567", text("terminal_num_et"));
        ((EditText) flow.view("terminal_num_et")).append("8");
        flow.settle();
        // An appended eighth digit is dropped, and the seven digits stay grouped.
        assertEquals("1,234,567", text("terminal_num_et"));
    }

    @Test
    public void takingARangeBackReturnsItToTheSuperior() throws Exception {
        flow = loggedIn(server, "13800000005");
        open(flow, TerminalBackStepOne.class);
        // For this account the superior is 杭州分公司, already filled in on the take-back form.
        assertEquals("杭州分公司", text("please_choose_next_tv"));
        typeRange("100000010000041", "100000010000042");
        flow.click("activity_next_bt");
        confirmDialog(flow);
        assertEquals("回拨申请已提交", ShadowToast.getTextOfLatestToast());

        open(flow, TerminalDownHistory.class);
        RecordBean record = (RecordBean) list(flow, "pull_refresh_list").getAdapter().getItem(0);
        assertEquals("杭州分公司", record.getAgencyName());
        // The take-back shows in the same history, with 2 terminals for 100000010000041 to
        // 100000010000042.
        assertEquals("2", record.getTermCount());
    }

    /**
     * Used twice by the rate test: once to set a rate, once to reopen the same range and read what
     * was stored.
     */
    private void toRateStep2(String start, String end) throws Exception {
        open(flow, TerminalSetRateStepOne.class);
        typeRange(start, end);
        flow.click("activity_next_bt");
        confirmDialog(flow);
        assertTrue(flow.await("TerminalSetRateStep2"));
    }

    @Test
    public void aRateSetInStep2IsWhatTheBackendHolds() throws Exception {
        flow = loggedIn(server, "13800000001");
        toRateStep2("100000010000001", "100000010000002");
        // 刷卡 is at 0.6 %, our cost 0.48 % the floor; rates travel as fractions.
        assertEquals("0.6", fieldInFirstRow(flow, list(flow, "details_listview"), "percent_et", null).getText().toString());
        fieldInFirstRow(flow, list(flow, "details_listview"), "percent_et", "0.59");
        flow.click("activity_next_bt");
        assertTrue(flow.await("TerminalSetRateStep3"));

        toRateStep2("100000010000001", "100000010000002");
        // The 0.59 typed as a percent is stored as the fraction 0.0059, that is 0.59 / 100.
        assertEquals("0.0059", ((SetRateInfo) list(flow, "details_listview").getAdapter().getItem(0)).getPercentDeafult());
    }

    @Test
    public void aScannedCodeFillsTheNumberField() throws Exception {
        flow = loggedIn(server, "13800000001");
        // Camera permission is granted before the scan screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        open(flow, TerminalDownStepOne.class);
        flow.click("iv_start_scan");
        assertTrue(flow.await("CaptureActivity"));

        Camera camera = Camera.open();
        // The frame is built at the camera's preview size, so its dimensions agree with the camera
        // the activity is handed.
        Camera.Size size = camera.getParameters().getPreviewSize();
        ((CaptureActivity) flow.top()).onPreviewFrame(nv21QrFrame("100000010000005", size.width, size.height), camera);
        flow.settle();
        // A decoded frame returns to step one with the scanned number in the start field.
        assertTrue(flow.await("TerminalDownStepOne"));
        assertEquals("100000010000005", text("start_terminal_et"));
    }

    /** A camera frame (NV21: luminance plane, then grey chroma) showing a QR code of text. */
    private static byte[] nv21QrFrame(String text, int width, int height) throws Exception {
        // The code is square, its side the shorter frame dimension, so it fits inside the frame.
        int side = Math.min(width, height);
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 holds width*height luminance bytes, then half as many chroma bytes: for 640x480
        // that is 307200 + 153600 = 460800.
        byte[] frame = new byte[width * height * 3 / 2];
        // 128 leaves the chroma half at neutral grey; the luminance half is overwritten below.
        Arrays.fill(frame, (byte) 128);
        // These offsets centre the square: for 640x480 the side is 480, left is 80 and top is 0.
        int left = (width - side) / 2, top = (height - side) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Only pixels inside the square can be dark, and qr.get is read relative to the
                // square's corner.
                boolean dark = x >= left && x < left + side && y >= top && y < top + side && qr.get(x - left, y - top);
                // Dark modules get luminance 0 and everything else 255, for the most contrast.
                frame[y * width + x] = (byte) (dark ? 0 : 255);
            }
        }
        return frame;
    }
}
