/*
 * Lists a paged species collection, filtered by the collection id from the arguments, a trimmed
 * search name and a species id picked on a category tree screen. intentLoadData sends those
 * filters to the view model, and the colPage observer either replaces or extends the adapter list
 * depending on pageIndex. Typing filters the items already loaded into an overlay list. Pressing
 * search, picking an overlay entry, clearing the text or returning from the tree resets pageIndex
 * to 1 and calls autoRefresh. Clicking a list item opens the detail tab screen with the collection
 * and species ids.
 */
package com.lanlemex.species.ui.pictorial_book

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.data.bean.SpeciesColBean
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.lanlemex.species.adapter.pictorial_book.SearchNameAdapter
import com.lanlemex.species.adapter.pictorial_book.SpeciesColAdapter
import com.lanlemex.species.viewmodel.SpeciesColViewModel
import com.dravivia.species.R
import com.luck.picture.lib.decoration.GridSpacingItemDecoration

@Route(path = "/species/SpeciesCollectionFragment")
class SpeciesCollectionFragment : BaseListFragment<BaseSmartRefreshBinding, SpeciesColViewModel>() {

    // 定义成员变量
    private var searchInput: EditText? = null
    private var searchButton: TextView? = null
    private var clearButton: ImageView? = null
    private var collectId: String? = null
    private var collectName: String? = null
    private var categoryTreeView: TextView? = null
    /**
     * Stays null until the tree screen returns a result; after that it is sent with every later
     * load, and nothing here clears it.
     */
    private var selectedSpeciesId: String? = null // 根据分类树选择的ID

    /**
     * Overlay list of in-memory name matches, added on top of the main list in flContainer by
     * initView and hidden unless there are matches.
     */
    private val recyclerView: RecyclerView by lazy {
        RecyclerView(requireContext())
    }

    private val speciesAdapter by lazy {
        SpeciesColAdapter()
    }

    private val searchAdapter by lazy {
        SearchNameAdapter()
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return speciesAdapter
    }

    /**
     * isLoadMore is not read. A blank field such as "  " trims to "" and is sent as null, and a
     * missing collectId is sent as an empty string.
     */
    override fun intentLoadData(isLoadMore: Boolean) {
        dismissLoading()
        val speciesName = searchInput?.text?.toString()?.trim() ?: ""
        viewModel.loadColList(
            pageIndex,
            pageSize,
            collectId ?: "",
            if (TextUtils.isEmpty(speciesName)) null else speciesName,
            selectedSpeciesId
        )
    }

