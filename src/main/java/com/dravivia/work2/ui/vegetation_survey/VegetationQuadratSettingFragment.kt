/*
 * Lets the user choose which cells of a rectangular survey area become numbered quadrats, and set
 * up to three sub-quadrat layers, then saves the result through SelleNexViewModel. readArguments
 * supplies the ground uuid, ground type and VegeQuadratSize. setupViews derives the grid's row and
 * column counts from them, wires the controls and starts a ground-detail sync. The sampleAreaData
 * observer loads saved layer configs or creates defaults, then requests the grid, which arrives
 * through quadratsData into the adapter. A cell counts as selected when its quadratCode is not -1;
 * localSelect is only a scratch flag used while renumbering.
 */
package com.dravivia.work2.ui.vegetation_survey

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.popwindow.InputComfirmPopup
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.SelleNexQuadratDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexSubQuadratConfigDTO
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2VegetationQuadratSetttingBinding
import com.dravivia.work2.adapter.VegeQuadratGridAdapter
import com.dravivia.work2.viewmodel.SelleNexViewModel
import app.survey.VegeQuadratSize
import com.lxj.xpopup.XPopup
import java.util.Random
import kotlin.math.ceil

@Route(path = "/work2/VegetationQuadratSettingFragment")
class VegetationQuadratSettingFragment : BaseFragment<Work2VegetationQuadratSetttingBinding, SelleNexViewModel>() {
    var quadratAdapter: VegeQuadratGridAdapter? = null
    var gridLayoutManager: GridLayoutManager? = null
    var selectedCount = 0
    private var groundUuid: String? = null
    /**
     * Comes from the add_new_record argument and only chooses "add" or "update" as the refresh
     * event sent after saving.
     */
    private var addNewRecord = false
    var bushConfig: SelleNexSubQuadratConfigDTO? = null
    var herbaceousConfig: SelleNexSubQuadratConfigDTO? = null
    var interlayerConfig: SelleNexSubQuadratConfigDTO? = null
    /**
     * Starts from the argument bean's areaChange and is forced to true by select-all or clear-all;
     * it is passed on to saveQuadratList.
     */
    var areaChange = false
    /**
     * Filled in setupViews by rounding up areaLength / quadratLength; columnCount does the same
     * with the widths.
     */
    var rowCount = 0
    var columnCount = 0
    private var quadratSize: VegeQuadratSize? = null
    /**
     * Upper bound on how many selected quadrats the confirm button accepts.
     */
    private val maxSurveyCount: Int = 450;
    /**
     * Chooses the title, which layer groups are visible and which default layer configs get
     * created.
     */
    private var groundType: String = "";

