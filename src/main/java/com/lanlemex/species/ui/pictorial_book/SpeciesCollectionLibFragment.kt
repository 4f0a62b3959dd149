/*
 * Shows species collections as a paged, searchable grid. intentLoadData sends the trimmed search
 * text, or null when it is blank, along with pageIndex and pageSize. Results come back through
 * libPage: page 1 replaces the list and picks its layout, and later pages are appended. A new
 * search starts from pageIndex 1 and triggers a refresh. This happens on a button tap, the
 * keyboard search action, or when the field is emptied. Tapping an item opens the collection
 * screen, and tapping its description flag shows the description in a popup.
 */
package com.lanlemex.species.ui.pictorial_book

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.lanlemex.species.adapter.pictorial_book.SpeciesColLibAdapter
import com.lanlemex.species.viewmodel.SpeciesColViewModel
import com.dravivia.species.R
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.lxj.xpopup.XPopup

@Route(path = "/species/SpeciesCollectionLibFragment")
class SpeciesCollectionLibFragment : BaseListFragment<BaseSmartRefreshBinding, SpeciesColViewModel>() {

    private var searchEditText: EditText? = null
    private var searchButton: TextView? = null
    private var clearButton: ImageView? = null
    private val adapter by lazy { SpeciesColLibAdapter() }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return adapter
    }
    override fun intentLoadData(pull: Boolean) {
        // Whitespace-only input trims to empty and becomes null, so typing "  " loads the
        // unfiltered list.
        val key = searchEditText?.text?.toString()?.trim().orEmpty()
        getViewModel().loadLibs(pageIndex, pageSize, key.ifEmpty { null })
    }

    override fun initView() {
        // Each page asks for 10 items; the value is assigned before the base setup runs.
        pageSize=10
        super.initView()
        setFragmentTitle("物种图鉴")
        // Only left and right padding of 16dp; top and bottom stay 0.
        rv?.setPadding(SizeUtils.dp2px(16f), 0, SizeUtils.dp2px(16f), 0)
        val searchView: View = layoutInflater.inflate(R.layout.base_search_view, null, false)
        flTop?.addView(searchView)
        searchEditText = searchView.findViewById(R.id.etSearch)
        // The search action and the hardware search key both go through the search button's click,
        // so they share its non-empty check. Returning true consumes the event. searchButton is
        // looked up below, but this lambda reads it only when a key event arrives.
        searchEditText?.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event?.keyCode == KeyEvent.KEYCODE_SEARCH)) {
                searchButton?.performClick()
                true
            } else {
                false
            }
        }
        searchButton = searchView.findViewById(R.id.tvSearch)
        clearButton = searchView.findViewById(R.id.ivDel)
        clearButton?.clickWithTrigger { searchEditText?.setText("") }
        searchEditText?.addTextChangedListener(object : DebouncedTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // The clear icon is visible only while the field holds at least one character.
                clearButton?.isVisible = (s.toString().length > 0)
                // Emptying the field, for example with the clear icon, reloads page 1 with no
                // keyword.
                if (s.toString().isEmpty()) {
                    pageIndex = 1
                    refreshLayout.autoRefresh()
                }
            }
        })
        searchButton?.clickWithTrigger {
            val key = searchEditText?.text?.toString()?.trim()
            // An empty or blank keyword does nothing here; the text watcher above handles the
            // unfiltered reload.
            if (!key.isNullOrEmpty()) {
                pageIndex = 1
                refreshLayout.autoRefresh()
            }
        }
    }
    /**
     * Spacing of 8dp for the two-column grid used when page 1 has items.
     */
    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        //间距
        val decoration = GridSpacingItemDecoration(2,
            SizeUtils.dp2px( 8f),
            false)
        return decoration
    }

    override fun initAdapter() {
        super.initAdapter()
        // Only taps on ivDesFlag reach the child click listener below.
        adapter.addChildClickViewIds(R.id.ivDesFlag)
        adapter.setOnItemChildClickListener{ _, _, position ->
            val item = adapter.getItem(position)
            // Translucent dark backdrop; a null description opens the popup with empty text.
            XPopup.Builder(requireContext()).shadowBgColor(
                Color.parseColor(
                    "#88000000"
                )
            ).asCustom(SpeciesColDesPopupView(requireContext(), item.description ?: "")).show()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Only a colNumber of exactly 0 blocks navigation; a null colNumber still opens the
            // collection.
            if(item.colNumber!=null && item.colNumber==0){
                showToast("没有关联物种")
            }else{
                // Both "collect_name" and "title" carry the item name.
                val bundle = Bundle().apply {
                    putString("collect_id", item.id)
                    putString("collect_name", item.name)
                    putString("title", item.name)
                }
                navigateTo("/species/SpeciesCollectionFragment", bundle)
            }
        }

        getViewModel().libPage.observe(this) { data ->
            dismissLoading()
            // A null page counts as having no more data, so paging stops.
            val hasMore = data?.hasNextPage() ?: false
            // Page 1 uses a two-column grid when it has items and a single-column list when it is
            // empty or null.
            if(pageIndex==1){
                if (!data?.dataList.isNullOrEmpty()){
                    getBinding().rv.layoutManager=GridLayoutManager(requireContext(),2)
                }else{
                    getBinding().rv.layoutManager=LinearLayoutManager(requireContext())
                }
                refreshLayout.finishRefresh()
                refreshLayout.setNoMoreData(!hasMore)
                adapter.setList(data?.dataList)
            }else{
                // A null result for a later page lowers pageIndex by one, for example from 3 to 2.
                // The next request therefore asks for the same page again, and nothing is
                // appended.
                if(data==null){
                    pageIndex--
                }
                if(data!=null){
                    data.dataList?.let{ adapter.addData(it) }
                }
                refreshLayout.finishLoadMore()
                refreshLayout.setNoMoreData(!hasMore)
            }
        }
    }
}
