package com.lanlemex.species.ui.species_shorthand

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.lanlemex.species.adapter.SampleMultiAdapter
import com.lanlemex.species.viewmodel.SpeciesShorthandViewModel
import com.dravivia.species.R

/**
 * Lists the items waiting for the user to identify them.
 */
@Route(path = "/species/SpeciesShorthandMyAuthFragment")
class SpeciesShorthandMyAuthFragment :
    BaseListFragment<BaseSmartRefreshBinding, SpeciesShorthandViewModel>() {

    lateinit var speciesShorthandMyAuthAdapter: SampleMultiAdapter
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        speciesShorthandMyAuthAdapter = SampleMultiAdapter()
        return  speciesShorthandMyAuthAdapter
    }

    override fun intentLoadData(isRefresh: Boolean) {
        //加载数据
        viewModel.loadSpeciesShorthandMyAuths(isRefresh,pageIndex,pageSize)
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        flContainer.setBackgroundColor(Utils.getApp().getColor(R.color.main_bg_gray))
    }

    override fun initAdapter() {
        super.initAdapter()
        // Page 1 replaces the list and later pages append to it. The view model drops the user's
        // own items from each page, so a short page need not be the last: an empty one ends it.
        viewModel.myAuthsLive.observe(this){
            dismissLoading()
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            refreshLayout.setEnableLoadMore(!it.isNullOrEmpty())
            if (pageIndex == 1) speciesShorthandMyAuthAdapter.setList(it)
            else it?.run { speciesShorthandMyAuthAdapter.addData(this) }
        }
    }


}
