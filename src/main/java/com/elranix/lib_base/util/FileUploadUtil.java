/*
 * Uploads local files to object storage in sequence. Each public entry first fetches OSS
 * credentials, through requestOssToken or directly from a DataRepository. It then walks its path
 * list one index at a time, and each upload's callback starts the next index, so at most one
 * upload per chain is in flight. Successes and failures pile up in lists passed down the chain,
 * and the final callback fires once the index passes the end. The chains differ in how they build
 * the remote key: generic files use FileCacheManager.buildObjectKey with a prefix, track logs use
 * bucket directory plus file name, and database backups use DbBackupUtil.getBackupTag.
 */
package com.elranix.lib_base.util;

import android.util.Log;

import callback.TransferCallback;
import com.elranix.lib_base.data.bean.BaseBean;
import com.elranix.lib_base.data.bean.OssResp;
import com.elranix.lib_base.data.source.AllDataSource;
import com.elranix.lib_base.data.source.OrmDataSource;
import com.elranix.lib_base.extension.ApiObserver;
import app.config.AppPathProvider;
import app.filecache.FileCacheManager;
import app.repository.DataRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件上传工具类
 * 提供文件上传相关的方法，支持单个文件和多个文件的批量上传
 * **/
public class FileUploadUtil {
    // 添加debug TAG
    public static String TAG = "FileUploadUtil";

    /**
     * 文件上传结果类
     */
    public static class UploadResult {
        /**
         * Always the path as given in the input list, so callers can match results back to their
         * inputs.
         */
        public String localPath;      // 本地文件路径
        /**
         * Null for every failed entry; for successes it holds the URL reported by the upload
         * callback.
         */
        public String remotePath;    // 远程文件URL
        /**
         * Left null by the two-argument constructor, so it is null for successes and for failures
         * recorded by uploadFiles.
         */
        public String errorMessage;  // 错误信息

        public UploadResult(String localPath, String remotePath) {
            this.localPath = localPath;
            this.remotePath = remotePath;
        }

        public UploadResult(String localPath, String remotePath, String errorMessage) {
            this.localPath = localPath;
            this.remotePath = remotePath;
            this.errorMessage = errorMessage;
        }

        public String getLocalPath() {
            return localPath;
        }

        public String getRemotePath() {
            return remotePath;
        }
    }

    /**
     * 上传DB备份文件列表
     *
     * @param paths 本地文件路径列表
     * @param bucketDir 远程bucket保存目录
     */
    public static void uploadDbBackFilesForUser(AllDataSource dataSource, OrmDataSource userOrmDataSource,
                                               List<String> paths, String bucketDir,
                                               UploadFileCallback callback) {
        // The credential request runs before any file is touched. If it fails, every path is
        // reported as failed with the server's message and the success list is empty.
        requestOssToken(dataSource, userOrmDataSource.getToken(), new ApiObserver<BaseBean<OssResp>>() {
            @Override
            public void onFailed(String errorMsg, Integer httpCode) {
                if (callback != null) {
                    List<UploadResult> r2 =  new ArrayList<>();
                    if (paths != null) {
                        for (int i = 0; i < paths.size(); i++) {
                            String p = paths.get(i);
                            UploadResult _result = new UploadResult(p,  null, errorMsg);
                            r2.add(_result);
                        }
                    }
                    callback.onFinished(new ArrayList<>(), r2);
                }
            }

            @Override
            public void onSuccess(BaseBean<OssResp> ossResp) {
                // getData() may be null; uploadDbBackFileRecursive then finishes at once with both
                // lists empty.
                uploadDbBackFileRecursive(ossResp.getData(), paths, bucketDir, 0, callback, new ArrayList<>(), new ArrayList<>());
            }
        });
    }

    /**
     * 上传文件列表，列表为空时直接回调完成
     */
    public static void uploadFilesForUser(AllDataSource dataSource, OrmDataSource userOrmDataSource, List<String> paths,
                                          UploadFileCallback callback) {
        // callback is called here without a null check, so it must be non-null when paths is null
        // or empty. In that case no credential request is made.
        if (paths == null || paths.isEmpty()) {
            callback.onFinished(new ArrayList<>(), new ArrayList<>());
            return;
        }
        // The empty prefix makes uploadSingleFile fall back to the drone path for every file.
        uploadFilesForUserWithPrefix(dataSource, userOrmDataSource, paths, "", callback);
    }

    /**
     * 为指定的用户上传文件列表到指定的远程路径
     *
     * 使用OSS服务上传文件
     *
     * @param dataSource 数据源对象，用于获取OSS服务
     * @param orm   用户标识
     * @param paths      要上传的文件路径列表
     * @param saveDir 远程bucket保存路径
     * @param callback    上传结果回调，包含成功和失败的文件列表
     * @return 无返回值，结果通过回调返回
     */
    public static void uploadFilesForUserWithPrefix(AllDataSource dataSource, OrmDataSource orm, List<String> paths,
                                                    String saveDir, UploadFileCallback callback) {
        uploadFilesWithToken(dataSource, orm.getToken() , paths, saveDir, callback);
    }

