/*
 * Downloads and installs an APK update by two separate paths. downloadAPK queues the file with the
 * system DownloadManager and shows a loading dialog. It also registers a receiver that, on
 * completion, reads the file's local URI, builds an install URI, opens the package installer and
 * then kills the app process. download instead fetches the file with FileDownloader to a given
 * path, shows progress in the update dialog (which initDownloadDialog must create first), and
 * opens the installer when done. The Context passed in must be an Activity, because init casts it.
 */
package com.symevan.benefitcode.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.symevan.benefit.R;
import com.symevan.benefitcode.ui.dialog.Dialog_Loading;
import com.symevan.benefitcode.ui.dialog.UpdateApkDialog;
import com.symevan.benefitcode.utils.LogUtil;
import com.symevan.toolboxlibrary.LogUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

/**
 * 说明:apk更新 工具类
 */
public class UpdateApk{

    private Context context;
    private Activity mActivity;
    /**
     * Filled lazily by getInstance and returned on later calls to the same object.
     */
    private UpdateApk updateApk=null;

    /**
     * 当下载完成时的监听
     */
    public BroadcastReceiver downloadComplete = null;
    //设置一个uri地址
    private Uri uri;
    /**
     * Shown by showPdl while DownloadManager works, and dismissed by the completion receiver once
     * it reads the download row.
     */
    protected Dialog_Loading progressDialog;

    //下载apk的对话框
    private UpdateApkDialog dialog_download;
    /**
     * Task id returned by FileDownloader's start; destroyDownload pauses the task by this id.
     */
    private int downloadId;




    public UpdateApk(Context context){
        init(context);
    }

    /**
     * 初始化
     * @param context
     */
    public void init(Context context) {
        this.context = context;
        // The cast throws if the context is not an Activity. mActivity is needed to finish the
        // screen on the pre-API-11 path.
        this.mActivity = (Activity)context;
        // FileDownloader must be set up with a context before download calls getImpl.
        FileDownloader.setup(context);
    }
    public UpdateApk getInstance(Context context){
        if (updateApk==null){
            updateApk=new UpdateApk(context);
        }
        return updateApk;
    }

