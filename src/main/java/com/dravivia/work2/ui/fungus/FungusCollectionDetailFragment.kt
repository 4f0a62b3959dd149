/*
 * Shows one fungus survey record read-only and lets users who are involved with it edit or delete
 * it. initParam reads the record uuid. initViewObservable registers its observers, then requests
 * the survey managers, shows loading and requests the dictionaries. When the dictionaries arrive
 * they fill ecologyDicts and habitatDicts, and only then is the detail requested, so the ecotype
 * and habitat codes can be turned into labels as the detail observer fills the views. The detail
 * and manager responses can arrive in either order, so both call updateActionButtons, which reads
 * collectionDto, detailInfo and userIds through isCurrentUserInvolved.
 */
package com.dravivia.work2.ui.fungus

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.FungusCollectionDTO
import com.elranix.lib_base.data.bean.RecordWaterTextConfig
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CoordinateFormatter
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.util.NavigationIntentUtil
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.base.service.ServiceRegistry
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2FungusCollectionDetailBinding
import com.dravivia.work2.viewmodel.FungusCollectionViewModel
import app.survey.FungusAdapterData
import app.data.mapper.TrackConverter
import app.remote.TrackApi
import app.collection.CollectionRepository
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 真菌调查 -- 详情
 *
 */
@Route(path = "/work2/FungusCollectionDetailFragment")
class FungusCollectionDetailFragment :
    BaseFragment<Work2FungusCollectionDetailBinding, FungusCollectionViewModel>() {

    /**
     * Record id taken from the "uuid" argument. It is used to fetch the detail, passed on to the
     * edit screen and sent with the remove event.
     */
    private var uuid: String? = null
    /**
     * Created in initData. It shows the record's photos and holds the watermark configuration that
     * builderWaterTextConfig sets.
     */
    private var adapter: ImageSelectAdapter? = null

    /**
     * The vo of the latest detail. It supplies the creator id, coordinates and time, and it is the
     * object passed to deleteCollection.
     */
    private var collectionDto: FungusCollectionDTO? = null
    /**
     * The whole detail result. Its vo decides whether the edit and delete buttons are shown, and
     * its formLocal flag affects the offline check for editing.
     */
    private var detailInfo: FungusAdapterData? = null

    /**
     * Both dictionary lists are filled by the tableListRef observer and searched by key to label
     * the ecotype and the habitat type.
     */
    private var ecologyDicts = arrayListOf<SystemDict>()
    private var habitatDicts = arrayListOf<SystemDict>()
    /**
     * User ids of the survey managers from managerRef. Together with the creator check, they
     * decide who may edit or delete.
     */
    private var userIds = arrayListOf<String>()


    /**
     * 生成水印配置
     */
    private fun builderWaterTextConfig(info: FungusAdapterData) {
        // Returns without setting anything when text watermarking is switched off in MmkvStore, so
        // the adapter keeps whatever configuration it already had.
        if (!MmkvStore.isTextWaterOpen()) return
        collectionDto?.let {
            // A missing latitude or longitude becomes 0.0, so the formatted coordinate is still a
            // string.
            val coordinate = CoordinateFormatter.formatLocationWithAltitude(
                it.latitude ?: 0.0,
                it.longitude ?: 0.0,
                it.altitude
            )
            val date = DateUtil.toDate(it.collectionTime)
            val day = DateUtil.formatDay(date)
            val time = DateUtil.formatTime(date)
            val nameBuilder = StringBuffer()
            // Creator part of the watermark uses realName, then name, then an empty string. With
            // no createUser the builder stays empty.
            info.createUser?.let { user ->
                nameBuilder.append("记录：")
                    .append(user.realName ?: user.name ?: "")
            }
            // Companion names need a track request, so they are added asynchronously. The
            // creator-only configuration set below takes effect first, and this block may replace
            // it later.
            lifecycleScope.launch {
                //同行
                val trackInfo = withContext(Dispatchers.IO) {
                    // Fetches the track on IO by the record's trackUuid, or by an empty string
                    // when it has none, and converts it to the table form.
                    TrackConverter.toTrackTable(
                        ServiceRegistry.requireService(TrackApi::class.java)
                            .getTrackById(it.trackUuid ?: ""),
                    )
                }
                trackInfo?.let {
                    val mates = ArrayList<String>()
                    // Peers are a comma-separated list of user ids. Duplicates are dropped and
                    // order is kept, so "u1,u2,u1" gives [u1, u2].
                    trackInfo.peers?.split(",")?.forEach { uuid ->
                        if (!mates.contains(uuid)) {
                            mates.add(uuid)
                        }
                    }
                    if (mates.isNotEmpty()) {
                        withContext(Dispatchers.IO) {
                            // Looks up the companion users on IO. Their joined real names are
                            // appended only when the result is non-empty.
                            val sysUsers = viewModel.model.findNamedUsers(mates, null)
                            sysUsers?.let { users ->
                                val names = CommonUtils.joinContactRealNames(users)
                                if (!StringUtils.isEmpty(names)) {
                                    nameBuilder.append(" | 同行：").append(names)
                                }
                            }
                        }
                        // Reassigned whenever there is at least one peer id, even if no names were
                        // found; in that case the text matches the earlier configuration.
                        adapter?.waterTextConfig = RecordWaterTextConfig("真菌调查", time, day, nameBuilder.toString(), coordinate)
                    }
                }
            }
            // Sets a creator-only configuration straight away, so photos get a watermark without
            // waiting for the track request.
            adapter?.waterTextConfig = (
                RecordWaterTextConfig(
                    "真菌调查",
                    time,
                    day,
                    nameBuilder.toString(),
                    coordinate
                )
            )
        }
    }

    /**
     * 判断当前登录用户是否为此记录的创建者或调查人员，用于控制详情按钮的显示与操作权限。
     *
     * @return Boolean 若参与记录返回 true，否则返回 false
     */
    private fun isCurrentUserInvolved(): Boolean {
        // 优先判断当前登录用户是否为创建者
        if (collectionDto?.createUser == UserCache.instance.getUserId()) {
            return true
        }
        
        // 继续判断用户是否在记录的人员列表中
        return userIds.any { it == UserCache.instance.getUserId() }
    }

    /**
     * 根据当前用户权限与详情数据更新修改按钮和删除按钮的显示状态
     */
    private fun updateActionButtons() {
        // Both buttons follow one rule: they are visible only when the current user is the creator
        // or a listed manager and the detail has a vo, and GONE otherwise.
        binding.apply {
            // 1. 处理"修改"按钮：仅参与者且存在详情数据时显示
            tvEdit?.visibility =
                if (isCurrentUserInvolved() && detailInfo?.vo != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            
            // 2. 处理"删除"按钮：显示条件与修改按钮相同
            tvDel?.visibility =
                if (isCurrentUserInvolved() && detailInfo?.vo != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }


    /**
     * Suppresses lint's missing-permission warning for this method, which covers the network-state
     * checks in the click handlers.
     */
    @SuppressLint("MissingPermission")
    override fun initData() {
        super.initData()

        setFragmentTitleRes(R.string.work2_fungus_collection_detail_title)
        binding.apply {
            tvPlace?.clickWithTrigger {
                // Acts only when the record has a latitude; the longitude falls back to 0.0. The
                // map label is the survey name, followed by "--" and the species name once that
                // name is displayed.
                detailInfo?.vo?.latitude?.let {
                    val _latitude = detailInfo?.vo?.latitude ?: 0.0
                    val _longitude = detailInfo?.vo?.longitude ?: 0.0
                    var _content = getString(R.string.base_fungus_survey_name)
                    if (tvSpeciesName.text?.isNotEmpty() == true) {
                        _content += "--" + tvSpeciesName.text
                    }
                    requireContext().run {
                        NavigationIntentUtil.openMap(
                            this,
                            _latitude,
                            _longitude,
                            _content
                        )
                    }
                }
            }

            // Photos are laid out in a four-column grid, with a dp_4 gap both ways from the item
            // decoration.
            rvImage.isNestedScrollingEnabled = false
            rvImage.layoutManager =
                GridLayoutManager(requireContext(), 4)
            // Both callbacks do nothing and the adapter is in default mode, so on this screen the
            // grid only displays media.
            adapter = ImageSelectAdapter(
                this@FungusCollectionDetailFragment,
                null,
                { _, _ -> },
                { _, _ -> },
                initialMode = ImageSelectAdapter.DEFAULT_MODE
            )
            rvImage.addItemDecoration(
                GridSpaceItemDecoration(
                    4,
                    resources.getDimension(R.dimen.dp_4).toInt(),
                    resources.getDimension(R.dimen.dp_4).toInt()
                )
            )
            rvImage.adapter = adapter
    
            // 设置修改按钮点击事件
            tvEdit?.clickWithTrigger {
                // 检查网络状态和数据同步状态
                if (!NetworkUtils.isConnected() && detailInfo?.formLocal == false) {
                    showErrorToast(getString(R.string.net_work_disable))
                    return@clickWithTrigger
                }
                
                // 检查当前用户权限
                if (!isCurrentUserInvolved()) {
                    showErrorToast(getString(R.string.work2_no_auth_action))
                    return@clickWithTrigger
                }
                
                // 跳转到编辑页面
                val bundle = Bundle()
                // The edit screen receives the same uuid, so it opens this record.
                bundle.putString("uuid", uuid)
                startContainerActivity("/work2/FungusCollectionAddFragment", bundle)
            }
            tvDel.clickWithTrigger {
                // 检查网络状态
                if (!NetworkUtils.isConnected()) {
                    showErrorToast(getString(R.string.net_work_disable))
                    return@clickWithTrigger
                }
                
                // 检查当前用户权限
                if (!isCurrentUserInvolved()) {
                    showErrorToast(getString(R.string.work2_no_auth_action))
                    return@clickWithTrigger
                }
                
                // 权限检查通过，显示确认删除对话框
                XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .asConfirm(
                        "删除确认",
                        "删除后，数据不可逆",
                        "取消",
                        "确定",
                        {
                            // The result comes back through deleteStatusRef, which is observed in
                            // initViewObservable.
                            viewModel.deleteCollection(collectionDto!!)
                        },
                        {},
                        false,
                        R.layout.base_comfirm_dialog
                    )
                    .show()
            }

        }
    }

    override fun initParam() {
        super.initParam()
        // 获取要编辑或查看的记录ID
        arguments?.let {
            uuid = it.getString("uuid")
        }
    }
    
    override fun initViewObservable() {
        super.initViewObservable()
        // Any refresh event reloads the detail for this uuid, which refills the views and the
        // watermark. An empty or null uuid skips the reload.
        LiveBusCenter.observeRefreshDataEvent(this) {
            if (!TextUtils.isEmpty(uuid)) {
                viewModel.getFungusCollectionDetail(uuid ?: "")
            }
        }

        //监听删除状态
        viewModel.deleteStatusRef.observe(this) {
            // Only an explicit true counts, so false or null does nothing. On success it
            // broadcasts a "remove" event for this uuid and then closes the screen.
            if(true == it) {
                showSuccessToast(getString(R.string.work2_del_success))
                LiveBusCenter.refreshDataEvent(uuid, "remove")
                back()
            }
        }
        viewModel.detailLiveData.observe(this) {
            // Ends the loading that was started before the dictionary request, whether or not the
            // detail has a vo.
            dismissLoading()
            // Both fields are replaced, even with null, before the views are filled. A null vo
            // leaves the views and buttons as they were.
            collectionDto = it?.vo
            detailInfo = it
            it?.vo?.let { detailDTO ->
                binding.apply {
                    // 刷新修改、删除按钮的显示状态
                    updateActionButtons()
                    
                    // 填充数据
                    tvPlace?.text = CoordinateFormatter.formatLocationWithAltitude(detailDTO.latitude ?: 0.0, detailDTO.longitude ?: 0.0,detailDTO.altitude,false)
                    tvTime?.text = DateUtil.formatMinute(DateUtil.toDate(detailDTO.collectionTime))
                    tvRef?.text = detailDTO.collectionCode ?: ""
                    // 栖息基质
                    tvSubstrate.text = detailDTO.habitatBase ?: ""
                    // 子实体现特征
                    tvChildFeature.text = detailDTO.sporocarpDesc ?: ""
                    tvSpeciesDes.text = detailDTO.speciesInfo ?: ""
                    tvSmallSiteName.text = detailDTO.smallSiteName
                    tvSampleLineCode.text = detailDTO.sampleLineCode
                    tvRemark?.text = detailDTO.remark ?: ""
                    tvCreateUser?.text = it.createUser?.realName ?: ""
                    tvCreateTime?.text = detailDTO.createTime

                    //影像资料
                    adapter?.setList(detailDTO.toMediaBeans())

                    //生态型
                    ecologyDicts.forEach { dict ->
                        if (dict.dic_key == detailDTO.ecotype) {
                            tvEcologyType.text = dict.dic_value ?: ""
                        }
                    }

                    //生境类型
                    habitatDicts.forEach { dict ->
                        if (dict.dic_key == detailDTO.habitatType) {
                            tvHabitatType.text = dict.dic_value ?: ""
                        }
                    }

                    // 物种名称
                    if (!StringUtils.isEmpty(detailDTO.speciesId)) {
                        // Looks up the species name on IO among entries filtered by the fungus
                        // collection id. Only the first result is used, and no result leaves the
                        // name view unchanged.
                        lifecycleScope.launch {
                            withContext(Dispatchers.IO) {
                                viewModel.model.listByFilter(listOf(detailDTO.speciesId ?: ""), CollectionRepository.getFungusCollection().id)
                            }.firstOrNull().let { species ->
                                if (species != null) {
                                    tvSpeciesName.text = species.displayName()
                                }
                            }
                        }
                    }

                    // 水印
                    builderWaterTextConfig(it)
                }
            }

        }

        //监听字典
        viewModel.tableListRef.observe(this) { dicts ->
            var tmp = arrayListOf<SystemDict>()
            //生态型
            dicts.orEmpty().filter { item ->
                item.code == SystemDict.DIC_CODE_TRACK_FEEDBACK_TYPE && item.parent_id != "0"
            }.let {
                tmp.addAll(it)
            }

            // Ecotype labels come from entries with code DIC_CODE_TRACK_FEEDBACK_TYPE whose
            // parent_id is not "0", which leaves out the top-level node. They are appended, so the
            // list grows with each emission.
            ecologyDicts.addAll(tmp)

            //生境类型
            tmp = arrayListOf()
            dicts.orEmpty().filter { item ->
                item.code == SystemDict.DIC_CODE_WATER_TYPE && item.parent_id != "0"
            }.let {
                tmp.addAll(it)
            }

            // Habitat labels use DIC_CODE_WATER_TYPE with the same parent filter. The detail is
            // requested only after both lists are filled, so its codes can be resolved.
            habitatDicts.addAll(tmp)


            //获取详情
            viewModel.getFungusCollectionDetail(uuid ?: "")
        }


        //监听人员
        viewModel.managerRef.observe(this) {
            // Each manager's userId is appended, with a null id stored as an empty string. The
            // list is not cleared, so a repeated emission adds the ids again.
            it?.investigationManagerVO?.forEach {
                userIds.add(it.userId ?: "")
            }
            // Re-evaluates the buttons, because the managers can arrive after the detail has
            // already been shown.
            updateActionButtons()
        }
        
        
        //获取调查人员
        viewModel.loadCollectionManager()

        //开启loading
        showLoading()

        //获取字典配置
        viewModel.getDictDatas()

    }

}