    override fun setupViews() {
        super.setupViews()
        // Any ground type that is not listed, including the empty default, gets the forest title.
        setFragmentTitle(when (groundType) {
            "grass" -> "草地样方设置"
            "shrubbery" -> "灌丛样方设置"
            "wetland" -> "湿地样方设置"
            "forest" -> "森林样方设置"
            else -> "森林样方设置"
        },
        )
        // Without a size bean or ground uuid the screen backs out before any grid or sync work is
        // started.
        if (quadratSize == null || TextUtils.isEmpty(groundUuid)) {
            showToast(getString(R.string.arg_exception))
            back()
            return
        }

        // Dividing as Double lets ceil count a partial edge strip; for example, areaLength 25 with
        // quadratLength 10 gives ceil(2.5) = 3 rows.
        rowCount = ceil(quadratSize!!.areaLength.toDouble() / quadratSize!!.quadratLength)
                .toInt()
        columnCount = ceil(quadratSize!!.areaWidth.toDouble() / quadratSize!!.quadratWidth)
                .toInt()

        binding.apply {
            // Shrubbery shows only the herbaceous layer, forest shows all three, and every other
            // type hides all layer controls.
            when (groundType) {
                "shrubbery" -> {
                    groupBush.visibility = View.GONE
                    groupHerbaceous.visibility = View.VISIBLE
                    groupInterlayerPlant.visibility = View.GONE
                }
                "forest" -> {
                    groupBush.visibility = View.VISIBLE
                    groupHerbaceous.visibility = View.VISIBLE
                    groupInterlayerPlant.visibility = View.VISIBLE
                }
                else -> {
                    groupBush.visibility = View.GONE
                    groupHerbaceous.visibility = View.GONE
                    groupInterlayerPlant.visibility = View.GONE
                }
            }
            // The button is disabled while every cell gets renumbered. Marking areaChange records
            // that the layout was edited.
            tvSelectAll.clickWithTrigger {
                it.isEnabled = false
                renumberQuadrats()
                it.isEnabled = true
                areaChange = true
            }
            // The random-ratio popup is anchored under the button and takes its width.
            tvRandom.clickWithTrigger {
                XPopup.Builder(requireContext())
                        .popupWidth(it.width)
                        .atView(it)
                        .asCustom(QuadratRandomPop(requireContext(), RatioFillAction(it, this@VegetationQuadratSettingFragment)))
                        .show()
            }
            tvUnSelectAll.clickWithTrigger {
                it.isEnabled = false
                clearSelection()
                it.isEnabled = true
                areaChange = true
            }
            rv.let { rv ->
                rv.viewTreeObserver.addOnGlobalLayoutListener(
                        RecyclerLayoutListener(binding, this@VegetationQuadratSettingFragment, rv)
                )
            }

            ivBushBox.clickWithTrigger(block = BushBoxClickListener(binding))
            // Flips openStatus between 1 and 0, so any value other than 1 becomes 1. When the
            // config is null only the checkbox images are redrawn.
            tvBushBoxLabel.clickWithTrigger {
                bushConfig?.also {
                    it.openStatus = if (it.openStatus == 1) 0 else 1
                }
                refreshBoxes()
            }
            // Opens the picker with the layer's current count preselected; a null count is passed
            // as 0, which preselects nothing.
            tvBushCount.clickWithTrigger { showNumberPicker(bushConfig?.subQuadratNum ?: 0, "子样方数量", BushCountListener(this@VegetationQuadratSettingFragment, binding)) }
            ivHerbaceousBox.clickWithTrigger(block = HerbaceousBoxClickListener(binding))
            tvHerbaceousBoxLabel.clickWithTrigger {
                herbaceousConfig?.also {
                    it.openStatus = if (it.openStatus == 1) 0 else 1
                }
                refreshBoxes()
            }
            // Callers never preset a length or width; the popup receives the quadrat's own length
            // and width.
            tvBushArea.clickWithTrigger { showChildAreaInput(null, null, BushQuadratSizeListener(this@VegetationQuadratSettingFragment, binding)) }
            tvHerbaceousCount.clickWithTrigger { showNumberPicker(herbaceousConfig?.subQuadratNum ?: 0, "子样方数量", HerbaceousCountListener(this@VegetationQuadratSettingFragment, binding)) }
            tvHerbaceousArea.clickWithTrigger { showChildAreaInput(null, null, HerbaceousAreaListener(this@VegetationQuadratSettingFragment, binding)) }
            ivInterlayerPlantBox.clickWithTrigger(block = InterlayerPlantBoxClickListener(binding))
            tvInterlayerPlantBoxLabel.clickWithTrigger {
                interlayerConfig?.also {
                    it.openStatus = if (it.openStatus == 1) 0 else 1
                }
                refreshBoxes()
            }
            tvInterlayerPlantCount.clickWithTrigger { showNumberPicker(interlayerConfig?.subQuadratNum ?: 0, "子样方数量", InterlayerPlantCountListener(this@VegetationQuadratSettingFragment, binding)) }
            tvInterlayerPlantArea.clickWithTrigger { showChildAreaInput(null, null, InterlayerPlantAreaListener(this@VegetationQuadratSettingFragment, binding)) }
            // Confirm checks run in order (selection size, then each enabled layer), and the first
            // failure toasts and stops.
            tvOk.clickWithTrigger {
                // Adapter items are changed in place: each selected cell is tied to this ground,
                // and cells without a uuid also get a new uuid, tenant, creator and creation time.
                val quadrats = quadratAdapter?.data
                        ?.filter { it.quadratCode != -1 }
                        ?.map {
                            it.groundUuid = groundUuid
                            if (TextUtils.isEmpty(it.uuid)) {
                                it.uuid = CommonUtils.generateUuid()
                                it.tenantId = UserCache.instance.tenantId
                                it.createTime = DateUtil.getNowDateTime()
                                it.createUser = UserCache.instance.userId
                            }
                            it
                        }
                        ?: emptyList()

                if (quadrats.isEmpty()) {
                    showToast("请至少选择一个样方")
                    return@clickWithTrigger
                }
                // Rejects more than maxSurveyCount (450) selected cells.
                if (quadrats.size > maxSurveyCount) {
                    showToast("需要调查样方的数量超过${maxSurveyCount}个,可能不合理，请调整")
                    return@clickWithTrigger
                }
                // For an enabled layer, the count must be positive, both sides must be set and
                // positive, and neither side may exceed the quadrat. A disabled or null layer
                // skips these checks.
                bushConfig?.also {
                    if (it.openStatus == 1) {
                        if (it.subQuadratNum == null || it.subQuadratNum!! <= 0) {
                            showToast("灌木层子样方数量未设置")
                            return@clickWithTrigger
                        }
                        if (it.subQuadratWidth == null || it.subQuadratWidth!! <= 0 || it.subQuadratLength == null || it.subQuadratLength!! <= 0) {
                            showToast("灌木层子样方长宽未设置")
                            return@clickWithTrigger
                        }
                        // Width is compared with quadratWidth and length with quadratLength. If
                        // quadratSize is null the bound check is skipped.
                        quadratSize?.apply {
                            if (it.subQuadratWidth!! > quadratWidth) {
                                showToast("灌木层子样方长或宽超过样方")
                                return@clickWithTrigger
                            }
                            if (it.subQuadratLength!! > quadratLength) {
                                showToast("灌木层子样方长或宽超过样方")
                                return@clickWithTrigger
                            }
                        }
                    }
                }
                // Same rules as the bush layer, with herbaceous messages.
                herbaceousConfig?.also {
                    if (it.openStatus == 1) {
                        if (it.subQuadratNum == null || it.subQuadratNum!! <= 0) {
                            showToast("草本层子样方数量未设置")
                            return@clickWithTrigger
                        }
                        if (it.subQuadratWidth == null || it.subQuadratWidth!! <= 0 || it.subQuadratLength == null || it.subQuadratLength!! <= 0) {
                            showToast("草本层子样方长宽未设置")
                            return@clickWithTrigger
                        }
                        quadratSize?.apply {
                            if (it.subQuadratWidth!! > quadratWidth) {
                                showToast("草本层子样方长或宽超过样方")
                                return@clickWithTrigger
                            }
                            if (it.subQuadratLength!! > quadratLength) {
                                showToast("草本层子样方长或宽超过样方")
                                return@clickWithTrigger
                            }
                        }
                    }
                }
                // Same rules again, for the interlayer layer.
                interlayerConfig?.also {
                    if (it.openStatus == 1) {
                        if (it.subQuadratNum == null || it.subQuadratNum!! <= 0) {
                            showToast("层间层子样方数量未设置")
                            return@clickWithTrigger
                        }
                        if (it.subQuadratWidth == null || it.subQuadratWidth!! <= 0 || it.subQuadratLength == null || it.subQuadratLength!! <= 0) {
                            showToast("层间层子样方长宽未设置")
                            return@clickWithTrigger
                        }
                        quadratSize?.apply {
                            if (it.subQuadratWidth!! > quadratWidth) {
                                showToast("层间层子样方长或宽超过样方")
                                return@clickWithTrigger
                            }
                            if (it.subQuadratLength!! > quadratLength) {
                                showToast("层间层子样方长或宽超过样方")
                                return@clickWithTrigger
                            }
                        }
                    }
                }
                // Nothing is saved here. The checkRecordData observer decides whether to warn
                // first or save directly.
                viewModel.checkGroundRecord(groundUuid ?: "")
            }
        }
        // This loading indicator is dismissed when the quadratsData observer receives the grid.
        showLoading()
        viewModel.syncGroundDetail(groundUuid ?: "", groundType)
    }

