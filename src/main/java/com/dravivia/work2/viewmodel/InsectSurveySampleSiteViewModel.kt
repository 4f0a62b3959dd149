/*
 * Backs the insect-survey sample-site screen. It loads, creates, soft-deletes and submits plots,
 * and it fetches managers, dictionary entries, users and polygon map grids. Each public method
 * starts its own work, either in a viewModelScope IO coroutine over DataRepository and local
 * tables or as an RxJava request handled by an ApiObserver. Each one reports back by posting to a
 * private SingleLiveEvent that the UI observes through a public alias. Apart from those events the
 * methods keep no state between calls, so results of concurrent calls arrive in whatever order
 * they finish. loadSampleSite falls back to the remote loadPlot when a plot is not found locally.
 */
package com.dravivia.work2.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.config.TimeoutConfig
import app.remote.SignPointApi
import com.dravivia.base.repo.PatrolMapRepository
import app.repository.DataRepository
import app.survey.InsectSurveySiteAdapterData
import app.survey.ManagerConfigResult
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.InsectSurveyPlotDTO
import com.elranix.lib_base.data.bean.DTO.PlantCollectionManagerVO
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionMap
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.service.ServiceRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint
import patrol.model.PatrolMapUiModel

open class InsectSurveySampleSiteViewModel(
    application: BaseApplication, model: DataRepository,
) : BaseViewModel<DataRepository>(application, model) {

    //==============LiveData================//

    private val sampleSiteState: SingleLiveEvent<InsectSurveySiteAdapterData?> = SingleLiveEvent()
    /**
     * Each public LiveData is the very same object as its private field, so observers receive
     * every value posted on the private side.
     */
    val sampleSiteStateLiveData: SingleLiveEvent<InsectSurveySiteAdapterData?> =
        sampleSiteState
    private val plotDto: SingleLiveEvent<InsectSurveyPlotDTO?> = SingleLiveEvent()
    val plotDtoLiveData: SingleLiveEvent<InsectSurveyPlotDTO?> = plotDto

    /**
     * Receives the plot after a successful soft delete, or null when deletion was refused because
     * linked data exists.
     */
    private val deletedPlot: SingleLiveEvent<InsectSurveyPlotDTO?> = SingleLiveEvent()
    val deletedPlotLiveData: SingleLiveEvent<InsectSurveyPlotDTO?> =
        deletedPlot

    private val plantManager: SingleLiveEvent<PlantCollectionManagerVO?> = SingleLiveEvent()
    val plantManagerLiveData: SingleLiveEvent<PlantCollectionManagerVO?> = plantManager

    /**
     * Posted after every configuration request whatever its outcome; the flags inside the result
     * tell which step succeeded.
     */
    private val configResult: SingleLiveEvent<ManagerConfigResult> = SingleLiveEvent()
    val configResultLiveData: SingleLiveEvent<ManagerConfigResult> = configResult

    private val dictList: SingleLiveEvent<List<SystemDict>?> = SingleLiveEvent()
    val dictListLiveData: SingleLiveEvent<List<SystemDict>?> = dictList

    private val userList: SingleLiveEvent<List<Contact>?> = SingleLiveEvent()
    val userListLiveData: SingleLiveEvent<List<Contact>?> = userList

    private val mapGridList: SingleLiveEvent<List<PatrolMapUiModel>?> = SingleLiveEvent()
    val mapGridListLiveData: SingleLiveEvent<List<PatrolMapUiModel>?> = mapGridList


    /**
     * Soft-deletes a plot only when no local record and no specimen refer to its uuid. A null plot
     * returns at once and posts nothing. Both lookups ask for a single row with firstOrNull, since
     * any one match is enough to block deletion. A blocked delete shows a toast and posts null to
     * deletedPlot.
     */
    fun deleteSampleSite(plot: InsectSurveyPlotDTO?) {
        if (plot == null) {
            return
        }
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val record = model.findLocalRecords(1, 1, plot.uuid, null, null)?.firstOrNull()
            if (record != null) {
                ToastUtils.showShort("有关联记录，无法操作删除")
                deletedPlot.postValue(null)
                return@launch
            }

            val specimen = model.listSpecimensPage(1, 1, plot.uuid, null, null)?.firstOrNull()
            if (specimen != null) {
                ToastUtils.showShort("有关联标本，无法操作删除")
                deletedPlot.postValue(null)
                return@launch
            }
            // The plot is converted to a table entity, marked with is_deleted and sync set to 1,
            // and stamped with the current time and user. It is then written through saveOrUpdate
            // rather than removed, so the row stays in the local table.
            val quadrat = InsectSurveyPlotDTO.toTable(plot)
            quadrat.is_deleted = 1
            quadrat.sync = 1
            quadrat.update_time = DateTimeUtils.getNowDateTime()
            quadrat.update_user = UserCache.getUserId()
            model.localSource.saveOrUpdateInsectSurveySites(listOf(quadrat), true)
            deletedPlot.postValue(plot)

        }
    }

    /**
     * Passes an empty string to findLocalProjects and posts the result, possibly null, to
     * dictList.
     */
    fun loadDictDatas() {
        viewModelScope.launch(Dispatchers.IO) {
            val list = model.findLocalProjects("")
            dictList.postValue(list)
        }
    }

    /**
     * Requests the manager configuration, passing the session secret for both credential
     * arguments, with loading shown through the transformer. On failure or a non-ok response,
     * plantManager receives null. On an ok response it receives the data even when the manager
     * list inside is empty. Toasts appear only when showToast is true, including the
     * not-configured notice when investigationManagerVO is null or empty.
     */
    fun loadPlantManager(showToast: Boolean = false) {
        model.getInsectSurveyManagerList(
            model.getSessionSecret(),
            model.getSessionSecret()
        )
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<PlantCollectionManagerVO>>() {
                override fun onFailed(message: String?, code: Int?) {
                    plantManager.postValue(null)
                    if (showToast) {
                        showNormalToast("获取管理员信息失败：${message ?: ""}")
                    }
                    Log.e(tag, "====getSoilCollectionManager===onFailed=$message")
                }

                override fun onSuccess(response: BaseBean<PlantCollectionManagerVO>) {
                    if (response.ok()) {
                        plantManager.postValue(response.data)
                        if (response.data?.investigationManagerVO.isNullOrEmpty() && showToast) {
                            showNormalToast("管理员未配置")
                        }
                        return
                    }

                    if (showToast) {
                        showNormalToast("获取管理员信息失败：${response.msg ?: ""}")
                    }
                    plantManager.postValue(null)

                }

            })
    }

    /**
     * With a null or empty uuid this prepares a new plot: the label and next sequence number go to
     * sampleSiteState, and callBack is never invoked. With a uuid it looks the plot up locally,
     * then remotely. It delivers the result to callBack if one is given, otherwise to
     * sampleSiteState.
     */
    fun loadSampleSite(
        uuid: String?,
        callBack: ((InsectSurveySiteAdapterData?) -> Unit)? = null,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val state = InsectSurveySiteAdapterData(null)
            if (TextUtils.isEmpty(uuid)) {
                // 本地加载
                val code = model.nextPlotCode()
                val locaDict = model.findDefaultEntry()
                val codeName = locaDict?.recordCodePrefix
                // The default entry's recordCodePrefix wins when it is non-empty; otherwise the
                // user code from nextPlotCode becomes the label.
                state.label = if (TextUtils.isEmpty(codeName)) {
                    code.userCode
                } else {
                    codeName ?: ""
                }
                val seq = code.maxCode
                val timeout = TimeoutConfig.timeout
                // 编号不超过上限
                state.quantity = if (seq >= timeout) timeout else code.maxCode + 1
                sampleSiteState.postValue(state)
            } else {
                val quadrat = model.findPlotByUuid(uuid ?: "")
                if (quadrat != null) {
                    // The creator is looked up among local users by create_user; no match leaves
                    // user null. In this branch callBack runs inside the IO coroutine, not on the
                    // main thread.
                    val user =
                        model.findNamedUsers(listOf(quadrat.create_user ?: ""), null)?.firstOrNull()
                    val data = InsectSurveySiteAdapterData(
                        InsectSurveyPlotDTO.toInsectSurveySampleSiteVo(quadrat), quadrat.sync == 1,
                        user, true
                    )
                    if (callBack != null) {
                        callBack.invoke(data)
                    } else {
                        sampleSiteState.postValue(data)
                    }
                } else {
                    // 本地无记录时从服务端获取
                    loadPlot(uuid ?: "") { plot ->
                        if (plot == null) {
                            if (callBack != null) {
                                callBack.invoke(null)
                            } else {
                                sampleSiteState.postValue(null)
                            }
                            return@loadPlot
                        }
                        // A plot fetched from the server goes through the same creator lookup,
                        // keyed by createUser, and is delivered the same way as a local one.
                        val user =
                            model.findNamedUsers(listOf(plot.createUser ?: ""), null)?.firstOrNull()
                        val data = InsectSurveySiteAdapterData(plot, plot.sync == 1, user, true)
                        if (callBack != null) {
                            callBack.invoke(data)
                        } else {
                            sampleSiteState.postValue(data)
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches one plot's detail from the server. An empty uuid invokes the callback with null
     * without sending any request. A failure or a non-ok response also yields null. Unlike the
     * other requests, this one uses no loading transformer.
     */
    fun loadPlot(uuid: String, callback: ((InsectSurveyPlotDTO?) -> Unit)?) {
        if (TextUtils.isEmpty(uuid)) {
            callback?.invoke(null)
            return
        }
        model.queryPlotDetail(
            model.getSessionSecret(),
            model.getSessionSecret(),
            uuid
        )
            .compose(RxSchedulerUtil.applyIoIoTransformer())
            .subscribe(object : ApiObserver<BaseBean<InsectSurveyPlotDTO>>() {
                override fun onFailed(message: String?, code: Int?) {
                    callback?.invoke(null)
                }

                override fun onSuccess(response: BaseBean<InsectSurveyPlotDTO>) {
                    if (response.ok()) {
                        callback?.invoke(response.data)
                        return
                    }
                    callback?.invoke(null)

                }


            })
    }

    /**
     * Builds a new PatrolMapRepository on each call and posts the maps whose type is Polygon.
     */
    fun loadMapGrids() {
        viewModelScope.launch(Dispatchers.IO) {
            val signPointApi =PatrolMapRepository()
            this@InsectSurveySampleSiteViewModel.mapGridList.postValue(signPointApi.getPatrolMapsByType("Polygon"))
        }
    }

    /**
     * Unlike the creator lookups in loadSampleSite, no id list is passed here; the result,
     * possibly null, goes to userList.
     */
    fun loadUsers() {
        viewModelScope.launch(Dispatchers.IO) {
            val usrList = model.findNamedUsers(null, null)
            userList.postValue(usrList)
        }
    }

    /**
     * Sends collectionId through deleteSurveyPlot, with the session secret passed twice.
     * configCollection is set only when the response is ok and its data is exactly true. Every
     * outcome posts the same configResult object, so a caller passing one object to both this
     * method and configureUsers sees both flags on it.
     */
    fun configurePlantCollection(collectionId: String, configResult: ManagerConfigResult) {
        model.deleteSurveyPlot(
            model.getSessionSecret(), model.getSessionSecret(), collectionId
        )
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                override fun onFailed(message: String?, code: Int?) {
                    ToastUtils.showLong("配置图鉴失败：${message}")
                    this@InsectSurveySampleSiteViewModel.configResult.postValue(configResult)
                }

                override fun onSuccess(response: BaseBean<Boolean>) {
                    if (response.ok() && response.data == true) {
                        ToastUtils.showLong("配置图鉴成功")
                        configResult.configCollection = true
                        this@InsectSurveySampleSiteViewModel.configResult.postValue(configResult)
                        return
                    }
                    ToastUtils.showLong("配置图鉴失败：${response.msg ?: ""}")
                    this@InsectSurveySampleSiteViewModel.configResult.postValue(configResult)
                }

            })
    }

    /**
     * Joins the ids with commas, so ids a and b are sent as "a,b" through deleteSurveyRecord.
     * configManagerResult follows the same ok-and-true rule as configCollection.
     */
    fun configureUsers(userIds: List<String>, configResult: ManagerConfigResult) {
        model.deleteSurveyRecord(
            model.getSessionSecret(),
            model.getSessionSecret(),
            CommonUtils.joinStrings(userIds, ",")
        )
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                override fun onFailed(message: String?, code: Int?) {
                    ToastUtils.showLong("配置管理员失败：${message}")
                    this@InsectSurveySampleSiteViewModel.configResult.postValue(configResult)
                }

                override fun onSuccess(response: BaseBean<Boolean>) {
                    if (response.ok() && response.data == true) {
                        ToastUtils.showLong("配置管理员成功")
                        configResult.configManagerResult = true
                        this@InsectSurveySampleSiteViewModel.configResult.postValue(configResult)
                        return
                    }
                    ToastUtils.showLong("配置管理员失败：${response.msg ?: ""}")
                    this@InsectSurveySampleSiteViewModel.configResult.postValue(configResult)
                }

            })
    }

    /**
     * Assigns a map grid before saving. When longitude is set, a null latitude becomes 0.0, and
     * the map that PatrolMissionMap.pointInPolygon returns for the point supplies mapGridId, or
     * null when it returns none. Without a longitude, mapGridId keeps its incoming value. The same
     * mutated vo is then saved locally and posted to plotDto.
     */
    fun submitSampleSite(vo: InsectSurveyPlotDTO) {
        viewModelScope.launch(Dispatchers.IO) {
            if (vo.longitude != null) {
                val location = GeoPoint(vo.latitude ?: 0.0, vo.longitude ?: 0.0)
                val map = PatrolMissionMap.pointInPolygon(location)
                vo.mapGridId = map?.map_id
            }
            model.localSource.saveOrUpdateInsectSurveySites(listOf(InsectSurveyPlotDTO.toTable(vo)), true)
            plotDto.postValue(vo)
        }
    }

}
