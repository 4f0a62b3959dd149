/*
 * Shows a read-only detail screen for one vegetation survey plot and lets its creator or a plot
 * manager edit or delete it. After the arguments are read, initView shows loading and asks the
 * view model for dictionary tables. When they arrive, the dicTablesData observer fills the option
 * lists and then requests the manager list and the plot detail. Each plot detail is bound by
 * bindDetailViews, which turns stored dictionary keys into display values. isOwner decides whether
 * edit and delete are shown and allowed: it checks the plot's creator and the manager ids gathered
 * in userIds.
 */
package com.dravivia.work2.ui.vegetation_survey

import android.os.Bundle
import android.text.TextUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.popwindow.InputComfirmPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.SelleNexGroundDTO
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.util.NavigationIntentUtil
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2VegetationSampleAreaDetailBinding
import com.dravivia.work2.viewmodel.SelleNexViewModel
import com.lxj.xpopup.XPopup
import app.survey.SelleNexSampleAreaAdapterData

@Route(path = "/work2/VegetationSampleAreaDetailFragment")
class VegetationSampleAreaDetailFragment : BaseFragment<Work2VegetationSampleAreaDetailBinding, SelleNexViewModel>() {

    /**
     * Read from the "groundUuid" argument and used as the key for every syncGroundDetail call; it
     * is also forwarded to the edit screen.
     */
    private var groundUuid: String? = null
    /**
     * Used to pick the header text, passed unchanged to the edit screen, and given to
     * syncGroundDetail, where null becomes an empty string.
     */
    private var groundType: String? = null  // grass 草地 shrubbery 灌丛 wetland 湿地，其余为森林
    /**
     * Only forwarded to the edit screen, under the same "track_uuid" key it was read from.
     */
    private var trackUuid: String? = null

    /**
     * Set on every sampleAreaData emission. While it is null, isOwner can only succeed through the
     * manager ids.
     */
    private var groundDto: SelleNexGroundDTO? = null  // 样地数据
    /**
     * Also supplies the creator's real name and the coordinates used when the location text is
     * tapped.
     */
    private var groundDetail: SelleNexSampleAreaAdapterData? = null
    private var imageAdapter: ImageSelectAdapter? = null  // 样地图片


    // 字典选项
    private val terrainOptions = arrayListOf<SystemDict>() //  地形
    /**
     * These lists are appended to in the dicTablesData observer and never cleared. Each holds only
     * the child entries of one dictionary code.
     */
    private val slopePositionOptions = arrayListOf<SystemDict>() // 坡位
    private val slopeOptions = arrayListOf<SystemDict>() // 坡度 度
    private val aspectOptions = arrayListOf<SystemDict>() // 坡向
    private val forestOriginOptions = arrayListOf<SystemDict>() // 林地起源
    private val updateStatusOptions = arrayListOf<SystemDict>() // 更新状况
    private val interferenceTypeOptions = arrayListOf<SystemDict>() // 人为干扰类型
    private val interferenceStrengthOptions = arrayListOf<SystemDict>() // 人为干扰强度

    /**
     * Appended from each collectionManagerData emission; a manager without a userId adds an empty
     * string.
     */
    private var userIds = arrayListOf<String>() // 样地管理员ids