    /**
     * Each call makes a new receiver and stores it in downloadComplete. It is registered before
     * the request is queued, so the completion broadcast is caught.
     */
    public void downloadAPK(String url) {
        //设置过滤器 接收下载完毕
        downloadComplete = new BroadcastReceiver() {
            @Override
            @SuppressLint("NewApi")
            public void onReceive(Context context, Intent intent) {
                // The broadcast's EXTRA_DOWNLOAD_ID picks which DownloadManager row to read.
                long downId = intent.getExtras().getLong(DownloadManager.EXTRA_DOWNLOAD_ID);
                //使用downManager，根据downId获取cursor
                DownloadManager dm = (DownloadManager) UpdateApk.this.context.getSystemService(Context.DOWNLOAD_SERVICE);
                //得到下载文件的游标
                Cursor c = dm.query(new DownloadManager.Query().setFilterById(downId));
                // With no cursor the row can't be read, so the user gets a toast and no install
                // starts.
                if (c == null) {
                    LogUtil.showToast(UpdateApk.this.context,"FAILED: Unable to read downloaded file");
                    return;
                }
                c.moveToFirst();
                // The loading dialog closes as soon as the row is available, even if no file URI
                // turns out to exist.
                dismisPdl();
                String downloadFilePath = null;
                File mFile = null;
                // The downloaded file's local URI, or null when there is no local file, in which
                // case no install is attempted.
                String downloadFileLocalUri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                c.close();

                if (downloadFileLocalUri != null) {
                    mFile = new File(Uri.parse(downloadFileLocalUri).getPath());
                    downloadFilePath = mFile.getAbsolutePath();
                    LogUtil.printInfo(downloadFilePath);
                }
                if (downloadFilePath != null) {
                    // Above API 23 a file URI may not be passed to another app, so FileProvider
                    // wraps the file under the app's authority. Older versions use the
                    // DownloadManager URI directly.
                    if (Build.VERSION.SDK_INT > 23) {
                        uri = FileProvider.getUriForFile(UpdateApk.this.context,"com.symevan.benefit.fileprovider", mFile);
                    } else {
                        uri = Uri.parse(downloadFileLocalUri);
                    }
                    completeFinish(intent, uri);
                }
            }
        };
        //注册广播
        context.registerReceiver(downloadComplete,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        // Below API 11 the URL is handed to ACTION_VIEW for another app to open and this Activity
        // finishes, so the receiver gets no download of its own.
        if (Build.VERSION.SDK_INT < 11) {
            Uri mUri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
            context.startActivity(intent);
            mActivity.finish();
        } else {
            //获取DownloadManager
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            //创建请求
            Uri muri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(muri);
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            // The MIME type comes from the URL's extension: a URL ending in app.apk maps to the
            // package-archive type, and an unknown extension gives null.
            String mimeString = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
            request.setMimeType(mimeString);

            //设置下载网络
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            //在系统下载界面中显示
            request.setVisibleInDownloadsUi(true);
            //取url最后一段作为文件名
            int index=url.lastIndexOf("/");
            // Example: for a URL ending in /dl/app.apk, index is the last slash and fname is
            // app.apk. A URL ending in a slash gives an empty name.
            String fname=url.substring(index+1);
            // The file is saved in the ruifans folder under the public external storage root, with
            // the name taken from the URL.
            request.setDestinationInExternalPublicDir("/ruifans/", fname);
            //将request传到管理器中
            downloadManager.enqueue(request);
            //显示正在下载对话框
            showPdl();
            LogUtil.showLog("开始下载文件"+fname);
        }
    }

    /**
     * 对话框初始化
     */
    public void showPdl() {
        // Each call creates a new non-cancelable dialog and replaces the reference, so dismisPdl
        // only closes the latest one.
        progressDialog = null;
        progressDialog = new Dialog_Loading(context);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
    /**
     * 关闭对话框
     */
    public void dismisPdl() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
    public void completeFinish(Intent intent, Uri uri) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //Android 7.0适配 临时赋予目标文件所在文件夹的读权限，否则报权限不足的错误
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        i.setDataAndType(uri, "application/vnd.android.package-archive");
        // The installer is opened as a new task and given read permission on the URI; the process
        // kill that follows means nothing after this in the app keeps running.
        context.startActivity(i);
        //打开安装界面后结束自己的进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * path is the full destination file path, and autoInstall reuses it when the download
     * completes.
     */
    public void download(String url, final String path) {
        // setWifiRequired(false) also allows mobile data. start returns the task id that is kept
        // for pausing.
        downloadId = FileDownloader.getImpl().create(url)
                .setWifiRequired(false)
                .setPath(path)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtils.showLog("download","pending");
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        LogUtils.showLog("download","connected");
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtils.showLog("download","progress");
                        // The guard skips an unknown or zero total. Example: 3,000,000 of
                        // 12,000,000 bytes is 0.25 as a double, which gives 25.
                        if (totalBytes > 0) {
                            // Dividing as a double avoids int division, which would give 0 for
                            // every partial download.
                            int percent = (int) ((double) soFarBytes / totalBytes * 100);
                            dialog_download.setTip(percent);
                        }
                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                        LogUtils.showLog("download","blockcmplte");
                    }

                    @Override
                    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
                        LogUtils.showLog("download","retry");
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Sets 100, closes the dialog, then opens the installer on the same path
                        // that was given to download.
                        Toast.makeText(context, "下载完成!", Toast.LENGTH_SHORT).show();
                        dialog_download.setTip(100);
                        dialog_download.dismiss();
                        autoInstall(context,path);
                        LogUtils.showLog("download","completed");
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtils.showLog("download","paused");
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        LogUtils.showLog("download","error");
                        // On failure the dialog closes and a toast is shown; no retry is started
                        // from here.
                        dialog_download.dismiss();
                        Toast.makeText(context, "下载失败!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        LogUtils.showLog("download","warn");
                        // FileDownloader calls warn when the same task is already pending or
                        // running, so the progress of that existing task is shown instead.
                        continueDownLoad(task);
                    }
                }).start();
        LogUtils.printInfo("downloadid"+downloadId);
    }

    //下载被中断，想要接着下载进行处理
    private void continueDownLoad(BaseDownloadTask task){
        if (task!=null){
            // The percent is only updated while the task is incomplete and its size is known,
            // using the same double-based formula as progress.
            if (task.getSmallFileSoFarBytes()!=task.getSmallFileTotalBytes()){
                if (task.getSmallFileTotalBytes() > 0) {
                    int percent = (int) ((double) task.getSmallFileSoFarBytes() / task.getSmallFileTotalBytes() * 100);
                    dialog_download.setTip(percent);
                }
            }
        }
    }

    //下载完成--安装
    public void autoInstall(Context context, String SaveFileName) {
        // A null path does nothing, so no installer is opened.
        if (SaveFileName != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            File apkFile = new File(SaveFileName);
            // From Android 7.0 a content URI from FileProvider with read permission is needed. Its
            // authority is the package name plus ".fileprovider", which has to match the provider
            // declared for the app.
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            }
            // addFlags keeps the read-permission flag set above and adds NEW_TASK, so the
            // installer can be started from this context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 创建动画弹框，显示进度
     */
    public void initDownloadDialog() {
        // Must run before download, because the progress, completed, error and warn callbacks all
        // use dialog_download.
        dialog_download=new UpdateApkDialog(context,R.style.mydialog);
        dialog_download.setCanceledOnTouchOutside(false);
        dialog_download.show();
    }

    /**
     * 退出应用，释放资源 暂停下载
     */
    public void destroyDownload(){
        // Pauses the FileDownloader task by its id and cancels the dialog, which
        // initDownloadDialog must have created. The cleared context stops this object from
        // starting further activities.
        FileDownloader.getImpl().pause(downloadId);
        context=null;
        dialog_download.cancel();
    }
}
