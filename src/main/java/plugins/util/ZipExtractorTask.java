/*
 * doInBackground unzips entry by entry into the target folder and returns the bytes written, or -1
 * on any IOException; onPostExecute turns that into the delegate's call, and onCancelled takes its
 * place when the task is cancelled. Entries are streamed from the zip and written in zip order, so
 * an error midway leaves the entries already written in place.
 */
package plugins.util;

import android.content.Context;
import android.os.AsyncTask;

import com.symevan.benefitcode.utils.LogUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 解压一个zip文件到目标文件夹（后台执行）。The context, when it is a {@link Delegate}, hears the
 * result on the main thread: unzipComplete_callback(zip path, target folder, silence), or
 * unzipComplete_callback(null, null, silence) when the zip could not be read or written out.
 */
public class ZipExtractorTask extends AsyncTask<Void, Integer, Long> {

    public interface Delegate {
        public void unzipComplete_callback(String sourcePath, String destPath, boolean silence);

        public void unzipCancel_callback();
    }

    private final File mInput;
    private final File mOutput;
    private final Context mContext;
    /** true: files already in the target are overwritten; false: they are kept */
    private final boolean mReplaceAll;
    /** handed back to the delegate: install without telling the page */
    private final boolean mSilence;

    public ZipExtractorTask(String in, String out, Context context, boolean replaceAll, boolean silence) {
        mInput = new File(in);
        mOutput = new File(out);
        mContext = context;
        mReplaceAll = replaceAll;
        mSilence = silence;
    }

    @Override
    protected Long doInBackground(Void... params) {
        try {
            return unzip();
        } catch (IOException e) {
            e.printStackTrace();
            return -1L;
        }
    }

    @Override
    protected void onPostExecute(Long result) {
        if (mContext instanceof Delegate) {
            // Only -1 marks failure; a zip whose files were all kept because they already existed
            // gives 0 and still counts as success.
            if (result == null || result < 0) {
                ((Delegate) mContext).unzipComplete_callback(null, null, mSilence);
            } else {
                ((Delegate) mContext).unzipComplete_callback(mInput.getAbsolutePath(), mOutput.getAbsolutePath(), mSilence);
            }
        }
    }

    @Override
    protected void onCancelled() {
        if (mContext instanceof Delegate) {
            ((Delegate) mContext).unzipCancel_callback();
        }
    }

    /**
     * @return the number of bytes written
     */
    private long unzip() throws IOException {
        if (!mOutput.mkdirs() && !mOutput.isDirectory()) {
            throw new IOException("cannot create " + mOutput);
        }
        // Canonical paths resolve .. and symbolic links; the trailing separator keeps a sibling
        // folder such as out2 from passing the prefix test for out.
        String base = mOutput.getCanonicalPath() + File.separator;
        long extracted = 0;
        ZipInputStream zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(mInput)));
        try {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            // A cancel is noticed between entries, so the entry being written is finished first;
            // the loop then ends normally and the bytes so far are returned, which the cancel
            // callback takes the place of.
            while ((entry = zis.getNextEntry()) != null && !isCancelled()) {
                File target = new File(mOutput, entry.getName());
                // an entry must stay inside the target folder ("../x" is refused)
                if (!target.getCanonicalPath().startsWith(base)) {
                    throw new IOException("zip entry outside the target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    if (!target.mkdirs() && !target.isDirectory()) {
                        throw new IOException("cannot create " + target);
                    }
                    continue;
                }
                File parent = target.getParentFile();
                // Parents are created even when the zip has no entries for its folders.
                if (parent != null && !parent.mkdirs() && !parent.isDirectory()) {
                    throw new IOException("cannot create " + parent);
                }
                // A kept file's bytes are left unread; getNextEntry skips the rest of that entry.
                if (target.exists() && !mReplaceAll) {
                    LogUtil.showLog("ZipExtractorTask", "保留已有文件 " + target);
                    continue;
                }
                OutputStream out = new FileOutputStream(target);
                try {
                    int len;
                    // zis.read returns -1 at the end of the current entry, not of the whole zip.
                    while ((len = zis.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        extracted += len;
                    }
                } finally {
                    // Closed for each entry, while zis stays open for the next one.
                    out.close();
                }
            }
        } finally {
            zis.close();
        }
        return extracted;
    }
}
