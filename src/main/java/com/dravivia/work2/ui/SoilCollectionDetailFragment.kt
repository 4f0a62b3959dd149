/*
 * Shows one soil sample collection record, read-only, and lets a permitted user open it for
 * editing or delete it. Loading is chained through LiveData: initViewObservable asks the view
 * model for the managers and the dictionary. The dictionary observer stores the soil-type entries
 * and only then requests the detail, so the type lookup in the detail observer has its entries on
 * first load. The detail observer fills the views, the image grid and the watermark. Both the
 * manager and detail observers recompute button visibility, because permission depends on the
 * creator in the detail and on the manager IDs.
 */
package com.dravivia.work2.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.SoilCollectionDTO
import com.elranix.lib_base.data.bean.RecordWaterTextConfig
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.CoordinateFormatter
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.util.NavigationIntentUtil
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.elranix.lib_base.UserCache
import com.dravivia.base.service.ServiceRegistry
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2SoilCollectionDetailBinding
import com.dravivia.work2.viewmodel.SoilCollectionViewModel
import app.survey.SoilAdapterData
import app.remote.TrackApi
import app.data.mapper.TrackConverter
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/work2/SoilCollectionDetailFragment")
class SoilCollectionDetailFragment : BaseFragment<Work2SoilCollectionDetailBinding, SoilCollectionViewModel>() {

    /**
     * The image grid adapter; it is also the target for the watermark settings built in
     * updateWaterText.
     */
    private var adapter: ImageSelectAdapter? = null
    /**
     * Record key read from the "uuid" argument; it is used for loading, for the edit screen and
     * for the remove event.
     */
    private var uuid: String? = null


    /**
     * Same object as detail?.vo; delete and the permission check read it.
     */
    private var collectionDto: SoilCollectionDTO? = null
    private var detail:SoilAdapterData?=null
    // 土样类型字典
    private val dictList = ArrayList<SystemDict>()
    // 管理人员ID列表
    private var peerUserIds = ArrayList<String>()

    /**
     * Sets the watermark text twice. The first time it uses the creator only. The second time,
     * once the track's peer names resolve, it adds them. Nothing happens while the text watermark
     * switch is off or collectionDto is null.
     */
    private fun updateWaterText(data: SoilAdapterData) {
        if (!MmkvStore.isTextWaterOpen()) return
        (collectionDto)?.let { dto ->
            // 格式化地点
            val place = CoordinateFormatter.formatLocationWithAltitude(
                dto.latitude ?: 0.0, dto.longitude ?: 0.0, dto.altitude
            )

            // The same collection time gives the day string and the time string used in the
            // watermark.
            val date = DateUtil.toDate(dto.collectionTime)
            val timeFormatStr = DateUtil.formatDay(date)
            val formatTime = DateUtil.formatTime(date)

            // This buffer is shared with the coroutine below, so the later config extends the
            // creator text rather than replacing it.
            var userBuilder = StringBuffer()
            data.createUser?.let { user ->
                userBuilder.append("记录：")
                userBuilder.append(user.realName ?: user.name ?: "")
            }


            lifecycleScope.launch {
                val track = withContext(Dispatchers.IO) {
                        val trackApi = ServiceRegistry.requireService(TrackApi::class.java)
                        // A missing trackUuid is passed as an empty string.
                        TrackConverter.toTrackTable(trackApi.getTrackById(dto.trackUuid?:""))
                }
                track?.let { track ->
                    val list =  ArrayList<String>()
                    // Removes duplicate peers, keeping their order: "a,b,a" becomes [a, b].
                    track.peers?.split(",")?.forEach{ item ->
                        if(!list.contains(item)){
                            list.add(item)
                        }
                    }
                    if (list.isNotEmpty()) {
                        withContext(Dispatchers.IO) {
                            getViewModel().model.findNamedUsers(list, null)?.let { users ->
                                val tip =CommonUtils.joinContactRealNames(users)
                                if (!StringUtils.isEmpty(tip)) {
                                    userBuilder.append(" | 同行：").append(tip)
                                }
                            }
                        }
                        // Replaces the earlier config with one that has " | 同行：" and the joined
                        // names added, if any were found.
                        adapter?.waterTextConfig = RecordWaterTextConfig("土样采集", formatTime, timeFormatStr, userBuilder.toString(), place)
                    }
                }

            }
            adapter?.waterTextConfig = (
                RecordWaterTextConfig(
                    "土样采集",
                    formatTime,
                    timeFormatStr,
                    userBuilder.toString(),
                    place
                )
            )
        }
    }

