/*
 * Backs a settings screen with three jobs: a check before logout that looks for an ongoing track
 * or any local data not yet uploaded, a download of elevation (DEM) data, and a check of whether
 * every offline map is on its newest version. Results reach observers only through the
 * SingleLiveEvent fields, posted from IO coroutines or Rx observers. The DEM download has two
 * stages: first an OSS credential request, then FileDownloader writes a .tmp file, which is
 * renamed over the saved file and whose path is recorded in MapSettings. The offline-map result
 * comes from the server list after it is synced locally, or from the local list when the request
 * fails or is not ok.
 */
package com.dravivia.module_mine.viewmodel

import androidx.lifecycle.viewModelScope
import app.config.StatusCodes
import app.dao.FormRecordDao
import app.config.StoragePaths
import app.model.state.AppLoginOutCheck
import app.prefs.MapSettings
import app.remote.LayerApi
import app.remote.TrackApi
import app.repository.DataRepository
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.OfflineMapBean
import com.elranix.lib_base.data.bean.OssResp
import com.elranix.lib_base.data.db.DicDataEntity
import com.elranix.lib_base.data.ormlite_db.table.DeleteStatus
import com.elranix.lib_base.data.ormlite_db.table.OfflineMap
import com.elranix.lib_base.data.ormlite_db.table.SyncState
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.util.FileDownloader
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.service.ServiceRegistry
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingViewModel(application: BaseApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {
    val completionEvent = SingleLiveEvent<Void>()
    /**
     * Carries the value reported by FileDownloader's progress callback, 100f after a successful
     * rename, and null on every failure path.
     */
    val downloadProgress = SingleLiveEvent<Float?>()
    val checkResult = SingleLiveEvent<AppLoginOutCheck>()
    /**
     * Posts the result of allVersionsReady for whichever list was used, or false when the local
     * fallback list is null.
     */
    val mapsUpdated = SingleLiveEvent<Boolean>()
    val versionCheckResult = SingleLiveEvent<Boolean>()

    /** 退出登录前依次检查进行中轨迹及各类未上传的本地数据，结果以 [AppLoginOutCheck] 发送。 */
    fun checkBeforeLogout() {
        // The checks run in a fixed order and stop at the first hit. An ongoing track reports
        // hasBagTrack, every later check reports hasUnUploadData, and a default AppLoginOutCheck
        // is posted only when all checks pass.
        viewModelScope.launch(Dispatchers.IO) {
            model.getSessionKey()
            if (ServiceRegistry.requireService(TrackApi::class.java).getCurrentTrack() != null) {
                checkResult.postValue(AppLoginOutCheck(hasBagTrack = true)); return@launch
            }
            val hasDigital = !getRepository().getUploadTracks().isNullOrEmpty()
                || !model.queryPage(1, 1, SyncState.UN_SYNC, null).isNullOrEmpty()
            if (hasDigital) {
                checkResult.postValue(AppLoginOutCheck(hasUnUploadData = true)); return@launch
            }
            if (!ServiceRegistry.requireService(TrackApi::class.java)
                    .getPoints(
                        null, null, 1, 1, SyncState.UN_SYNC, DeleteStatus.ALL
                    ).isNullOrEmpty()
            ) {
                checkResult.postValue(AppLoginOutCheck(hasUnUploadData = true)); return@launch
            }
            if (!model.pageTrackRecords(1, 1, 0, null)
                    .isNullOrEmpty()
            ) {
                checkResult.postValue(AppLoginOutCheck(hasUnUploadData = true)); return@launch
            }
            if (!model.listDeploys(
                    1, 1, SyncState.UN_SYNC, null, null
                )
                    .isNullOrEmpty()
            ) {
                checkResult.postValue(AppLoginOutCheck(hasUnUploadData = true)); return@launch
            }
            if (ServiceRegistry.requireService(LayerApi::class.java)
                    .hasUnsyncedLayers()
            ) {
                checkResult.postValue(AppLoginOutCheck(hasUnUploadData = true)); return@launch
            }
            if (!FormRecordDao().queryByPage(1, 1, 0, 0, null)
                    .isNullOrEmpty()
            ) {
                checkResult.postValue(AppLoginOutCheck(hasUnUploadData = true)); return@launch
            }
            checkResult.postValue(AppLoginOutCheck())
        }
    }

    fun downloadElevationData() {
        viewModelScope.launch(Dispatchers.IO) {
            // Takes the first dictionary entry under the DEM URL key whose parent_id is neither
            // null nor "0". With no such entry, localProject is null and the code falls through to
            // the "not configured" toast.
            val localProject: SystemDict? =
                model.findLocalProjects(DicDataEntity.getDemUrl())?.filter {
                    it.parent_id != null && !"0".equals(
                        it.parent_id
                    )
                }?.firstOrNull()
            localProject?.let {
                // The download starts only when StringUtils.isEmpty(dic_key) is false. Every other path ends in
                // the failure toast and a null progress.
                if (!StringUtils.isEmpty(localProject.dic_key)) {
                    // The credential request runs through Rx, so its outcome arrives later in the
                    // observer. The return@launch below ends the coroutine at once, which keeps
                    // the failure toast at the end from also running.
                    model.getOssService(model.getSessionSecret())
                        .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(this@SettingViewModel))
                        .subscribe(object : ApiObserver<BaseBean<OssResp>>() {
                            override fun onFailed(msg: String?, code: Int?) {
                                ToastUtils.showLong("下载失败" + (msg ?: ""))
                                downloadProgress.postValue(null)
                            }

                            override fun onSuccess(t: BaseBean<OssResp>) {
                                if (t.data == null) {
                                    ToastUtils.showLong("下载失败" + (t.msg ?: ""))
                                    downloadProgress.postValue(null)
                                    return
                                }
                                // dic_key serves both as the download address and as the source of
                                // the saved file name.
                                downloadFile(
                                    t.data!!,
                                    localProject.dic_key ?: ""
                                )
                            }
                        })
                    return@launch
                }
            }
            ToastUtils.showLong("下载失败:未配置高程数据下载")
            downloadProgress.postValue(null)
        }
    }

    private fun downloadFile(
        resp: OssResp,
        filePath: String,
    ) {
        val headers = mutableMapOf<String, String>()
        // Of the OSS response, only SecurityToken is used, sent as a header on the download
        // request.
        headers["SecurityToken"] = resp.SecurityToken
        val temDemFile = File(StoragePaths.getChinaDemPath())
        var demFileName = temDemFile.name
        // The saved name is the address's file name, everything after the last "/":
        // "https://host/dem/china.tif" becomes "china.tif". Without a "/", the file name from
        // getChinaDemPath() is kept.
        if (filePath.indexOf("/") != -1) {
            demFileName = filePath.substring(filePath.lastIndexOf("/") + 1)
        }
        // The target folder is always the parent of getChinaDemPath(), whatever file name is
        // chosen above.
        val saveParentFulPath = "${temDemFile.parentFile.absolutePath}"
        val saveFulPath = saveParentFulPath + "${File.separator}$demFileName"
        val demFile = File(saveFulPath)
        //文件缓存先存 .tmp 文件再重命名
        val tmpFul =
            "${saveParentFulPath}/${demFileName}.tmp"
        FileDownloader.download(
            filePath, tmpFul,
            headers,
            { _ ->
                val tempFile = File(tmpFul)
                // Cleanup happens before the rename. The existing target file and the previously
                // recorded tif are deleted and the stored path is cleared, so if renameTo fails,
                // MapSettings is left with an empty path and the old file is gone.
                if (demFile.exists()) {
                    //先删除原文件
                    FileUtils.delete(demFile)
                }
                val oldTifPath = MapSettings.getDemTifPath()
                if (!StringUtils.isEmpty(oldTifPath)) {
                    //删除老的图
                    FileUtils.delete(oldTifPath)
                }
                MapSettings.setDemTifPath("")
                if (tempFile.renameTo(demFile)) {
                    // The new path is stored only when renameTo succeeded.
                    MapSettings.setDemTifPath(demFile.absolutePath)
                    downloadProgress.postValue(100f)
                } else {
                    ToastUtils.showLong("下载失败")
                    downloadProgress.postValue(null)
                }
            },
            { totalByte, currentByte, progress ->
                downloadProgress.postValue(progress)
            },
            { code, errorMsg ->
                ToastUtils.showLong("下载失败：$errorMsg")
                // A download error leaves the stored DEM path and files untouched, since cleanup
                // runs only in the completion callback.
                downloadProgress.postValue(null)
            })
    }


    /** 加载离线地图列表并判断全部已下载。 */
    fun loadOfflineMaps() {
        // The server list is fetched with a loading transformer bound to this view model. A failed
        // request falls back to the locally stored list.
        model.getMapOfflineList(model.getSessionSecret())
            .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<List<OfflineMapBean>>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    val local = model.listAllHelpers()
                    if (local != null) mapsUpdated.postValue(allVersionsReady(local))
                    else mapsUpdated.postValue(false)
                }

                override fun onSuccess(t: BaseBean<List<OfflineMapBean>>) {
                    if (t.ok()) {
                        // syncOfflineMaps merges the server list into local storage for the
                        // current tenant. A map with a newer version that is marked finished is
                        // set back to idle. For example, version 3 and new_version 4 with
                        // dowloading finished becomes idle.
                        val maps = model.syncOfflineMaps(t.data, UserCache.getTenantId())?.apply {
                            for (map in this) {
                                if (map.new_version > map.version) {
                                    // 有新版本
                                    if (map.dowloading == StatusCodes.finished) {
                                        map.dowloading = StatusCodes.idle
                                    }
                                }
                            }
                        }?.sortedByDescending { it.create_time }
                        // If syncOfflineMaps returns null, allVersionsReady receives null, total
                        // and downloaded are both 0, and true is posted.
                        mapsUpdated.postValue(allVersionsReady(maps))
                    } else {
                        // A response that is not ok takes the same local fallback as onFailed.
                        val local = model.listAllHelpers()
                        if (local != null) mapsUpdated.postValue(allVersionsReady(local))
                        else mapsUpdated.postValue(false)
                    }
                }
            })
    }

    /**
     * Returns true only when every map passes the check. For example, 3 maps with 2 ready gives 2
     * == 3, which is false. An empty or null list gives 0 == 0, which is true.
     */
    private fun allVersionsReady(maps: List<OfflineMap>?): Boolean {
        var tempMaps = maps?.sortedByDescending { it.create_time }
        val total = tempMaps?.size ?: 0
        // A map counts as downloaded only when it is on the newest version and the file at
        // new_ver_path exists. Both StringUtils.isEmpty checks on path and new_ver_path must also be false.
        val downloaded = tempMaps?.count {
            // 有无最新版本，有更新版本，没有下载路径时则需下载
            it.new_version == it.version && !StringUtils.isEmpty(it.path) && !StringUtils.isEmpty(it.new_ver_path) &&
                File(
                    it.new_ver_path
                ).exists()
        } ?: 0
        // A ready map requires all of these: version equal to new_version, both paths non-empty,
        // and an existing file at new_ver_path. The path field itself is not checked on disk.
        return downloaded == total
    }
}
