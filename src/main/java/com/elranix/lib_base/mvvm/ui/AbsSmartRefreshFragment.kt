/*
 * Base list fragment that connects the binding's SmartRefreshLayout and RecyclerView to an adapter
 * from createAdapter, with page-based refresh and load-more. initView creates the adapter, and
 * initData then sets up the refresh layout and the list before it optionally shows loading and
 * requests the first page, so initView must run before initData. Subclasses implement loadData and
 * read pageIndex, which refresh resets to 1 and load-more increments.
 */
package com.elranix.lib_base.mvvm.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.LineDividerDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.R
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.mvvm.viewmodel.AbsViewModel
import com.elranix.lib_base.util.DeviceChecker
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * SmartRefresh Fragment 基类
 */
abstract class AbsSmartRefreshFragment<VB : BaseSmartRefreshBinding, VM : AbsViewModel> :
    AbsDbVmFragment<VB, VM>() {

    /**
     * Set in initView and read by initRefreshLayout. Reading it before initView throws.
     */
    lateinit var smartRefreshAdapter: RecyclerView.Adapter<*>
    protected var emptyText: TextView? = null
    protected var emptyImage: ImageView? = null
    /**
     * Starts at 1. For example, a refresh followed by two load-mores leaves it at 3.
     */
    var pageIndex: Int = 1

    override fun initData() {
        super.initData()
        // 先初始化 refresh（setOnRefreshListener + RecyclerView + adapter + emptyText）
        initRefreshLayout()

        // Shown before the first loadData so that request runs under the popup.
        if (isShowLoadingOnInit()) showLoading("加载中")

        // 是否自动触发第一次加载（默认 true）
        if (isAutoLoad()) loadData(false)
    }

    open fun isAutoLoad(): Boolean = true

    open fun isShowLoadingOnInit(): Boolean = true

    override fun initView() {
        smartRefreshAdapter = createAdapter()
        super.initView()
    }

    override fun usesBaseLayout(): Boolean = true


    open fun getItemDecoration(): RecyclerView.ItemDecoration? = LineDividerDecoration(
        requireContext(),
        0.5f,
        LineDividerDecoration.LineDrawMode.HORIZONTAL
    )

    /**
     * Returns 12 on a tablet and 6 otherwise.
     */
    fun getSpanCount(): Int =
        if (DeviceChecker.isTablet(requireActivity().application)) 12 else 6

    open fun createLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(context, RecyclerView.VERTICAL, false)

    val refreshLayout: SmartRefreshLayout
        get() = binding.refresh

    fun initRefreshLayout() {
        val b = binding ?: return
        b.refresh.setOnRefreshListener {
            pageIndex = 1
            loadData(false)
        }
        b.refresh.setOnLoadMoreListener {
            // Incremented before loadData(true) runs, so the subclass sees the page it should
            // fetch.
            pageIndex++
            loadData(true)
        }

        val rv = b.rv
        rv.layoutManager = createLayoutManager()
        getItemDecoration()?.let { rv.addItemDecoration(it) }
        rv.adapter = smartRefreshAdapter

        val adapterTemp = smartRefreshAdapter
        // The empty view is set only for a BaseQuickAdapter. emptyImage and emptyText stay null if
        // empty_layout lacks those ids.
        if (adapterTemp is BaseQuickAdapter<*, *>) {
            adapterTemp.setEmptyView(R.layout.empty_layout)
            adapterTemp.emptyLayout?.let {
                emptyImage = it.findViewById(R.id.iv_img)
                emptyImage?.setImageResource(R.mipmap.no_content)
                emptyText = it.findViewById(R.id.tv_desc)
                emptyText?.text = getString(R.string.no_content)
            }
        }
    }

    abstract fun createAdapter(): BaseQuickAdapter<*, *>

    /**
     * 子类必须实现：加载数据。
     * @param isLoadMore true 表示加载更多，false 表示刷新/首次加载。
     */
    abstract fun loadData(isLoadMore: Boolean)
}
