/*
 * Shows a searchable checklist of species handed over through MmkvStore and returns the ticked
 * ones to the host activity. initData reads the JSON list stored under the route path, replaces
 * that stored value, pre-ticks items whose ids came in the "record" argument and fills the
 * adapter. Item clicks flip the row checkbox and keep recordIds in step, and the search box
 * filters speciesList by either name without touching the ticks. The bottom button turns recordIds
 * back into SpeciesName objects and sets them as the activity result, so recordIds is the state
 * shared between clicks and the result.
 */
package com.elranix.lib_base.base.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.R
import com.elranix.lib_base.adapter.SpeciesSelectorAdapter
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.data.bean.SpeciesName
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.viewmodel.CommonViewModel
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.widget.DebouncedTextWatcher

/**
 * 选择物种
 */
@Route(path = "/base/SelectorSpeciesOnLineFragment")
class SelectorSpeciesOnLineFragment : BaseListFragment<BaseSmartRefreshBinding, CommonViewModel>() {
    private var ivDelete: ImageView? =null
    private var etSearch: EditText? = null
    private var tvSearch: TextView? = null
    /**
     * Full unfiltered list; every search filters from it, and clearing the query restores it in
     * full.
     */
    private var speciesList: List<SpeciesName>? = null
    /**
     * Ids of ticked items in click order, first seeded from the "record" argument.
     */
    private val recordIds = arrayListOf<String>()
    /**
     * Read from the "is_multiple" argument, and true when that key is missing.
     */
    private var isMultiple: Boolean = true//单多选  默认多选
    private val adapter by lazy {
        SpeciesSelectorAdapter()
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return adapter
    }

    /**
     * Nothing is fetched here because the list comes from MmkvStore in initData; this only hides
     * the loading indicator that the base initView shows.
     */
    override fun intentLoadData(isLoadMore: Boolean) {
        dismissLoading()
    }

    override fun initView() {
        // Both gestures are turned off before super.initView attaches their listeners, so paging
        // never starts on this screen.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        super.initView()
        setFragmentTitle("选择物种")
        dismissLoading()
        val searchView = LayoutInflater.from(requireContext()).inflate(R.layout.base_search_view, null)
        val btn = LayoutInflater.from(requireContext()).inflate(R.layout.base_button, null)
        btn?.clickWithTrigger {
            // Result order follows speciesList, not click order; ticking C and then A in a list A,
            // B, C returns A, C.
            val data = arrayListOf<SpeciesName>()
            speciesList?.forEach { earth ->
                recordIds.forEach {
                    if (earth.id == it ) {
                        data.add(earth)
                    }
                }
            }
            if (data.isEmpty()){
                showToast("请选择")
                return@clickWithTrigger
            }
            // The list sits in a Bundle stored under the "data" extra, and again under "data"
            // inside it, so the caller has to read the Bundle first.
            activity?.apply {
                val intent = Intent()
                val bundle = Bundle()
                bundle.putSerializable("data", data)
                intent.putExtra("data", bundle)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        ivDelete = searchView.findViewById(R.id.ivDel)
        ivDelete?.clickWithTrigger {
            // Clearing the text also fires the watcher, which hides the icon again and restores
            // the full list.
            it.visibility = View.GONE
            etSearch?.setText("")
        }
        etSearch = searchView.findViewById(R.id.etSearch)
        etSearch?.hint = "请输入中文名、拉丁名搜索"
        etSearch?.addTextChangedListener(object : DebouncedTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                ivDelete?.visibility = if (editable.toString().isNotEmpty()) View.VISIBLE else View.GONE
                if (editable.toString().isEmpty()) {
                    //空字符串情况下, 恢复原数据
                    adapter.setList(speciesList)
                } else {
                    val searchText = etSearch?.text.toString().trim()
                    val filteredList = arrayListOf<SpeciesName>()
                    // An item matches when its colcnNameCn or colcnName contains the trimmed
                    // query; a null name never matches.
                    speciesList?.forEach { earth ->
                        if (earth.colcnNameCn?.contains(searchText) == true || earth.colcnName?.contains(searchText) == true) {
                            filteredList.add(earth)
                        }
                    }
                    adapter.setList(filteredList)
                }
            }
        })
        tvSearch = searchView.findViewById(R.id.tvSearch)
        // The search button stays hidden; its handler repeats the watcher's filter.
        tvSearch?.visibility = View.GONE
        tvSearch?.clickWithTrigger {
            //自我搜索逻辑
            val searchText = etSearch?.text.toString().trim()
            val filteredList = arrayListOf<SpeciesName>()
            speciesList?.forEach { earth ->
                if (earth.colcnNameCn?.contains(searchText) == true || earth.colcnName?.contains(searchText) == true) {
                    filteredList.add(earth)
                }
            }
            adapter.setList(filteredList)
        }
        flTop.addView(searchView)
        flBottom.addView(btn)
    }

    override fun initData() {
        super.initData()
        // After reading, the value under the route key is overwritten, so each handed-over list is
        // read by one screen only.
        MmkvStore.getString("/base/SelectorSpeciesOnLineFragment")?.let {
            speciesList = JsonUtils.fromJsonList(it, SpeciesName::class.java)
            MmkvStore.put("/base/SelectorSpeciesOnLineFragment", "")
        }
        //已选择的数据
        arguments?.apply {
            // Clearing first makes the argument ids replace any earlier ones instead of adding to
            // them.
            recordIds.clear()
            this.getStringArrayList("record")?.let { recordIds.addAll(it) }
            isMultiple =  this.getBoolean("is_multiple",true)
        }
        // The base class runs initView before initData, so the handed-over list is shown here, once read.
        // Items whose ids arrived as "record" start ticked.
        speciesList?.forEach {
            recordIds.forEach { id ->
                if (it.id == id) {
                    it.checked =true
                }
            }
        }
        speciesList?.let { adapter.setList(it) }
    }

    override fun initAdapter() {
        super.initAdapter()
        adapter.setOnItemClickListener { quickAdapter, view, position -> onItemClick(quickAdapter, view, position) }
    }

    private fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        // pos indexes adapter.data, which is the filtered list on screen and may differ from
        // speciesList.
        val earth = adapter.data[pos] as SpeciesName
        val checkbox = quickAdapter.getViewByPosition(pos, R.id.checkbox) as CheckBox
        // The checkbox is flipped first and its new state is copied to the item, so the item's
        // checked flag follows the view.
        checkbox.isChecked = !checkbox.isChecked
        earth.checked =checkbox.isChecked
        if (checkbox.isChecked) {
            // In single mode, checking a new item drops all recorded ids and unticks every other
            // item, including those hidden by the filter.
            if (!isMultiple &&recordIds.isNotEmpty()){
                recordIds.clear()
                (speciesList ?: adapter.data).forEach {
                    if (it.id!=earth.id){
                        it.checked = false
                    }
                }
                adapter.notifyDataSetChanged()
            }
            // In single mode, ticking A and then B leaves recordIds as [B]; in multiple mode it
            // holds [A, B].
            earth.id?.let {
                recordIds.add(it)
            }
        } else {
            // Unticking removes the first matching id; an item with a null id is never recorded or
            // removed.
            earth.id?.let {
                recordIds.remove(it)
            }
        }
    }

}