    /**
     * Ends by showing loading and requesting dictionary tables, which starts the chain that leads
     * to the detail being bound.
     */
    override fun initView() {
        super.initView()
        setFragmentTitle("样地详情")

        binding.apply {
            // Any groundType other than the three listed, including null, falls to the forest
            // header.
            tvDetail?.text = when (groundType) {
                "grass" -> "草地样地详情"
                "shrubbery" -> "灌丛样地详情"
                "wetland" -> "湿地样地详情"
                else -> "森林样地详情"
            }
            rvImage.apply {
                isNestedScrollingEnabled = false
                // Four columns, the same span count given to GridSpaceItemDecoration below.
                layoutManager = GridLayoutManager(requireContext(), 4)
                // Both callbacks are empty lambdas, so nothing on this screen reacts to what the
                // adapter reports through them.
                imageAdapter = ImageSelectAdapter(
                    this@VegetationSampleAreaDetailFragment, null, { _, _ -> }, { _, _ -> },
                    initialMode = ImageSelectAdapter.DEFAULT_MODE
                )
                addItemDecoration(
                    GridSpaceItemDecoration(
                        4, resources.getDimension(R.dimen.dp_4).toInt(), resources.getDimension(
                            R.dimen.dp_4
                        ).toInt()
                    )
                )
                adapter = imageAdapter
            }

            // The map opens only when the plot has a latitude; a missing longitude is then passed
            // as 0.0.
            tvLoc?.clickWithTrigger {
                groundDetail?.ground?.let {
                    if (it.latitude != null) {
                        NavigationIntentUtil.openMap(requireContext(), groundDetail?.ground?.latitude ?: 0.0, groundDetail
                            ?.ground?.longitude ?: 0.0, "植被群落样地")
                    }
                }
            }
            tvEdit?.clickWithTrigger {
                // Ownership is checked again at click time, not only through the button's
                // visibility.
                if (!isOwner()) {
                    showToast(getString(R.string.work2_no_auth_action))
                    return@clickWithTrigger
                }
                // These keys mirror the ones initData reads, so the edit screen receives the same
                // plot identity.
                val bundle = Bundle()
                bundle.putString("groundUuid", groundUuid)
                bundle.putString("groundType", groundType)
                bundle.putString("track_uuid", trackUuid)
                startFragment("/work2/VegetationSampleAreaFragment", bundle)
            }
            tvDel.clickWithTrigger {
                if (!isOwner()) {
                    showToast(getString(R.string.work2_no_auth_action))
                    return@clickWithTrigger
                }
                // On confirm the loaded plot is passed to delSampleArea. The saveGroundData
                // observer then reports the outcome with the delete toasts.
                XPopup.Builder(context).isDestroyOnDismiss(true).asCustom(
                    InputComfirmPopup(
                        requireContext(), null, null, {
                            viewModel.delSampleArea(groundDto!!)
                        }, "数据清除警告", "当前样方存在已调查数据，修改样方后将同步清除全部已调查子级样方/子样方数据！",
                        "确认"
                    )
                ).show()
            }
        }
        // Loading is dismissed only when sampleAreaData emits, so a failed dictionary or detail
        // request leaves it showing.
        showLoading()
        viewModel.getDicDataTables()
    }

    override fun initData() {
        super.initData()
        arguments?.also {
            groundUuid = it.getString("groundUuid")
            groundType = it.getString("groundType")
            trackUuid = it.getString("track_uuid")
        }
        // A null or empty uuid both count as missing.
        if (TextUtils.isEmpty(groundUuid)) {
            back()
            showToast(getString(R.string.arg_exception))
        }
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.apply {
            // A null value is treated as a failed delete. Otherwise a "remove" refresh event is
            // broadcast before leaving the screen.
            saveGroundData.observe(this@VegetationSampleAreaDetailFragment) {
                if (it == null) {
                    showToast(getString(R.string.work2_del_failed))
                    return@observe
                }
                showToast(getString(R.string.work2_del_success))
                LiveBusCenter.refreshDataEvent(null, "remove")
                back()
            }

            dicTablesData.observe(this@VegetationSampleAreaDetailFragment) {
                // Rows whose parent_id is "0" are dropped, so only entries with a parent become
                // selectable values for each code.
                terrainOptions.addAll(it.filter { item -> item.code == SystemDict.DIC_CODE_TERRAIN && item.parent_id != "0" })
                slopePositionOptions.addAll(it.filter { item -> item.code == SystemDict.DIC_CODE_SLOPE_POSITION && item.parent_id != "0" })
                slopeOptions.addAll(it.filter { item -> item.code == SystemDict.DIC_CODE_SLOPE && item.parent_id != "0" })
                aspectOptions.addAll(it.filter { item -> item.code == SystemDict.DIC_CODE_ASPECT && item.parent_id != "0" })
                forestOriginOptions.addAll(it.filter { item -> item.code == SystemDict.DIC_CODE_FOREST_ORIGIN && item.parent_id != "0" })
                updateStatusOptions.addAll(it.filter { item -> item.code == SystemDict.DIC_CODE_UPDATE_STATUS && item.parent_id != "0" })
                interferenceTypeOptions.addAll(it.filter { item -> item.code == SystemDict.DIC_CODE_INTERFERENCE_TYPE && item.parent_id != "0" })
                interferenceStrengthOptions.addAll(it.filter { item -> item.code == SystemDict.DIC_CODE_INTERFERENCE_STRENGTH && item.parent_id != "0" })


                // Managers and detail are requested only after the option lists are filled, so
                // bindDetailViews can translate keys on the first bind.
                viewModel.fetchCollectionManager(false)
                viewModel.syncGroundDetail(groundUuid ?: "", groundType ?: "")
            }

            // A null emission clears groundDto. bindDetailViews then skips all field binding but
            // still recomputes button visibility.
            sampleAreaData.observe(this@VegetationSampleAreaDetailFragment) {
                groundDto = it?.ground
                groundDetail = it
                dismissLoading()
                bindDetailViews()
            }

            // Visibility is recomputed here because the detail may already have been bound before
            // userIds were known.
            collectionManagerData.observe(this@VegetationSampleAreaDetailFragment) { managers ->
                managers?.investigationManagerVO?.forEach {
                    userIds.add(it.userId ?: "")
                }

                binding.apply {
                    tvEdit.isVisible = isOwner()
                    tvDel.isVisible = isOwner()
                }

            }
        }
        // Any refresh event reloads the detail, including the "remove" event this screen posts
        // itself after a delete.
        LiveBusCenter.observeRefreshDataEvent(this) {
            viewModel.syncGroundDetail(groundUuid ?: "", groundType ?: "")
        }
    }

