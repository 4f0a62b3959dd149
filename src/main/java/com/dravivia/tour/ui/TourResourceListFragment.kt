/*
 * Shows one tour resource as a list: a description item and a score item built from the resource,
 * followed by one item per resource point. Loading is chained. intentLoadData asks the view model
 * for the resource. The resourceLiveData observer resets the list to the two header items and then
 * requests the points. The pointListLiveData observer appends the points and ends the refresh.
 * Clicks open detail or edit routes, passing a DTO under the "serializable_bean" key. Update
 * events from LiveBusCenter patch the shared adapter in place, or trigger a full refresh.
 */
package com.dravivia.tour.ui

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.data.bean.DTO.TourResourceDTO
import com.elranix.lib_base.data.bean.DTO.TourResourcePointDTO
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.event.UpdateEvent
import com.elranix.lib_base.extension.clickWithTrigger
import com.dravivia.tour.R
import com.dravivia.tour.viewmodel.TourResourceViewModel
import tour.TourResourceAdapter
import tour.TourResourceItem

class TourResourceListFragment : BaseListFragment<BaseSmartRefreshBinding, TourResourceViewModel>() {

    /**
     * Created lazily so that createAdapter and the update-event observer act on the same adapter,
     * which is built with this fragment and its view model.
     */
    private val adapter by lazy { TourResourceAdapter(this, viewModel) }
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        // A row click only reaches the point detail page; header rows are handled by their child
        // views below.
        adapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as TourResourceItem
            // Only point items (type 2) open the point detail page
            if (data.type != TourResourceItem.POINT) {
                return@setOnItemClickListener
            }
            // The point detail page reads the point DTO under "serializable_bean", the key every
            // route in this fragment uses.
            val bundle = Bundle().apply { putSerializable("serializable_bean", data.tourResourcePointDTO) }
            navigate("/tour/TourResourcePointDetailFragment", bundle)
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as TourResourceItem
            // Child clicks are dispatched by view id; ids not matched here do nothing.
            if (view.id == R.id.llEdit) {
                val bundle = Bundle().apply { putSerializable("serializable_bean", data.tourResourceDTO) }
                navigate("/tour/TourResourceEditDesFragment", bundle)
            }else if(view.id == R.id.tvMore){
                // Without a resource DTO the details page is not opened and a toast is shown
                // instead.
                if(data.tourResourceDTO == null) {
                    showToast(getString(R.string.no_data))
                    return@setOnItemChildClickListener
                }
                val bundle = Bundle().apply { putSerializable("serializable_bean", data.tourResourceDTO) }
                navigate("/tour/TourResourceDetailFragment", bundle)
            }else if(view.id == R.id.llScoreEdit){
                val bundle = Bundle().apply { putSerializable("serializable_bean", data.tourResourceDTO) }
                navigate("/tour/TourResourceEditScoreFragment", bundle)
            }else if(view.id == R.id.clPoint){
                val bundle = Bundle().apply { putSerializable("serializable_bean", data.tourResourcePointDTO) }
                navigate("/tour/TourResourcePointDetailFragment", bundle)
            }

        }

        return adapter
    }

    /**
     * isLoadMore is not used, so refresh and load-more both restart from the resource request,
     * which later chains into the point request.
     */
    override fun intentLoadData(isLoadMore: Boolean) {
        viewModel.loadResource()
    }

    override fun initView() {
        super.initView()
        binding.root.setBackgroundColor(ColorUtils.getColor(R.color.main_bg_gray))
        // The add button is inflated without a parent and then pinned to the bottom-right of
        // rootViewCl with 16dp margins through the params below.
        val addView = layoutInflater.inflate(R.layout.base_add_circle_view, null)
        addView?.clickWithTrigger {
            val bundle = Bundle()
            navigate("/tour/TourResourcePointAddFragment", bundle)
        }
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.bottomMargin = SizeUtils.dp2px(16f)
        layoutParams.rightMargin = SizeUtils.dp2px(16f)
        binding.rootViewCl.addView(addView,layoutParams)

        // Tourism types are requested once when the view is built, outside the refresh chain.
        viewModel.loadTourismTypes()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Each branch checks the payload class, so events whose payload is not a point or resource
        // DTO change nothing.
        LiveBusCenter.observeUpdateEvent(this) {
            when (it.type) {
                UpdateEvent.TYPE_DEL -> {
                    if (it.t is TourResourcePointDTO) {
                        adapter.removePointItem(it.t)
                    }
                }
                UpdateEvent.TYPE_INSERT -> {
                    if (it.t is TourResourcePointDTO) {
                        adapter.addPointItem(it.t)
                    }
                }
                UpdateEvent.TYPE_REPLACE -> {
                    if (it.t is TourResourcePointDTO) {
                        adapter.updatePointItem(it.t)
                    }

                    // The REPLACE event may carry a point or a resource, so both types are
                    // checked.
                    if (it.t is TourResourceDTO) {
                        adapter.updateResourceItem(it.t)
                    }
                }
                UpdateEvent.TYPE_RELOAD -> {
                    // Instead of patching the adapter, this reloads everything through the refresh
                    // layout.
                    refreshLayout.autoRefresh()
                }
            }
        }

        viewModel.resourceLiveData.observe(this) { event ->
            dismissLoading()
            // setList replaces every item, so points from an earlier load are dropped before new
            // ones arrive. For example, a resource with 3 points ends as 5 rows: DES, SCORE, then
            // 3 POINT rows.
            adapter.setList(
                listOf(
                    TourResourceItem(TourResourceItem.DES, event.result),
                    TourResourceItem(TourResourceItem.SCORE, event.result)
                )
            )
            viewModel.loadResourcePoints()
        }

        viewModel.pointListLiveData.observe(this) { event ->
            dismissLoading()
            // All points come in one response, so load-more is turned off and both indicators are
            // finished whether or not the call succeeded.
            refreshLayout.setNoMoreData(true)
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
            if (event.success) {
                val list = mutableListOf<TourResourceItem>()
                // A null result adds nothing, and addData receives an empty list.
                event.result?.forEach {
                    list.add(TourResourceItem(TourResourceItem.POINT, null, it))
                }
                // Appended after the DES and SCORE rows that the resource observer set.
                adapter.addData(list)

            } else {
                showToast(event.errMsg ?: "加载失败")
            }
        }

    }

    override fun isTitleBarVisible(): Boolean {
        return false
    }
}
