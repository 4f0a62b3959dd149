/*
 * Runs a routed selection screen that lets the user pick records of one kind, chosen by the
 * select_mode argument: species, families, sample geometries, map layers, species codes, contacts
 * or devices. initArguments reads the mode and the ids selected earlier into mRecords. initView
 * starts the matching view-model load, or builds the list directly in IDENTITY mode, and each
 * initObserver callback builds its adapter, wires click toggles and attaches a search watcher. For
 * hierarchical modes, breadcrumbSelections holds one list of names per breadcrumb level, and the
 * level filters trim it, append to it and add BreadcrumbItems. Save gathers the selection into
 * resultData and finishes the host activity with it.
 */
package com.lanlemex.species.ui

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import checkable.CheckableItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.adapter.BaseSelectAdapter
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DepartmentBean
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.bean.form.FormFieldAttr
import com.elranix.lib_base.data.db.ContactsEntity
import com.elranix.lib_base.data.db.DeviceEntity
import com.elranix.lib_base.data.db.SpeciesCodeItemEntity
import com.elranix.lib_base.data.db.SpeciesCodeTypeEntity
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.widget.breadcrumbs.model.BreadcrumbItem
import com.elranix.lib_base.widget.breadcrumbs.model.IBreadcrumbItem
import com.lanlemex.species.adapter.ContactsSelectorAdapter
import com.lanlemex.species.adapter.DeviceSelectorAdapter
import com.lanlemex.species.adapter.FamilySelectorAdapter
import com.lanlemex.species.adapter.LayerAdapter
import com.lanlemex.species.adapter.SampleSelectorAdapter
import com.lanlemex.species.adapter.SpeciesSelectorAdapter
import com.lanlemex.species.viewmodel.SelectorViewModel
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesSelectorFragmentBinding
import app.ui.list.LineDividerDecoration
import com.google.gson.annotations.SerializedName
import app.data.mapper.LayerMapper
import app.maplayer.MapLayerUiModel
import app.form.CheckedValue
import app.form.SpeciesSectionEntity
import app.repository.DataRepository
import sample.SampleModel
import app.species.SpeciesUiModel
import java.io.Serializable
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Registered with ARouter under this path, so other modules can open the fragment by route rather
 * than by class.
 */