    /**
     * Grants access when the current user created the record or is in peerUserIds. Until
     * managerList delivers, only the creator passes.
     */
    private fun checkEditPermission(): Boolean {
        if (collectionDto?.createUser == UserCache.instance.getUserId()) {
            return true
        }
        for (id in peerUserIds) {
            if (id == UserCache.instance.getUserId()) {
                return true
            }
        }
        return false
    }

    /**
     * Edit and delete share one rule: the user has permission and a loaded record is present.
     */
    private fun updateButtonVisibility() {
        getBinding().tvEdit?.let { button ->
            button.visibility = if (checkEditPermission() && detail?.vo != null) View.VISIBLE else View.GONE
        }
        getBinding().tvDel?.let { button ->
            val show = checkEditPermission() && detail?.vo != null
            button.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    @SuppressLint("MissingPermission")
    override fun initView() {
        super.initView()
        setFragmentTitleRes(R.string.work2_soil_sample_collection_detail_title)

        val binding = getBinding()
        // Opens the map only when the record has a latitude; a missing longitude falls back to
        // 0.0.
        binding.tvPlace?.let{
            it.clickWithTrigger{
                detail?.vo?.let { vo ->
                    if (vo.latitude != null) {
                        NavigationIntentUtil.openMap(
                            requireContext(),
                            detail?.vo?.latitude ?: 0.0,
                            detail?.vo?.longitude ?:0.0,
                            getString(R.string.base_soil_survey_name)
                        )
                    }
                }
            }
        }

        // 初始化图片列表
        binding.rvImage.isNestedScrollingEnabled = false
        // Four columns, matching the span count given to GridSpaceItemDecoration below.
        binding.rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
        // The add and delete callbacks are empty, so the grid here only displays media.
        adapter = ImageSelectAdapter(this, null,
            onAddClickListener = { adapter, position -> },
            onDeleteListener = { position, adapter -> }
        )
        binding.rvImage.addItemDecoration(
            GridSpaceItemDecoration(4, resources.getDimension(R.dimen.dp_4).toInt(), resources.getDimension(R.dimen.dp_4).toInt())
        )
        binding.rvImage.adapter = adapter

        // 编辑
        binding.tvEdit?.let {
            it.clickWithTrigger {
                // If the NetworkUtils.isConnected() check fails, only records with formLocal == false are
                // blocked; true or null lets editing continue.
                if (!NetworkUtils.isConnected()) {
                    if (detail?.formLocal == false) {
                        showErrorToast(getString(R.string.net_work_disable))
                        return@clickWithTrigger
                    }
                }
                if (!checkEditPermission()) {
                    showErrorToast(getString(R.string.work2_no_auth_action))
                    return@clickWithTrigger
                }
                val args = Bundle()
                args.putString("uuid",uuid)
                // Editing opens the add screen with this record's uuid.
                startContainerActivity("/work2/SoilCollectionAddFragment", args)
            }
        }

        // 删除
        binding.tvDel.clickWithTrigger{
            // Unlike edit, delete always needs a network connection, whatever formLocal is.
            if (!NetworkUtils.isConnected()) {
                showErrorToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }

            if (collectionDto == null) return@clickWithTrigger

            if (!checkEditPermission()) {
                showErrorToast(getString(R.string.work2_no_auth_action))
                return@clickWithTrigger
            }

            val dialog = XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .asConfirm("删除确认","删除后，数据不可逆", "取消","确定", 
                    {
                        // collectionDto is read when the user confirms. The null check above ran
                        // when the button was clicked.
                        getViewModel().deleteSoilCollection(collectionDto!!)
                    },
                    {}
                ,false, R.layout.base_comfirm_dialog
                )
            dialog.show()
        }
    }

    override fun initParam() {
        super.initParam()
        arguments?.let {
            uuid = it.getString("uuid")
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // Any refresh event reloads this record, including the one sent after it is edited.
        LiveBusCenter.observeRefreshDataEvent(this) {
            if (!TextUtils.isEmpty(uuid)) {
                getViewModel().getSoilCollectionDetail(uuid ?: "")
            }
        }

        getViewModel().deleteResult.observe(this, Observer{
            // On success, a "remove" event with this uuid is broadcast so other screens can drop
            // the record, and then the fragment closes.
            if(it == true){
                showSuccessToast(getString(R.string.work2_del_success))
                LiveBusCenter.refreshDataEvent(uuid,"remove")
                back()
            }
        })

        // 数据观察者
        getViewModel().adapterData.observe(this, Observer {
            // Ends the loading shown in initViewObservable, even when the result is null.
            dismissLoading()
            detail = it
            collectionDto = it?.vo
            it?.let {
                it.vo?.let { vo ->
                    updateButtonVisibility()

                    getBinding().tvPlace?.text = CoordinateFormatter.formatLocationWithAltitude(vo.latitude?: 0.0, vo.longitude?:0.0, vo.altitude, false)
                    getBinding().tvTime?.text = DateUtil.formatMinute(DateUtil.toDate(vo.collectionTime))

                    getBinding().tvRef?.text = vo.collectionCode?:""
                    getBinding().tvThickness?.text = vo.deadwoodDeepth?.toString()?:""
                    getBinding().tvRemark?.text = vo.remark?:""
                    getBinding().tvCreateUser?.text = it.createUser?.realName?:""
                    // Views take empty strings for missing values, so old text does not stay
                    // behind.
                    getBinding().tvCreateTime?.text = vo.createTime

                    adapter?.setList(vo.toMediaBeans())
                    // Matches the record's soilType against dic_key. If several entries match, the
                    // last one wins. If none match, the label keeps its previous text.
                    for (item in dictList){
                        if(item.dic_key == vo.soilType){
                            getBinding().tvSoilType.text = item.dic_value?:""
                        }
                    }

                    // Called last so the watermark sees the adapter that already has the new media
                    // list.
                    updateWaterText(it)
                }
            }
        })


        // Keeps soil-type entries and drops those whose parent_id is "0". The detail request is
        // chained here so the lookup above has entries.
        getViewModel().dictList.observe(this, Observer {
            var tmpList = arrayListOf<SystemDict>()
            it.orEmpty().filterNotNull().forEach {
                if(it.code == SystemDict.DIC_CODE_SOIL_TYPE ){
                    if(it.parent_id!= "0"){
                        tmpList.add(it)
                    }
                }
            }
            dictList.addAll(tmpList)
            getViewModel().getSoilCollectionDetail(uuid?:"")
        })


        getViewModel().managerList.observe(this, Observer {
            it?.filterNotNull()?.let { managers ->
                for(m in managers){
                    // A missing userId is stored as an empty string.
                    peerUserIds.add(m.userId?:"")
                }
            }
            // The detail may already be loaded, so visibility is recomputed with the new IDs.
            updateButtonVisibility()
        })

        // The loading indicator is cleared only by the detail observer. That observer depends on
        // the dictionary call below, which must finish first.
        getViewModel().getSoilCollectionManagers()
        showLoading()

        getViewModel().getDictDatas()

    }
}
