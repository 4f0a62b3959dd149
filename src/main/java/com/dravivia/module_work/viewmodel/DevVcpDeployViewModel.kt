/*
 * Loads and saves voice-print survey records for a screen. Each public method runs its repository
 * work on the IO dispatcher inside viewModelScope and reports the result by posting to a
 * SingleLiveEvent that the screen observes. A deploy is made of a position, a deploy record and a
 * habitat record, linked by the deploy's position_uuid and env_uuid. These are bundled with their
 * device in VcpDeployInfo. getVcpDeployInfo rebuilds that bundle, saveDeployData builds or reuses
 * the records from form input for saveOrUpdateVcpDeploy to write, and recycleVcpDeviceDeploy marks
 * an existing bundle recycled and forces an upload.
 */
package com.dravivia.module_work.viewmodel

import androidx.lifecycle.viewModelScope
import app.data.mapper.PositionConverter
import app.repository.DataRepository
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.data.ormlite_db.table.VcpPosition
import com.elranix.lib_base.data.ormlite_db.table.VegetationEnvTable
import com.elranix.lib_base.data.ormlite_db.table.VoicePrintDeploy
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.SimpleMediaBean
import com.elranix.lib_base.data.bean.VoicePrintSamplePlan
import com.elranix.lib_base.data.bean.VoicePrintTreeDbh
import java.util.Date
import facility.ui.VcpPositionUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * <p>声纹调查页视图模版
 */
