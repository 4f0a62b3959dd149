/*
 * Lets the user pick one or more species from a paged, searchable list, with a strip of hot
 * species in the header, and returns the picked ids to the hosting activity. Arguments set the
 * collection scope, the preselected ids and single or multiple mode. Typing, the search button and
 * a cascade taxonomy popup each edit the shared searchBean query, reset pageIndex to 1 and call
 * intentLoadData. Results come back through the view model observers set up in initAdapter. Both
 * lists write into the same selectedIds and selectedSpecies, and confirmSelection hands
 * selectedIds and formField back through setResult before finishing the activity.
 */
package com.elranix.lib_base.base.ui

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.R
import com.elranix.lib_base.adapter.HotSpeciesAdapter
import com.elranix.lib_base.adapter.SpeciesHotItem
import com.elranix.lib_base.adapter.SpeciesSearchAdapter
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.popwindow.CascadeSelectorPopNew
import com.elranix.lib_base.base.popwindow.CascadeSelectorPopNew.SelectorBean
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.bean.form.FormFieldAttr
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.viewmodel.SpeciesSelectorViewModel
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.dravivia.base.service.ServiceRegistry
import com.google.android.flexbox.FlexboxLayoutManager
import app.remote.HotSpeciesCache
import com.lxj.xpopup.XPopup
import app.species.SpeciesUiModel
import app.mission.SpeciesSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registered with ARouter under this path, so callers open it by path and pass the Bundle keys
 * read in initArguments.
 */
@Route(path = "/base/CommonSpeciesSelectorFragment")
class CommonSpeciesSelectorFragment : BaseListFragment<BaseSmartRefreshBinding, SpeciesSelectorViewModel>() {

    /**
     * Built in initView with the current isMultiple value, so initArguments must already have run
     * for single mode to reach this adapter.
     */
    private lateinit var mSpeciesHotAdapter: HotSpeciesAdapter

    /**
     * Last choice made in the cascade popup; it is passed back as the popup's default so reopening
     * shows the previous pick.
     */
    private var cascadeSelector: SelectorBean<SpeciesSubject>? = null
    private var typeView: TextView? = null
    private var searchEdit: EditText? = null
    private var searchButton: TextView? = null
    private var clearButton: ImageView? = null

