/*
 * Shows a paged list of facility records of one type, chosen by the "type" argument, with an add
 * button, a map-visibility switch and a filter drawer. The base list calls intentLoadData on
 * refresh or load-more, the view model answers through facilitiesLive, and that observer either
 * replaces or appends adapter rows. When filtering is active, facilityUiModelsLive instead drives
 * a chain of page requests counted by currentPage. Bus events for added, modified or deleted
 * facilities patch the rows in place, but only while no filter is active. facilityType drives the
 * title, the dictionary loads, the switch preference and every load request.
 */
package com.lanlemex.facility.ui

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Switch
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ext.setFragmentRightIcon
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.data.ormlite_db.table.FacilityInst
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.FacilityChangedEvent
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.event.MapMarkOpenOrCloseEvent
import com.elranix.lib_base.extension.clickWithTrigger
import com.lanlemex.facility.viewmodel.FacilityViewModel
import com.dravivia.facility.R
import app.ui.list.LineDividerDecoration
import app.facility.adapter.FacilityListAdapter
import app.data.mapper.FacilityMapper
import app.prefs.MapSettings
import facility.item.FacilityItem
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

/**
 * Registered under the same path-style routes that navigateTo uses here for the detail and add
 * screens.
 */
@Route(path = "/facility/FacilityListFragment")
class FacilityListFragment : BaseListFragment<BaseSmartRefreshBinding, FacilityViewModel>() {
    /**
     * Cleared and refilled in place by the dictionary observers, never reassigned, so anything
     * holding this list reference sees the current entries.
     */
    private var boundaryDicts: MutableList<SystemDict> = mutableListOf()
    private var signDicts: MutableList<SystemDict> = mutableListOf()
    private lateinit var boundaryMarkListAdapter: FacilityListAdapter
    private var filterActive: Boolean = false
    private var hasReachedEnd = false
    private var facilityType = FacilityInst.BOUNDARY
    private val boundaryNames: MutableList<String> = mutableListOf()
    private val signNames: MutableList<String> = mutableListOf()
    private var filterParam = FacilityListDrawerPop.FilterParam2()
    /**
     * Page counter for the filtered chain only, kept apart from the base class's pageIndex.
     */
    private var currentPage = 1
    /**
     * Returning null leaves the list with no divider decoration.
     */
    override fun createItemDecoration(): LineDividerDecoration? = null
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        boundaryMarkListAdapter = FacilityListAdapter(boundaryDicts, signDicts)
        // Opens the detail screen for the tapped row, passing its uuid under the key "uuid".
        boundaryMarkListAdapter.setOnItemClickListener { _, _, position ->
            val item = boundaryMarkListAdapter.getItem(position)
            val bundle = Bundle()
            bundle.putString("uuid", item.facility.uuid)
            navigateTo("/facility/FacilityDetailFragment", bundle)
        }
        return boundaryMarkListAdapter
    }

    override fun intentLoadData(isUpMore: Boolean) {
        // The type list always holds exactly one entry, the current facilityType.
        mViewModel.loadFacilitys(pageIndex, pageSize, filterActive, currentTypeList(), selectedDictKeys())
    }

    private fun currentTypeList(): List<String> = listOf(facilityType)
    /**
     * Returns null when nothing is selected, so the request carries no key filter at all. Null
     * keys are replaced rather than dropped, so the list keeps one entry per selected type.
     */
    private fun selectedDictKeys(): List<String>? = if (filterParam.selectedTypes.isEmpty()) null else filterParam.selectedTypes.map { it.dic_key ?: "" }

    override fun initView() {
        // Set before super.initView so the base list already uses a page size of 10 when it first
        // loads.
        pageSize = 10
        // Observers are registered before the matching load calls so the loaded dictionaries reach
        // the adapter's lists.
        mViewModel.typeDicsLive.observe(this) { list ->
            list?.let { boundaryDicts.clear(); boundaryDicts.addAll(it) }
        }
        mViewModel.loadTypeDics(facilityType)
        mViewModel.statusDicsLive.observe(this) { list ->
            list?.let { signDicts.clear(); signDicts.addAll(it) }
        }
        mViewModel.loadStatusDics(facilityType)
        mBinding.root.setBackgroundColor(ColorUtils.getColor(R.color.main_bg_gray))
        val addView = layoutInflater.inflate(R.layout.base_add_circle_view, null)
        addView?.clickWithTrigger {
            val bundle=Bundle()
            bundle.putString("type",facilityType)
            navigateTo("/facility/FacilityAddFragment", bundle)
        }
        val lp: ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )

        // constrain to the parent (0 is the parent id)
        lp.bottomToBottom = 0
        lp.rightToRight = 0
        // Converts the 16dp margin to pixels, keeping the add button inset from the bottom-right
        // corner.
        lp.bottomMargin = SizeUtils.dp2px(16f)
        lp.rightMargin = SizeUtils.dp2px(16f)
        mBinding.rootViewCl.addView(addView, lp)
        super.initView()
        // Any type other than BOUNDARY gets the second title.
        setFragmentTitle(if(facilityType== FacilityInst.BOUNDARY)"界碑界桩" else "标识标牌")
        val topView = layoutInflater.inflate(R.layout.work_facility_list_top_view, null, false)
        val sw = topView.findViewById<Switch>(R.id.sw)
        // Saves the map-visibility preference for BOUNDARY or SIGN and posts the event keyed
        // "FacilityBoundary" or "FacilitySign". For any other type nothing is saved, but the event
        // is still posted with the sign key.
        sw.setOnCheckedChangeListener { _, isChecked ->
            if (facilityType == FacilityInst.BOUNDARY) {
                MapSettings.setBoundaryEnabled(isChecked)
            } else if (facilityType == FacilityInst.SIGN) {
                MapSettings.setSignEnabled(isChecked)
            }
            LiveBusCenter.postMapMarkOpenOrCloseEvent(
                MapMarkOpenOrCloseEvent(
                    if (facilityType == FacilityInst.BOUNDARY) "FacilityBoundary" else "FacilitySign",
                    isChecked
                )
            )
        }
        // The listener is already attached, so if the stored value differs from the switch's
        // current state it runs once, rewriting the same preference and posting an event.
        sw.isChecked = if (facilityType == FacilityInst.BOUNDARY) MapSettings.isBoundaryEnabled() else MapSettings.isSignEnabled()
        // flTop is nullable; if it is null, the switch bar is simply not shown.
        flTop?.addView(topView)
        setFragmentRightIcon(R.mipmap.icon_screen_black) {
            openFilterDrawer()
        }

    }

    override fun initArguments() {
        super.initArguments()
        arguments?.let {
            // Falls back to BOUNDARY when the argument is missing or null.
            facilityType = it.getString("type",FacilityInst.BOUNDARY)
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        mViewModel.facilitiesLive.observe(this) { items ->
            dismissLoading()
            // A full page suggests there may be more. With pageSize 10, 10 items keep load-more
            // enabled, while 7 items or null turn it off.
            val hasNextPage = !items.isNullOrEmpty() && items.size >= pageSize
            // Page 1 replaces the whole list and ends the refresh; later pages end the load-more
            // and append non-null results.
            if (pageIndex == 1) {
                boundaryMarkListAdapter.setList(items)
                refreshLayout.finishRefresh()
                refreshLayout.setNoMoreData(!hasNextPage)
            } else {
                refreshLayout.finishLoadMore()
                refreshLayout.setNoMoreData(!hasNextPage)
                items?.let { boundaryMarkListAdapter.addData(it) }
            }
        }
        mViewModel.facilityUiModelsLive.observe(this) { list ->
            list?.let { items ->
                if (items.size >= pageSize) {
                    currentPage += 1
                    mViewModel.loadFacilitys(currentPage, pageSize, filterActive, currentTypeList(), selectedDictKeys())
                } else {
                    hasReachedEnd = true
                }
            }
        }
        LiveBusCenter.observeFacilityLogChangedEvent(this) {
            if (!filterActive) {
                // Reset to page 1 before autoRefresh so the reply is handled as a replacement
                // rather than appended.
                pageIndex = 1
                refreshLayout.autoRefresh()
            }
        }
       LiveBusCenter.observeFacilityChangedEvent(this) {
            if (it.type == FacilityChangedEvent.TYPE_ADD) {
                // 添加后执行的逻辑
                it.entity?.let { facility ->
                    if (!filterActive) {
                        val entity = FacilityMapper.toFacilityModelFromRecord(facility)
                        // New records go to the top of the list; if the mapper returns null,
                        // nothing is inserted.
                        entity?.let { boundaryMarkListAdapter.addData(0, FacilityItem(null, it)) }
                    }
                }
            } else if (it.type == FacilityChangedEvent.TYPE_MODIFY) {
                // 修改后执行的逻辑
                it.entity?.let { facility ->
                    if (!filterActive) {
                        // The match is by uuid, and the last match wins.
                        val curIndex = boundaryMarkListAdapter.data.indexOfLast { it.facility.uuid == facility.uuid }
                        // A uuid not currently loaded is ignored.
                        if (curIndex != -1) {
                            val item = boundaryMarkListAdapter.getItem(curIndex)
                            val facilityModel = FacilityMapper.toFacilityModelFromRecord(facility)
                            facilityModel?.let {
                                // The existing row object is updated in place, then setData
                                // redraws that position.
                                item.facility = it
                                boundaryMarkListAdapter.setData(curIndex, item)
                            }
                        }
                    }
                }
            } else if (it.type == FacilityChangedEvent.TYPE_DEL) {
                // 删除后执行的逻辑
                it.entity?.let { facility ->
                    if (!filterActive) {
                        val curIndex = boundaryMarkListAdapter.data.indexOfLast { it.facility.uuid == facility.uuid }
                        if (curIndex != -1) {
                            // When several rows share the uuid, only the last one is removed.
                            boundaryMarkListAdapter.removeAt(curIndex)
                        }
                    }
                }
            }
        }


    }
    private fun openFilterDrawer() {

        // A null result from the drawer does nothing. Unfiltered, it reruns the normal refresh;
        // filtered, it restarts the page chain from page 1.
        val filterPop = FacilityListDrawerPop(this, {
            it?.let {
               if (!filterActive) {
                    refreshLayout.autoRefresh()
                } else {
                currentPage=1
                    hasReachedEnd = false
                    mViewModel.loadFacilitys(
                        currentPage,
                        pageSize,
                        filterActive,
                        currentTypeList(),
                        selectedDictKeys()
                    )
                }
            }
        }, filterParam,boundaryDicts)
        // Opens the drawer from the right edge. It gets the shared filterParam, whose
        // selectedTypes every later load reads, and boundaryDicts as its options.
        XPopup.Builder(context)
            .popupPosition(PopupPosition.Right)
            .asCustom(filterPop)
            .show()
    }
}
