/*
 * Shows a searchable, filterable set of document-reference list pages, with one tab for each
 * database the view model returns. initView puts a search bar in the top container and asks the
 * view model for the database list. When that list arrives through observeData, setupTabs builds
 * the pager and tabs. Search input and the filter popup both change the shared filterData and then
 * push it to every page through applyFilterToFragments.
 */
package com.lanlemex.doc.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.adapter.FragmentStateListAdapter
import com.elranix.lib_base.base.ext.setFragmentRightIcon
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DocReferenceBean
import com.elranix.lib_base.data.bean.DocReferenceDbBean
import com.elranix.lib_base.data.bean.SpeciesName
import com.elranix.lib_base.databinding.BaseVpTabLayoutBinding
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.lanlemex.doc.viewmodel.DocReferenceViewModel
import com.dravivia.doc.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import com.lxj.xpopup.XPopup

import com.lxj.xpopup.enums.PopupPosition

/**
 * 文献管理容器
 */
@Route(path = "/doc/DocReferenceTabFragment")
class DocReferenceTabFragment : BaseFragment<BaseVpTabLayoutBinding, DocReferenceViewModel>() {

    /**
     * Views from the inflated search bar. They stay null until initView runs.
     */
    private var searchEditText: EditText? = null
    private var searchTextView: TextView? = null
    private var clearIcon: ImageView? = null
    private var filterPop: DocReferenceFilterPop? = null
    /**
     * Keeps repeated showLoading calls from stacking. dismissLoading and onDestroyView clear it.
     */
    private var loadingShown = false
    /**
     * The one filter object that every page receives. Search changes its fields in place, and the
     * popup callback replaces it.
     */
    private var filterData: DocReferenceBean.FilterData = DocReferenceBean.FilterData()

    /**
     * Pages in tab order. setupTabs rebuilds it and applyFilterToFragments reads it.
     */
    private val fragments: ArrayList<DocReferenceListFragment> = arrayListOf()

    override fun initView() {
        super.initView()
        setFragmentTitle("\u6587\u732e\u7ba1\u7406")
        setFragmentRightIcon(R.mipmap.icon_screen_black){
            showFilterPop()
        }
        // Inflated with no parent, so it gets its layout params from the addView call further
        // down.
        val searchView = LayoutInflater.from(requireContext())
            .inflate(R.layout.base_search_view, null)
        clearIcon = searchView.findViewById(R.id.ivDel)
        clearIcon?.apply {
            // Emptying the text also triggers the watcher, which drops the title filter.
            clickWithTrigger {
                visibility = View.GONE
                searchEditText?.setText("")
            }
        }
        searchEditText = searchView.findViewById<EditText>(R.id.etSearch)?.apply {
            // The IME search action and the hardware search key both run the search button's
            // click, so every path uses the same filter code. Returning true consumes the event.
            setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.keyCode == KeyEvent.KEYCODE_SEARCH)
                ) {
                    searchTextView?.performClick()
                    true
                } else {
                    false
                }
            }
        }
        searchEditText?.addTextChangedListener(object : DebouncedTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                clearIcon?.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
                // Only the title is cleared here. For example, an author chosen in the popup stays
                // in effect after the search box is emptied.
                if (s.toString().isEmpty()) {
                    filterData.ti = null
                    applyFilterToFragments()
                }
            }
        })
        searchTextView = searchView.findViewById<TextView>(R.id.tvSearch)?.also {
            it.clickWithTrigger {
                // A search makes the title the only criterion. Every other field is reset, so any
                // earlier popup choices are discarded. Blank input trims to "" rather than null.
                filterData.ti = searchEditText?.text.toString().trim()
                filterData.kw2 = null
                filterData.au = null
                filterData.database = null
                filterData.species = null
                filterData.jf = null
                filterData.ty = null
                filterData.releaseEndDate = null
                filterData.releaseStartDate = null
                applyFilterToFragments()
            }
        }
        binding.flTop.addView(searchView)
        // The result comes back through dbListLiveData in observeData.
        viewModel.fetchDbList()
    }

    override fun initData() {
        super.initData()
        arguments
    }


    override fun observeData() {
        super.observeData()
        viewModel.dbListLiveData.observe(this) {
            // A null list is ignored and leaves the existing tabs as they are.
            if (it != null) {
                setupTabs(it)
            }
        }

    }

    override fun dismissLoading() {
        super.dismissLoading()
        loadingShown = false
    }

    override fun showLoading(msg: String?, isTransparent: Boolean) {
        // Does nothing if the loading view is already showing.
        if (loadingShown) return
        loadingShown = true
        super.showLoading(msg, isTransparent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for request 207 is handled. Its bundle under "data" holds a species
        // list, also under "data", which goes to the currently open popup.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 207 && data != null) {
            val args = data.getBundleExtra("data")
            val result = args?.getSerializable("data")
            if (result != null) {
                filterPop?.updateSpecies(result as ArrayList<SpeciesName>)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadingShown = false
    }

    private fun showFilterPop() {
        // A new popup is built each time, seeded with the current filterData. filterPop keeps the
        // latest one so onActivityResult can reach it. A null result from the popup leaves the
        // filter unchanged.
        filterPop = DocReferenceFilterPop(
            this,
            { newFilter ->
                if (newFilter != null) {
                    filterData = newFilter
                    applyFilterToFragments()
                }
            },
            filterData,
            viewModel
        )

        XPopup.Builder(context)
            .popupPosition(PopupPosition.Right)
            .asCustom(filterPop!!)
            .show()
    }

    private fun applyFilterToFragments() {
        // Every page gets the same object, not a copy made here.
        fragments.forEach { it.applyFilter(filterData) }
    }

    private fun createFragment(bean: DocReferenceDbBean): DocReferenceListFragment {
        return DocReferenceListFragment().apply {
            arguments = Bundle().apply {
                // Each page is keyed by its database id. A null id is passed as "".
                putString("uuid", bean.id ?: "")
            }
        }
    }

    private fun setupTabs(references: List<DocReferenceDbBean>?) {
        val titleList = arrayListOf<String>()
        // Clearing first is required because fragments.size serves as the position in the tag
        // lookup below.
        fragments.clear()
        // One list page per database. A null name gives an empty tab title. A page the pager restored
        // with this fragment (its tag is "f" and its position) is reused, so the filter reaches the
        // page that is shown.
        references?.forEach {
            titleList.add(it.name ?: "")
            fragments.add(childFragmentManager.findFragmentByTag("f${fragments.size}") as? DocReferenceListFragment ?: createFragment(it))
        }
        binding.viewPager2.apply {
            // Each non-null list emission installs a new adapter.
            adapter = FragmentStateListAdapter(childFragmentManager, lifecycle, fragments)
            if (fragments.isNotEmpty()) {
                // Caps the limit at 3. Two pages give 2, and five pages give 3. It is skipped when
                // there are no pages because ViewPager2 rejects a limit of 0.
                offscreenPageLimit = if (fragments.size > 3) 3 else fragments.size
            }
        }
        binding.tab.tabMode=TabLayout.MODE_SCROLLABLE
        // Each tab takes its title from titleList at the same index as its page.
        TabLayoutMediator(binding.tab, binding.viewPager2) { tab, position ->
            tab.text = titleList[position]
        }.attach()
    }
}