@Route(path = "/species/SelectorFragment")
class SelectorFragment :
    BaseFragment<SpeciesSelectorFragmentBinding, SelectorViewModel>() {

    /**
     * The KEY_ constants are the argument keys that initArguments reads. The TITLE_ constants are
     * passed to setFragmentTitle, and the species and family titles hold the same text.
     */
    companion object {
        private const val KEY_PROJECT_ID: String = "project_id"
        private const val KEY_SELECT_MODE: String = "select_mode"
        private const val KEY_FIELDS_BEAN: String = "fields_bean"
        private const val KEY_RECORD: String = "record"
        private const val KEY_IS_MULTIPLE: String = "is_multiple"
        private const val TITLE_SPECIES_MULTI: String = "选择物种"
        private const val TITLE_LAYER: String = "标记"
        private const val TITLE_IDENTITY: String = "物种编码"
        private const val TITLE_CONTACT: String = "联系人"
        private const val TITLE_DEVICE: String = "设备"
        private const val TITLE_FAMILY: String = "选择物种"
    }

    /**
     * Read from is_multiple and defaults to true when absent. Only the species click handler
     * consults it: when false, checking a new species drops the earlier selection.
     */
    var isMultiple: Boolean = true
    /**
     * Maps a department name to the breadcrumb names of its children, so applyDepartmentLevel
     * computes them once per name.
     */
    private val childNamesCache = HashMap<String, List<String>>()
    /**
     * Id given to the synthetic root DepartmentBean built in the departmentList observer.
     * getCurrentDepartment searches for it while no breadcrumb level exists yet.
     */
    val rootId: String = "0"
    /**
     * Every loaded contact wrapped with a checked flag. It is set in the contactsList observer
     * before applyDepartmentLevel first reads it through addDepartmentContacts.
     */
    lateinit var userList: ArrayList<CheckedValue<ContactsEntity>>
    /**
     * Created only in IDENTITY mode. Being non-null is what makes the save button export
     * "type_id,code_id" keys.
     */
    var codeItemAdapter: BaseSelectAdapter<SpeciesCodeItemSelItem>? = null
    /**
     * Code types from the view model. Their names form the root breadcrumb, and
     * filterSpeciesCodeItems maps a picked name back to its type_id.
     */
    private lateinit var speciesCodeTypeEntityList: List<SpeciesCodeTypeEntity>
    /**
     * The full list of code items, each checked or not according to mRecords. Typed searches
     * narrow this list and never replace it.
     */
    private lateinit var speciesCodeItemShowList: List<SpeciesCodeItemSelItem>
    /**
     * Synthetic root whose children are the loaded departments. All department lookups start from
     * here.
     */
    lateinit var depTree: DepartmentBean
    /**
     * The breadcrumb level and the item within it that were last picked in contact and code mode.
     * They index breadcrumbSelections in getCurrentDepartment and filterSpeciesCodeItems.
     */
    private var levelIndex: Int = 0
    private var itemIndex: Int = 0
    /**
     * One list of names per breadcrumb level shown, where [level][item] is the name the user
     * tapped. Index 0 of a level is "全部" whenever the level was built by this class's filters, and
     * picking it means the whole level.
     */
    val breadcrumbSelections = ArrayList<ArrayList<String>>()

    var fieldBean: FormField? = null
    /**
     * Ids of the current selection: species, family, sample or layer ids, contact or device ids
     * used for pre-checking, or "type_id,code_id" pairs in code mode. It starts as the record
     * argument.
     */
    val mRecords = ArrayList<String>()
    private var projectId: String? = null
    var selectMode: String? = ""
    var familyAdapter: FamilySelectorAdapter? = null
    var speciesAdapter: SpeciesSelectorAdapter? = null
    var sampleAdapter: SampleSelectorAdapter? = null
    var contactsAdapter: ContactsSelectorAdapter? = null
    var deviceAdapter: DeviceSelectorAdapter? = null
    var layerAdapter: LayerAdapter? = null
    /**
     * Filled only by the save button and sent back as the "data" extra.
     */
    val resultData = ArrayList<Any>()
    /**
     * Guards the level-0 breadcrumb so that it is added only once. Later calls of a level filter
     * with item 0 update breadcrumbSelections but add no crumb.
     */
    private var firstLoad = true
    /**
     * Set in the mapLayerList observer. filterSpeciesLevel scans it, so that method must not run
     * before the first emission.
     */
    lateinit var layerList: List<MapLayerUiModel>

    /**
     * Builds the IDENTITY list by reading every code item from the repository, which requires
     * viewModel.model to be a DataRepository. Each item is checked when some record names its type
     * and code. It also installs the adapter and layout and pushes the root breadcrumb.
     * speciesCodeTypeEntityList and codeItemAdapter must be set first, and initView calls them in
     * that order.
     */
    private fun setupCodeItemList() {
        val repo = viewModel.model as DataRepository
        val fullItems = repo.listSpeciesCodeItems("")
        speciesCodeItemShowList = ArrayList()
        if (fullItems != null) {
            for (item in fullItems.filterNotNull()) {
                // A record is split on commas, part 0 is compared with type_id and part 1 with
                // code_id. For example, the record "3,17" checks the item with type_id "3" and
                // code_id "17".
                val sel = SpeciesCodeItemSelItem(item, mRecords.any {
                    it.split(",").let { parts -> parts[0] == item.type_id && parts[1] == item.code_id }
                })
                (speciesCodeItemShowList as ArrayList<SpeciesCodeItemSelItem>).add(sel)
            }
        }
        val rv = binding.recyclerView
        // Relies on createCodeItemAdapter having run, or this dereference throws.
        codeItemAdapter!!.setList(speciesCodeItemShowList)
        rv.adapter = codeItemAdapter
        rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
        rv.addItemDecoration(
            LineDividerDecoration(rv.context, 0.5f, LineDividerDecoration.LineDrawMode.HORIZONTAL)
        )
        // The root crumb is "全部" followed by every type name, so [0][0] means all types.
        // filterSpeciesCodeItems treats that entry as "no type filter".
        val rootCrumbs = ArrayList<String>()
        rootCrumbs.add("全部")
        for (ct in speciesCodeTypeEntityList) {
            rootCrumbs.add(ct.name)
        }
        breadcrumbSelections.add(rootCrumbs)
        showBreadcrumbs(rootCrumbs, isSpecies = false, empty = false)
    }

    /**
     * Clears mRecords before adding the record list, so repeated calls do not accumulate ids. If
     * no arguments are present, every field keeps its default.
     */
    override fun initArguments() {
        arguments?.let {
            projectId = it.getString(KEY_PROJECT_ID)
            selectMode = it.getString(KEY_SELECT_MODE)
            it.getSerializable(KEY_FIELDS_BEAN)?.let {
                fieldBean = it as FormField
            }
            mRecords.clear()
            it.getStringArrayList(KEY_RECORD)?.let { mRecords.addAll(it) }
            isMultiple = it.getBoolean(KEY_IS_MULTIPLE, true)
        }
    }

    /**
     * Chooses title, search hint and data load by mode. An unknown mode still wires the save
     * button but loads nothing.
     */
    override fun initView() {
        when (selectMode) {
            "SPECIES" -> {
                setFragmentTitle(TITLE_SPECIES_MULTI)
                // The field's extension attributes give an optional collection, and an empty
                // string stands for none.
                val attr = FormFieldAttr.objectFromData(fieldBean?.field_ext_attr)
                val collection = attr?.collection ?: ""
                viewModel.loadSpecies(if (!StringUtils.isEmpty(collection)) collection else "")
            }

            "FAMILY" -> {
                setFragmentTitle(TITLE_FAMILY)
                binding.search.hint = "物种科中文名、拉丁名"
                val attr = FormFieldAttr.objectFromData(fieldBean?.field_ext_attr)
                val collection = attr.collection
                    ?: ""
                viewModel.loadSpeciesFamilies(collection)
            }

            "GEOM" -> {
                setFragmentTitle("样区选择")
                binding.search.hint = "样点、样区、样面、调查范围名称"
                binding.tabLayout.visibility = View.VISIBLE
                // Without a project id, samples are loaded by the field's geom_type. Otherwise
                // they are loaded for that single project.
                if (TextUtils.isEmpty(projectId)) {
                    val attr = FormFieldAttr.objectFromData(fieldBean?.field_ext_attr)
                    val geomType = attr.geom_type
                    viewModel.loadSamples(geomType)
                } else {
                    viewModel.loadSamplesByProIds(listOf(projectId ?: ""))
                }
            }

            "LAYER" -> {
                setFragmentTitle(TITLE_LAYER)
                binding.search.hint = "请输入标记名称或者类型名称"
                viewModel.loadMapLayers()
            }

            "IDENTITY" -> {
                setFragmentTitle(TITLE_IDENTITY)
                binding.search.hint = "请输入物种编码名称"
                // IDENTITY is built synchronously: the types must exist before setupCodeItemList
                // turns their names into the root crumb.
                speciesCodeTypeEntityList = viewModel.getSpeciesCodeTypes()
                createCodeItemAdapter()
                setupCodeItemList()
                binding.search.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // Re-filters on every edit, combining the trimmed text with the current
                    // breadcrumb selection.
                    override fun afterTextChanged(s: Editable?) {
                        codeItemAdapter?.setList(filterSpeciesCodeItems(s.toString().trim()))
                    }
                })
            }

            "species_short_hand" -> {
                setFragmentTitle("选择物种")
                viewModel.loadAllSpecies()
            }

            "CONTACT" -> {
                setFragmentTitle(TITLE_CONTACT)
                binding.search.hint = "请输入人员姓名"
                viewModel.loadDepartments()
            }

            "DEVICE" -> {
                setFragmentTitle(TITLE_DEVICE)
                binding.search.hint = "请输入设备型号 设备名称"
                // The extension attributes are parsed as JSON into CategCode to obtain the
                // categ_code that devices are loaded by.
                val categCode = JsonUtil.fromJson(fieldBean?.field_ext_attr, CategCode::class.java)
                val code = categCode.getCategCode()
                viewModel.loadDevices(code)
            }

            else -> {}
        }

        // Each adapter is created only by its own mode, so normally a single branch contributes.
        // Family, species and sample modes return mRecords ids. Contact, device and layer modes
        // return the checked wrapper objects. Code mode returns "type_id,code_id" strings.
        binding.save.clickWithTrigger {
            familyAdapter?.let { resultData.addAll(mRecords) }
            speciesAdapter?.let { resultData.addAll(mRecords) }
            sampleAdapter?.let { resultData.addAll(mRecords) }
            contactsAdapter?.getCheckedItems()?.let { resultData.addAll(it) }
            deviceAdapter?.let { adapter ->
                val checked = adapter.data.filter { it.checked }
                resultData.addAll(checked)
            }
            layerAdapter?.let { adapter ->
                val checked = adapter.getCheckedItems()
                // jsonData and remark are set to null on each checked layer model before it goes
                // into the result.
                checked.forEach {
                    it.data.jsonData = null
                    it.data.remark = null
                }
                resultData.addAll(checked)
            }
            // Keys use the same "type_id,code_id" form that setupCodeItemList matches, so a saved
            // result passed back in as records re-checks the same items.
            codeItemAdapter?.let { adapter ->
                val selected = adapter.data.filter { it.isChecked() }
                val keys = ArrayList<String>()
                for (item in selected) {
                    keys.add(item.item.type_id + "," + item.item.code_id)
                }
                resultData.addAll(keys)
            }
            finishActivityWithResult()
        }
    }

    /**
     * Registers one observer per LiveData. Each observer builds its adapter, click handling,
     * search watcher and RecyclerView setup when its data arrives.
     */
    override fun initObserver() {
        // Family selection keeps at most one id. A click clears mRecords and the adapter's
        // selection, toggles the tapped row, and then re-applies mRecords through selectFamilies.
        viewModel.getLiveData().familyList.observe(this) { speciesEntities ->
            // 保存全部数据
            speciesList = speciesEntities
            // 适配器初始化
            familyAdapter = FamilySelectorAdapter()
            familyAdapter!!.setOnItemClickListener { adapter, view, position ->
                val item = familyAdapter!!.data[position]
                val checkBox = adapter.getViewByPosition(position, R.id.checkbox) as CheckBox
                mRecords.clear()
                familyAdapter?.clearSelection()
                // 手动切换状态
                checkBox.isChecked = !checkBox.isChecked
                item.checked = checkBox.isChecked

                if (checkBox.isChecked) {
                    item.speciesEntity?.familyId?.let { mRecords.add(it) }
                } else {
                    mRecords.remove(item.speciesEntity?.familyId)
                }
                familyAdapter?.selectFamilies(mRecords)

            }
            // 名称过滤
            binding.search.addTextChangedListener(FamilyFilterWatcher(this))
            //列表初始化
            val rv = binding.recyclerView
            rv.setLayoutManager(GridLayoutManager(rv.context, 1))
            rv.adapter = familyAdapter
            rv.addItemDecoration(
                LineDividerDecoration(
                    rv.context,
                    0.5f,
                    LineDividerDecoration.LineDrawMode.HORIZONTAL
                )
            )

            // Each species model is wrapped as a section entity. selectFamilies then re-checks the
            // families carried in from the record argument.
            val dataList = ArrayList<SpeciesSectionEntity>()
            speciesEntities?.forEach { dataList.add(SpeciesSectionEntity(it)) }
            familyAdapter?.setList(dataList)
            familyAdapter?.selectFamilies(mRecords)
        }

        // The unfiltered species list is kept for filterTaxonLevel. A click toggles the row and
        // adds or removes its speciesId.
        viewModel.getLiveData().speciesList.observe(this) { speciesEntities ->
            speciesEntityList = speciesEntities

            speciesAdapter =
                com.lanlemex.species.adapter.SpeciesSelectorAdapter()
            speciesAdapter!!.setOnItemClickListener { adapter, view, position ->
                val item = speciesAdapter!!.data[position]
                val checkBox = adapter.getViewByPosition(position, R.id.checkbox) as CheckBox

                // 手动切换状态
                checkBox.isChecked = !checkBox.isChecked
                item.checked = checkBox.isChecked

                if (checkBox.isChecked) {
                    // 单选模式下处理其他选中项
                    if (!isMultiple && mRecords.isNotEmpty()) {
                        mRecords.clear()
                        // 取消其他选中项
                        speciesAdapter?.data?.forEach { entity ->
                            val other = entity as SpeciesSectionEntity
                            if (other.speciesEntity?.speciesId != item.speciesEntity?.speciesId) {
                                other.checked = false
                            }
                        }
                        speciesAdapter?.notifyDataSetChanged()
                    }

                    item.speciesEntity?.speciesId?.let { mRecords.add(it) }
                } else {
                    mRecords.remove(item.speciesEntity?.speciesId)
                }

            }
            // Builds the kingdom crumb and shows every species. It must come after
            // speciesEntityList and speciesAdapter are set, because it reads both.
            filterTaxonLevel(0, 0)
            // 名称过滤
            binding.search.addTextChangedListener(SpeciesNameFilterWatcher(this))
            //列表初始化
            val rv = binding.recyclerView
            rv.setLayoutManager(GridLayoutManager(rv.context, 1))
            rv.adapter = speciesAdapter
            rv.addItemDecoration(
                LineDividerDecoration(
                    rv.context,
                    0.5f,
                    LineDividerDecoration.LineDrawMode.HORIZONTAL
                )
            )
        }
        // checkedItems is built once per emission, checked by membership in mRecords. The tab
        // listener and the search watcher both receive this same list.
        viewModel.getLiveData().sampleList.observe(this) { sampleEntities ->
            // 转换样本为带选择状态的数据模型
            val checkedItems = ArrayList<CheckedValue<SampleModel>>()
            sampleEntities?.forEach { sample ->
                if (sample != null) {
                    val item = CheckedValue(sample)
                    item.checked = mRecords.contains(sample.sampleId)
                    checkedItems.add(item)
                }
            }
            // 初始化适配器
            sampleAdapter = SampleSelectorAdapter()
            // 设置Tab切换监听
            binding.tabLayout.addOnTabSelectedListener(
                SpeciesTabSelectListener(
                    this, checkedItems
                )
            )
            // 按当前Tab展示初始列表
            sampleAdapter!!.setList(
                filterSamplesByTab(
                    checkedItems,
                    binding.tabLayout.selectedTabPosition
                )
            )
            // 列表项点击事件
            sampleAdapter!!.setOnItemClickListener { adapter, view, position ->

                val checkBox = adapter.getViewByPosition(position, R.id.checkbox) as CheckBox
                // The checkbox state is copied into the wrapper and mRecords is updated. removeIf
                // drops every copy of the id, not only the first.
                checkBox.isChecked = !checkBox.isChecked
                (sampleAdapter!!.data[position] as CheckedValue<SampleModel>).checked =
                    checkBox.isChecked

                if (checkBox.isChecked) {
                    mRecords.add((sampleAdapter!!.data[position] as CheckedValue<SampleModel>).data.sampleId)
                } else {
                    mRecords.removeIf {
                        it == (sampleAdapter!!.data[position] as CheckedValue<SampleModel>).data.sampleId
                    }
                }
            }
            // 初始化列表
            val rv = binding.recyclerView
            rv.layoutManager = GridLayoutManager(rv.context, 1)
            rv.adapter = sampleAdapter
            rv.addItemDecoration(
                LineDividerDecoration(
                    rv.context,
                    0.5f,
                    LineDividerDecoration.LineDrawMode.HORIZONTAL
                )
            )
            // 添加搜索过滤
            binding.search.addTextChangedListener(
                SpeciesSearchWatcher(this, checkedItems)
            )
        }
        // Contacts are wrapped unchecked. applyDepartmentLevel then checks the recorded ids, and
        // it needs depTree, which the department observer builds before it requests contacts.
        viewModel.getLiveData().contactsList.observe(this) { contactsEntities ->
            val data = contactsEntities.map { entity ->
                CheckedValue(entity)
            }
            userList = ArrayList(data)
            contactsAdapter = ContactsSelectorAdapter()
            // 初始列表
            applyDepartmentLevel(0, 0)
            // 列表项点击事件
            contactsAdapter!!.setOnItemClickListener { adapter, view, position ->

                val item = adapter.data[position] as CheckedValue<ContactsEntity>
                val checkBox = adapter.getViewByPosition(position, R.id.checkbox) as CheckBox
                checkBox.isChecked = !checkBox.isChecked
                item.checked = checkBox.isChecked
            }
            // 初始化列表
            val rv = binding.recyclerView
            rv.layoutManager = GridLayoutManager(rv.context, 1)
            rv.addItemDecoration(
                LineDividerDecoration(
                    rv.context,
                    0.5f,
                    LineDividerDecoration.LineDrawMode.HORIZONTAL
                )
            )
            rv.adapter = contactsAdapter

        }
        // deviceList is reused across emissions. An empty emission leaves the previous entries in
        // place, while a non-empty one replaces them in the same list.
        viewModel.getLiveData().deviceList.observe(this) { deviceEntities ->
            if (deviceList == null) deviceList = ArrayList()
            if (deviceEntities!!.isNotEmpty()) {
                deviceList!!.clear()
                deviceEntities.forEach {
                    deviceList!!.add(CheckedValue(it))
                }
            }
            // Adapter, layout and click handling are set up only on the first emission. Only then
            // are the recorded device ids checked.
            if (deviceAdapter == null) {
                deviceAdapter = DeviceSelectorAdapter()
                val rv = binding.recyclerView
                rv.layoutManager = GridLayoutManager(rv.context, 1)
                rv.addItemDecoration(
                    LineDividerDecoration(
                        rv.context,
                        0.5f,
                        LineDividerDecoration.LineDrawMode.HORIZONTAL
                    )
                )
                rv.adapter = deviceAdapter
                deviceAdapter!!.setOnItemClickListener { adapter, view, position ->
                    val item = adapter.data[position] as CheckedValue<DeviceEntity>
                    val checkBox = adapter.getViewByPosition(position, R.id.checkbox) as CheckBox
                    checkBox.isChecked = !checkBox.isChecked
                    item.checked = checkBox.isChecked
                }

                deviceAdapter!!.setList(deviceList!!)
                for (mRecord in mRecords) {
                    deviceAdapter!!.checkByDeviceId(mRecord)
                }
            }
            // 添加搜索过滤
            binding.search.addTextChangedListener(DeviceSearchWatcher(this))
        }
        // The emission is asserted non-null. A click syncs mRecords with the layer's id, using an
        // empty string when the id is null.
        viewModel.getLiveData().mapLayerList.observe(this) { mapLayerList ->
            layerList = mapLayerList!!
            layerAdapter = LayerAdapter()
            layerAdapter!!.setOnItemClickListener { adapter, view, position ->
                val item = layerAdapter!!.data[position] as CheckedValue<MapLayerUiModel>
                val checkBox = adapter.getViewByPosition(position, R.id.checkbox) as CheckBox
                checkBox.isChecked = !checkBox.isChecked
                item.checked = checkBox.isChecked


                val checked = checkBox.isChecked
                val layerId = item.data.layerId.orEmpty()
                if (checked) mRecords.add(layerId) else mRecords.remove(layerId)

            }
            // 初始列表展示
            filterSpeciesLevel(0, 0)
            // 添加搜索过滤
            binding.search.addTextChangedListener(LayerSearchWatcher(this))
            // 初始化列表
            val rv = binding.recyclerView
            rv.layoutManager = GridLayoutManager(rv.context, 1)
            rv.adapter = layerAdapter
            rv.addItemDecoration(
                LineDividerDecoration(
                    rv.context,
                    0.5f,
                    LineDividerDecoration.LineDrawMode.HORIZONTAL
                )
            )
            // 初始化选中状态
            for (record in mRecords) {
                layerAdapter!!.checkByLayerId(record)
            }
        }
        // The loaded departments are placed under a synthetic root with id rootId and parent
        // "-999". Contacts are requested only after this, because their observer walks depTree.
        viewModel.getLiveData().departmentList.observe(this) {
            val departmentEntities = ArrayList(it!!)
            depTree = DepartmentBean(
                id = rootId,
                "根结点",
                "-999",
                departmentEntities
            )

            viewModel.loadContacts()
            // 添加搜索事件
            binding.search.addTextChangedListener(ContactSearchWatcher(this))

        }

    }

    /**
     * Shows contacts for a breadcrumb pick. It trims breadcrumbSelections to levels 0..index, or
     * clears it when level 0 item 0 is picked. It then resolves the department, appends that
     * department's child names as the next level, and lists the contacts of that department and
     * all its descendants, filtered by the search text. For example, with three levels and a pick
     * of (0,2), levels 1 and 2 are removed and the picked department's children become the new
     * level 1.
     */
    fun applyDepartmentLevel(index: Int, index1: Int) {
        this.levelIndex = index
        this.itemIndex = index1
        val filteredList = ArrayList<CheckedValue<ContactsEntity>>()
        if (breadcrumbSelections.size - 1 > index) {
            if (index1 == index && index == 0)
                breadcrumbSelections.clear()
            else {
                var k = breadcrumbSelections.size - 1
                while (k > index) {
                    breadcrumbSelections.removeAt(k)
                    k--
                }
            }
        }
        val currentNode = getCurrentDepartment()
        if (currentNode != null) {
            val names = childNamesCache[currentNode.name]
                ?: getChildNames(currentNode)
            childNamesCache[currentNode.name] = names
            breadcrumbSelections.add(names as ArrayList<String>)
            // 面包屑状态控制：首次加载强制刷新，后续按条件刷新
            if (index1 == 0) {
                if (firstLoad) {
                    showBreadcrumbs(names, false, true)
                    firstLoad = false
                }
            } else if (names.size > 1) {
                showBreadcrumbs(names, false, true)
            }
            // 添加部门联系人
            addDepartmentContacts(currentNode, filteredList)
            val finalList = filterContacts(filteredList)
            contactsAdapter!!.setList(finalList)
            // 初始化选中状态
            for (record in mRecords) {
                contactsAdapter!!.checkByContactId(record)
            }

        }
    }

    /**
     * Drives the layer breadcrumbs from each layer's classify path, up to four levels. With item
     * 0, it keeps layers whose previous-level entry matches that crumb's selected item and
     * collects entries at this level. With another item, it keeps layers whose entry here equals
     * the picked name and collects the next-level entries. For example, the path [A,B,C] with
     * breadcrumbSelections[0][2] == "A" matches (0,2) and contributes "B".
     */
    fun filterSpeciesLevel(index: Int, index1: Int) {
        if (index >= 4) return
        val names = HashSet<String>()
        val filteredList = ArrayList<CheckedValue<MapLayerUiModel>>()
        for (layer in layerList) {
            var item: CheckedValue<MapLayerUiModel>? = null
            val seq = LayerMapper.parseClassify(layer)
            // A layer whose classify path has no entry at this level is skipped, and the scan
            // goes on with the layers after it.
            if (seq.size <= index) continue

            val name = seq[index]
            if (index1 == 0) {
                if (index > 0) {
                    val prev = index - 1
                    if (seq[prev] == (binding.breadcrumbsView.items[prev] as IBreadcrumbItem).getSelectedItem()) {
                        names.add(name)
                        item = CheckedValue(layer)
                    }
                } else {
                    names.add(name)
                    item = CheckedValue(layer)
                }
            } else {
                if (name.isNotEmpty() && name == breadcrumbSelections[index][index1]) {
                    if (seq.size > (index + 1)) {
                        names.add(seq[index + 1])
                    }
                    item = CheckedValue(layer)
                }
            }
            item?.let(filteredList::add)
        }

        // 1) 生成下一级项
        val nextLevelNames = names.toMutableList()
        if (nextLevelNames.isNotEmpty()) {

            // "全部" goes first, so item 0 of the new level means the whole level, which the item-0
            // branch relies on.
            nextLevelNames.add(0, "全部")
            // 2) 同步 crumb 层级
            if (breadcrumbSelections.size - 1 > index) {
                if (index1 == index && index == 0) {
                    breadcrumbSelections.clear()
                } else {
                    var k = breadcrumbSelections.size - 1
                    while (k > index) {
                        breadcrumbSelections.removeAt(k)
                        k--
                    }
                }
            }
            // 3) 记录并控制显示策略
            breadcrumbSelections.add(ArrayList(nextLevelNames))
            if (index1 == 0) {
                if (firstLoad) {
                    showBreadcrumbs(nextLevelNames as ArrayList<String>, false)
                    firstLoad = false
                }
            } else {
                showBreadcrumbs(nextLevelNames as ArrayList<String>, false)
            }
        }

        // 4) 叶子层列表展示
        if (filteredList.isNotEmpty()) {
            val keyword = binding.search.text

            layerItems = filteredList
            if (keyword.trim().isNotEmpty()) {
                val filtered = filteredList.filter { item ->
                    val name = item.data.layerName
                    name != null && name.lowercase()
                        .contains(keyword.toString().lowercase())
                }
                layerAdapter?.setList(filtered)
            } else {
                layerAdapter?.setList(filteredList)
            }

            // 恢复已选中记录的勾选状态
            for (record in mRecords) {
                layerAdapter?.checkByLayerId(record)
            }
        }
    }

    /**
     * Records the code-mode pick so that filterSpeciesCodeItems reads the chosen type name. Only
     * level 0 refilters, matching the single level that setupCodeItemList builds.
     */
    fun filterCodeItemLevel(index: Int, index1: Int) {
        this.levelIndex = index
        this.itemIndex = index1
        val level = index
        when (level) {
            0 -> codeItemAdapter?.setList(filterSpeciesCodeItems(binding.search.text.toString().trim()))
        }
    }

    /**
     * Filters species by taxon level, where 0–4 are kingdom, phylum, class, order and family.
     * Level 0 item 0 shows every species and lists kingdoms. Levels 1–4 with item 0 keep species
     * whose parent-level name equals that crumb's selection and add no names. Any other item keeps
     * species named by the pick at that level and collects their next-level names, except at
     * family level.
     */
    fun filterTaxonLevel(index: Int, index1: Int) {
        val filteredNames = HashSet<String>()
        val filteredList = ArrayList<SpeciesSectionEntity>()
        val recordsMap =
            LinkedHashMap<String, MutableList<SpeciesUiModel>>()
        speciesEntityList?.forEach {
            var item: SpeciesSectionEntity? = null
            val levelNameGetter: (SpeciesUiModel, Int) -> String? = { entity, level ->
                when (level) {
                    0 -> entity.kingdomColName // 界
                    1 -> entity.phylumColName   // 门
                    2 -> entity.classColName    // 纲
                    3 -> entity.orderColName    // 目
                    else -> entity.familyColName // 科
                }
            }
            val getCurrentSelection = { level: Int ->
                (binding.breadcrumbsView.items[level] as IBreadcrumbItem).getSelectedItem()
            }
            when {
                // 级别0处理逻辑
                index == 0 && index1 == 0 -> {
                    val kingdom = it.kingdomColName
                    // An empty kingdom is listed as "?" so that it still gets a crumb entry.
                    filteredNames.add(if (StringUtils.isEmpty(kingdom)) "?" else kingdom ?: "")
                    item = SpeciesSectionEntity(it)
                }
                // 选择级别逻辑
                index in 1..4 && index1 == 0 -> {
                    val prevLevelSelection = getCurrentSelection(index - 1)
                    val currentValue = levelNameGetter(it, index - 1)
                    item = if (currentValue == prevLevelSelection) {
                        SpeciesSectionEntity(it)
                    } else null
                }
                // 叶子层过滤逻辑
                index in 0..4 && index1 != 0 -> {
                    if (levelNameGetter(
                            it,
                            index
                        ) == breadcrumbSelections[index][index1]
                    ) {
                        // 添加子级分类
                        if (index < 4) {
                            filteredNames.add(levelNameGetter(it, index + 1) ?: "")
                        }
                        item = SpeciesSectionEntity(it)
                    }
                }
            }
            item?.let {
                filteredList.add(it)
            }
        }
        // The collected names become the next crumb level, with "全部" at index 0 and the rest in
        // HashSet order.
        val finals = ArrayList(filteredNames)
        finals.add(0, "全部")
        // 面包屑状态同步
        if (breadcrumbSelections.size - 1 > index) {
            if (index1 == index && index == 0)
                breadcrumbSelections.clear()
            else {
                var k = breadcrumbSelections.size - 1
                while (k > index) {
                    breadcrumbSelections.removeAt(k)
                    k--
                }
            }
        }
        // 新增面包屑项
        breadcrumbSelections.add(ArrayList(finals))
        if (index1 == 0) {
            if (firstLoad) {
                showBreadcrumbs(finals, true)
                firstLoad = false
            }
        } else if (finals.size > 1) {
            showBreadcrumbs(finals, true)
        }
        // 叶子层物种列表更新
        if (filteredList.isNotEmpty()) {

            val keyword = binding.search.text.toString()
            speciesItems = filteredList
            if (keyword.trim().isNotEmpty()) {

                // The keyword is compared in Locale.ROOT lowercase against both the Chinese and
                // the Latin name, and either one matching is enough.
                val lowerKeyword = keyword.lowercase(Locale.ROOT)
                val filtered = filteredList.filter { species ->
                    val sp = species.speciesEntity
                    sp?.nameCn?.lowercase(Locale.ROOT)?.contains(lowerKeyword) == true ||
                            sp?.nameLatin?.lowercase(Locale.ROOT)
                                ?.contains(lowerKeyword) == true
                }
                speciesAdapter?.setList(filtered)
            } else {
                speciesAdapter?.setList(filteredList)
            }
            // Re-applies the recorded species ids to the newly set list.
            for (record in mRecords) {
                speciesAdapter?.selectSpeciesById(record)
            }
        }

    }

    override fun hasBackButton(): Boolean {
        return true;
    }

    /**
     * With no breadcrumb levels, returns the root. Otherwise it looks up the name picked at
     * [levelIndex][itemIndex]. If that fails at item 0 ("全部" is not a department name), it finds
     * the department named by the next entry and returns its parent, the department whose children
     * the level lists. For example, from ["全部","Sales","HR"], item 0 resolves to Sales's parent.
     * This needs an entry after index 0.
     */
    fun getCurrentDepartment(): DepartmentBean? {
        var current = if (breadcrumbSelections.isEmpty()) {
            findDepartmentById(rootId, depTree)
        } else {
            findDepartmentByName(breadcrumbSelections[levelIndex][itemIndex], depTree)
        }
        if (current == null && itemIndex == 0) {
            val selection = breadcrumbSelections[levelIndex][itemIndex + 1]
            val child = findDepartmentByName(selection, depTree)
            if (child != null) {
                current = findDepartmentById(child.parent, depTree)
            }
        }
        return current
    }

    /**
     * Pre-order depth-first search that compares targetName with each node's id and returns the
     * first match, or null.
     */
    fun findDepartmentById(
        targetName: String?,
        node: DepartmentBean
    ): DepartmentBean? {
        // 找到目标ID的部门
        if (node.id == targetName) {
            return node
        }

        // 遍历子节点
        node.children?.let { children ->
            for (child in children) {
                val result = findDepartmentById(targetName, child)
                if (result != null) return result
            }
        }

        return null
    }

    /**
     * Pre-order depth-first search by name. When names repeat, the first department found wins.
     */
    fun findDepartmentByName(
        targetName: String?,
        node: DepartmentBean
    ): DepartmentBean? {
        // 找到目标名称的部门
        if (node.name == targetName) {
            return node
        }

        // 遍历子节点
        node.children?.let { children ->
            for (child in children) {
                val result = findDepartmentByName(targetName, child)
                if (result != null) return result
            }
        }

        return null
    }

    /**
     * Null or empty children give an empty list. Otherwise the list is "全部" followed by each
     * child's name in order.
     */
    fun getChildNames(parent: DepartmentBean): List<String> {
        val names = mutableListOf<String>()
        parent.children?.let {
            // 只要存在子节点就添加“全部”
            if (it.isNotEmpty()) {
                names.add("全部")
            }
            for (child in it) {
                names.add(child.name)
            }
        }
        return names
    }

    /**
     * Collects into list the contacts of dept and, recursively, of every descendant. The contains
     * check stops a contact from being added twice when it belongs to several departments in the
     * subtree. For example, dept_id "3,7" matches the department with id "7".
     */
    fun addDepartmentContacts(
        dept: DepartmentBean,
        list: MutableList<CheckedValue<ContactsEntity>>
    ) {
        // 过滤出当前部门的联系人
        val contacts = userList.filter {
            // dept_id is a comma-separated id list; membership is a case-insensitive equality test
            // of any of its ids against the department id.
            it.data.dept_id.split(",").any { id -> id.equals(dept.id, ignoreCase = true) }
        }

        // 避免重复添加联系人
        contacts.forEach { contact ->
            if (!list.contains(contact)) {
                list.add(contact)
            }
        }

        // 递归处理子部门
        dept.children?.forEach { child ->
            addDepartmentContacts(child, list)
        }
    }

    /**
     * Returns the input list itself when the search text is blank or whitespace.
     */
    fun filterContacts(filteredList: List<CheckedValue<ContactsEntity>>): List<CheckedValue<ContactsEntity>> {
        val keyword =
            binding.search.text
        return if (StringUtils.isEmpty(keyword.trim())) {
            filteredList
        } else {
            // Keeps names containing the trimmed keyword, ignoring case, so a partial name
            // matches.
            filteredList.filter { item ->
                val name = item.data.name.lowercase()
                name.contains(
                    binding.search.text.toString().trim().lowercase(),
                    ignoreCase = true
                )
            }
        }
    }

    /**
     * Reads the type name at [levelIndex][itemIndex], so breadcrumbSelections must already hold
     * the root crumb. "全部" applies no type filter. Any other name is mapped to its type_id, with
     * an empty id when no type has that name. A non-empty filter then keeps items whose name
     * contains it, ignoring case, and drops items with null names.
     */
    fun filterSpeciesCodeItems(filter: String): List<SpeciesCodeItemSelItem> {
        val currentSelection =
            breadcrumbSelections[levelIndex][itemIndex] // 获取当前选择的类型名称
        var filtered = speciesCodeItemShowList
        if (currentSelection != "全部") { // 非全部模式时才按类型过滤
            val match = speciesCodeTypeEntityList.firstOrNull { currentSelection == it.name }
            val typeId = if (match != null) match.type_id else ""
            filtered = filtered.filter { it.item.type_id == typeId }
        }
        if (filter.isNotEmpty()) {
            filtered = filtered.filter { item ->
                val n = item.item.name
                n != null && n.lowercase().contains(filter.lowercase())
            }
        }
        return filtered
    }

    /**
     * Appends a crumb level to the view and sets a new callback carrying the empty and isSpecies
     * flags each time.
     */
    fun showBreadcrumbs(
        crumbs: ArrayList<String>,
        isSpecies: Boolean,
        empty: Boolean = false
    ) {
        val crumbItem = BreadcrumbItem(crumbs)
        binding.breadcrumbsView.addItem(crumbItem)
        binding.breadcrumbsView.setCallback(
            BreadcrumbLevelCallback(
                this,
                empty,
                isSpecies
            )
        )

    }

    /**
     * Shared lists: speciesList comes from the family observer, speciesEntityList from the species
     * observer, and speciesItems and layerItems from the last level filter.
     */
    var deviceList: ArrayList<CheckedValue<DeviceEntity>>? = null
    var speciesList: List<SpeciesUiModel>? = null
    var speciesEntityList: List<SpeciesUiModel>? = null
    var speciesItems: ArrayList<SpeciesSectionEntity>? = null
    var layerItems: ArrayList<CheckedValue<MapLayerUiModel>>? = null
    /**
     * Gson maps the JSON key categ_code onto categCode.
     */
    class CategCode(
        @field:SerializedName("categ_code") private val categCode: String
    ) : Serializable {
        fun getCategCode(): String {
            return categCode
        }
    }

    /**
     * Must run before setupCodeItemList, which dereferences codeItemAdapter.
     */
    private fun createCodeItemAdapter() {
        codeItemAdapter =
            com.lanlemex.species.ui.SpeciesCodeSelectorAdapter(R.layout.item_btm_mutil_select)
    }

    /**
     * Tabs 0–4 map to all, POINT, LINE, POLYGON and CIRCLE. Position 0 returns a copy, and any
     * other position returns an empty list.
     */
    fun filterSamplesByTab(
        list: List<CheckedValue<SampleModel>>,
        tabPosition: Int
    ): List<CheckedValue<SampleModel>> {
        return when (tabPosition) {
            0 -> list.toList() // 全部
            1 -> list.filter { it.data.type == "POINT" } // 点
            2 -> list.filter { it.data.type == "LINE" }  // 线
            3 -> list.filter { it.data.type == "POLYGON" } // 面
            4 -> list.filter { it.data.type == "CIRCLE" } // 圆
            else -> emptyList()
        }
    }

    /**
     * Case-insensitive substring match on the sample name. An empty keyword keeps every item,
     * because every string contains "".
     */
    fun filterSamplesByName(
        list: List<CheckedValue<SampleModel>>,
        keyword: String
    ): List<CheckedValue<SampleModel>> {
        return if (list.isNotEmpty()) {
            list.filter { item ->
                val name = item.data.name
                name.lowercase().contains(keyword.lowercase())
            }
        } else {
            emptyList()
        }
    }

    /**
     * Does nothing when the fragment has no activity. Otherwise it returns RESULT_OK with the
     * "data" and "fieldBean" extras and finishes the activity.
     */
    private fun finishActivityWithResult() {
        activity?.apply {
            setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra("data", resultData)
                    putExtra("fieldBean", fieldBean)
                }
            )
            finish()
        }
    }

    /**
     * Wraps a code item with a mutable checked flag for the adapter. The description falls back to
     * an empty name and the id to an empty code_id.
     */
    class SpeciesCodeItemSelItem(
        val item: SpeciesCodeItemEntity,
        private var checked: Boolean
    ) : CheckableItem {
        override fun setChecked(isChecked: Boolean) {
            this.checked = isChecked
        }

        override fun isChecked(): Boolean = checked
        override fun getDesc(): String = item.name ?: ""
        override fun getId(): String = item.code_id ?: ""
    }

}
