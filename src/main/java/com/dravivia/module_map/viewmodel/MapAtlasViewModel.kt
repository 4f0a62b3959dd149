/*
 * Lists map atlas records page by page and downloads an atlas file with progress, reporting each
 * change by posting the same item object to itemDataLive. startDownload first requests OSS
 * credentials through getOssInfo; only a non-null response leads to downloadFile. downloadFile
 * builds a timestamped path in the public Downloads folder, sends the SecurityToken as a header,
 * and updates the item's status, progress and byte counts in the repository callbacks. queryPages
 * posts either the page data or null to pageDataLive, so observers must handle null.
 */
package com.dravivia.module_map.viewmodel

import android.annotation.SuppressLint
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FileUtils
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.MapAtlasBean
import com.elranix.lib_base.data.bean.OssResp
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import app.config.StatusCodes
import app.repository.DataRepository
import java.io.File
import java.text.SimpleDateFormat

class MapAtlasViewModel(application: BaseApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {

    /**
     * Exposes the private event holder, so the UI can observe it while only this class decides
     * what it holds.
     */
    val itemDataLive get() = itemData
    private var itemData = SingleLiveEvent<MapAtlasBean>()
    val pageDataLive get() = pageData
    private var pageData = SingleLiveEvent<RecordsPageBean<MapAtlasBean>>()

    /**
     * 获取OSS凭证后开始下载
     * @param item 图集项目
     */
    @SuppressLint("MissingPermission")
    fun startDownload(item: MapAtlasBean) {

        getOssInfo { ossResp, msg ->
            if (ossResp == null) {
                // With no credentials the download never starts, so msg is shown as the only
                // reason and a null msg adds nothing.
                ToastUtils.showLong("${item.name}: 下载失败${msg ?: ""}")
                run {
                    // An item that already has progress while the network is down becomes paused
                    // so it can resume later; any other case resets it to idle and drops its local
                    // path.
                    if (item.progress > 0 && !NetworkUtils.isConnected()) {
                        item.dowloading = StatusCodes.paused
                    } else {
                        item.dowloading = StatusCodes.idle
                        item.localPath = null
                    }
                }
                // Posts the same item instance the caller passed in, so the UI finds the matching
                // list entry from it.
                itemDataLive.postValue(item)
                return@getOssInfo
            }
            downloadFile(item, ossResp)
        }
    }

    /**
     * item 表示当前下载的图集项目
     * 需要根据URL和文件名下载文件，并显示下载进度
     * 所有的状态更新都需要通过itemData传递给UI
     * UI根据itemData拿到对应的图集项目并显示下载进度
     */
    @SuppressLint("MissingPermission")
    fun downloadFile(item: MapAtlasBean, ossResp: OssResp) {

        // Uses item.fileName when set; otherwise takes the text after the last slash, so a url
        // ending in "/a/b.zip" gives "b.zip". A url with no slash gives index -1 + 1 = 0, which is
        // the whole url.
        val fileName = if (!TextUtils.isEmpty(item.fileName)) {
            item.fileName
        } else {
            item.url!!.substring(item.url!!.lastIndexOf("/") + 1)
        }

        //默认下载到Download目录
        FileUtils.getFileExtension(item.url)
        // Adds a per-second timestamp in front of the name, such as yyyy_MM_dd_HH_mm_ss_b.zip, so
        // repeated downloads of one item get separate files.
        val dateStr = TimeUtils.getNowString(SimpleDateFormat("yyyy_MM_dd_HH_mm_ss"))
        val saveFileName = dateStr + "_" + fileName
        val filePath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + File.separator + saveFileName

        // The OSS SecurityToken goes with the request as a header.
        val header = mutableMapOf<String, String?>().apply {
            put("SecurityToken", ossResp.SecurityToken)
        }
        // Passes the item's stored byte_read and byte_total, so the repository gets the counts
        // saved from an earlier paused attempt.
        model.downloadWithProgress(
            url = item.url!!,
            filePath = filePath,
            header = header,
            onSuccess = { file ->
                // 更新成功, 调整图集的状态
                item.dowloading = StatusCodes.downloaded
                item.progress = 100f
                item.localPath = file.absolutePath
                itemDataLive.postValue(item)
                ToastUtils.showLong("${item.name} 下载完成 ${item.localPath}")
            },
            // 下载过程回调
            onKeep = { totalLen, readSo, progress ->
                // 更新进度
                item.progress = progress
                item.byte_read = readSo
                item.byte_total = totalLen
                itemDataLive.postValue(item)
            },
            // 下载失败回调
            onFail = { code, msg ->
                // 更新错误状态, 更新进度, 更新图集item, 通知UI
                run {
                    // Same pause rule as the credential failure, but here progress is set back to
                    // 0 when the item is not paused.
                    if (item.progress > 0 && !NetworkUtils.isConnected()) {
                        item.dowloading = StatusCodes.paused
                    } else {
                        item.dowloading = StatusCodes.idle
                        item.progress = 0f
                    }
                }
                ToastUtils.showLong("${item.name} 下载失败 ${msg}")
                Log.e(tag, "${item.url} 下载失败：$msg")
                itemDataLive.postValue(item)
            },
            byteRead = item.byte_read,
            byteTotal = item.byte_total,
            isForce = false
        )
    }

    /**
     * 带数据返回的分页查询方法
     * @param isLoading 是否显示加载状态
     * @param page 页码
     * @param pageSize 每页数量
     * @param keyword 关键字
     * @param tagList 标签列表
     */
    fun queryPages(isLoading: Boolean, page: Int, pageSize: Int, keyword: String?, tagList: List<String>?) {
        // Turns on the loading flag only if the caller asks for it.
        loading.set(isLoading)
        model.getMapAtlas(
            pageNum = page,
            pageSize = pageSize,
            keyword = keyword,
            plotCode = CommonUtils.joinStrings(tagList, ",")
        )
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<MapAtlasBean>>>() {
                override fun onSuccess(result: BaseBean<RecordsPageBean<MapAtlasBean>>) {
                    // A response that is not ok() is posted as null, the same as a network
                    // failure.
                    if (result.ok()) {
                        pageData.postValue(result.data)
                    } else {
                        pageData.postValue(null)
                    }
                }

                override fun onFailed(msg: String?, code: Int?) {
                    // Failures post null rather than an error, so observers cannot tell failure
                    // from an empty result by the value alone.
                    pageData.postValue(null)
                }
            })
    }


}
