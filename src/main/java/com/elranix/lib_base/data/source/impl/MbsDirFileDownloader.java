/*
 * Runs one process-wide download of station directories. startDownload marks each classify as
 * waiting, seeds its totals from the station's own counts, makes its local folder and queues one
 * FTP directory request with a ClassifyCallback bound to that classify. The callbacks run off the
 * main thread, write state, progress, counts and times straight into their classify, then post
 * listener calls to the main looper. The running flag is set when a non-empty list starts and
 * cleared when checkAllEnded finds every classify finished or failed, or when cancel runs.
 * cancelAll and reset both stop FTP work through cancel.
 */
package com.elranix.lib_base.data.source.impl;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.elranix.lib_base.data.bean.mbs.MbsFileClassify;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Downloads the directories of a micro base station over FTP, one request per MbsFileClassify,
 * through FtpUtils (whose single worker thread runs the requests in order). Progress is written
 * into the classify objects and reported to the listeners on the main thread.
 * Files are saved under sdcard/Download/&lt;sn&gt;/&lt;displayDirName&gt;, where the station's files page says.
 */
public class MbsDirFileDownloader {

    private static final String TAG = "MbsDirFileDownloader";

    /**
     * Values kept in each classify's downloadState. WAITING and DOWNLOADING mean not yet ended,
     * while FINISHED and FAILED both count as ended for checkAllEnded. Nothing in this class sets
     * IDLE.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_WAITING = 1;
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_FINISHED = 3;
    public static final int STATE_FAILED = 4;

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile MbsDirFileDownloader instance;

    /**
     * Copy-on-write lets the main-thread loops iterate while listeners are added or removed, with
     * no ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<MbsFileListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Replaced with a new list rather than edited, and volatile, so getClassifies on any thread
     * sees either the old list or the new one whole.
     */
    private volatile List<MbsFileClassify> classifies = new ArrayList<>();
    private volatile boolean running = false;

    private MbsDirFileDownloader() {
    }

    public static MbsDirFileDownloader getInstance() {
        if (instance == null) {
            synchronized (MbsDirFileDownloader.class) {
                if (instance == null) {
                    instance = new MbsDirFileDownloader();
                }
            }
        }
        return instance;
    }

    public void addListener(MbsFileListener listener) {
        // Null and repeated listeners are ignored, so each listener receives every event once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(MbsFileListener listener) {
        listeners.remove(listener);
    }

