/*
 * Shows a paged, refreshable list of the "my applies" shorthand entries through the shared
 * shorthand view model. The base list fragment drives paging: intentLoadData passes pageIndex and
 * pageSize to the view model, and the myApplysLive observer registered in initAdapter writes each
 * result into the adapter and the refresh layout. Tapping a row opens the record detail screen for
 * that row's record.
 */
package com.lanlemex.species.ui.species_shorthand

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.lanlemex.species.adapter.ShorthandMultiAdapter
import com.lanlemex.species.adapter.SpeciesShorthandItem
import com.lanlemex.species.viewmodel.SpeciesShorthandViewModel
import com.dravivia.species.R

@Route(path = "/species/SpeciesShorthandMyApplyFragment")
class SpeciesShorthandMyApplyFragment :
    BaseListFragment<BaseSmartRefreshBinding, SpeciesShorthandViewModel>() {

    lateinit var speciesShorthandMyApplyAdapter: ShorthandMultiAdapter
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        speciesShorthandMyApplyAdapter = ShorthandMultiAdapter()
        speciesShorthandMyApplyAdapter.addChildClickViewIds(R.id.rootView)
        // A row whose record is null does nothing; otherwise its uuid, form_id and sp_id go to the
        // detail screen in view_edit mode, with the same keys the my-records list sends.
        speciesShorthandMyApplyAdapter.setOnItemClickListener { _, _, position ->
            val item = speciesShorthandMyApplyAdapter.getItem(position) as SpeciesShorthandItem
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
        return  speciesShorthandMyApplyAdapter
    }

    override fun intentLoadData(isRefresh: Boolean) {
        //加载数据
        viewModel.loadSpeciesShorthandMyApplys(isRefresh,pageIndex,pageSize)
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        flContainer.setBackgroundColor(Utils.getApp().getColor(R.color.main_bg_gray))
        val headerView =
            layoutInflater.inflate(R.layout.species_shorthand_myrecord_top_filter_time, null, false)
        // The shared time-filter header is reused with both its label and value hidden, so this
        // list shows no month filter and intentLoadData passes none.
        headerView.findViewById<TextView>(R.id.tvTimeFilter)?.visibility = View.GONE
        headerView.findViewById<TextView>(R.id.tvTimeFilterLabel)?.visibility = View.GONE
        flTop?.addView(headerView)
    }

    override fun initAdapter() {
        super.initAdapter()
        viewModel.myApplysLive.observe(this){
            dismissLoading()
            // A page shorter than pageSize counts as the last one: with pageSize 20, a page of 13
            // items or a null result (size 0) turns load-more off.
            val is_last_page = (it?.size ?: 0) < pageSize
            // Page 1 replaces the whole list, so a refresh drops earlier pages; later pages are
            // appended, and a null page leaves the list unchanged.
            if (pageIndex == 1) {
                dismissLoading()
                refreshLayout.finishRefresh()
                refreshLayout.setEnableLoadMore(!is_last_page)
                speciesShorthandMyApplyAdapter.setList(it)
            } else {
                refreshLayout.finishLoadMore()
                refreshLayout.setEnableLoadMore(!is_last_page)
                it?.run { speciesShorthandMyApplyAdapter.addData(this) }
            }
        }


    }


}