    // 创建人或样地管理员可编辑、删除
    private fun isOwner(): Boolean {
        // Example: the current user is "u1", createUser is "u2" and userIds is ["u3","u1"]; the
        // creator test fails, find returns "u1", and the result is true.
        if (groundDto?.createUser == UserCache.instance.userId || userIds.find { it == UserCache.instance.userId } != null) {
            return true
        }
        return false
    }

    /**
     * Each dictionary is scanned in full. If no entry matches, the text view keeps whatever it
     * showed before; if several match, the last one wins.
     */
    private fun bindDetailViews() {
        binding.apply {
            tvEdit.isVisible = isOwner()
            tvDel.isVisible = isOwner()
            groundDto?.let {
                terrainOptions.forEach { item ->
                    if (item.dic_key == it.terrain) {
                        tvTerrain?.text = item.dic_value ?: ""
                    }
                }

                slopePositionOptions.forEach { item ->
                    if (item.dic_key == it.slopePosition) {
                        tvSlopePosition?.text = item.dic_value ?: ""
                    }
                }

                slopeOptions.forEach { item ->
                    if (item.dic_key == it.slope) {
                        tvSlope?.text = item.dic_value ?: ""
                    }
                }

                aspectOptions.forEach { item ->
                    if (item.dic_key == it.aspect) {
                        tvAspect?.text = item.dic_value ?: ""
                    }
                }

                forestOriginOptions.forEach { item ->
                    if (item.dic_key == it.forestOrigin) {
                        tvForestOrigin?.text = item.dic_value ?: ""
                    }
                }

                updateStatusOptions.forEach { item ->
                    if (item.dic_key == it.updateStatus) {
                        tvUpdateStatus?.text = item.dic_value ?: ""
                    }
                }

                interferenceTypeOptions.forEach { item ->
                    if (item.dic_key == it.interferenceType) {
                        tvInterferenceType?.text = item.dic_value ?: ""
                    }
                }

                interferenceStrengthOptions.forEach { item ->
                    if (item.dic_key == it.interferenceStrength) {
                        tvInterferenceStrength?.text = item.dic_value ?: ""
                    }
                }

                // Both coordinates must be present; otherwise tvLoc keeps its earlier text rather
                // than being cleared.
                if (it.longitude != null && it.latitude != null) {
                    tvLoc.text = LocationUtils.formatLocationWithAltitude(it.latitude ?: 0.0, it.longitude ?: 0.0, it.altitude, false)
                }
                tvCode.text = it.siteCode
                tvPlaceName.text = it.siteName ?: ""
                // These four numeric fields show null text when the value is missing, unlike the
                // string fields, which fall back to an empty string.
                tvAreaLength.text = it.siteLength?.toString()
                tvAreaWidth.text = it.siteWidth?.toString()
                tvQuadratLength.text = it.quadratLength?.toString()
                tvQuadratWidth.text = it.quadratWidth?.toString()
                tvLocPosition.text = it.startPoint ?: ""
                tvVegeSubtypes.text = it.vegeSubtypes ?: ""
                tvSurround.text = it.surround ?: ""
                tvBiomes.text = it.biomes ?: ""
                tvCanopyDensity.text = it.canopyDensity?.toString() ?: ""
                tvHeightCommunity.text = it.heightCommunity?.toString() ?: ""
                tvFeatures.text = it.features ?: ""
                tvEcoPhenomenon.text = it.ecoPhenomenon ?: ""
                tvSoilCover.text = it.soilCover ?: ""
                tvGroundCover.text = it.groundCover ?: ""
                tvAnimalActivity.text = it.animalActivity ?: ""
                // The image grid is refreshed on every bind with the plot's current image list.
                imageAdapter?.setList(it.imgUrl)
                tvRemark.text = it.remark ?: ""
                // The creator's name comes from the detail wrapper, not from groundDto, so it is
                // empty when the wrapper has no createUser.
                tvCreateUser.text = groundDetail?.createUser?.realName ?: ""
                tvCreateTime.text = it.createTime
            }
        }
    }
}