    /** The classifies of the current or last download; empty after reset. */
    public List<MbsFileClassify> getClassifies() {
        return classifies;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Queues one FTP directory download per classify. The progress fields of each classify are
     * expected to be cleared by the caller; the totals are taken from the listed files.
     */
    public synchronized void startDownload(List<MbsFileClassify> list) {
        // Copying means later changes to the caller's list do not change which classifies are
        // tracked or checked by checkAllEnded.
        classifies = new ArrayList<>(list);
        // An empty list queues no request, so running must be cleared here, because no callback
        // would ever clear it.
        if (classifies.isEmpty()) {
            running = false;
            return;
        }
        running = true;
        for (MbsFileClassify classify : classifies) {
            classify.setDownloadState(STATE_WAITING);
            classify.setTotalFileCount(classify.getMbsTotalFileCount());
            // Megabytes to bytes, truncated by the cast: 1.5 MB gives 1.5 × 1048576 = 1572864
            // bytes. onProgress replaces this with the transfer's own byte total when that total
            // is above zero.
            classify.setTotalFileSizeByte((long) (classify.getMbsTotalFileSizeMb() * 1024 * 1024));
            File localDir = new File(getLocalRoot(), classify.getSn() + File.separator + classify.getDisplayDirName());
            // A folder that cannot be made is only logged, and the request is still queued against
            // that path.
            if (!localDir.exists() && !localDir.mkdirs()) {
                Log.e(TAG, "cannot create " + localDir.getAbsolutePath());
            }
            FtpUtils.INSTANCE.downloadDir(
                    classify.getIp(),
                    "ftpuser",
                    "ftp_password",
                    classify.getMbsFileDirPath(),
                    localDir.getAbsolutePath(),
                    true,
                    classify.getDownloadedDelete(),
                    false,
                    false,
                    new ClassifyCallback(classify)
            );
        }
    }

    /** Stops the transfers; classifies that have not ended are marked failed. */
    public synchronized void cancel() {
        // FTP work is cancelled before the states change. None of the marks below are posted to
        // listeners, so a screen sees them only by reading the classifies.
        FtpUtils.INSTANCE.cancelAll();
        for (MbsFileClassify classify : classifies) {
            int state = classify.getDownloadState();
            // Ended classifies keep their state and end time. Only waiting or running ones become
            // FAILED.
            if (state == STATE_WAITING || state == STATE_DOWNLOADING) {
                classify.setDownloadState(STATE_FAILED);
                classify.setEndDownloadTime(System.currentTimeMillis());
            }
        }
        running = false;
    }

    /** Cancels and drops every listener as well. */
    public synchronized void cancelAll() {
        // cancel is synchronized too, and Java monitors are reentrant, so this nested call does
        // not block.
        cancel();
        listeners.clear();
    }

    /** Cancels and forgets the classifies, so the next screen starts from an empty list. */
    public synchronized void reset() {
        cancel();
        // Runs after cancel, so the failed marks land on the old list before it is dropped.
        classifies = new ArrayList<>();
    }

    private static File getLocalRoot() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * Called from the FTP callbacks. It returns at the first classify that is not ended, so
     * running turns false only with the last end.
     */
    private void checkAllEnded() {
        for (MbsFileClassify classify : classifies) {
            int state = classify.getDownloadState();
            if (state != STATE_FINISHED && state != STATE_FAILED) {
                return;
            }
        }
        running = false;
    }

    private class ClassifyCallback implements FtpUtils.FtpCallback {
        private final MbsFileClassify classify;

        ClassifyCallback(MbsFileClassify classify) {
            this.classify = classify;
        }

        /**
         * Only the first event of a classify moves it to DOWNLOADING, stamps the start time and
         * posts onFileStart. Later events find DOWNLOADING already set and skip all of this.
         */
        private void markStarted() {
            if (classify.getDownloadState() != STATE_DOWNLOADING) {
                classify.setDownloadState(STATE_DOWNLOADING);
                classify.setStartDownloadTime(System.currentTimeMillis());
                mainHandler.post(() -> {
                    for (MbsFileListener l : listeners) {
                        l.onFileStart(classify);
                    }
                });
            }
        }

        @Override
        public void onProgress(int percent, float speed, int remainFileCount, long totalSize, long updateSize) {
            markStarted();
            // With a byte total, the percent comes from bytes: 512 of 2048 gives 512 × 100 / 2048
            // = 25. Without one, the callback's own percent is used.
            if (totalSize > 0) {
                classify.setTotalFileSizeByte(totalSize);
                classify.setDownloadProgress((int) (updateSize * 100 / totalSize));
            } else {
                classify.setDownloadProgress(percent);
            }
            // The total file count field takes the remaining count carried by this event.
            classify.setTotalFileCount(remainFileCount);
            classify.setDownloadedSize(updateSize);
            classify.setDownloadedSpeed(speed);
            // The posted task reads the values from the classify when it runs on the main thread,
            // so they can be newer than this event.
            mainHandler.post(() -> {
                for (MbsFileListener l : listeners) {
                    l.onFileProgress(classify, classify.getDownloadState(), classify.getDownloadProgress(),
                            classify.getDownloadedSuccessCount(), classify.getDownloadedFailCount(),
                            classify.getTotalFileCount(), classify.getDownloadedSize(), classify.getTotalFileSizeByte());
                }
            });
        }

        @Override
        public void onFileDownloaded(String remoteHost, String remotePath, File localFile) {
            markStarted();
            // Not posted on its own. Listeners see the new count through the classify on the next
            // progress or end event.
            classify.setDownloadedSuccessCount(classify.getDownloadedSuccessCount() + 1);
        }

        @Override
        public void onError(String remoteFile, String currentFile, Integer state, String message) {
            Log.e(TAG, "download error " + remoteFile + " " + currentFile + " " + state + " " + message);
            // Example: currentFile "a.bin" with state 2, or with a null state, counts one failed
            // file. A null currentFile or state 1 falls through to the checks below.
            if (currentFile != null && (state == null || state != 1)) {
                // One file failed; the directory goes on.
                classify.setDownloadedFailCount(classify.getDownloadedFailCount() + 1);
                return;
            }
            if (state != null && state == 1) {
                // Cancelled: onCompleted(false) follows and ends the classify.
                return;
            }
            // The directory could not be read (no connection or an exception): it ends here,
            // because no onCompleted follows.
            classify.setDownloadState(STATE_FAILED);
            classify.setEndDownloadTime(System.currentTimeMillis());
            // checkAllEnded runs before the post, so a listener handling the last error already
            // sees isRunning false.
            checkAllEnded();
            mainHandler.post(() -> {
                for (MbsFileListener l : listeners) {
                    l.onFileError(classify, state, message);
                }
            });
        }

        @Override
        public void onCompleted(boolean isSuccess) {
            // A directory that reports success but had any failed file still ends FAILED:
            // isSuccess true with one failed file gives STATE_FAILED.
            boolean ok = isSuccess && classify.getDownloadedFailCount() == 0;
            classify.setDownloadState(ok ? STATE_FINISHED : STATE_FAILED);
            if (ok) {
                // Progress is forced to 100 only on success. A failed classify keeps its last
                // percent.
                classify.setDownloadProgress(100);
            }
            classify.setDownloadedSpeed(0f);
            classify.setEndDownloadTime(System.currentTimeMillis());
            // Same order as in onError: running is settled before listeners are told.
            checkAllEnded();
            mainHandler.post(() -> {
                for (MbsFileListener l : listeners) {
                    l.onFileEnd(classify);
                }
            });
        }
    }
}
