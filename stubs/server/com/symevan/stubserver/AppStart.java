package com.symevan.stubserver;

/*
 * The README's start command: runs the app under Robolectric (its host) from ui.Welcome against the
 * backend replacement, follows the activities the app opens and prints what each screen shows.
 *
 *   mvn test -Dtest=AppStart                                   first start: guide, then the login page
 *   mvn test -Dtest=AppStart -Dphone=13800000001 -Dpassword=abc12345
 *                                                              logs in through the login page's own fields
 *
 * Optional: -Dname=... -Didcard=... (complete-info screen), -Dactions="type ID TEXT; click ID; back; wait"
 * (further steps on the screen on top, views named by their layout ids). Not a test of surefire's default
 * patterns, so `mvn test` does not run it.
 */

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.symevan.benefitcode.json.JsonPackager;
import com.symevan.benefitcode.ui.Welcome;
import com.symevan.benefitcode.utils.HttpsUtils;
import com.symevan.benefitcode.xml.XmlPackager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() {
        BackendServer server = BackendServer.start();
        try {
            Flow flow = Flow.start(server, System.out);
            flow.settle();
            flow.passGuide();
            String phone = System.getProperty("phone");
            if (phone != null && flow.await("LoginPageActivity")) {
                flow.login(phone, System.getProperty("password", ""));
                flow.passChecks(phone, System.getProperty("name"), System.getProperty("idcard"));
            }
            String actions = System.getProperty("actions");
            if (actions != null) {
                flow.perform(actions);
            }
            flow.out.println("== stopped on " + flow.top().getClass().getSimpleName());
        } finally {
            server.stop();
        }
    }

    /**
     * Runs activities as Android would: starts what the app starts (on top), finishes what it finishes,
     * hands results of startActivityForResult back to the starter, and lets the main looper, the clock
     * and the network move on. Prints each new screen, toast and dialog when given a stream.
     */
    public static class Flow {
        public final BackendServer server;
        /** Simple names of the activities started so far, in order. */
        public final List<String> seen = new ArrayList<String>();
        /** Intents the app sent to other apps (installer, browser, dialer ...). */
        public final List<Intent> outside = new ArrayList<Intent>();
        final PrintStream out;
        private final List<Entry> stack = new ArrayList<Entry>();
        private String lastScreen = "";
        private int toasts = 0;
        private int dialogs = 0;

        private static class Entry {
            ActivityController<? extends Activity> controller;
            Entry parent;
            int requestCode;
            boolean stopped;
        }

        private Flow(BackendServer server, PrintStream out) {
            this.server = server;
            this.out = out;
        }

        /** Points the app at server, grants what BaseActivity asks for and starts ui.Welcome. */
        public static Flow start(BackendServer server, PrintStream out) {
            System.setProperty("benefit.host", server.baseUrl());
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.GET_ACCOUNTS,
                    android.Manifest.permission.READ_PHONE_STATE,
                    android.Manifest.permission.READ_CONTACTS,
                    android.Manifest.permission.WRITE_CONTACTS);
            // The device runs the download library's service when UpdateApk binds to it (FileDownloader).
            Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
            IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind)
                    .create().get().onBind(bind);
            shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(), binder);
            // A fresh process: the app's request singletons hold the application of an earlier run in the same JVM.
            JsonPackager.getInstance(app);
            XmlPackager.getInstance(app);
            Flow flow = new Flow(server, out);
            flow.launch(new Intent(app, Welcome.class), null, -1);
            return flow;
        }

        public Activity top() {
            return stack.get(stack.size() - 1).controller.get();
        }

        /** Lets the app run until nothing changes for a while (at most about 20 s, plus the time requests take). */
        public void settle() {
            long end = System.currentTimeMillis() + 60000;
            int quiet = 0;
            for (int i = 0; i < 400 && quiet < 25; i++) {
                boolean changed = step();
                if (busy(end)) {
                    i--;
                    changed = true;
                }
                quiet = changed ? 0 : quiet + 1;
            }
        }

        /** A request is on its way to the backend: its steps don't count against the limits, for a minute at most. */
        private boolean busy(long end) {
            return HttpsUtils.getOkHttpClient().dispatcher().runningCallsCount() > 0
                    && System.currentTimeMillis() < end;
        }

        /** Runs until the screen on top is the activity of that simple name; false if it never comes. */
        public boolean await(String simpleName) {
            long end = System.currentTimeMillis() + 60000;
            for (int i = 0; i < 400; i++) {
                if (top().getClass().getSimpleName().equals(simpleName)) {
                    return true;
                }
                step();
                if (busy(end)) {
                    i--;
                }
            }
            return false;
        }

        /** One turn: main looper forward 100 ms, a moment for the network, then starts and finishes. */
        private boolean step() {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            boolean changed = handleStarts();
            changed |= handleFinishes();
            changed |= print();
            return changed;
        }

        private boolean handleStarts() {
            boolean changed = false;
            ShadowActivity.IntentForResult started;
            while ((started = shadowOf(top()).getNextStartedActivityForResult()) != null) {
                Intent intent = started.intent;
                if (intent.getComponent() == null) {
                    outside.add(intent);
                    say("  (intent for another app: " + intent + ")");
                    continue;
                }
                launch(intent, stack.get(stack.size() - 1), started.requestCode);
                changed = true;
            }
            return changed;
        }

        @SuppressWarnings("unchecked")
        private void launch(Intent intent, Entry parent, int requestCode) {
            Class<? extends Activity> cls;
            try {
                cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            if (takenByRunning(cls, intent)) {
                return;
            }
            if (parent != null && !parent.stopped) {
                parent.controller.pause();
            }
            seen.add(cls.getSimpleName());
            showAsRunningTask(intent);
            Entry entry = new Entry();
            entry.parent = parent;
            entry.requestCode = requestCode;
            stack.add(entry);
            entry.controller = Robolectric.buildActivity(cls, intent).setup();
            if (parent != null && !parent.stopped) {
                parent.controller.stop();
                parent.stopped = true;
            }
        }

        /**
         * The manifest's launch mode, as the device applies it: a singleTask screen already running
         * (or a singleTop one on top) gets the intent through onNewIntent, and the screens above it close.
         */
        private boolean takenByRunning(Class<? extends Activity> cls, Intent intent) {
            int mode;
            try {
                mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry entry = stack.get(i);
                boolean top = i == stack.size() - 1;
                if (entry.controller.get().getClass() != cls || entry.controller.get().isFinishing()
                        || !(mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_TOP && top)) {
                    continue;
                }
                for (int j = i + 1; j < stack.size(); j++) {
                    stack.get(j).controller.get().finish();
                }
                entry.controller.newIntent(intent);
                handleFinishes();
                return true;
            }
            return false;
        }

        /** The device's task list: the app's screen on top (BaseActivity.onStop asks whether the app is in front). */
        private static void showAsRunningTask(Intent top) {
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = top.getComponent();
            task.numActivities = 1;
            ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
            shadowOf(am).setTasks(Collections.singletonList(task));
        }

        private boolean handleFinishes() {
            boolean changed = false;
            for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
                Entry entry = stack.get(i);
                Activity activity = entry.controller.get();
                if (!activity.isFinishing()) {
                    continue;
                }
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                Entry newTop = stack.get(stack.size() - 1);
                if (!entry.stopped) {
                    entry.controller.pause();
                }
                if (wasTop) {
                    showAsRunningTask(newTop.controller.get().getIntent());
                }
                if (wasTop && newTop.stopped) {
                    newTop.controller.restart();
                }
                if (entry.requestCode >= 0 && stack.contains(entry.parent)) {
                    ShadowActivity child = shadowOf(activity);
                    shadowOf(entry.parent.controller.get()).callOnActivityResult(entry.requestCode,
                            child.getResultCode(), child.getResultIntent());
                }
                if (wasTop && newTop.stopped) {
                    newTop.controller.resume();
                    newTop.stopped = false;
                }
                if (!entry.stopped) {
                    entry.controller.stop();
                }
                entry.controller.destroy();
                changed = true;
                i = stack.size();
            }
            return changed;
        }

        private boolean print() {
            boolean changed = false;
            List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
            if (toasts < shown.size()) {
                toasts = shown.size();
                say("  toast: " + ShadowToast.getTextOfLatestToast());
                changed = true;
            }
            List<Dialog> shownDialogs = ShadowDialog.getShownDialogs();
            for (; dialogs < shownDialogs.size(); dialogs++) {
                Dialog dialog = shownDialogs.get(dialogs);
                if (dialog.isShowing() && dialog.getWindow() != null) {
                    say("  dialog " + dialog.getClass().getSimpleName() + ": " + texts(dialog.getWindow().getDecorView()));
                }
            }
            String screen = screen();
            if (!screen.equals(lastScreen)) {
                lastScreen = screen;
                say(screen);
                changed = true;
            }
            return changed;
        }

        /** Class name of the screen on top and the text of its visible TextViews, Buttons and fields. */
        public String screen() {
            Activity a = top();
            return "== " + a.getClass().getSimpleName() + "\n   " + texts(a.getWindow().getDecorView());
        }

        private static String texts(View root) {
            StringBuilder sb = new StringBuilder();
            collect(root, sb);
            return sb.toString().trim();
        }

        private static void collect(View v, StringBuilder sb) {
            if (v.getVisibility() != View.VISIBLE) {
                return;
            }
            if (v instanceof EditText) {
                EditText e = (EditText) v;
                boolean secret = e.getTransformationMethod() instanceof PasswordTransformationMethod;
                String text = secret ? e.getText().toString().replaceAll(".", "*") : e.getText().toString();
                sb.append(text.length() > 0 ? "[" + text + "]" : "[" + hint(e) + "]").append(" | ");
            } else if (v instanceof TextView) {
                CharSequence t = ((TextView) v).getText();
                if (t != null && t.toString().trim().length() > 0) {
                    sb.append(t.toString().trim().replace('\n', ' ')).append(" | ");
                }
            } else if (v instanceof ImageView && v.isClickable() && v.getContentDescription() != null) {
                sb.append("<").append(v.getContentDescription()).append("> | ");
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    collect(g.getChildAt(i), sb);
                }
            }
        }

        private static String hint(EditText e) {
            return e.getHint() == null ? "" : e.getHint().toString();
        }

        private void say(String s) {
            if (out != null) {
                out.println(s);
            }
        }

        // ---- what a user does ----

        /** The view of that id name on the screen on top, or else in the dialog showing over it. */
        public View view(String idName) {
            Activity a = top();
            int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
            View v = id == 0 ? null : a.findViewById(id);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (v == null && id != 0 && dialog != null && dialog.isShowing()) {
                v = dialog.findViewById(id);
            }
            if (v == null) {
                throw new IllegalStateException("no view '" + idName + "' on " + a.getClass().getSimpleName());
            }
            return v;
        }

        public void type(String idName, String text) {
            ((EditText) view(idName)).setText(text);
            settle();
        }

        public void click(String idName) {
            View v = view(idName);
            if (!v.isEnabled()) {
                say("  > click " + idName + " (disabled, nothing happens)");
                return;
            }
            say("  > click " + idName);
            v.performClick();
            settle();
        }

        /** Opens a screen from the one on top, as the app's own links do. */
        public void open(Class<? extends Activity> cls) {
            top().startActivity(new Intent(top(), cls));
            settle();
        }

        public void back() {
            say("  > back");
            Activity a = top();
            if (a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))) {
                a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else {
                a.onBackPressed();
            }
            settle();
        }

        /** Turns the first-start guide's pages as a user swipes them, then taps its button on the last one. */
        public void passGuide() {
            if (!top().getClass().getSimpleName().equals("UserGuide")) {
                return;
            }
            ViewPager pager = (ViewPager) view("view_pager");
            while (pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
                say("  > swipe to guide page " + (pager.getCurrentItem() + 2));
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                settle();
            }
            click("btn_close");
        }

        /** The login page's own fields and button; the branch fills itself for a phone with one agency. */
        public void login(String phone, String password) {
            say("  > log in as " + phone);
            type("lp_et_username", phone);
            type("lp_et_password", password);
            click("bt_login");
        }

        /** Goes through the checks that follow a login (bind, SMS code, complete info) as the user would. */
        public void passChecks(String phone, String name, String idcard) {
            for (int i = 0; i < 3; i++) {
                String screen = top().getClass().getSimpleName();
                if (screen.equals("BindAccount")) {
                    type("account_et_username", phone);
                    click("code_iv_get");
                    type("vcode_et_code", String.valueOf(server.lastCode(phone)));
                    click("btn_bind");
                } else if (screen.equals("SecurityCodeActivity")) {
                    click("tv_tishi");
                    type("et_mac_code", String.valueOf(server.lastCode(phone)));
                    click("btn_sure");
                } else if (screen.equals("CompleteUserInfo") && name != null && idcard != null) {
                    type("et_name_info", name);
                    type("et_id_info", idcard);
                    click("btn_sure");
                } else {
                    return;
                }
            }
        }

        /** "type ID TEXT; click ID; back; wait" on the screen on top. */
        public void perform(String actions) {
            for (String action : actions.split(";")) {
                String[] p = action.trim().split("\\s+", 3);
                if (p[0].equals("type") && p.length == 3) {
                    type(p[1], p[2]);
                } else if (p[0].equals("click") && p.length >= 2) {
                    click(p[1]);
                } else if (p[0].equals("back")) {
                    back();
                } else if (p[0].equals("wait")) {
                    settle();
                } else if (p[0].length() > 0) {
                    say("  (unknown action: " + action.trim() + ")");
                }
            }
        }
    }
}
