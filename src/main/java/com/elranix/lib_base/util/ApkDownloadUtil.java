/*
 * Downloads an update APK through the system DownloadManager to one fixed file on external
 * storage, then hands that file to the installer. The static fields downloadId and apkFile are
 * shared by all methods. startUpdateDownload sets apkFile if it is unset, removes any download
 * still tracked by a nonzero id, then enqueues the new request and stores its id. resetDownload
 * clears the id and installs from apkFile. ensureApkFile must run before enqueueDownload or
 * resetDownload, since both read apkFile without a null check.
 */
package com.elranix.lib_base.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;

import java.io.File;

public class ApkDownloadUtil {
    /**
     * Zero means no download is tracked; startUpdateDownload removes the stored download before
     * queueing a new one only when this is nonzero.
     */
    public static long downloadId = 0;
    public static File apkFile;
    /**
     * An id the DownloadManager rejects raises IllegalArgumentException, which is printed and
     * ignored, so a stale id never stops a new download.
     */
    public static void removeDownload(Context context, long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        try {
            downloadManager.remove(downloadId);
        } catch (IllegalArgumentException e) {
           e.printStackTrace();
        }
    }
    public static long enqueueDownload(Context context, String url, String desc) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        // 使用空的VmPolicy，不再检测file://Uri
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Any earlier file at the destination is deleted first, so the new download is written to
        // the same fixed path.
        if (apkFile.exists()) {
            apkFile.delete();
        }
        request.setDestinationUri(Uri.fromFile(apkFile));
        request.allowScanningByMediaScanner();
        // 下载显示的标题
        request.setTitle("外业伴侣更新下载");
        // 下载显示的描述
        request.setDescription(desc);
        // 设置是否空闲(CPU/IO)时才下载，默认false，不空闲也下载（耗电）
        request.setRequiresDeviceIdle(false);
        //设置是否充电时才下载
        request.setRequiresCharging(false);
        // 加入下载队列并返回下载Id值
        return downloadManager.enqueue(request);
    }

    /**
     * The file is created only once; later calls keep the first path, which sits under Download in
     * the external storage root.
     */
    public static void ensureApkFile() {
        if (apkFile == null) {
            apkFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                    "Download/" + "外业伴侣" + ".apk");
        }
    }

    /**
     * Only the id is reset here; apkFile keeps its path, so a later update writes to and installs
     * from the same file.
     */
    public static void resetDownload(){
        downloadId = 0;
        com.blankj.utilcode.util.AppUtils.installApp(apkFile.getAbsolutePath());
    }

    public static void startUpdateDownload(Context context,String filePath, String remark){
        ensureApkFile();
        // Removing the previous download first keeps at most one download from this class queued
        // for that destination file.
        if (downloadId != 0) {
            removeDownload(context, downloadId);
        }
        downloadId = enqueueDownload(context, filePath, remark);
    }
}
