/*
 * The constructor checks the address and fixes the target file, doInBackground streams the
 * response into it, and onPostExecute or onCancelled tells the delegate. A non-200 status, a
 * folder that cannot be made or a cancel noticed mid-copy becomes the result -1 and deletes the
 * partial file. An error reaches the delegate as downloadError, a cancel as
 * downloadCancel_callback.
 */
package plugins.util;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 下载一个插件zip到目标文件夹（后台执行），文件名取自地址的最后一段。The context, when it is a
 * {@link Delegate}, hears the result on the main thread: downloadComplete_callback(file name) or
 * downloadError(). mUrl is null when the address is not a usable http(s) address of a file; the
 * caller then reports the error without starting the task.
 */
public class DownLoaderTask extends AsyncTask<Void, Integer, Long> {

    public interface Delegate {
        public void downloadComplete_callback(String fileName);

        public void downloadCancel_callback();

        public void downloadError();
    }

    private static final int TIMEOUT = 15000;

    public URL mUrl;
    private File mFile;
    private final Context mContext;

    public DownLoaderTask(String url, String out, Context context) {
        mContext = context;
        try {
            URL u = new URL(url);
            String fileName = new File(u.getPath()).getName();
            if (("http".equals(u.getProtocol()) || "https".equals(u.getProtocol())) && !fileName.isEmpty()) {
                mUrl = u;
                mFile = new File(out, fileName);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Long doInBackground(Void... params) {
        try {
            return download();
        } catch (IOException e) {
            e.printStackTrace();
            // If the file cannot be deleted now, it is marked for deletion when the VM exits.
            if (mFile.exists() && !mFile.delete()) {
                mFile.deleteOnExit();
            }
            return -1L;
        }
    }

    @Override
    protected void onPostExecute(Long result) {
        if (mContext instanceof Delegate) {
            if (result == null || result < 0) {
                ((Delegate) mContext).downloadError();
            } else {
                ((Delegate) mContext).downloadComplete_callback(mFile.getName());
            }
        }
    }

    @Override
    protected void onCancelled() {
        if (mContext instanceof Delegate) {
            ((Delegate) mContext).downloadCancel_callback();
        }
    }

    private long download() throws IOException {
        File dir = mFile.getParentFile();
        // mkdirs returns false when the folder already exists, so failure means a missing folder
        // that still is not a directory.
        if (dir != null && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot create " + dir);
        }
        HttpURLConnection connection = (HttpURLConnection) mUrl.openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        try {
            int code = connection.getResponseCode();
            // A redirect or error status ends the download before any file is opened, so no error
            // page is saved as the zip.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + mUrl);
            }
            long total = 0;
            InputStream in = new BufferedInputStream(connection.getInputStream());
            OutputStream out = new FileOutputStream(mFile);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    // Checked after each read, so a cancel takes effect at the next buffer.
                    if (isCancelled()) {
                        throw new IOException("cancelled");
                    }
                    out.write(buffer, 0, len);
                    total += len;
                }
            } finally {
                // Both streams are closed before the outer finally disconnects the connection.
                out.close();
                in.close();
            }
            return total;
        } finally {
            connection.disconnect();
        }
    }
}
