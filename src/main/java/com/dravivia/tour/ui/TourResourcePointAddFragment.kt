/*
 * Runs a form screen that creates a tour resource point, or edits one passed in as a serialized
 * DTO. In edit mode, populateForm copies the DTO into the views. It runs at the end of initView
 * and again each time the view model reports tourism types loaded, so the type and community
 * labels can resolve. On OK, fillDtoFromViews writes the views back into the DTO, validateInput
 * checks it, and after confirmation the view model uploads it. The upload result posts an insert
 * or replace update event and closes the screen. Location starts from the DTO or the current
 * position, and the map screen can replace it through request code 110.
 */
package com.dravivia.tour.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.community.CommunityUiModel
import app.dao.DictDao
import decoration.GridSpacingDecoration
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.adapter.GridImageSelectAdapter
import com.elranix.lib_base.adapter.TreeNodeAdapter
import com.elranix.lib_base.base.callback.OnGridImageResultCallback
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.popwindow.CommunityTreePop
import com.elranix.lib_base.base.popwindow.DictTreePop
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.TourResourcePointDTO
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.VMLiveEvent
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.event.UpdateEvent
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.util.CoordinateFormatter
import com.dravivia.tour.R
import com.dravivia.tour.databinding.TourResourcePointAddFragmentBinding
import com.dravivia.tour.viewmodel.TourResourceViewModel
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.XPopup
import java.util.ArrayList
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/tour/TourResourcePointAddFragment")
class TourResourcePointAddFragment : BaseFragment<TourResourcePointAddFragmentBinding, TourResourceViewModel>() {

    /**
     * Built inside the global layout listener once rvImage has a measured width, so it stays null
     * until the first layout pass. Image loading in populateForm and the media copy in
     * fillDtoFromViews do nothing useful while it is null.
     */
    private var adapter: GridImageSelectAdapter? = null
    private var pointDto: TourResourcePointDTO? = null
    /**
     * A null or empty value makes fillDtoFromViews build a fresh DTO with a random UUID. In edit
     * mode, a DTO whose uuid is null therefore gets replaced by a new one.
     */
    private var pointUuid: String? = null
    private var location: Gps? = null
    private var selectedType: SystemDict? = null
    private var communityGroup: CommunityUiModel? = null
    /**
     * Blocks a second showTypePicker call while the dictionary query from the first call is still
     * running.
     */
    private var selecting = false
    /**
     * Chooses TYPE_INSERT or TYPE_REPLACE for the update event posted after a successful upload.
     */
    private var addMode = true

    /**
     * Filled from the database on the first type-picker open and reused after that; if the query
     * returns null, it stays empty.
     */
    private var typeList: ArrayList<SystemDict> = arrayListOf()

    override fun initArguments() {
        super.initArguments()
        // A serialized bean switches the screen to edit mode; any other serializable type fails at
        // the cast.
        arguments?.getSerializable("serializable_bean")?.let {
            pointDto = it as TourResourcePointDTO
            pointUuid = pointDto?.uuid ?: ""
            addMode = false
        }
    }