class DevVcpDeployViewModel(application: BaseApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {

    /**
     * Holds the records of one deploy. Every field is nullable because each lookup that fills it
     * may find nothing, and recycleVcpDeviceDeploy skips whichever fields are null.
     */
    data class VcpDeployInfo(
        var position: VcpPosition? = null,
        var deploy: VoicePrintDeploy? = null,
        var deployEnv: VegetationEnvTable? = null,
        var device: Device? = null
    )

    //保存　调查点位信息
    private val _positionEvent = SingleLiveEvent<VcpPosition>()
    /**
     * Posted with the saved position only after saveOrUpdateVcpDeploy has written all three
     * records and the track point.
     */
    val positionEvent get() = _positionEvent

    //字典表信息列表
    private val _dictListEvent = SingleLiveEvent<List<SystemDict>>()
    val dictListEvent get() = _dictListEvent

    //调查点位信息
    private val _positionUiEvent = SingleLiveEvent<VcpPositionUiModel?>()
    val positionUiEvent get() = _positionUiEvent

    //调查布设信息
    private val _deployInfoEvent = SingleLiveEvent<VcpDeployInfo>()
    val deployInfoEvent get() = _deployInfoEvent

    private val _saveResultEvent = SingleLiveEvent<Boolean>()
    val saveResultEvent get() = _saveResultEvent

    private val _recycleResultEvent = SingleLiveEvent<Boolean>()
    /**
     * Posted true after the recycle writes and forceCheckUpload return; the shown code never posts
     * false.
     */
    val recycleResultEvent get() = _recycleResultEvent

    private val _deployResultEvent = SingleLiveEvent<Boolean>()
    val deployResultEvent get() = _deployResultEvent

    private val _contactEvent = SingleLiveEvent<Contact?>()
    val contactEvent get() = _contactEvent

    private val _positionUiListEvent = SingleLiveEvent<List<VcpPositionUiModel>>()
    val positionUiListEvent get() = _positionUiListEvent

    private val _dictEvent = SingleLiveEvent<List<SystemDict>>()
    val dictEvent get() = _dictEvent

    /**
     * Filled by loadDevices; unlike the other events it is exposed directly, with no private
     * backing field.
     */
    val deviceListEvent = SingleLiveEvent<List<Device>>()

    private val _deviceEvent = SingleLiveEvent<Device?>()
    val deviceEvent get() = _deviceEvent

    fun getDevice(deviceUuid: String, isDeleted: Int?) {
        // Asks findGroups for page 1 with size 1, restricted to this one uuid, and passes
        // isDeleted through unchanged.
        viewModelScope.launch(Dispatchers.IO) {
            // The ?. guard covers a null list, and firstOrNull() posts null when no stored
            // device matches.
            _deviceEvent.postValue(
                model.findGroups(1, 1, listOf(deviceUuid), true, null, isDeleted, null, null)
                    ?.firstOrNull()
            )
        }
    }

    /**
     * 载入字典
     */
    fun getDictData(likeCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _dictEvent.postValue(
                model.queryByParam(likeCode)
            )
        }
    }

    /**
     * 载入用户
     */
    fun getUser(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _contactEvent.postValue(model.findDefaultEntry())
        }
    }

    /**
     * Each lookup feeds the next: the deploy found for the position supplies the env_uuid and
     * device_uuid used for the habitat and device lookups. Only the first match of each is kept.
     * The bundle is posted even when some of its fields are null.
     */
    fun getVcpDeployInfo(positionUuid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val position = model.queryVoicePrintDeploys(1, 1, uuids = listOf(positionUuid))?.firstOrNull()
            val deploy = model.findPositionItems(positionUuid)?.firstOrNull()
            val deployEnv = model.listDistinctEnvironments(deploy?.env_uuid ?: "")?.firstOrNull()
            val device =
                model.findGroups(1, 1, listOf(deploy?.device_uuid ?: ""), true, null, null, null, null)
                    ?.firstOrNull()
            _deployInfoEvent.postValue(VcpDeployInfo(position, deploy, deployEnv, device))
        }
    }

    /**
     * 载入点位信息
     */
    fun getVcpPosition(uuid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val position = model.queryVoicePrintDeploys(1, 1, uuids = listOf(uuid))?.firstOrNull()
            // position is null when no record matches the uuid, and that null is passed to
            // fromPositionTable as it is.
            _positionUiEvent.postValue(PositionConverter.fromPositionTable(position))
        }
    }


    //声纹调查
    fun getVoicePrintDeploy(currentPage: Int, pageSize: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            model.findDevTypesByCode("soundrecorder")
            // Posts one page of positions, queried with isDeleted = 0 and converted to UI models.
            _positionUiListEvent.postValue(
                PositionConverter.fromPositionTableList(
                    model.queryVoicePrintDeploys(
                        currentPage,
                        pageSize,
                        isDeleted = 0
                    )
                )
            )
        }
    }

    fun loadDevices(
        status: Boolean = false,
        categ_code: String,
        isDeleted: Int? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Loads every device of the category in one call, using page 1 with Int.MAX_VALUE as
            // the page size and no uuid restriction.
            deviceListEvent.postValue(
                model.findGroups(
                    1,
                    Int.MAX_VALUE,
                    listOf(),
                    true,
                    null,
                    isDeleted,
                    categ_code, null
                )?.filter {
                    // Drops devices whose uuid is empty; a null result from findGroups is posted
                    // as null.
                    it.uuid.isNotEmpty()
                }
            )
        }
    }

    /**
     * 设备 回收
     */
    fun recycleVcpDeviceDeploy(vcpDeployInfo: VcpDeployInfo) {
        // Each record in the bundle is stamped and written with its own save method. The position
        // and habitat only get sync = 1 and a new update_time, while the deploy is also switched
        // to STATUS_RECYCLEED. Null records are skipped.
        viewModelScope.launch(Dispatchers.IO) {
            vcpDeployInfo.position?.also {
                it.sync = 1
                it.update_time = DateUtil.getNowDateTime()
                model.saveHoldItems(listOf(it), true)
            }

            vcpDeployInfo.deploy?.also {
                it.sync = 1
                it.status = VoicePrintDeploy.STATUS_RECYCLEED
                it.update_time = DateUtil.getNowDateTime()
                model.saveGroupItems(listOf(it), true)
            }

            vcpDeployInfo.deployEnv?.also {
                it.sync = 1
                it.update_time = DateUtil.getNowDateTime()
                model.saveRecordBatch(listOf(it), true)
            }
            //强制马上进行同步操作
            SyncUploadManager.forceCheckUpload()
            _recycleResultEvent.postValue(true)
        }
    }

    /**
     * Writes the records exactly as given, so the caller must already have set sync and
     * update_time, as saveDeployData does. The order is position, deploy, habitat, then the track
     * point, and the position is posted last.
     */
    fun saveOrUpdateVcpDeploy(
        position: VcpPosition,
        deploy: VoicePrintDeploy,
        deployEnv: VegetationEnvTable
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            model.saveHoldItems(listOf(position), true)
            // Only a position with no position_id raises refreshDeployMarkEvent, and it does so
            // after the position is saved.
            if (position.position_id.isNullOrEmpty())
                LiveBusCenter.refreshDeployMarkEvent(position.uuid)

            model.saveGroupItems(listOf(deploy), true)
            model.saveRecordBatch(listOf(deployEnv), true)
            //保存调查活动的同时，要同时记录一下设备的轨迹记录
            model.insertTrackPoint(deploy.device_uuid ?: "", Device.STATUS_OUTBOUND, null, null, null, null)
            _positionEvent.postValue(position)
        }
    }


    /**
     * Builds the position, deploy and habitat records of a voice-print point from the form and
     * saves them through [saveOrUpdateVcpDeploy]. Records being edited are reused: a uuid and
     * create_time are set only on a new one, and an existing link between them is kept. An
     * unselected dictionary field is stored as a null key; list fields are stored as JSON.
     */
    fun saveDeployData(
        positionUuid: String?,
        name: String,
        gps: Gps?,
        deviceUuid: String,
        deployTime: Date,
        instHeight: Double,
        photoUrls: List<String>,
        planList: List<VoicePrintSamplePlan>,
        position: VcpPosition?,
        deploy: VoicePrintDeploy?,
        envType: String?,
        waterDistance: String?,
        waterType: String?,
        threatFactors: List<String>,
        treeVarieties: List<String>,
        shrubVarieties: List<String>,
        grassVarieties: List<String>,
        vegetationType: String?,
        treeType: String?,
        treeAvgHeight: String?,
        treeDensity: String?,
        treeDbh: VoicePrintTreeDbh?,
        shrubAvgHeight: String?,
        shrubCover: String?,
        shrubType: String?,
        grassCover: String?,
        grassType: String?,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // One timestamp is shared by all three records, so a new deploy's create_time and
            // update_time match across position, habitat and deploy.
            val now = DateUtil.getNowDateTime()
            val vcpPosition = position ?: VcpPosition()
            vcpPosition.run {
                if (uuid.isNullOrEmpty()) {
                    // A new position takes positionUuid when the caller gives a non-empty one,
                    // otherwise a generated uuid. An existing uuid is never replaced.
                    uuid = positionUuid?.takeIf { it.isNotEmpty() } ?: CommonUtils.generateUuid()
                    create_time = now
                }
                this.name = name
                // When gps is null, the position keeps the coordinates it already had.
                gps?.let {
                    latitude = it.lat
                    longitude = it.lng
                    altitude = it.alt
                }
                update_time = now
                sync = 1
            }
            // The habitat is reloaded through the deploy's env_uuid when one is set. If there is
            // none, or nothing matches, a fresh VegetationEnvTable is built and gets its own uuid
            // below.
            val env = deploy?.env_uuid?.takeIf { it.isNotEmpty() }
                ?.let { model.listDistinctEnvironments(it)?.firstOrNull() } ?: VegetationEnvTable()
            env.run {
                if (uuid.isNullOrEmpty()) {
                    uuid = CommonUtils.generateUuid()
                    create_time = now
                }
                env_type = envType
                water_distance = waterDistance
                water_type = waterType
                // List fields are stored as JSON strings rather than separate rows.
                threat_factor = JsonUtils.toJson(threatFactors)
                vegetation_type = vegetationType
                tree_varieties = JsonUtils.toJson(treeVarieties)
                tree_type = treeType
                tree_density = treeDensity
                tree_avg_height = treeAvgHeight
                tree_dbh = JsonUtils.toJson(treeDbh)
                shrub_varieties = JsonUtils.toJson(shrubVarieties)
                shrub_avg_height = shrubAvgHeight
                shrub_cover = shrubCover
                shrub_type = shrubType
                grass_varieties = JsonUtils.toJson(grassVarieties)
                grass_cover = grassCover
                grass_type = grassType
                // The photos as the habitat's media list; the grid's add cell carries no url.
                addr_url = JsonUtils.toJson(photoUrls.filter { it.isNotEmpty() }.map { SimpleMediaBean(it) })
                update_time = now
                sync = 1
            }
            val vcpDeploy = deploy ?: VoicePrintDeploy()
            // The device is fetched only to copy its device_id. If no device matches, device_id
            // keeps its old value while device_uuid is still set to the chosen uuid.
            val device = model.findGroups(1, 1, listOf(deviceUuid), true, null, null, null, null)?.firstOrNull()
            vcpDeploy.run {
                if (uuid.isNullOrEmpty()) {
                    uuid = CommonUtils.generateUuid()
                    create_time = now
                }
                sync = 1
                // status is set on every save, so saving a deploy that was recycled marks it as
                // deployed again.
                status = VoicePrintDeploy.STATUS_DEPLOY
                device_uuid = deviceUuid
                device?.let { device_id = it.device_id }
                // The links are filled only when empty, so an edited deploy keeps its existing
                // position and habitat. For example, a new deploy gets position_uuid =
                // vcpPosition.uuid and env_uuid = env.uuid from the records built above.
                if (position_uuid.isNullOrEmpty()) {
                    position_uuid = vcpPosition.uuid
                }
                // deploy_time keeps only what DateUtil.formatDay renders from deployTime, not the
                // full Date.
                deploy_time = DateUtil.formatDay(deployTime)
                sample_mode = JsonUtils.toJson(planList)
                // inst_height is a Float column, so the form's Double is narrowed. For example,
                // 1.5 stays 1.5, but digits past Float precision are lost.
                inst_height = instHeight.toFloat()
                if (env_uuid.isNullOrEmpty()) {
                    env_uuid = env.uuid
                }
                update_time = now
            }
            // The records are only prepared here. Writing them, the track point and the
            // positionEvent post all happen in saveOrUpdateVcpDeploy.
            saveOrUpdateVcpDeploy(vcpPosition, vcpDeploy, env)
        }
    }
}
