/*
 * Loads pages of references for the uuid argument, sends the shared filter with each request, and
 * shows the results in a refreshable list. Results arrive on pageLiveData. Page 1 replaces the
 * adapter's data and ends the refresh, while later pages append and end the load-more, and both
 * set the no-more-data state. Tapping a row opens the detail route with that item's id.
 */
package com.lanlemex.doc.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.data.bean.DocReferenceBean
import com.elranix.lib_base.data.bean.DocReferenceBean.FilterData
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.lanlemex.doc.viewmodel.DocReferenceViewModel
import com.dravivia.doc.R
import doc.reference.ReferenceAdapter

class DocReferenceListFragment : BaseListFragment<BaseSmartRefreshBinding, DocReferenceViewModel>() {

    private var uuid: String? = null
    private val adapter by lazy {
        ReferenceAdapter()
    }

    /**
     * This one instance lives as long as the fragment: applyFilter overwrites its fields and every
     * page request sends it.
     */
    private val filterData by lazy { FilterData() }
    private var enabled: Boolean = true

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return adapter
    }

    override fun intentLoadData(isRefresh: Boolean) {
        // An absent uuid is sent as an empty string.
        viewModel.fetchPage(uuid ?: "", pageIndex, pageSize, filterData)
    }

    fun applyFilter(data: FilterData) {
        with(filterData) {
            kw2 = data.kw2
            jf = data.jf
            ti = data.ti
            species = data.species
            au = data.au
            ty = data.ty
            database = data.database
            releaseEndDate = data.releaseEndDate
            releaseStartDate = data.releaseStartDate
        }

        // When the fragment is not attached, the filter is only stored and takes effect on the
        // next load. Otherwise the list restarts at page 1.
        if (context != null) {
            pageIndex = 1
            refreshLayout.autoRefresh()
        }
    }
    override fun initView() {
        super.initView()

        binding.root.setBackgroundColor(ColorUtils.getColor(R.color.main_bg_gray))

    }

    override fun initArguments() {
        super.initArguments()
         uuid = arguments?.getString("uuid")
    }

    override fun initObserver() {
        super.initObserver()

        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as DocReferenceBean
            val bundle = Bundle().apply {
                putString("uuid", item.id)
            }
            navigate("/doc/DocReferenceDetailFragment", bundle)
        }

        viewModel.pageLiveData
            .observe(this, Observer<RecordsPageBean<DocReferenceBean>?> { it ->
                dismissLoading()
                // A null page counts as having no next page, so no-more-data is switched on.
                var hasNextPage = it?.hasNextPage() ?: false
                if (pageIndex == 1) {
                    refreshLayout.finishRefresh()
                    refreshLayout.setNoMoreData(!hasNextPage)
                    adapter.setList(it?.dataList)
                } else {
                    if (it == null) {
                        // When a later page comes back null, pageIndex steps back by one, for
                        // example from 3 to 2.
                        pageIndex = pageIndex - 1; //复原
                    }
                    it?.dataList?.also {
                        adapter.addData(it)
                    }

                    refreshLayout.finishLoadMore()
                    refreshLayout.setNoMoreData(!hasNextPage)
                }

            })
    }

    /**
     * Loading UI is delegated to the parent tab fragment, and under any other parent these calls
     * do nothing.
     */
    override fun showLoading(loading: String?, cancelable: Boolean) {
        (parentFragment as? DocReferenceTabFragment)?.showLoading(loading, cancelable)
    }

    override fun dismissLoading() {
        (parentFragment as? DocReferenceTabFragment)?.dismissLoading()
    }
}
