/*
 * Backs the fish survey plot screens by loading a plot from the local store or, failing that, from
 * the server. It also proposes a numbered code for a new plot, saves or soft-deletes plots
 * locally, and pushes manager and collection settings to the server. Each public method starts its
 * own work, either a coroutine on the IO dispatcher or an Rx request, and reports back by posting
 * to one of the SingleLiveEvent fields. The screen must therefore observe the matching event
 * before it calls the method. Local writes go through model.cacheFishSurveys with a row built by
 * FishSurveyPlotDTO.toTable, and getFishSurveyPlot can hand its result to a callback instead of
 * posting it.
 */
package com.dravivia.work2.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.config.TimeoutConfig
import app.api.ApiService
import app.net.RetrofitClient
import app.remote.SignPointApi
import com.dravivia.base.repo.PatrolMapRepository
import app.repository.DataRepository
import app.survey.FishSurveyPlotAdapterData
import app.survey.ManagerConfigResult
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.FishSurveyPlotDTO
import com.elranix.lib_base.data.bean.DTO.PlantCollectionManagerVO
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionMap
import com.elranix.lib_base.data.ormlite_db.table.FishSurveySpecimen as Specimen
import com.elranix.lib_base.data.ormlite_db.table.FishSurveyStatistics as Statistics
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.service.ServiceRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint
import patrol.model.PatrolMapUiModel

/**
 * Declared open so a subclass can override configureManagers, the only open member; the event
 * fields below hold all the state and are not cleared between calls.
 */