    private var formField: FormField? = null
    private var collectId: String? = null
    /**
     * Ids of every ticked species, seeded from the "record" argument and returned as the "data"
     * extra; the contains checks keep each id at most once.
     */
    private var selectedIds: ArrayList<String> = arrayListOf()
    /**
     * Full models of species ticked in this session, handed to the hot species cache on confirm;
     * ids preselected through "record" are not in here.
     */
    private var selectedSpecies: ArrayList<SpeciesUiModel> = arrayListOf()
    private val pendingItems: ArrayList<Any> = arrayListOf()
    private var isMultiple = true
    private var selectMode: String? = ""
    /**
     * Query object changed in place by the search text and the taxonomy popup; each load sends its
     * current state, so a text filter and a rank filter apply together.
     */
    private var searchBean: SpeciesTable = SpeciesTable()
    /**
     * Adapter for the paged main list; createAdapter returns it so the base list fragment pages
     * into it.
     */
    private val lazyHotAdapter: SpeciesSearchAdapter by lazy {
        SpeciesSearchAdapter()
    }
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return lazyHotAdapter
    }

    /**
     * Fetches hot species only for the first page, then the main list for pageIndex. An empty
     * collectId reaches getSpecies as null when there is no form field, but as "" when a form
     * field was given.
     */
    override fun intentLoadData(isLoadMore: Boolean) {
        if (pageIndex <= 1) {
            // Turns both null and "" into null, so hot species are requested without a collection
            // scope in either case.
            viewModel.getHotSpecies(collectId.takeIf { it?.isNotEmpty() == true })
        }
        if (formField == null) {
            viewModel.getSpecies(
                searchBean,
                collectId.takeIf { !it.isNullOrEmpty() },
                pageIndex,
                pageSize
            )
        } else {
            viewModel.getSpecies(
                searchBean,
                collectId ?: "",
                pageIndex,
                pageSize
            )
        }
    }

    override fun initView() {
        // Set before super.initView so every later load and the no-more-data check in initAdapter
        // use 50.
        pageSize = 50
        super.initView()
        setFragmentTitle("选择物种")

        val binding = this.binding
        mSpeciesHotAdapter = HotSpeciesAdapter(isMultiple)

        // Pull-to-refresh is off; new data comes only from load-more, search and the taxonomy
        // filter.
        refreshLayout.setEnableRefresh(false)
        val mFooterView = layoutInflater.inflate(R.layout.base_button, null)
        // The footer button finishes the screen with whatever is currently selected.
        mFooterView?.clickWithTrigger {
            confirmSelection()
        }
        flBottom.addView(mFooterView)

        val mHeaderView = layoutInflater.inflate(R.layout.base_fragment_common_species_selector_header, null)
        flTop.addView(mHeaderView)
        val selectLayout = mHeaderView.findViewById<View>(R.id.llType)
        val speciesClickView = mHeaderView.findViewById<View>(R.id.llType)
        // Tapping the type row opens the cascade taxonomy popup.
        speciesClickView?.clickWithTrigger {
            speciesSubSelect()
        }

        typeView = mHeaderView.findViewById(R.id.tvType)
        searchEdit = mHeaderView.findViewById(R.id.etSearch)
        searchEdit?.hint = "中文/拉丁名/全名首字母/首字/末字拼音搜索"
        // The keyboard's search action is routed to the search button, so an empty keyword is
        // ignored there as well.
        searchEdit?.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_SEARCH)) {
                searchButton?.performClick()
                true
            } else false
        }
        searchButton = mHeaderView.findViewById(R.id.tvSearch)
        clearButton = mHeaderView.findViewById(R.id.ivDel)

        val hotList = mHeaderView.findViewById<RecyclerView>(R.id.rvHotSpecies)
        hotList.layoutManager = FlexboxLayoutManager(requireContext())
        hotList.adapter = mSpeciesHotAdapter
        // Hot species click: in single mode it replaces the whole selection with this species and
        // closes the screen; in multiple mode it toggles the chip.
        mSpeciesHotAdapter.setOnItemClickListener { _, _, position ->
            val item = mSpeciesHotAdapter.getItem(position)
            if (isMultiple.not()) {
                selectedSpecies.clear()
                selectedIds.clear()
                selectedSpecies.add(item.getSpecies())
                selectedIds.add(item.getSpecies().speciesId!!)
                confirmSelection()
                return@setOnItemClickListener
            }
            if (item.isSelected) {
                // Unticking removes the species from both collections, matching it by id.
                selectedSpecies.removeIf { it.speciesId == item.getSpecies().speciesId }
                selectedIds.remove(item.getSpecies().speciesId)
                item.isSelected = false
                mSpeciesHotAdapter.notifyDataSetChanged()
                return@setOnItemClickListener
            }
            selectedSpecies.add(item.getSpecies())
            // The id may already be stored from the main list; it is kept once, so one untick
            // clears it.
            item.getSpecies().speciesId!!.let { if (!selectedIds.contains(it)) selectedIds.add(it) }
            item.isSelected = true
            mSpeciesHotAdapter.notifyDataSetChanged()
        }

        clearButton?.clickWithTrigger {
            searchEdit?.setText("")
        }
        // Each text change resets paging to page 1 and reloads. Non-empty text is copied into all
        // five name and pinyin fields, so typing "a" sets name_cn, name_latin, init_pinyin,
        // first_pinyin and last_pinyin to "a". Empty text clears both names and shows the loading
        // view.
        searchEdit?.addTextChangedListener(object : DebouncedTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // The clear icon is visible only while the box holds text.
                clearButton?.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
                if (s.toString().isEmpty()) {
                    pageIndex = 1
                    searchBean.name_cn = ""
                    searchBean.name_latin = ""
                    showLoading()
                    intentLoadData()
                } else {
                    pageIndex = 1
                    searchBean.name_cn = s.toString()
                    searchBean.name_latin = s.toString()
                    searchBean.init_pinyin = s.toString()
                    searchBean.last_pinyin = s.toString()
                    searchBean.first_pinyin = s.toString()
                    intentLoadData()
                }
            }

        })
        // Uses the trimmed keyword and ignores blank input. It sets only the two name fields, so
        // pinyin fields left by earlier typing still apply.
        searchButton?.clickWithTrigger {
            val keyword = searchEdit?.text?.toString()?.trim()
            if (keyword.isNullOrEmpty()) return@clickWithTrigger
            searchBean.name_cn = keyword
            searchBean.name_latin = keyword
            showLoading()
            pageIndex = 1
            intentLoadData()
        }
        // Main list click flips the row's checkbox view directly, then mirrors that state into
        // data.checked so it survives rebinding.
        lazyHotAdapter.setOnItemClickListener { adapter, _, position ->
            val data: SpeciesUiModel = lazyHotAdapter.data[position]
            val mCheckBox = adapter.getViewByPosition(
                position,
                R.id.checkbox
            ) as CheckBox
            mCheckBox.isChecked = !mCheckBox.isChecked
            data.checked = mCheckBox.isChecked
            if (mCheckBox.isChecked) {
                // In single mode, ticking a row clears the stored ids and unchecks every other row
                // before this one is added, and then the screen closes.
                if (isMultiple.not() && selectedIds.isNotEmpty()) {
                    selectedIds.clear()
                    lazyHotAdapter.data.forEach {
                        if (it.speciesId != data.speciesId) {
                            it.checked = false
                        }
                    }
                }
                // Any entry with the same id is removed before adding, so a species ticked twice
                // is stored once.
                selectedSpecies
                    .removeIf { it.speciesId == data.speciesId }
                selectedSpecies.add(data)
                data.speciesId?.let { if (!selectedIds.contains(it)) selectedIds.add(it) }
                if (isMultiple.not()) confirmSelection()
            } else {
                selectedSpecies.removeIf {
                    it.speciesId == data.speciesId
                }
                // Unticking removes the id from selectedIds and the model from selectedSpecies.
                selectedIds.remove(data.speciesId)
            }
            // Only the clicked row is redrawn; rows unchecked in single mode change only in their
            // data.
            lazyHotAdapter.notifyItemChanged(position)
        }
    }

    override fun initArguments() {
        super.initArguments()
        // collect_id is read first, then a fields_bean overwrites collectId with its extra
        // attribute's collection, or "" when that is missing. With both keys present, the form
        // field's value wins.
        arguments?.let {
            // 1. 获取 collect_id（可空 String）
            it.getString("collect_id")?.let { collectId = it }

            // 2. 获取 fieldBean（FormField?）
            it.getSerializable("fields_bean")?.let {
                formField = it as FormField
                collectId = FormFieldAttr.objectFromData(formField?.field_ext_attr)?.collection ?: ""
            }

            // 3. 获取 record（ArrayList<String>?）
            // 每次都清空旧数据
            selectedIds.clear()
            it.getStringArrayList("record")?.let { selectedIds.addAll(it) }
            // Multiple selection is the default when the key is absent.
            isMultiple = it.getBoolean("is_multiple", true)
            selectMode = it.getString("select_mode")
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        // Rebuilds the hot chips on every emission, marking each chip selected when its species id
        // is already in selectedIds.
        viewModel.hotSpecies.observe(this) { items ->
            val list = mutableListOf<SpeciesHotItem>()
            items?.forEach {
                list.add(SpeciesHotItem(it).apply { isSelected = selectedIds.contains(getSpecies().speciesId) })
            }
            mSpeciesHotAdapter.setList(list)
        }
        // Main list results: the trimmed keyword goes to the adapter, loading and load-more are
        // ended, and page 1 replaces the list while later pages append.
        viewModel.speciesUiList.observe(this) { items ->
            val keyword = searchEdit?.text?.toString()?.trim() ?: ""
            lazyHotAdapter.setKeyWord(keyword)
            dismissLoading()
            // Fewer items than a full page ends paging; with pageSize 50, a page of 37 sets no
            // more data.
            refreshLayout.setNoMoreData(items.isNullOrEmpty() || items.size < pageSize)
            refreshLayout.finishLoadMore()
            // 回显已选中的物种
            items?.forEach {
                selectedIds.forEach { id ->
                    if (it.speciesId == id) {
                        it.checked = true
                    }
                }
            }
            if (pageIndex == 1) {
                lazyHotAdapter.setList(items)
            } else {
                items?.let { lazyHotAdapter.addData(it) }
            }
        }
    }

    /**
     * Saves selectedSpecies to the hot species cache when that service is registered, returns the
     * ids and form field as RESULT_OK, and finishes the activity. Nothing happens once the
     * fragment has no activity.
     */
    private fun confirmSelection() {
        activity?.also {
            ServiceRegistry.getService(HotSpeciesCache::class.java)?.writeHotSpeciesCache(selectedSpecies)
            it.setResult(
                Activity.RESULT_OK,
                Intent().putExtra("data", selectedIds).putExtra("fieldBean", formField)
            )
            it.finish()
        }
    }

    /**
     * Opens the cascade popup with one root, an all-species entry with id "" and level -1. Deeper
     * levels are loaded only when a node is opened.
     */
    private fun speciesSubSelect() {
        lifecycleScope.launch {
            // 1. 构建顶层数据（全部物种）
            val speciesList = mutableListOf<SelectorBean<SpeciesSubject>>().apply {
                // Level -1 matches no rank branch below, so picking the root clears every rank
                // filter.
                val all = SpeciesSubject("", "全部物种", -1)
                add(SelectorBean(all.id, all.name, all))
            }

            // 2. 定义 popup 实例
            val widthDp = 475f
            val pop = CascadeSelectorPopNew<SpeciesSubject>(
                context = requireContext(),
                title = "物种选择",
                defaultSelectItem = cascadeSelector,
                datas = speciesList,
                callback = { selected ->
                    cascadeSelector = selected
                    selected?.t?.let { subject ->
                        when (subject.level) {
                            // Levels 0 to 4 map to kingdom, phylum, class, order and family. Each
                            // branch sets its own rank and clears the other four, so only one rank
                            // filters at a time.
                            0 -> {
                                searchBean.kingdom_id = subject.id
                                searchBean.kingdom_col_name = subject.name
                                searchBean.phylum_id = ""
                                searchBean.phylum_col_name = ""
                                searchBean.class_id = ""
                                searchBean.class_col_name = ""
                                searchBean.order_id = ""
                                searchBean.order_col_name = ""
                                searchBean.family_id = ""
                                searchBean.family_col_name = ""
                            }

                            1 -> {
                                searchBean.kingdom_id = ""
                                searchBean.kingdom_col_name = ""
                                searchBean.phylum_id = subject.id
                                searchBean.phylum_col_name = subject.name
                                searchBean.class_id = ""
                                searchBean.class_col_name = ""
                                searchBean.order_id = ""
                                searchBean.order_col_name = ""
                                searchBean.family_id = ""
                                searchBean.family_col_name = ""
                            }

                            2 -> {
                                searchBean.kingdom_id = ""
                                searchBean.kingdom_col_name = ""
                                searchBean.phylum_id = ""
                                searchBean.phylum_col_name = ""
                                searchBean.class_id = subject.id
                                searchBean.class_col_name = subject.name
                                searchBean.order_id = ""
                                searchBean.order_col_name = ""
                                searchBean.family_id = ""
                                searchBean.family_col_name = ""
                            }

                            3 -> {
                                searchBean.kingdom_id = ""
                                searchBean.kingdom_col_name = ""
                                searchBean.phylum_id = ""
                                searchBean.phylum_col_name = ""
                                searchBean.class_id = ""
                                searchBean.class_col_name = ""
                                searchBean.order_id = subject.id
                                searchBean.order_col_name = subject.name
                                searchBean.family_id = ""
                                searchBean.family_col_name = ""
                            }

                            4 -> {
                                searchBean.kingdom_id = ""
                                searchBean.kingdom_col_name = ""
                                searchBean.phylum_id = ""
                                searchBean.phylum_col_name = ""
                                searchBean.class_id = ""
                                searchBean.class_col_name = ""
                                searchBean.order_id = ""
                                searchBean.order_col_name = ""
                                searchBean.family_id = subject.id
                                searchBean.family_col_name = subject.name
                            }

                            else -> {
                                searchBean.kingdom_id = ""
                                searchBean.kingdom_col_name = ""
                                searchBean.phylum_id = ""
                                searchBean.phylum_col_name = ""
                                searchBean.class_id = ""
                                searchBean.class_col_name = ""
                                searchBean.order_id = ""
                                searchBean.order_col_name = ""
                                searchBean.family_id = ""
                                searchBean.family_col_name = ""
                            }
                        }
                        // Shows the chosen name and reloads the list from page 1 with the new rank
                        // filter.
                        typeView?.text = subject.name
                        pageIndex = 1
                        showLoading()
                        intentLoadData(false)
                    }
                },
                nextLevelData = { select, callBack ->
                    lifecycleScope.launch {
                        // Children of the opened node are read off the main thread at the next
                        // level, scoped by collectId. Opening the root asks for parentId "" at
                        // level 0, and a null node or null result yields an empty list.
                        val nextDatas = withContext(Dispatchers.IO) {
                            mutableListOf<SelectorBean<SpeciesSubject>>().apply {
                                select?.also {
                                    val data = viewModel.getChildSpecies(
                                        parentId = select.id,
                                        level = select.level + 1,
                                        search = collectId
                                    )
                                    data?.also {
                                        it.forEach { speciesSubject ->
                                            add(SelectorBean(speciesSubject.id, speciesSubject.name, speciesSubject))

                                        }
                                    }
                                }
                            }
                        }
                        // 3. 回调给 popup
                        callBack(nextDatas)
                    }
                },
            )

            // 4. 显示 popup
            XPopup.Builder(requireContext())
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asCustom(pop)
                .show()

        }
    }
}