    /**
     * 通过token上传文件列表到指定路径
     */
    public static void uploadFilesWithToken(AllDataSource dataSource, String token, List<String> paths,
                                             String prefix, UploadFileCallback callback) {

        // Failure handling matches uploadDbBackFilesForUser: every input path is marked failed
        // with the same error text.
        requestOssToken(dataSource, token, new ApiObserver<BaseBean<OssResp>>() {
            @Override
            public void onFailed(String errorMsg, Integer httpCode) {
                if (callback != null) {
                    List<UploadResult> r2 =  new ArrayList<>();
                    if (paths != null) {
                        for (int i = 0; i < paths.size(); i++) {
                            String p = paths.get(i);
                            UploadResult _result = new UploadResult(p,  null, errorMsg);
                            r2.add(_result);
                        }
                    }
                    callback.onFinished(new ArrayList<>(), r2);
                }
            }

            @Override
            public void onSuccess(BaseBean<OssResp> ossResp) {
                // Starts the chain at index 0 with fresh, empty result lists that the whole chain
                // then shares.
                uploadFiles(ossResp.getData(), paths, prefix, 0, callback, new ArrayList<>(), new ArrayList<>());
            }
        });
    }


    /**
     * 请求OSS服务
     */
    public static void requestOssToken(AllDataSource dataSource, String token, ApiObserver<BaseBean<OssResp>> observer) {
        dataSource.getOssService(token, token).compose(RxSchedulerUtil.INSTANCE.applyIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * 递归上传文件列表
     */
    public static void uploadFiles(OssResp ossResp, List<String> paths, String prefix, int index,
                                    UploadFileCallback callback, List<UploadResult> successList, List<UploadResult> failList) {
        // The next index is started only from the current file's success or error callback, which
        // keeps uploads one after another. The chain ends only if every upload eventually reports
        // back.
        if (paths.size() > index) {
            uploadSingleFile(ossResp, paths.get(index), prefix, new TransferCallback() {
                @Override
                public void onProgress(int progress) {
                    // 上传进度回调
                    if (callback != null) {
                        callback.onItemProgress(progress);
                    }
                }

                @Override
                public void onSuccess(String localPath, String remoteUrl) {
                    // 上传成功
                    if (callback != null) {
                        // Progress is sent before the item is counted. With 4 files the values are
                        // 0, 25, 50 and 75; 100 is never sent from here, so onFinished marks the
                        // end.
                        callback.onProgress((int) ((index * 100f / paths.size())));
                    }
                    successList.add(new UploadResult(paths.get(index), remoteUrl));
                    uploadFiles(ossResp, paths, prefix, index + 1, callback, successList, failList);
                }

                @Override
                public void onError(Exception exception) {
                    // 上传失败
                    failList.add(new UploadResult(paths.get(index), null));
                    uploadFiles(ossResp, paths, prefix, index + 1, callback, successList, failList);
                }
            });
        } else {
            if (callback != null) {
                callback.onFinished(successList, failList);
            }
        }
    }

    /**
     * 上传单个文件
     */
    public static void uploadSingleFile(OssResp ossResp, String imageFilePath, String prefix, TransferCallback callback) {
        // Null and empty prefixes are treated the same and replaced by AppPathProvider's drone
        // path.
        if (prefix == null || prefix.isEmpty()) {
            prefix = AppPathProvider.INSTANCE.getDronePath();
        }
        // The remote object key is derived from the local path and prefix; the upload callback
        // reports the resulting remote URL.
        String url = FileCacheManager.INSTANCE.buildObjectKey(imageFilePath, prefix);
        FileCacheManager.INSTANCE.upload(ossResp.ossConfig(), imageFilePath, url, callback);
    }

    /**
     * onProgress carries the overall percentage between files, onItemProgress passes through the
     * current file's transfer progress, and onFinished fires once per chain.
     */
    public interface UploadFileCallback {
        void onProgress(int progress);

        void onItemProgress(int progress);

        void onFinished(List<UploadResult> success, List<UploadResult> fail);
    }


    /**
     * 为指定的用户上传路径列表到远程OSS，以http开头的路径直接视为已上传
     *
     * 使用OSS服务上传文件
     *
     * @param dataSource 数据源对象，用于获取OSS服务
     * @param urls      要上传的路径列表
     * @param callback    上传结果回调
     * @return 无返回值，结果通过回调返回
     */
    public static void uploadUrlListWithToken(DataRepository dataSource, List<String> urls, UploadUrlCallback callback) {
         // The session secret is used as both arguments. The work runs on the IO scheduler and
         // results are delivered on the Android main thread, so the upload chain starts from the
         // main thread.
         dataSource.getOssService(dataSource.getSessionSecret(), dataSource.getSessionSecret())
                 .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                 .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                 .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                 .subscribe(new ApiObserver<BaseBean<OssResp>>() {
                     @Override
                     public void onFailed(String errorMsg, Integer httpCode) {
                         if (callback != null) {
                             // On a credential failure only onError fires; onComplete is never
                             // called for this request.
                             callback.onError(errorMsg);
                         }
                     }

                     @Override
                     public void onSuccess(BaseBean<OssResp> ossResp) {
                         List<String> successList = new ArrayList<>();
                         uploadUrls(ossResp.getData(), dataSource, urls, callback, 0, successList, new ArrayList<>());
                     }
                 });
    }

    /**
     * 递归上传文件列表
     */
    public static void uploadUrls(OssResp ossResp, DataRepository dataSource, List<String> urls, UploadUrlCallback callback, int index, List<String> successList, List<String> failList) {
        // Reached only after every item succeeded or was skipped as remote, since a failed upload
        // stops the chain.
        if (index >= urls.size()) {
            if (callback != null) {
                callback.onComplete(successList);
            }
            return;
        }
        if (callback != null) {
            // Sent before each item. For 4 entries the values are 0, 25, 50 and 75.
            callback.onProgress((int) ((index * 100f / urls.size())));
        }
        String uri = urls.get(index);
        // Entries starting with "http" (which includes "https") are kept as they are, with no
        // upload, and count as successes.
        if (uri.startsWith("http")) {
            successList.add(uri);
            uploadUrls(ossResp, dataSource, urls, callback, index + 1, successList, failList);
        } else {
            // A null prefix is passed here, unlike uploadSingleFile, which replaces null with the
            // drone path before building the key.
            String url = FileCacheManager.INSTANCE.buildObjectKey(uri, null);
            FileCacheManager.INSTANCE.upload(ossResp.ossConfig(), uri, url,  new TransferCallback() {
                @Override
                public void onProgress(int progress) {
                    if (callback != null) {
                        callback.onItemProgress(progress);
                    }
                }

                @Override
                public void onSuccess(String localPath, String remoteUrl) {
                    successList.add(remoteUrl);
                    uploadUrls(ossResp, dataSource, urls, callback, index + 1, successList, failList);
                }

                @Override
                public void onError(Exception error) {
                    // The first failed upload stops the chain. The failed uri is recorded, onError
                    // reports the message, and no later entry and no onComplete follow.
                    failList.add(uri);
                    if (callback != null) {
                        callback.onError(error.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Unlike UploadFileCallback, success lists hold plain strings: remote URLs, or the original
     * http entries that were passed through.
     */
    public interface UploadUrlCallback {
        void onProgress(int progress);

        void onItemProgress(int progress);

        void onError(String errorMsg);

        void onComplete(List<String> success);
    }


    /**
     * 静态方法：为指定的用户上传文件列表到指定的远程路径
     *
     * 使用OSS服务上传文件
     *
     * @param dataSource 数据源对象，用于获取OSS服务
     * @param orm   用户标识
     * @param paths      要上传的文件路径列表
     * @param callback    上传结果回调，包含成功和失败的文件列表
     * @return 无返回值，结果通过回调返回
     */
    public static void uploadTrackLogFilesForUser(AllDataSource dataSource, OrmDataSource orm, List<String> paths,
                                               String bucketSavePath,UploadFileCallback callback) {
        // Same credential-failure handling as the other list uploads: all input paths are marked
        // failed with the server's message.
        requestOssToken(dataSource, orm.getToken(), new ApiObserver<BaseBean<OssResp>>() {
            @Override
            public void onFailed(String errorMsg, Integer httpCode) {
                if (callback != null) {
                    List<UploadResult> r2 =  new ArrayList<>();
                    if (paths != null) {
                        for (int i = 0; i < paths.size(); i++) {
                            String p = paths.get(i);
                            UploadResult _result = new UploadResult(p,  null, errorMsg);
                            r2.add(_result);
                        }
                    }
                    callback.onFinished(new ArrayList<>(), r2);
                }
            }

            @Override
            public void onSuccess(BaseBean<OssResp> ossResp) {
                uploadTrackLogFilesRecursive(ossResp.getData(), paths, bucketSavePath, 0, callback, new ArrayList<>(), new ArrayList<>());
            }
        });
    }

    /**
     * 递归上传gps文件列表
     */
    public static void uploadTrackLogFilesRecursive(OssResp ossResp, List<String> paths,
                                                     String bucketSavePath,
                                                     int index,
                                                     UploadFileCallback callback, List<UploadResult> successList, List<UploadResult> failList) {
        // Credential data can be null when the request succeeds but carries no data; the chain
        // then ends at once with whatever the lists already hold.
        if(ossResp == null) {
            if (callback != null) {
                callback.onFinished(successList, failList);
            }
            return;
        }
        // The whole path list is logged at every step of the chain, not once per call.
        Log.e(TAG, "====uploadTrackLogFile===" + paths.toString());
        if (paths.size() > index) {
            String imageFilePath = paths.get(index);
            File targetFile = new File(imageFilePath);
            // A missing local file is recorded as failed with its own message and skipped without
            // an upload attempt, and the chain moves on.
            if (!targetFile.exists()) {
                failList.add(new UploadResult(imageFilePath, null, "文件不存在"));
                uploadTrackLogFilesRecursive(ossResp, paths, bucketSavePath, index + 1, callback, successList, failList);
                return;
            }
            // The key is the bucket directory plus the bare file name; for example "track" and
            // "/sd/x/a.log" give "track/a.log", so the local directory is dropped.
            String savePath =  bucketSavePath + File.separator + targetFile.getName();
            FileCacheManager.INSTANCE.upload(ossResp.ossConfig(), imageFilePath, savePath , new TransferCallback() {

                @Override
                public void onSuccess(String localPath, String remoteUrl) {
                    // 上传成功
                    if (callback != null) {
                        // Same formula as uploadFiles: with 2 files the values are 0 and 50.
                        callback.onProgress((int) ((index * 100f / paths.size())));
                    }
                    Log.e(TAG, "====uploadTrackLogFile===" + remoteUrl);
                    successList.add(new UploadResult(paths.get(index), remoteUrl));
                    uploadTrackLogFilesRecursive(ossResp, paths, bucketSavePath,  index + 1, callback, successList, failList);
                }


                @Override
                public void onProgress(int progress) {
                    if (callback != null) {
                        callback.onItemProgress(progress);
                    }
                }

                @Override
                public void onError(Exception exception) {
                    // 上传失败

                    failList.add(new UploadResult(paths.get(index), null, exception.getMessage()));
                    uploadTrackLogFilesRecursive(ossResp, paths, bucketSavePath, index + 1, callback, successList, failList);
                }
            });
        } else {
            if (callback != null) {
                callback.onFinished(successList, failList);
            }
        }
    }

    /**
     * 递归上传DB 文件列表
     */
    public static void uploadDbBackFileRecursive(OssResp ossResp,
                                                  List<String> paths,
                                                  String bucketSavePath,
                                                   int index,
                                                   UploadFileCallback callback, List<UploadResult> successList, List<UploadResult> failList) {
        // Guards against credential data that is null, as in the track-log chain.
        if(ossResp == null) {
            if (callback != null) {
                callback.onFinished(successList, failList);
            }
            return;
        }
        Log.e(TAG, "====uploadDbBackFile===" + paths.toString());
        if (paths.size() > index) {
            String imageFilePath = paths.get(index);
            File targetFile = new File(imageFilePath);
            // Missing backups are skipped exactly like missing track logs.
            if (!targetFile.exists()) {
                failList.add(new UploadResult(imageFilePath, null, "文件不存在"));
                uploadDbBackFileRecursive(ossResp, paths, bucketSavePath, index + 1, callback, successList, failList);
                return;
            }
            // The remote name comes from DbBackupUtil.getBackupTag, not the plain file name as for
            // track logs.
            String savePath =  bucketSavePath + File.separator + DbBackupUtil.INSTANCE.getBackupTag(imageFilePath);
            FileCacheManager.INSTANCE.upload(ossResp.ossConfig(), imageFilePath, savePath , new TransferCallback() {

                @Override
                public void onSuccess(String localPath, String remoteUrl) {
                    // 上传成功
                    if (callback != null) {
                        // The overall percentage is computed before this item is counted, so the
                        // last file reports less than 100.
                        callback.onProgress((int) ((index * 100f / paths.size())));
                    }
                    Log.e(TAG, "====uploadDbBackFile===" + remoteUrl);
                    successList.add(new UploadResult(paths.get(index), remoteUrl));
                    uploadDbBackFileRecursive(ossResp, paths, bucketSavePath,  index + 1, callback, successList, failList);
                }


                @Override
                public void onProgress(int progress) {
                    if (callback != null) {
                        callback.onItemProgress(progress);
                    }
                }

                @Override
                public void onError(Exception exception) {
                    // 上传失败

                    failList.add(new UploadResult(paths.get(index), null, exception.getMessage()));
                    uploadDbBackFileRecursive(ossResp, paths, bucketSavePath, index + 1, callback, successList, failList);
                }
            });
        } else {
            if (callback != null) {
                callback.onFinished(successList, failList);
            }
        }
    }

}
