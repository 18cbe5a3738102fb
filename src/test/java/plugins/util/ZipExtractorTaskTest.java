/*
 * Runs ZipExtractorTask on archives built in the app's files directory and checks what lands under
 * WebPlugin. The task is started with execute, and the helper run idles the main looper until the
 * Host delegate records the callback. That callback reports the source and destination paths when
 * the unzip succeeds, and nulls when it fails. One test shows that existing files are kept unless
 * the fourth constructor argument is true. The other shows that an entry whose path climbs out of
 * the target is not written.
 */
package plugins.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Rules of the module files: unzip into WebPlugin. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZipExtractorTaskTest {

    /** The delegate a Scene_* activity is: it hears where the zip went. */
    static class Host extends ContextWrapper implements ZipExtractorTask.Delegate {
        /**
         * These are set by unzipComplete_callback, so a null after a completed run means the task
         * reported no paths.
         */
        String source, dest;
        /**
         * run polls this flag to know when to stop waiting.
         */
        boolean called;

        Host() {
            // Wraps the application so that the task gets a working context.
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void unzipComplete_callback(String sourcePath, String destPath, boolean silence) {
            called = true;
            source = sourcePath;
            dest = destPath;
        }

        @Override
        public void unzipCancel_callback() {
        }
    }

    /**
     * Writes m.zip in dir from arguments taken in pairs, an entry name followed by its text as
     * UTF-8, so the number of arguments must be even.
     */
    private static File zip(File dir, String... nameAndText) throws Exception {
        File zip = new File(dir, "m.zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        for (int i = 0; i < nameAndText.length; i += 2) {
            out.putNextEntry(new ZipEntry(nameAndText[i]));
            out.write(nameAndText[i + 1].getBytes("UTF-8"));
            out.closeEntry();
        }
        out.close();
        return zip;
    }

    private static void run(ZipExtractorTask task, Host host) throws Exception {
        task.execute();
        // Waits for up to 200 rounds of 10 ms, about two seconds in all. Each round runs the main
        // looper's pending messages, so a callback posted there gets delivered.
        for (int i = 0; i < 200 && !host.called; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The callback is required in every case, including a failed unzip.
        assertTrue(host.called);
    }

    @Test
    public void unzipsIntoTargetAndKeepsExistingFilesUnlessReplacing() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File out = new File(dir, "WebPlugin");
        File zip = zip(dir, "Home/index.html", "new", "Home/version.txt", "{\"name\":\"Home\"}");
        // An index.html holding old text exists before the unzip, to show whether it gets
        // overwritten.
        new File(out, "Home").mkdirs();
        Util.writeTxtToFile("old", out + "/Home/", "index.html", true);

        Host host = new Host();
        // With the fourth argument false, the existing file keeps old while the archive's new
        // version.txt is still written.
        run(new ZipExtractorTask(zip.getPath(), out.getPath(), host, false, true), host);
        // The reported source is the zip's absolute path.
        assertEquals(zip.getAbsolutePath(), host.source);
        assertEquals("old", Util.readDataFromFile(new FileInputStream(new File(out, "Home/index.html"))));
        assertTrue(new File(out, "Home/version.txt").exists());

        host = new Host();
        // With the fourth argument true, the same archive overwrites index.html with new.
        run(new ZipExtractorTask(zip.getPath(), out.getPath(), host, true, false), host);
        assertEquals("new", Util.readDataFromFile(new FileInputStream(new File(out, "Home/index.html"))));
    }

    @Test
    public void entryLeavingTheTargetFailsTheUnzip() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        // The only entry, ../evil.txt, resolves to the files directory itself, one level above
        // WebPlugin.
        File zip = zip(dir, "../evil.txt", "x");
        Host host = new Host();
        run(new ZipExtractorTask(zip.getPath(), new File(dir, "WebPlugin").getPath(), host, true, false), host);
        // The callback still comes, but with neither path, and no file is written outside
        // WebPlugin.
        assertNull(host.source);
        assertNull(host.dest);
        assertFalse(new File(dir, "evil.txt").exists());
    }
}
