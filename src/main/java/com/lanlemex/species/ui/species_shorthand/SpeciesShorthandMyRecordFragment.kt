/*
 * Lists the shorthand records for one calendar month page by page, with a month picker at the top
 * and an add button at the bottom. filterDate holds the chosen month's start as returned by
 * getMonthStart, and each load sends it along with pageIndex and pageSize. Changing the month or
 * receiving a record-changed event restarts from page 1 through autoRefresh. The myRecordsLive
 * observer then replaces or extends the adapter's list and sets whether more pages can load.
 */
package com.lanlemex.species.ui.species_shorthand

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.widget.EjDateTimePicker
import com.lanlemex.species.adapter.ShorthandAdapter
import com.lanlemex.species.adapter.SpeciesShorthandItem
import com.lanlemex.species.viewmodel.SpeciesShorthandViewModel
import com.dravivia.species.R
import com.lxj.xpopup.XPopup
import java.util.Date

@Route(path = "/species/SpeciesShorthandMyRecordFragment")
class SpeciesShorthandMyRecordFragment :
    BaseListFragment<BaseSmartRefreshBinding, SpeciesShorthandViewModel>() {

    lateinit var speciesShorthandMyRecordAdapter: ShorthandAdapter
    lateinit var filterDate: Date //过滤时间（月份初）
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        speciesShorthandMyRecordAdapter = ShorthandAdapter(null, lifecycleScope)
        speciesShorthandMyRecordAdapter.addChildClickViewIds(R.id.rootView)
        // Only taps on a row's rootView child reach this. A row without a record does nothing;
        // otherwise the detail screen opens in view_edit mode with the record's uuid, form_id and
        // sp_id.
        speciesShorthandMyRecordAdapter.setOnItemChildClickListener { _, _, position ->
            val item = speciesShorthandMyRecordAdapter.getItem(position) as SpeciesShorthandItem
            item.record?.run {
                val bundle = Bundle().apply {
                    putString("record_uuid", this@run.uuid)
                    putString("form_id", this@run.form_id)
                    putString("species_id", this@run.sp_id)
                    putString("op_type","view_edit")
                }
                navigateTo("/species/SpeciesShorthandRecordDetailFragment",bundle)
            }
        }
        return  speciesShorthandMyRecordAdapter
    }

    override fun intentLoadData(isRefresh: Boolean) {
        //加载数据
        viewModel.loadSpeciesShorthandMyRecords(isRefresh,pageIndex,pageSize,filterDate)
    }

    override fun isFullScreen(): Boolean {
        return false
    }


    override fun initView() {
        // intentLoadData reads this lateinit field, and reading it before assignment would throw.
        // It is therefore set to the current month's start ahead of the base setup and ahead of
        // any load.
        filterDate = DateUtil.getMonthStart(DateUtil.now())
        super.initView()

        flContainer.setBackgroundColor(Utils.getApp().getColor(R.color.main_bg_gray))
        val bottomBtn = layoutInflater.inflate(R.layout.base_button,null,false)
        bottomBtn.setOnClickListener { navigateTo("/species/SpeciesShorthandAddFragment") }
        flBottom?.addView(bottomBtn)
        bottomBtn.findViewById<TextView>(R.id.tv)?.text = "+ 新增速记"

        val headerView = layoutInflater.inflate(R.layout.species_shorthand_myrecord_top_filter_time,null,false)
        headerView.clickWithTrigger {
            // The picker opens on the current filter month. Dragging is off, and a touch outside
            // closes it with no change. On a pick, the date is cut to its month start, the header
            // label is rewritten with the year-month pattern, and autoRefresh reloads page 1 for
            // that month.
            XPopup.Builder(requireContext()).dismissOnTouchOutside(true).enableDrag(false).asCustom(
                EjDateTimePicker(
                    requireContext(),
                    EjDateTimePicker.MONTH_DAY,
                    title = "选择年月",
                    callBack = { ejDate, _ ->
                        filterDate = DateUtil.getMonthStart(ejDate.toDate())
                        headerView.findViewById<TextView>(R.id.tvTimeFilter)?.text = DateUtil.formatDate(filterDate, "yyyy年MM月")
                        refreshLayout.autoRefresh()
                    }, sDate = filterDate
                )
            ).show()
        }
        // The first label shows the same month that the first load uses.
        headerView.findViewById<TextView>(R.id.tvTimeFilter)?.text = DateUtil.formatDate(filterDate, "yyyy年MM月")
        flTop?.addView(headerView)
    }



    override fun initAdapter() {
        super.initAdapter()
        //监听增删改，都刷新列表
        LiveBusCenter.observeSpeciesRecordChangedEvent(this) {
            // Any add, delete or edit of a record resets paging to page 1 and reloads. Pages
            // appended before the change are then replaced.
            pageIndex = 1
            refreshLayout.autoRefresh()
        }
        viewModel.myRecordsLive.observe(this){
            // A result with fewer items than pageSize, or a null result, marks the last page and
            // turns load-more off. Only the page-1 branch dismisses the loading indicator.
            val is_last_page = (it?.size ?: 0) < pageSize
            if (pageIndex == 1) {
                dismissLoading()
                refreshLayout.finishRefresh()
                refreshLayout.setEnableLoadMore(!is_last_page)
                speciesShorthandMyRecordAdapter.setList(it)
            } else {
                refreshLayout.finishLoadMore()
                refreshLayout.setEnableLoadMore(!is_last_page)
                it?.run { speciesShorthandMyRecordAdapter.addData(this) }
            }
        }


    }

}
