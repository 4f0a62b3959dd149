/*
 * Keeps a local log of failed uploads and runs the shared network calls: fetching OSS credentials,
 * CSV file URLs and the latest app version, plus downloading a file to disk. insertUploadLog
 * writes one UploadLog row unless a row with the same api, error hash and body hash already
 * exists, and any exception there is only logged. The OSS and CSV calls go through getApi, which
 * uses the default base URL, while the version lookup builds its own service on the version URL.
 * downloadFile returns at once and DownloadCallback later reports either the written File or an
 * error code and message.
 */
package com.dravivia.base.repo

import android.util.Log
import app.network.SystemApi
import com.blankj.utilcode.util.FileIOUtils
import com.elranix.lib_base.AppConfig
import com.elranix.lib_base.data.bean.AppVersionBean
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DataFileUrlBean
import com.elranix.lib_base.data.bean.OssResp
import com.elranix.lib_base.data.ormlite_db.table.UploadLog
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.mvvm.repo.IDataRepository
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils
import app.net.RetrofitClient
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import io.reactivex.Observable
import java.io.File
import java.io.IOException

/**
 * 项目通用 Repository：网络请求、文件下载与上传日志记录。
 */
class BaseRepository : IDataRepository {

    /**
     * Duplicates are matched on the api plus the hash codes of the raw error and of postJson, so
     * the same failure reported repeatedly is stored only once; callers never see an exception
     * from this method.
     */
    fun insertUploadLog(localDataImpl: LocalDataImpl, api: String, error: String, postJson: String) {
        try {
            val dataOptRecords = UploadLog()
            dataOptRecords.sync = 1
            dataOptRecords.uuid = CommonUtils.generateUuid()
            dataOptRecords.url = api
            dataOptRecords.content = postJson
            val msgCode = error.hashCode()
            val msgContentCode = postJson.hashCode()
            dataOptRecords.msgHashCode = msgCode
            dataOptRecords.contentHashCode = msgContentCode
            // The timestamp is added only to the stored text, after both hashes are taken, so the
            // same error logged at different times still counts as a duplicate.
            dataOptRecords.err_msg = DateTimeUtils.getNowDateTime() + " " + error

            val cacheData = localDataImpl.queryApiRecords(api, msgCode, msgContentCode)

            // A null result and an empty list both lead to a save; only an existing first record
            // skips it.
            if (cacheData?.firstOrNull() != null) {
                return
            } else {
                localDataImpl.saveApiRecords(listOf(dataOptRecords))
            }

        } catch (e: Exception) {
            Log.e("BaseRepository", "===insertUploadLog Exception===", e)
        }
    }

    /**
     * 使用默认 baseUrl 构造 Retrofit 服务。
     */
    fun getApi(): SystemApi =
        RetrofitClient.getInstance().create(getBaseUrl(), SystemApi::class.java)

    /**
     * 获取 OSS 信息。
     */
    fun getOssInfo(token: String = getAuthToken(), bladeAuth: String = getAuthToken()): Observable<BaseBean<OssResp>> =
        getApi().getOssSts(token, bladeAuth)

    /**
     * 异步下载 URL 并写入 localFile，输出 File 或错误信息。
     *
     * @param url 下载地址。
     * @param localFile 本地保存路径。
     * @param successCallback 下载成功后返回 File。
     * @param progressCallback 进度回调（当前未使用）。
     * @param errorCallback 失败时回调 errCode + msg。
     */
    fun downloadFile(
        url: String,
        localFile: String,
        successCallback: ((File) -> Unit)?,
        progressCallback: ((Double) -> Unit)?,
        errorCallback: ((String, String) -> Unit)?,
    ) {
        val client = RetrofitClient.getInstance().getOkHttpClient(null)
        val request = Request.Builder()
            .url(url)
            .build()
        // enqueue runs the request on OkHttp's own threads, so the success and error callbacks run
        // there and not on the caller's thread.
        client.newCall(request).enqueue(DownloadCallback(errorCallback, localFile, successCallback))
    }

    /**
     * 根据鉴权信息拉取 CSV 文件下载地址。
     */
    suspend fun getCsvFileUrls(baldeAuth: String = getAuthToken()): BaseBean<DataFileUrlBean> {
        // The same value is passed for both auth arguments, and a null response is replaced by an
        // empty BaseBean.
        return tryCatchApi {
            getApi().getLatestCsv(baldeAuth, baldeAuth) ?: BaseBean()
        }
    }

    /**
     * 挂起获取最新 app 版本信息，使用单独的版本 baseUrl。
     */
    suspend fun getLatestVersion(id: String, clientId: String, type: String, pkg: String, model: String?): BaseBean<AppVersionBean> {
        // The service is built on each call from the version URL rather than the default base URL
        // used by getApi.
        return tryCatchApi {
            RetrofitClient.getInstance()
                    .create(
                            AppConfig.instance.getVersionUrl(),
                            SystemApi::class.java
                    )
                    .getAppVersion(id, clientId, type, pkg, model) ?: BaseBean()
        }
    }

    /**
     * 下载回调：将响应体写入 localFile，并回调成功或失败。
     */
    private class DownloadCallback(
        private val errorCallback: ((String, String) -> Unit)?,
        private val localFile: String,
        private val successCallback: ((File) -> Unit)?
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            // A transport failure has no HTTP status, so the code argument is empty and the
            // message falls back to empty when the exception has none.
            errorCallback?.invoke("", e.message ?: "")
        }

        override fun onResponse(call: Call, response: Response) {
            // Status and message are read after close, since they come from the response line and
            // not the body.
            if (!response.isSuccessful) {
                response.close()
                errorCallback?.invoke(response.code.toString(), response.message)
            } else {
                val body = response.body
                // A write failure is reported with the HTTP status of a successful response, for
                // example errorCallback("200", "文件写入失败").
                if (FileIOUtils.writeFileFromIS(localFile, body?.byteStream())) {
                    successCallback?.invoke(File(localFile))
                    return
                }
                errorCallback?.invoke(response.code.toString(), "文件写入失败")
            }
        }
    }

}