    override fun initView() {
        super.initView()
        // Relies on initArguments having already set pointDto.
        setFragmentTitleRes(if (pointDto != null) R.string.tour_resource_edit_point_title else R.string.tour_resource_add_point_title)

        viewModel.loadCommunityList()
        viewModel.loadTourismTypes()

        pointDto?.let { r ->
            if (r.longitude != null && r.latitude != null) {
                // DTO coordinates are used only when both latitude and longitude are present;
                // altitude is passed through even when it is null.
                location = Gps(r.altitude, r.latitude ?: 0.0, r.longitude ?: 0.0)
            }
        }

        if (location == null) {
            // Falls back to the current position only when the DTO gave none; if that is also
            // null, location stays null and the label is left unchanged.
            CoordinateFormatter.getCurrentLocation()?.let {
                location = Gps(it.altitude, it.latitude, it.longitude)
            }
        }
        updateLocationText()

        mBinding.apply {
            tvType.clickWithTrigger {
                showTypePicker()
            }

            tvLoc.clickWithTrigger {
                val bundle = Bundle().apply {
                    putSerializable("location_in", location)
                }
                // Request code 110 must match the branch in onActivityResult that reads
                // "location_out".
                navigateTo("/map/LocationFragment", bundle, 110)
            }

            tvCommunity.clickWithTrigger {
                showCommunityPicker()
            }

            tvCancel.clickWithTrigger {
                popBack()
            }

            // The order matters: views are copied into the DTO first, then validated, then
            // confirmed. After fillDtoFromViews, pointDto is non-null, so the let block runs once
            // the dialog is confirmed.
            tvOk.clickWithTrigger {
                fillDtoFromViews()
                if (!validateInput()) return@clickWithTrigger
                showConfirmDialog(onOk = {
                    pointDto?.let {
                        showLoading()
                        viewModel.uploadResourcePoint(it)
                    }
                })
            }

            etDes.maxLen = 500

            rvImage.isNestedScrollingEnabled = false

            val spanCount = 4
            val spacing = SizeUtils.sp2px(4f)
            val totalSpacing = (spanCount - 1) * spacing
            // 是正方形
            val itemAspectRatio = 1f
            // Waits for the first layout so measuredWidth is real, since the adapter sizes each
            // cell from totalWidth, columnCount and spacing. With aspectRatio 1 the cells are
            // square.
            rvImage.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val recyclerWidth = rvImage.measuredWidth
                    val onCheckImageClick: (adapter: GridImageSelectAdapter, pos: Int) -> Unit = { _, pos ->
                        PictureHelper.selectMediaForFragment(
                            this@TourResourcePointAddFragment,
                            SelectMimeType.ofImage(),
                            pos,
                            resultCallback = OnGridImageResultCallback(adapter!!, this@TourResourcePointAddFragment)
                        )
                    }
                    val onDeleteClick: (pos: Int, adapter: GridImageSelectAdapter) -> Unit = { pos, adapter ->
                        adapter.removeAt(pos)
                    }

                    // Created with no initial data. DTO images appear only if populateForm runs
                    // after this point.
                    adapter = GridImageSelectAdapter(
                        this@TourResourcePointAddFragment,
                        null,
                        onCheckImageClick,
                        onDeleteClick,
                        initialMode = ImageSelectAdapter.MODE_CAMERA,
                        spacing = SizeUtils.dp2px(4f),
                        totalWidth = recyclerWidth,
                        columnCount = spanCount,
                        aspectRatio = itemAspectRatio
                    )
                    rvImage.adapter = adapter

                    // 移除监听器，防止重复调用
                    rvImage.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })


            // Set synchronously so the grid lays out before the listener fires. The decoration
            // uses the dp_4 dimension with no outer edge spacing.
            rvImage.layoutManager = GridLayoutManager(requireContext(), spanCount)
            rvImage.addItemDecoration(
                GridSpacingDecoration(
                    spacing = resources.getDimension(R.dimen.dp_4).toInt(),
                    spanCount = spanCount,
                    includeEdge = false
                )
            )
        }
        // Does nothing in add mode, because populateForm returns early when pointDto is null.
        populateForm()
    }

    override fun initObserver() {
        super.initObserver()
        // The view model loads types and communities asynchronously. Re-running populateForm lets
        // findTourismType and findCommunity resolve labels that were blank on the first pass.
        viewModel.tourismLoadedLiveData.observe(this) {
            if (pointDto != null) {
                populateForm()
            }
        }

        viewModel.pointUploadLiveData.observe(this) { evt: VMLiveEvent<TourResourcePointDTO> ->
            dismissLoading()
            if (evt.success) {
                showToast(getString(R.string.submit_success))
                LiveBusCenter.postUpdateEvent(UpdateEvent(if (addMode) UpdateEvent.TYPE_INSERT else UpdateEvent.TYPE_REPLACE, evt.result))
                // Closing is delayed by 500 ms after the success toast is shown.
                mBinding.tvOk.postDelayed({
                    popBack()
                }, 500)
            } else {
                // A null errMsg falls back to the generic failure string.
                showToast(evt.errMsg ?: getString(R.string.submit_failed))
            }
        }
    }

    private fun populateForm() {
        val binding = mBinding
        val r = pointDto ?: return

        // name
        binding.etName.setText(r.name ?: "")
        // remark
        binding.etRemark.setText(r.remark ?: "")
        // des
        binding.etDes.setText(r.description ?: "")
        // lng, lat
        if (r.longitude != null && r.latitude != null) {
            binding.tvLoc?.apply {
                // Shows the DTO's own coordinates, overwriting the text that updateLocationText
                // set earlier in initView.
                setText(CoordinateFormatter.formatLocationWithAltitude(r.latitude ?: 0.0, r.longitude ?: 0.0, r.altitude))
            }
        }
        // 所属县乡镇
        binding.etSmallSite.setText(r.smallSiteName ?: "")
        // image
        r.imgUrl?.let { adapter?.setList(it.filterNotNull()) }
        // type
        selectedType = viewModel.findTourismType(r.type)
        binding.tvType.setText(selectedType?.dic_value ?: "")
        // community
        communityGroup = viewModel.findCommunity(r.communityIds)
        binding.tvCommunity.setText(communityGroup?.name ?: "")
    }

    private fun updateLocationText() {
        location?.let {
            mBinding.tvLoc?.setText(CoordinateFormatter.formatLocationWithAltitude(it.lat, it.lng, it.alt))
        }
    }

    /**
     * Expects fillDtoFromViews to have run first. The name is checked before the type, so a name
     * of "  ", trimmed to "", shows the name hint even when the type is also missing. It returns
     * false when there is no DTO.
     */
    private fun validateInput(): Boolean {
        pointDto?.let {
            if (TextUtils.isEmpty(it.name)) {
                showToast(getString(R.string.tour_resource_add_point_name_hint))
                return false
            } else if (TextUtils.isEmpty(it.type)) {
                showToast(getString(R.string.tour_resource_add_point_type_hint))
                return false
            } else {
                return true
            }
        }
        return false
    }

    private fun showCommunityPicker() {
        val commPop = CommunityTreePop(
            this, onConfirm = { selectResult: List<CommunityUiModel> ->
                communityGroup = selectResult.firstOrNull()
                mBinding.tvCommunity.setText(communityGroup?.name)
            }
        )
        // The popup cannot be dismissed with the back button.
        XPopup.Builder(requireContext()).dismissOnBackPressed(false).asCustom(commPop).show()
    }

    private fun showTypePicker() {
        if (selecting) return
        selecting = true
        if (typeList.isEmpty()) {
            // query data from db
            lifecycleScope.launch {
                // The query runs on the IO dispatcher; the popup is then built on the main thread
                // even if the list is still empty.
                withContext(Dispatchers.IO) { DictDao().queryTree("tourism_type") }?.let { typeList.addAll(it) }
                // Cleared before the popup is shown, so the guard covers only the query, not the
                // open dialog.
                selecting = false
                val dictPop = DictTreePop(
                    this@TourResourcePointAddFragment,
                    TreeNodeAdapter.Config(
                        mode = TreeNodeAdapter.Config.Mode.SINGLE_ANY_NODE
                    ),
                    dataList = typeList,
                    onConfirm = { selectResult: List<SystemDict> ->
                        selectedType = selectResult.firstOrNull()
                        mBinding.tvType.setText(selectedType?.dic_value ?: "")
                    },
                    titleText = getString(R.string.tour_resource_type_name)
                )
                XPopup.Builder(requireContext()).dismissOnBackPressed(false).asCustom(dictPop).show()
            }
        } else {
            // Uses the cached list and shows the popup at once, with no query.
            val dictPop = DictTreePop(
                this,
                TreeNodeAdapter.Config(
                    mode = TreeNodeAdapter.Config.Mode.SINGLE_ANY_NODE
                ),
                dataList = typeList,
                onConfirm = { selectResult: List<SystemDict> ->
                    selectedType = selectResult.firstOrNull()
                    mBinding.tvType.setText(selectedType?.dic_value ?: "")
                },
                titleText = getString(R.string.tour_resource_type_name)
            )
            XPopup.Builder(requireContext()).dismissOnBackPressed(false).asCustom(dictPop).show()
            selecting = false
        }
    }

    private fun fillDtoFromViews() {
        // createUser and tenantId come from UserCache only when a new DTO is created; an edited
        // DTO keeps its own values.
        if (TextUtils.isEmpty(pointUuid)) {
            pointUuid = UUID.randomUUID().toString()
            pointDto = TourResourcePointDTO(
                uuid = pointUuid!!,
                createUser = UserCache.getUserId(),
                tenantId = UserCache.getTenantId()
            )
        }
        // Type, community and location overwrite the DTO only when set. The name, small site,
        // description and remark fields are always overwritten with trimmed text, so an empty
        // field clears the old value.
        pointDto?.apply {
            name = mBinding.etName.text.toString().trim()
            selectedType?.let {
                this.type = it.dic_key
            }
            communityGroup?.let {
                this.communityIds = it.id
            }
            // A copy of the adapter's media list; if the adapter has not been built yet, imgUrl
            // becomes null.
            imgUrl = adapter?.mediaList?.toMutableList<MediaBean?>()
            location?.let {
                latitude = it.lat
                longitude = it.lng
                altitude = it.alt
            }

            smallSiteName = mBinding.etSmallSite.text.toString().trim()
            description = mBinding.etDes.getText().trim()
            remark = mBinding.etRemark.getText().trim()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are ignored, and only request code 110 is handled. The
        // returned extra is cast to Gps and refreshes the location label.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            110 -> { // 位置回传
                data?.getSerializableExtra("location_out")?.let {
                    location = it as Gps
                    updateLocationText()
                }
            }
        }
    }
}