open class FishSurveyPlotViewModel(
        application: BaseApplication, model: DataRepository
) : BaseViewModel<DataRepository>(application, model) {

    /**
     * Receives the plot loaded or prepared by getFishSurveyPlot when no callback is given; null
     * means the server lookup returned nothing or failed.
     */
    private val plotBundle = SingleLiveEvent<FishSurveyPlotAdapterData?>()
    val plotBundleData: SingleLiveEvent<FishSurveyPlotAdapterData?>
        get() = plotBundle

    /**
     * Posts the same DTO that submitFishSurveyPlot saved, after its mapGridId has been set.
     */
    private val plotDto = SingleLiveEvent<FishSurveyPlotDTO>()
    val plotDtoData: SingleLiveEvent<FishSurveyPlotDTO>
        get() = plotDto

    /**
     * Posts the deleted DTO on success, or null when deletion was refused because statistics or
     * specimens still reference the plot.
     */
    private val deleteResult = SingleLiveEvent<FishSurveyPlotDTO?>()
    val deleteResultData: SingleLiveEvent<FishSurveyPlotDTO?>
        get() = deleteResult

    /**
     * Posted by getFishSurveyManagers with the server data, which may itself be null, or with null
     * on any failure.
     */
    val managerInfo = SingleLiveEvent<PlantCollectionManagerVO?>()
    val managerInfoData: SingleLiveEvent<PlantCollectionManagerVO?>
        get() = managerInfo

    /**
     * Every outcome of bindConfigMap and configureManagers posts the caller's ManagerConfigResult
     * here, so only its flags tell success from failure.
     */
    private val configResultEvent = SingleLiveEvent<ManagerConfigResult>()
    val configResultData: SingleLiveEvent<ManagerConfigResult>
        get() = configResultEvent

    /**
     * Filled by loadDictDatas; a null result from the repository becomes an empty list.
     */
    val dictList = SingleLiveEvent<MutableList<SystemDict>>()
    val dictListData: SingleLiveEvent<MutableList<SystemDict>>
        get() = dictList

    /**
     * Filled by loadUsers with findNamedUsers called with both filters null.
     */
    private val users = SingleLiveEvent<List<Contact?>?>()
    val usersData: SingleLiveEvent<List<Contact?>?>
        get() = users

    /**
     * Filled by loadMapGrids with the patrol maps of type Polygon.
     */
    private val mapGrids = SingleLiveEvent<MutableList<PatrolMapUiModel>>()
    val mapGridsData: SingleLiveEvent<MutableList<PatrolMapUiModel>>
        get() = mapGrids

    /** 删除样地 */
    fun deleteFishSurveyPlot(detailDTO: FishSurveyPlotDTO?) {
        // A null DTO is ignored without a loading indicator or any event.
        if (detailDTO != null) {
            showLoading()

            // Each link check fetches only page 1 with a page size of 1 for this plot's uuid,
            // which is enough to learn whether any linked row exists.
            viewModelScope.launch(Dispatchers.IO) {
                // 无关联统计 无关联标本 可以操作删除
                val findStatisticsPage: List<Statistics>? =
                        model.localSource.getFishSurveyStatisticsList(1, 1, detailDTO.uuid, null, null)
                if (findStatisticsPage?.firstOrNull() != null) {
                    ToastUtils.showShort("有关联统计，无法操作删除")
                    // Posting null tells the observer the delete was refused; the toast gives the
                    // reason.
                    deleteResult.postValue(null)
                    return@launch
                }

                val findSpecimenPage: List<Specimen>? =
                        model.localSource.getFishSurveySpecimenList(1, 1, detailDTO.uuid, null, null)
                if (findSpecimenPage?.firstOrNull() != null) {
                    ToastUtils.showShort("有关联标本，无法操作删除")
                    deleteResult.postValue(null)
                    return@launch
                }

                // The delete is soft: the row is rewritten with is_deleted = 1, sync = 1 and the
                // current time and user instead of being removed.
                val table = FishSurveyPlotDTO.toTable(detailDTO)
                table.is_deleted = 1
                table.sync = 1
                table.update_time = DateUtil.getNowDateTime()
                table.update_user = UserCache.userId
                model.cacheFishSurveys(listOf(table), true)

                deleteResult.postValue(detailDTO)
            }
        }
    }

    /** 加载数据 */
    fun loadDictDatas() {
        viewModelScope.launch(Dispatchers.IO) {
            dictList.postValue(model.findLocalProjects("").orEmpty().toMutableList())
        }
    }

    /** 获取管理员信息 */
    fun getFishSurveyManagers(showToast: Boolean = false) {
        // The request runs on IO with a loading indicator, and its result is delivered on the main
        // thread through applyIoMainTransformerWithLoading.
        model.getFishSurveyManagerList(model.getSessionSecret(), model.getSessionSecret())
                .compose<BaseBean<PlantCollectionManagerVO>>(
                        RxSchedulers.applyIoMainTransformerWithLoading(this)
                )
                .subscribe(
                        object : ApiObserver<BaseBean<PlantCollectionManagerVO>>() {
                            override fun onSuccess(t: BaseBean<PlantCollectionManagerVO>) {
                                // An ok response is posted even when its data is null or lists no
                                // investigation managers; the warning toast for that case appears
                                // only when showToast is true.
                                if (t.ok()) {
                                    managerInfo.postValue(t.data)
                                    if (t.data == null || t.data!!.investigationManagerVO.isNullOrEmpty()) {
                                        if (showToast) showErrorToast("管理人员未配置")
                                    }
                                } else {
                                    if (showToast) showErrorToast("获取管理员信息失败：" + (t.msg ?: ""))
                                    managerInfo.postValue(null)
                                }
                            }

                            override fun onFailed(error: String?, errorCode: Int?) {
                                // On failure managerInfo is cleared to null so observers do not
                                // keep stale managers.
                                managerInfo.postValue(null)
                                if (showToast) showErrorToast("获取管理员信息失败：" + (error ?: ""))
                                Log.e(TAG, "====getSoilCollectionManager===onFailed=$error")
                            }
                        }
                )
    }

    /**
     * 获取样地详情
     *
     * @param uuid 为空时生成新的样地编号
     */
    fun getFishSurveyPlot(uuid: String, callback: ((FishSurveyPlotAdapterData?) -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            // An empty uuid means a new plot, so no lookup is done and the result carries a
            // proposed page number and code prefix instead of a DTO. The callback is never used on
            // this path, so the result always goes to plotBundle.
            if (TextUtils.isEmpty(uuid)) {
                val result = FishSurveyPlotAdapterData(null)
                val userCode = model.getPlotCodeCache()
                // The next number is the cached maxCode plus one, capped at TimeoutConfig.timeout:
                // maxCode 7 gives 8 when the cap is higher, while a maxCode at or above the cap
                // gives the cap itself.
                result.pageNumber =
                        if (userCode.maxCode >= TimeoutConfig.timeout) {
                            TimeoutConfig.timeout
                        } else {
                            userCode.maxCode + 1
                        }

                // 1. 获取默认用户设置的编号前缀
                val contact = model.findDefaultEntry()
                // A missing default contact or prefix falls back to an empty string, which the
                // next step treats as unset.
                val plotCodePrefix = contact?.recordCodePrefix ?: ""

                // 2. 未设置前缀时使用当前用户手机编码
                result.remark = if (TextUtils.isEmpty(plotCodePrefix)) userCode.userCode else plotCodePrefix

                plotBundle.postValue(result)

                return@launch
            }

            // 本地查询
            val vo = model.findRecordByUuid(uuid)
            // A local record wins; the server is asked only when the uuid is not found locally.
            if (vo != null) {
                // 查询人员信息
                val list = model.findNamedUsers(listOf(vo.create_user ?: ""), null)

                // The creator is the first Contact found for create_user, or null, and a null
                // create_user is looked up as an empty string; the synced flag is true only when
                // vo.sync equals 1.
                val result = FishSurveyPlotAdapterData(FishSurveyPlotDTO.toFishSurveyPlotVo(vo), vo.sync == 1, list?.getOrNull(0), true)
                // When a callback is given it replaces the event, and plotBundle is not posted.
                if (callback != null) {
                    callback?.invoke(result)
                } else {
                    plotBundle.postValue(result)
                }
                return@launch
            }

            // 去服务器查询
            requestPlot(uuid) { result ->

                if (result == null) {
                    // A missing or failed server plot is reported as null through the same choice
                    // between callback and event.
                    if (callback != null) {
                        callback?.invoke(null)
                    } else {
                        plotBundle.postValue(null)
                    }
                    return@requestPlot
                }

                // 查询人员信息
                val list = model.findNamedUsers(listOf(result.createUser ?: ""), null)

                // Built like the local case but from the server DTO's createUser and sync fields;
                // this runs on the Rx IO thread rather than inside the coroutine.
                val data = FishSurveyPlotAdapterData(result, result.sync == 1, list?.getOrNull(0), true)
                if (callback != null) {
                    callback?.invoke(data)
                } else {
                    plotBundle.postValue(data)
                }
            }
        }
    }

    /**
     * Fetches one plot from the server and reports through callback: the DTO when the response is
     * ok, otherwise null; an empty uuid answers null without a request.
     */
    private fun requestPlot(uuid: String, callback: ((FishSurveyPlotDTO?) -> Unit)?) {
        if (TextUtils.isEmpty(uuid)) {
            callback?.invoke(null)
            return
        }
        // applyIoIoTransformer keeps both the request and the delivery off the main thread, so the
        // callback can run local database reads.
        model.getFishSurveyPlot(model.getSessionSecret(), model.getSessionSecret(), uuid)
                .compose<BaseBean<FishSurveyPlotDTO>>(
                        RxSchedulers.applyIoIoTransformer<BaseBean<FishSurveyPlotDTO>>()
                )
                .subscribe(
                        object : ApiObserver<BaseBean<FishSurveyPlotDTO>>() {
                            override fun onSuccess(t: BaseBean<FishSurveyPlotDTO>) {
                                if (t.ok()) {
                                    callback?.invoke(t.data)
                                } else {
                                    callback?.invoke(null)
                                }
                            }

                            override fun onFailed(error: String?, errorCode: Int?) {
                                callback?.invoke(null)
                            }
                        }
                )
    }

    /** 加载地图片区 */
    fun loadMapGrids() {
        viewModelScope.launch(Dispatchers.IO) {
            // A new PatrolMapRepository is created on each call.
            val api = PatrolMapRepository()
            mapGrids.postValue(api.getPatrolMapsByType("Polygon").toMutableList())
        }
    }

    /** 加载人员信息 */
    fun loadUsers() {
        viewModelScope.launch(Dispatchers.IO) { users.postValue(model.findNamedUsers(null, null)) }
    }

    /** 配置图鉴 */
    fun bindConfigMap(collectionId: String, configResult: ManagerConfigResult) {
        // Sends the collection id to the server; only an ok response with data true sets
        // configCollection, and every outcome posts configResult so the screen can go on.
        RetrofitClient.getInstance().create(ApiService::class.java).changeFishCaptureColLibCollection(model.getSessionSecret(), model.getSessionSecret(), collectionId)
                .compose<BaseBean<Boolean>>(
                        RxSchedulers.applyIoMainTransformerWithLoading(this)
                )
                .subscribe(
                        object : ApiObserver<BaseBean<Boolean>>() {
                            override fun onSuccess(t: BaseBean<Boolean>) {
                                if (t.ok() && t.data == true) {
                                    ToastUtils.showLong("配置图鉴成功")
                                    configResult.configCollection = true
                                    configResultEvent.postValue(configResult)
                                } else {
                                    ToastUtils.showLong("配置图鉴失败：" + (t.msg ?: ""))
                                    configResultEvent.postValue(configResult)
                                }
                            }

                            override fun onFailed(error: String?, errorCode: Int?) {
                                ToastUtils.showLong("配置图鉴失败：" + error)
                                configResultEvent.postValue(configResult)
                            }
                        }
                )
    }

    /**
     * 配置管理员
     *
     * @param userIds 管理员签名人员id集合
     */
    open fun configureManagers(userIds: MutableList<String>, configResult: ManagerConfigResult) {
        // The user ids are sent as one comma-separated string built by CommonUtils.joinStrings.
        RetrofitClient.getInstance().create(ApiService::class.java).changeFishCaptureManager(
                        model.getSessionSecret(),
                        model.getSessionSecret(),
                        CommonUtils.joinStrings(userIds, ",")
                )
                .compose<BaseBean<Boolean>>(
                        RxSchedulers.applyIoMainTransformerWithLoading(this)
                )
                .subscribe(
                        object : ApiObserver<BaseBean<Boolean>>() {
                            override fun onSuccess(t: BaseBean<Boolean>) {
                                // Only an ok response with data true sets configManagerResult; on
                                // any other outcome the flag keeps the caller's value and the
                                // result is still posted.
                                if (t.ok() && t.data == true) {
                                    ToastUtils.showLong("配置管理员成功")
                                    configResult.configManagerResult = true
                                    configResultEvent.postValue(configResult)
                                } else {
                                    ToastUtils.showLong("配置管理员失败：" + (t.msg ?: ""))
                                    configResultEvent.postValue(configResult)
                                }
                            }

                            override fun onFailed(error: String?, errorCode: Int?) {
                                ToastUtils.showLong("配置管理员失败：" + error)
                                configResultEvent.postValue(configResult)
                            }
                        }
                )
    }

    /**
     * 保存样地到本地
     *
     * @param vo 有经度时先计算所在片区
     */
    fun submitFishSurveyPlot(vo: FishSurveyPlotDTO) {
        viewModelScope.launch(Dispatchers.IO) {
            // 计算
            if (vo.longitude != null) {
                val distance = vo.longitude!!.toDouble()
                val point = GeoPoint(vo.latitude ?: 0.0, vo.longitude ?: 0.0)
                val findMapGrid = PatrolMissionMap.pointInPolygon(point)
                vo.mapGridId = findMapGrid?.map_id
            }

            // The DTO is changed in place before saving, so the posted object carries the same
            // mapGridId as the stored row.
            model.cacheFishSurveys(listOf(FishSurveyPlotDTO.toTable(vo)), true)

            plotDto.postValue(vo)
        }
    }
}