    /**
     * Runs before setupViews, which depends on the fields set here.
     */
    override fun readArguments() {
        super.readArguments()
        arguments?.let {
            groundUuid = it.getString("groundUuid")
            groundType = it.getString("groundType", "")
            addNewRecord = it.getBoolean("add_new_record", false)
            // The nullable cast turns a missing bean into null, which makes setupViews back out.
            quadratSize = it.getSerializable("serializable_bean") as VegeQuadratSize?
            quadratSize?.also {
                areaChange = it.areaChange
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The observer gets only a Boolean, so it rebuilds the selected list the same way the
        // confirm button does.
        viewModel.checkRecordData.observe(this) {
            val quadrats = quadratAdapter?.data?.filter { it.quadratCode != -1 }
                    ?.map {
                        it.groundUuid = groundUuid
                        if (TextUtils.isEmpty(it.uuid)) {
                            it.uuid = CommonUtils.generateUuid()
                            it.tenantId = UserCache.instance.tenantId
                            it.createTime = DateUtil.getNowDateTime()
                            it.createUser = UserCache.instance.userId
                        }
                        it
                    }
                    ?: emptyList()
            // True opens a data-clearing warning whose listener receives the list. False saves at
            // once.
            if (it!!) {
                XPopup.Builder(context)
                        .isDestroyOnDismiss(true)
                        .asCustom(
                                InputComfirmPopup(
                                        requireContext(), null, null, SelectedQuadratsListener(this@VegetationQuadratSettingFragment, quadrats), "数据清除警告", if (it) "当前样方存在已调查数据，修改样方后将同步清除全部已调查子级样方/子样方数据！" else "当前样方可能存在已调查数据，修改样方后将同步清除全部已调查子级样方/子样方数据！", "确认"
                                )
                        )
                        .show()
            } else {
                saveQuadrats(quadrats)
            }
        }
        // After a save: hide loading, broadcast a refresh tagged add or update, return RESULT_OK
        // with result_flag true, and finish the hosting activity.
        viewModel.saveResultData.observe(this) {
            dismissLoading()
            LiveBusCenter.refreshDataEvent(null, if (addNewRecord) "add" else "update")
            activity?.also {
                val intent = Intent()
                intent.putExtra("result_flag", true)
                it.setResult(Activity.RESULT_OK, intent)
                it.finish()
            }
        }
        // Replaces the grid, scrolls to the bottom once layout has run, and writes each layer's
        // count and size text.
        viewModel.quadratsData.observe(this) {
            quadratAdapter?.setList(it)
            binding.apply {
                nsRv?.post { binding.nsRv.fullScroll(View.FOCUS_DOWN) }
                bushConfig?.also {
                    tvBushCount.text = it.subQuadratNum?.toString() ?: ""
                    // Size text appears only when at least one side is set, and a missing side
                    // shows as 0; length 2 with no width reads "2x0".
                    if (it.subQuadratLength != null || it.subQuadratWidth != null) {
                        tvBushArea.text = "${it.subQuadratLength ?: 0}x${it.subQuadratWidth ?: 0}"
                    }
                }
                herbaceousConfig?.also {
                    tvHerbaceousCount.text = it.subQuadratNum?.toString() ?: ""
                    if (it.subQuadratLength != null || it.subQuadratWidth != null) {
                        tvHerbaceousArea.text = "${it.subQuadratLength ?: 0}x${it.subQuadratWidth ?: 0}"
                    }
                }
                interlayerConfig?.also {
                    tvInterlayerPlantCount.text = it.subQuadratNum?.toString() ?: ""
                    if (it.subQuadratLength != null || it.subQuadratWidth != null) {
                        tvInterlayerPlantArea.text = "${it.subQuadratLength ?: 0}x${it.subQuadratWidth ?: 0}"
                    }
                }
            }

            dismissLoading()
        }
        // Each saved config is assigned by its formLevel. If two share a level, the later one
        // wins, and unknown levels are ignored.
        viewModel.sampleAreaData.observe(this) {
            it?.also {
                it.subQuadratConfigs?.forEach { item ->
                    if (item.formLevel == "bush") {
                        bushConfig = item
                    }
                    if (item.formLevel == "herbaceous") {
                        herbaceousConfig = item
                    }
                    if (item.formLevel == "interlayer") {
                        interlayerConfig = item
                    }

                }
            }

            // no saved quadrats yet: start from default sub-quadrat configs
            if (it === null || it?.quadrats === null || it?.quadrats?.isEmpty() == true) {
                // With no saved quadrats, defaults replace any configs just loaded for these
                // levels. Ground types other than forest and shrubbery keep what was loaded.
                if (groundType == "forest") {
                    bushConfig = this.createDefaultConfig("bush")
                    herbaceousConfig = this.createDefaultConfig("herbaceous")
                    interlayerConfig = this.createDefaultConfig("interlayer")
                }
                if (groundType == "shrubbery") {
                    herbaceousConfig = this.createDefaultConfig("herbaceous")
                }
            }
            refreshBoxes()
            // Columns come before rows. When the size bean reports an area change, saved quadrats
            // are dropped (null) so the grid is built fresh.
            viewModel.generateQuadrat(groundUuid ?: "", columnCount, rowCount, if (quadratSize?.areaChange == true) null else it?.quadrats)
        }
    }

    /**
     * A default layer is open with 5 sub-quadrats and gets fresh identity and creation fields. Its
     * length and width are left unset, so confirm rejects it until a size is entered.
     */
    fun createDefaultConfig(formLevel: String): SelleNexSubQuadratConfigDTO  {
        var config = SelleNexSubQuadratConfigDTO();
        config.subQuadratNum = 5
        config.openStatus = 1
        config.uuid = CommonUtils.generateUuid()
        config.tenantId = UserCache.instance.tenantId
        config.createTime = DateUtil.getNowDateTime()
        config.createUser = UserCache.instance.userId
        config.formLevel = formLevel
        return config;
    }

    /**
     * The popup takes width before length, the reverse of this method's own parameter order.
     */
    private fun showChildAreaInput(
            length: Int? = null, width: Int? = null, okFun: (Int, Int) -> Unit
    ) {
        XPopup.Builder(requireContext()).autoOpenSoftInput(false).asCustom(
                QuadratChildAreaInputPop(
                        requireContext(), quadratSize?.quadratLength
                        ?: 0, quadratSize?.quadratWidth ?: 0, width, length, okFun
                )
        ).show()
    }

    /**
     * Toggles cell idx, then renumbers every selected cell from 1 in row order. For example, codes
     * 1,2,3 on cells 0..2 with cell 1 tapped end up as 1 and 2 on cells 0 and 2, while cell 1
     * becomes -1.
     */
    fun selectQuadrat(idx: Int) {
        var curCount = 1
        // toggle the tapped quadrat, mark the other numbered ones for renumbering
        quadratAdapter?.also {
            it.data.forEachIndexed { itemIdx, item ->
                if (itemIdx != idx) {
                    item.localSelect = item.quadratCode != -1
                    item.quadratCode = -1
                } else {
                    item.localSelect = item.quadratCode == -1
                    item.quadratCode = -1
                }
            }

        }

        // Groups cells by indexRows. The list keeps rows in first-seen order, and cells keep
        // adapter order inside each row, which sets the numbering order.
        val datas = ArrayList<ArrayList<SelleNexQuadratDTO>>()
        val map = HashMap<Any?, ArrayList<SelleNexQuadratDTO>>()
        quadratAdapter?.data?.forEach { item ->
            var sub = map.get(item.indexRows)
            if (sub === null) {
                sub = ArrayList<SelleNexQuadratDTO>()
                map.set(item.indexRows, sub)
                datas.add(sub)
            }
            sub.add(item)
        }
        for (rows in datas.filterNotNull()) {
            for (item in rows) {
                if (item.localSelect) {
                    item.quadratCode = curCount++
                    item.localSelect = false
                }
            }
        }
        quadratAdapter?.notifyDataSetChanged()
    }

    /**
     * Collects the non-null layer configs, ties them to this ground and sends them with the
     * quadrats and areaChange. Loading is dismissed by the saveResultData observer.
     */
    fun saveQuadrats(quadrats: List<SelleNexQuadratDTO>) {
        showLoading()
        var configs = ArrayList<SelleNexSubQuadratConfigDTO>()
        bushConfig?.also {
            it.groundUuid = groundUuid
            configs.add(it)
        }
        herbaceousConfig?.also {
            it.groundUuid = groundUuid
            configs.add(it)
        }
        interlayerConfig?.also {
            it.groundUuid = groundUuid
            configs.add(it)
        }
        viewModel.saveQuadratList(quadratSize, groundUuid ?: "", quadrats, configs, areaChange)
    }

    /**
     * Numbers every cell 1..n in the same row-grouped order, which selects them all.
     */
    private fun renumberQuadrats() {
        var curCount = 1
        val datas = ArrayList<ArrayList<SelleNexQuadratDTO>>()
        val map = HashMap<Any?, ArrayList<SelleNexQuadratDTO>>()
        quadratAdapter?.data?.forEach { item ->
            var sub = map.get(item.indexRows)
            if (sub === null) {
                sub = ArrayList<SelleNexQuadratDTO>()
                map.set(item.indexRows, sub)
                datas.add(sub)
            }
            sub.add(item)
        }
        for (rows in datas.filterNotNull()) {
            for (item in rows) {
                item.quadratCode = curCount++
            }
        }
        quadratAdapter?.notifyDataSetChanged()
    }

    /**
     * Offers the values 1 to 20 without a confirm step; picking one passes it straight to
     * callback. checkIdx stays -1 when checkNum is outside that range, for example 0.
     */
    private fun showNumberPicker(checkNum: Int, title: String, callback: (number: Int) -> Unit) {
        var checkIdx = -1
        val dataList = ArrayList<SingleOpPopup.SingleOpBean<Int>>()
        for (i in 1 until 21) {
            if (checkNum == i) {
                checkIdx = i - 1
            }
            dataList.add(SingleOpPopup.SingleOpBean("$i", i))
        }
        XPopup.Builder(requireContext()).dismissOnTouchOutside(true).enableDrag(false).hasStatusBar(false).asCustom(
                SingleOpPopup(
                        requireContext(),
                        {},
                        { _, number -> number?.let(callback) },
                        { _, _ -> },
                        checkIdx,
                        title,
                        datas = dataList,
                        needConfirm = false,
                )
        ).show()
    }

    /**
     * Clears every cell, then marks random distinct cells until selectCount are marked, and
     * numbers them row by row like selectQuadrat. A count of 0 or less leaves every cell cleared.
     */
    fun randomSelect(selectCount: Int) {
        val datas = ArrayList<ArrayList<SelleNexQuadratDTO>>()
        val map = HashMap<Any?, ArrayList<SelleNexQuadratDTO>>()
        quadratAdapter?.data?.forEach { item ->
            var sub = map.get(item.indexRows)
            item.localSelect = false
            item.quadratCode = -1
            if (sub === null) {
                sub = ArrayList<SelleNexQuadratDTO>()
                map.set(item.indexRows, sub)
                datas.add(sub)
            }
            sub.add(item)
        }

        // nextInt(max) returns indexes 0..max-1. Repeat hits on an already marked cell don't
        // count, so the loop draws again.
        val max = quadratAdapter?.data?.size ?: 0

        val r = Random()
        Log.e(logTag, "===selectRandom===selectCount=$selectCount  total= $max")
        // mark distinct random quadrats until selectCount of them are picked
        var testCount = 0
        while ((selectCount > 0) && (testCount < selectCount)) {
            var nextRnd = r.nextInt(max)
            quadratAdapter?.data?.also { data ->
                data.getOrNull(nextRnd)?.also {
                    if (!it.localSelect) {
                        it.localSelect = true
                        testCount++
                    }
                }


            }

        }
        // number the picked quadrats row by row
        var curCount = 1
        for (rows in datas.filterNotNull()) {
            for (item in rows) {
                if (item.localSelect) {
                    item.quadratCode = curCount++
                    item.localSelect = false
                }
            }
        }
        quadratAdapter?.notifyDataSetChanged()
    }

    /**
     * Unselects every cell; callers set areaChange themselves.
     */
    private fun clearSelection() {
        quadratAdapter?.data?.forEach {
            it.quadratCode = -1
            it.localSelect = false
        }
        quadratAdapter?.notifyDataSetChanged()
    }

    /**
     * A checkbox shows checked only when its config exists and openStatus is exactly 1.
     */
    fun refreshBoxes() {
        binding.apply {
            ivBushBox.setImageResource(if (bushConfig?.openStatus == 1) R.drawable.base_selector_checked else R.drawable.base_selector_unchecked)
            ivHerbaceousBox.setImageResource(if (herbaceousConfig?.openStatus == 1) R.drawable.base_selector_checked else R.drawable.base_selector_unchecked)
            ivInterlayerPlantBox.setImageResource(if (interlayerConfig?.openStatus == 1) R.drawable.base_selector_checked else R.drawable.base_selector_unchecked)
        }
    }
}
