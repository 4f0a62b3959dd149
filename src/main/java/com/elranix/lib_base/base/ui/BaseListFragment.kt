/*
 * Provides a base fragment that turns the shared refresh binding into a paged list screen, with a
 * SmartRefreshLayout around a RecyclerView and top and bottom frames for extra views. initAdapter
 * stores the subclass's adapter in smartRefreshAdapter, and initView then calls initRecycler,
 * which reads that field, so the adapter must be created first. Pull-to-refresh resets pageIndex
 * to 1 and load-more advances it, and each then calls intentLoadData, which subclasses implement
 * to fetch a page before calling finishLoading. An empty view with an image, a message and an
 * optional add button is attached when the adapter is a BaseQuickAdapter.
 */
package com.elranix.lib_base.base.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.R
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.BaseViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.ui.list.LineDividerDecoration

/**
 * 通用带有下拉刷新Fragment集成的基类
 */
abstract class BaseListFragment<V : BaseSmartRefreshBinding, VM : BaseViewModel<*>> :
    BaseFragment<V, VM>() {
    /**
     * Assigned only in initAdapter; reading it earlier throws because the property is lateinit.
     */
    lateinit var smartRefreshAdapter: RecyclerView.Adapter<*>
    var tvEmpty: TextView? = null
    var ivEmpty: ImageView? = null
    var pageSize = 6
    /**
     * Page counter starting at 1 that subclasses read inside intentLoadData; for example, a
     * refresh followed by two load-mores leaves it at 3.
     */
    var pageIndex = 1
    abstract fun createAdapter(): BaseQuickAdapter<*, *>
    val refreshLayout: SmartRefreshLayout get() = binding.refresh
    val flTop: FrameLayout get() = binding.flTop
    val flBottom: FrameLayout get() = binding.flBottom
    val flContainer: FrameLayout get() = binding.flContainer
    val rv: RecyclerView get() = binding.rv

    private fun onRefresh(it: RefreshLayout) {
        pageIndex = 1
        intentLoadData(false)
    }

    private fun onLoadMore(it: RefreshLayout) {
        pageIndex++
        intentLoadData(true)
    }

    /**
     * Subclasses call this when a page request ends; both indicators are closed whichever gesture
     * started the load.
     */
    fun finishLoading(finishNoMoreData: Boolean) {
        binding.refresh.finishRefresh()//关闭刷新
        binding.refresh.finishLoadMore()//关闭加载
        binding.refresh.setNoMoreData(!finishNoMoreData)//没有更多数据
    }

    open fun isShowLoading(): Boolean {
        return true
    }

    override fun isAutoLoad(): Boolean {
        return true
    }

    open fun isAddRecordVisible():Boolean{
        return false
    }
    open fun onEmptyAddClick(){}

    /**
     * An override that returns null makes initRecycler add no decoration.
     */
    open fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return LineDividerDecoration(
            requireContext(),
            0.5f,
            LineDividerDecoration.LineDrawMode.HORIZONTAL
        )
    }

    open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }


    fun initRecycler() {
        binding.refresh.setOnRefreshListener { onRefresh(it) }
        binding.refresh.setOnLoadMoreListener { onLoadMore(it) }
        val rv = binding.rv
        rv.layoutManager = createLayoutManager()
        val itemDecoration = createItemDecoration()
        itemDecoration?.let {
            rv.addItemDecoration(it)
        }
        rv.adapter = smartRefreshAdapter
        // The empty-view setup runs only for a BaseQuickAdapter, because setEmptyView and
        // emptyLayout belong to that class.
        if (smartRefreshAdapter is BaseQuickAdapter<*, *>) {
            (smartRefreshAdapter as BaseQuickAdapter<*, *>).setEmptyView(R.layout.empty_layout)
            val emptyBinding =
                (smartRefreshAdapter as BaseQuickAdapter<*, *>).emptyLayout
            emptyBinding?.let {
                ivEmpty = emptyBinding?.findViewById(R.id.iv_img)
                ivEmpty?.setImageResource(R.mipmap.no_content)
                tvEmpty = emptyBinding?.findViewById(R.id.tv_desc)
                // isAddRecordVisible decides both the message and the add button's visibility; the
                // click handler is attached even when the button is gone.
                if (isAddRecordVisible()){
                    tvEmpty?.text = getString(R.string.no_content1)
                }else {
                    tvEmpty?.text = getString(R.string.no_content)
                }
                emptyBinding.findViewById<TextView>(R.id.tvAddRecordContent)?.apply {
                    visibility = if (isAddRecordVisible()) View.VISIBLE else View.GONE
                    clickWithTrigger{
                        onEmptyAddClick()
                    }
                }
            }
        }
    }

    /**
     * The recycler is wired before the auto-load, so the first intentLoadData finds the listeners
     * and adapter already in place.
     */
    override fun initView() {
        super.initView()
        initRecycler()
        if (isShowLoading()) {
            showLoading("加载中")
        }
        if (isAutoLoad()) {
            intentLoadData(false)
        }
    }

    override fun initAdapter() {
        smartRefreshAdapter = createAdapter()
        super.initAdapter()
    }

    override fun isFullScreen(): Boolean {
        return true
    }
    abstract fun intentLoadData(isLoadMore: Boolean = false)
}