    override fun initView() {
        super.initView()

        val title = arguments?.getString("title") ?: "物种图鉴"
        setFragmentTitle(title)

        rv?.setPadding(SizeUtils.dp2px(16.0f), 0, SizeUtils.dp2px(16.0f), 0)

        // 添加顶部栏布局
        val topView = layoutInflater.inflate(R.layout.info_species_col_lib_top, null, false)
        flTop?.addView(topView)

        searchInput = topView.findViewById(R.id.etSearch)
        searchButton = topView.findViewById(R.id.tvSearch)
        clearButton = topView.findViewById<ImageView>(R.id.ivDel)
        categoryTreeView = topView.findViewById(R.id.tvCategTree)

        clearButton?.clickWithTrigger {
            searchInput?.setText("")
        }

        // The keyboard's search action takes the same path as the search button.
        searchInput?.setOnEditorActionListener { _, actionId, event ->
            handleEditorAction(
                actionId, event
            )
        }

        // 设置搜索输入监听器
        searchInput?.addTextChangedListener(object : DebouncedTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                val searchText = s.toString()

                // 控制清除按钮显示
                if (!TextUtils.isEmpty(searchText)) {
                    clearButton?.visibility = View.VISIBLE
                } else {
                    clearButton?.visibility = View.GONE
                }

                // 控制搜索结果列表显示
                if (searchText.isEmpty()) {
                    pageIndex = 1
                    recyclerView.visibility = View.GONE
                    refreshLayout.autoRefresh()
                    return
                }

                // Matching is a case-sensitive substring test over loaded items only, with no
                // request made; typing "ab" with "abc" and "xab" loaded lists both.
                val searchResults = mutableListOf<SpeciesColBean>()
                speciesAdapter.data?.forEach {
                    val name = it.speciesName
                    if (name != null && name.contains(searchText)) {
                        searchResults.add(it)
                    }
                }

                searchAdapter.setSearchList(searchResults, searchText)
                if (searchResults.isNotEmpty()) {
                    recyclerView.visibility = View.VISIBLE
                } else {
                    recyclerView.visibility = View.GONE
                }
            }
        })

        searchButton?.clickWithTrigger {
            // Blank input does nothing, so an empty search never reloads from here; the clearing
            // branch above covers that.
            val text = searchInput?.text?.toString()?.trim()
            if (text.isNullOrEmpty()) {
                return@clickWithTrigger
            }
            recyclerView.visibility = View.GONE
            pageIndex = 1
            refreshLayout.autoRefresh()
        }

        // 配置RecyclerView用于显示查询词的列表
        flContainer.addView(recyclerView, ViewGroup.LayoutParams(-1, -1))
        recyclerView.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).topMargin = SizeUtils.dp2px(8.0f)
            setBackgroundColor(Color.WHITE)
            visibility = View.GONE
            layoutManager = LinearLayoutManager(requireContext())
            adapter = searchAdapter
        }

        // 搜索项点击监听器
        searchAdapter.setOnItemClickListener { adapter, view, position ->
            handleSpeciesSelected(adapter, view, position)
        }

        // 分类树点击事件
        categoryTreeView?.clickWithTrigger {
            // Request code 160 is the one onActivityResult checks for the chosen tree node.
            val args = Bundle()
            args.putString("collect_id", collectId)
            navigateForResult(
                "/species/SpeciesCollectionLibTreeFragment", args,
                requestCode = 160,
            )
        }
    }

    /**
     * Consumes the IME search action or the search key and passes it to the search button,
     * returning true even when searchButton is null; any other action returns false so the editor
     * handles it.
     */
    private fun handleEditorAction(v: Int, event: KeyEvent?): Boolean {
        if (v == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_SEARCH)) {
            searchButton?.performClick() ?: return true
            return true
        }
        return false
    }

    /**
     * 物种选择事件处理
     */
    private fun handleSpeciesSelected(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        // Uses the name, then the Latin name, then empty. setText runs the text watcher, which can
        // show the overlay again because the picked name matches a loaded item, so the overlay is
        // hidden last.
        val item = searchAdapter.getItem(position)
        searchInput?.setText(item?.speciesName ?: item?.speciesLatinName ?: "")
        searchButton?.performClick()
        recyclerView.visibility = View.GONE
    }

    override fun initData() {
        super.initData()
        // Each request asks for ten items, set after super.initData().
        pageSize = 10
        arguments?.run {
            collectName = getString("collect_name")
            collectId = getString("collect_id")
        }
    }

    override fun initAdapter() {
        super.initAdapter()

        speciesAdapter.setOnItemClickListener { adapter, view, position ->
            handleCollectionItemClick(adapter, view, position)
        }

        // Page 1 replaces the list, while later pages append to it.
        viewModel.colPage.observe(this) {
            dismissLoading()
            // A null page counts as having no next page, so a failed load also marks the list as
            // having no more data.
            val hasNextPage = it?.hasNextPage() ?: false
            if (pageIndex == 1) {
                if (it == null || it.dataList.isNullOrEmpty()) {
                    // A null or empty first page switches to a single-column linear layout, and
                    // any data switches to a two-column grid.
                    binding.rv.layoutManager = LinearLayoutManager(requireContext())
                } else {
                    binding.rv.layoutManager = GridLayoutManager(requireContext(), 2)
                }
                refreshLayout.finishRefresh()
                refreshLayout.setNoMoreData(!hasNextPage)
                speciesAdapter.setList(it?.dataList)
            } else {
                // A null later page decrements pageIndex, so the failed page number is not kept.
                if (it == null) pageIndex--
                it?.dataList?.let { list ->
                    speciesAdapter.addData(list)
                }
                refreshLayout.finishLoadMore()
                refreshLayout.setNoMoreData(!hasNextPage)
            }
        }
    }

    /**
     * 物种图鉴列表项点击事件处理
     */
    private fun handleCollectionItemClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        // The detail screen gets colId as species_id, along with the current collection id, name
        // and title.
        val item = speciesAdapter.getItem(position)
        val args = Bundle().also {
            it.putString("collect_id", collectId)
            it.putString("collect_name", collectName)
            it.putString("species_id", item.colId)
            it.putString("title", arguments?.getString("title"))
        }
        navigate("/species/SpeciesColDetailTabFragment", args)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with request code 160 and a species_id extra changes the filter;
        // without the extra, the old filter stays and nothing reloads.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 160 && data != null) {
            val speciesId = data.getStringExtra("species_id") ?: return
            selectedSpeciesId = speciesId
            // 重新加载数据
            pageIndex = 1
            refreshLayout?.autoRefresh()
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        // Adds 8dp gaps between items in two spans.
        return GridSpacingItemDecoration(2, SizeUtils.dp2px(8.0f), false)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // The list starts linear, and the colPage observer swaps in a grid once a first page with
        // data arrives.
        return LinearLayoutManager(requireContext())
    }

}
