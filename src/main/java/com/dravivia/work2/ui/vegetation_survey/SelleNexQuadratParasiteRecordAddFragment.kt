/*
 * Collects and saves one interlayer parasite record for a quadrat: the parasite species, its host
 * species, sizes, counts, four dictionary-coded ratings, two three-part codes and photos. Loading
 * runs as a chain. initView requests the dictionary tables and the collection manager, the
 * dictionary observer fills the four option lists and then requests the record detail, and the
 * detail observer stores detail and record and calls fillForm. Species come either from a list
 * selector, routed back through onActivityResult by request code, or from AI recognition through
 * speciesLauncher. On OK, once both code groups are non-empty and the user confirms, saveRecord
 * copies the form into the record and passes it to the view model, and the saved-record observer
 * then posts a refresh event, starts an upload check and leaves the screen.
 */
package com.dravivia.work2.ui.vegetation_survey

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.data.bean.DTO.SelleNexRecordDTO
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.FileUtils2
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.elranix.lib_base.widget.NumberEditText
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2VegetationQuadratSurveyParasiteRecordFillBinding
import com.dravivia.work2.ui.view.CodeGroupView
import com.dravivia.work2.viewmodel.SelleNexRecordViewModel
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.collection.CollectionRepository
import app.nav.AiRecognizeLauncher
import app.species.SpeciesUiModel
import app.survey.SelleNexRecordAdapterData
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 层间寄生记录填报：样方（亚样方）内的寄生植物及其寄主。
 *
 * Opened from the parasite record list of a sub-quadrat (new record) or from the parasite detail
 * ("uuid" set, edit). The record is saved locally and uploaded by the sync.
 */
@Route(path = "/work2/VegeSurveyQuadratParasiteRecordAddFragment")
class SelleNexQuadratParasiteRecordAddFragment :
    BaseFragment<Work2VegetationQuadratSurveyParasiteRecordFillBinding, SelleNexRecordViewModel>() {
    // 寄生植物
    private var selectedSpecies: SpeciesUiModel? = null
    // 寄主植物
    private var hostSpecies: SpeciesUiModel? = null
    /**
     * Site collection whose id scopes the species selector and AI recognition. It is resolved from
     * CollectionRepository on first use, or replaced when collectionManagerData delivers one.
     */
    private var collection: CollectionBean? = null

    /**
     * Record being edited. It stays null when the detail brings no record, and then saveRecord
     * creates a fresh one with the parent ids filled in.
     */
    private var record: SelleNexRecordDTO? = null
    /**
     * Detail from the view model. Besides the record, it carries the two species and the prefixes
     * and indexes that fillForm uses for the default codes of a new record.
     */
    private var detail: SelleNexRecordAdapterData? = null
    /**
     * Photo grid adapter. Its selected media become the record's imgUrl on save.
     */
    private var adapter: ImageSelectAdapter? = null

    //趟本id
    private var trackUuid: String? = null

    //表单id
    private var uuid: String? = null

    /*地被层uuid*/
    private var groundUuid: String? = null

    /*地被类型*/
    private var groundType: String? = null

    /**
     * 地被样方id
     */
    private var quadratUuid: String? = null
    /**
     * A number missing from the arguments becomes -1 through initArguments. Both numbers are shown
     * as "num-subnum" and copied into a new record.
     */
    private var quadratNum: Int? = null
    private var quadratSubNum: Int? = null

    /**
     * 表单id
     */
    private var formId: String? = null
    /**
     * Currently chosen dictionary entry for each rating. It is saved as its dic_key, and fillForm
     * restores it by matching the record's key against the option lists.
     */
    private var phenological: SystemDict? = null
    private var healthStatus: SystemDict? = null
    private var goodness: SystemDict? = null
    private var clustering: SystemDict? = null

    /**
     * Filled from dicTablesData by dictionary code, leaving out entries whose parent_id is "0".
     */
    private val phenologicalOptions = arrayListOf<SystemDict>()
    private val healthStatusOptions = arrayListOf<SystemDict>()
    private val goodnessOptions = arrayListOf<SystemDict>()
    private val clusteringOptions = arrayListOf<SystemDict>()

    /**
     * AI recognition fills the parasite species; a result with no species changes nothing.
     */
    private val speciesLauncher: ActivityResultLauncher<Intent> =
        AiRecognizeLauncher.registerLauncher(this) { result ->
            result.species?.let {
                selectedSpecies = it
                binding.tvSpecies.text = it.nameCn.orEmpty()
            }
        }

    override fun initArguments() {
        super.initArguments()
        // With no arguments at all, every field stays null, including the two numbers, which then
        // display as "null".
        arguments?.let {
            // A non-empty uuid means editing. It becomes the record's uuid, makes the refresh
            // event "update" instead of "add", and stops fillForm from writing default codes.
            uuid = it.getString("uuid")
            groundUuid = it.getString("groundUuid")
            groundType = it.getString("groundType")
            quadratUuid = it.getString("quadratUuid")
            quadratNum = it.getInt("quadrat_num", -1)
            quadratSubNum = it.getInt("quadrat_sub_num", -1)
            formId = it.getString("form_id")
            trackUuid = it.getString("track_uuid")
        }
    }

    override fun initView() {
        super.initView()
        setFragmentTitle("层间寄生")

        // Heights take two decimal places, while quantity, coverage and abundance take whole
        // numbers and coverage is capped at 100. That is why saveRecord parses the first two with
        // toFloat and the rest with toInt.
        binding.etTreeHeight.configure(NumberEditText.InputMode.numberDecimal, 2, 0.0, 2.147483647E9)
        binding.etHeight.configure(NumberEditText.InputMode.numberDecimal, 2, 0.0, 2.147483647E9)
        binding.etQuantity.configure(NumberEditText.InputMode.number, 0, 0.0, 2.147483647E9)
        binding.etCoverage.configure(NumberEditText.InputMode.number, 0, 0.0, 100.0)
        binding.etAbundance.configure(NumberEditText.InputMode.number, 0, 0.0, 2.147483647E9)

        // 寄生植物：列表选择（请求码 162）
        binding.tvSpecies.clickWithTrigger {
            // The request code tells onActivityResult whether the returned species is the parasite
            // or the host.
            openSpeciesSelector(REQUEST_SPECIES)
        }
        // 寄主植物：列表选择（请求码 163）
        binding.tvSpeciesHosts.clickWithTrigger {
            openSpeciesSelector(REQUEST_HOST_SPECIES)
        }
        binding.iconAiSpecies.clickWithTrigger {
            // AI recognition needs a connection. Offline it stops with a toast before the
            // collection is resolved.
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            if (collection == null) {
                collection = CollectionRepository.getForestSiteCollection()
            }
            AiRecognizeLauncher.launch(speciesLauncher, this, collection?.id, "plant")
        }

        binding.rvImage.isNestedScrollingEnabled = false
        binding.rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
        // Four-column photo grid. The add action opens the image picker limited to
        // DEFAULT_MAX_COUNT minus the photos already selected, so one pick cannot push the grid
        // past that total.
        adapter = ImageSelectAdapter(
            this,
            null,
            onAddClickListener = { adapter, _ ->
                PictureHelper.selectMediaForFragment(
                    this,
                    SelectMimeType.ofImage(),
                    ImageSelectAdapter.DEFAULT_MAX_COUNT - adapter.getSelectedMedia().size,
                    resultCallback = object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                            // Each picked image is added as a MediaBean built from its available
                            // path. A null result adds nothing.
                            result?.forEach { media ->
                                adapter.addData(MediaBean(media.fileName, FileUtils2.asPath(media.availablePath), media.duration, media.mimeType))
                            }
                        }

                        // Cancelling the picker leaves the grid unchanged.
                        override fun onCancel() {
                        }
                    }
                )
            },
            onDeleteListener = AdapterRemoveAtAction,
            roundCorner = false
        )
        // The same dp_4 spacing is used horizontally and vertically between the four columns.
        val space = resources.getDimension(R.dimen.dp_4).toInt()
        binding.rvImage.addItemDecoration(GridSpaceItemDecoration(4, space, space))
        binding.rvImage.adapter = adapter

        binding.tvGoodness.clickWithTrigger {
            // The popup title comes from the row's label. The callback stores the chosen entry and
            // shows its dic_value, or empty text for null.
            showOptionPopup(goodnessOptions, goodness, binding.tvGoodnessLabel.text.toString()) { selected ->
                goodness = selected
                binding.tvGoodness.text = selected?.dic_value.orEmpty()
            }
        }
        binding.tvClustering.clickWithTrigger {
            showOptionPopup(clusteringOptions, clustering, binding.tvClusteringLabel.text.toString()) { selected ->
                clustering = selected
                binding.tvClustering.text = selected?.dic_value.orEmpty()
            }
        }
        binding.tvPhenological.clickWithTrigger {
            showOptionPopup(phenologicalOptions, phenological, binding.tvPhenologicalLabel.text.toString()) { selected ->
                phenological = selected
                binding.tvPhenological.text = selected?.dic_value.orEmpty()
            }
        }
        binding.tvHealthStatus.clickWithTrigger {
            showOptionPopup(healthStatusOptions, healthStatus, binding.tvHealthStatusLabel.text.toString()) { selected ->
                healthStatus = selected
                binding.tvHealthStatus.text = selected?.dic_value.orEmpty()
            }
        }

        binding.tvCancel.clickWithTrigger {
            // Confirming leaves without saving. Nothing typed so far is kept.
            showConfirmDialog(content = "取消后，数据不会保存", onCancel = null) {
                popBack()
            }
        }
        binding.tvOk.clickWithTrigger {
            // Both code groups are required; getCode shows the toast for an empty part.
            if (TextUtils.isEmpty(binding.tvRecordCode.getCode())) {
                return@clickWithTrigger
            }
            if (TextUtils.isEmpty(binding.etSpecimenNo.getCode())) {
                return@clickWithTrigger
            }
            // saveRecord runs only after this confirmation.
            showConfirmDialog(message = "确定保存提交吗？") {
                // Dismissed by the savedRecordLiveData observer once the save reports back.
                showLoading()
                saveRecord()
            }
        }

        // Dismissed when recordDetailLiveData delivers the detail.
        showLoading()
        // Starts the loading chain. The record itself is requested only once the dictionary tables
        // arrive (see observeData). The collection-manager result may replace the lazily resolved
        // collection.
        viewModel.getDicDataTables()
        viewModel.fetchCollectionManager(false)
    }

    private fun openSpeciesSelector(requestCode: Int) {
        // Resolved lazily here in the same way as for the AI button.
        if (collection == null) {
            collection = CollectionRepository.getForestSiteCollection()
        }
        val args = Bundle().apply {
            putString("collect_id", collection?.id)
            putBoolean("is_multiple", false)
        }
        // The chosen species ids come back through onActivityResult with this request code.
        navigateForResult("/base/CommonSpeciesSelectorFragment", args, requestCode)
    }

    private fun saveRecord() {
        // Only a fresh record gets the creator and parent ids.
        if (record == null) {
            // A missing quadrat or sub-quadrat number is stored as -1, since initArguments
            // defaults both to -1.
            record = SelleNexRecordDTO()
            record?.createUser = UserCache.getUserId()
            record?.formId = formId
            record?.groundUuid = groundUuid
            record?.quadratUuid = quadratUuid
            record?.quadratCode = quadratNum
            record?.subQuadratCode = quadratSubNum
            record?.trackUuid = trackUuid
        }
        record?.let {
            /**
             * createTime and uuid are set once and kept on later saves, while updateTime,
             * updateUser and sync are rewritten on every save.
             */
            if (TextUtils.isEmpty(it.createTime)) {
                it.createTime = DateUtil.getNowDateTime()
            }
            if (TextUtils.isEmpty(it.uuid)) {
                // An edit keeps the uuid it was opened with. A new record gets a generated one.
                it.uuid = if (TextUtils.isEmpty(uuid)) CommonUtils.generateUuid() else uuid
            }
            it.updateTime = DateUtil.getNowDateTime()
            it.updateUser = UserCache.getUserId()
            it.sync = 1

            //编号
            it.recordCode = binding.tvRecordCode.getCode()
            //标本号
            it.specimenNum = binding.etSpecimenNo.getCode()

            /**
             * If no species was picked in this session, the stored id is kept rather than cleared.
             * The same holds for the host below.
             */
            it.speciesId = selectedSpecies?.speciesId ?: it.speciesId
            it.speciesInfo = binding.tvSpeciesDes.text.toString()
            it.speciesHostId = hostSpecies?.speciesId ?: it.speciesHostId
            it.speciesHostInfo = binding.tvSpeciesHostDes.text.toString()
            // An empty field is stored as null, not 0.
            it.heightTree = binding.etTreeHeight.text.toString().takeIf { s -> s.isNotEmpty() }?.toFloat()
            it.height = binding.etHeight.text.toString().takeIf { s -> s.isNotEmpty() }?.toFloat()
            it.quantity = binding.etQuantity.text.toString().takeIf { s -> s.isNotEmpty() }?.toInt()
            it.coverage = binding.etCoverage.text.toString().takeIf { s -> s.isNotEmpty() }?.toInt()
            it.abundance = binding.etAbundance.text.toString().takeIf { s -> s.isNotEmpty() }?.toInt()
            /**
             * A rating that was never chosen is stored as null.
             */
            it.goodness = goodness?.dic_key
            it.clustering = clustering?.dic_key
            it.phenological = phenological?.dic_key
            //健康状态
            it.healthStatus = healthStatus?.dic_key
            /**
             * Taken from the adapter's current selection, so photos deleted in the grid drop out
             * of the record.
             */
            it.imgUrl = adapter?.getSelectedMedia()
            it.remark = binding.etRemark.getText().trim()

            /**
             * The outcome arrives through savedRecordLiveData, whose observer dismisses the
             * loading shown before this call.
             */
            viewModel.saveSelleNexRecord(it)
        }
    }

    /**
     * Options are sorted by dic_key; the current one is matched by uuid (-1 when none).
     */
    private fun showOptionPopup(
        list: List<SystemDict>,
        current: SystemDict?,
        title: String,
        onSelected: (SystemDict?) -> Unit
    ) {
        val sorted = list.sortedWith(DicKeyComparator<SystemDict>())
        val rows = sorted.map { SingleOpPopup.SingleOpBean(it.dic_value.orEmpty(), it) }
        // Matching is by uuid rather than by object identity, so an entry restored in fillForm is
        // highlighted.
        val selectedIndex = sorted.indexOfFirst { it.uuid == current?.uuid }
        // Touching outside does not dismiss. Only the confirm callback reaches onSelected.
        XPopup.Builder(requireContext())
            .hasShadowBg(true)
            .dismissOnTouchOutside(false)
            .asCustom(
                SingleOpPopup<SystemDict>(
                    requireContext(),
                    confirmCallback = { _, item -> onSelected(item) },
                    initialSelectIndex = selectedIndex,
                    title = title,
                    datas = rows
                )
            )
            .show()
    }

    override fun observeData() {
        super.observeData()
        viewModel.savedRecordLiveData.observe(this) {
            dismissLoading()
            // A null result only dismisses the loading. The screen stays open and no event is
            // posted.
            if (null == it) {
                return@observe
            }
            //刷新数据
            LiveBusCenter.refreshDataEvent(null, if (TextUtils.isEmpty(uuid)) "add" else "update")
            // Starts an upload check right away for the record just marked with sync = 1.
            SyncUploadManager.forceCheckUpload()
            ToastUtils.showLong(R.string.work2_submit_success)
            popBack()
        }
        viewModel.recordDetailLiveData.observe(this) { detail ->
            dismissLoading()
            // A null detail leaves record null, so fillForm only sets the quadrat code and default
            // codes, and saveRecord later creates a new record.
            this.detail = detail
            this.record = detail?.record
            fillForm()
        }
        // Option lists are filled before the record is requested, so fillForm can match keys.
        viewModel.dicTablesData.observe(this) {
            val dicts = it.orEmpty()
            // Each list keeps the child entries of one dictionary code. Entries with parent_id "0"
            // are left out.
            healthStatusOptions.addAll(dicts.filter { item -> item.code == SystemDict.DIC_CODE_HEALTH_STATUS && item.parent_id != "0" })
            phenologicalOptions.addAll(dicts.filter { item -> item.code == "phenological" && item.parent_id != "0" })
            goodnessOptions.addAll(dicts.filter { item -> item.code == "goodness" && item.parent_id != "0" })
            clusteringOptions.addAll(dicts.filter { item -> item.code == SystemDict.CLUSTERING && item.parent_id != "0" })
            // For a new record uuid is null, and the view model still returns a detail carrying
            // the default-code parts.
            viewModel.getSelleNexRecord(uuid, groundUuid ?: "", quadratUuid ?: "", formId ?: "", quadratSubNum)
        }
        viewModel.collectionManagerData.observe(this) {
            // Replaces any collection resolved lazily from the repository, so later selector and
            // AI calls use this id.
            it?.colLibCollectionVO?.let { vo ->
                collection = CollectionBean(vo.coverImg ?: "", "", vo.id ?: "", vo.name ?: "")
            }
        }
    }

    /**
     * 填充表单
     */
    private fun fillForm() {
        // For example, quadrat 3 and sub-quadrat 2 display as "3-2".
        binding.tvQuadratCode.text = "${quadratNum}-${quadratSubNum}"
        // These species are also what saveRecord falls back to when the user picks nothing new.
        selectedSpecies = detail?.primarySpecies
        hostSpecies = detail?.secondarySpecies
        if (TextUtils.isEmpty(uuid)) {
            // New record: default codes from the detail's prefixes, today's date and the next index.
            binding.tvRecordCode.setText(CodeGroupView.TextValue(detail?.remark, DateUtil.getTodayCompact(), detail?.displayIndex?.toString()))
            // The specimen number defaults to the detail's note prefix, today's date and its
            // pageNumber.
            binding.etSpecimenNo.setText(CodeGroupView.TextValue(detail?.note, DateUtil.getTodayCompact(), detail?.pageNumber?.toString()))
        }
        record?.let {
            /**
             * Only a split into exactly three parts is shown. Any other count leaves the code
             * group as it was, with the defaults for a new record.
             */
            val list = it.spliceRecordCode()
            if (list.size == 3) {
                binding.tvRecordCode.setText(CodeGroupView.TextValue(list[0], list[1], list[2]))
            }
            val specimenList = it.spliceSpecimenNum()
            if (specimenList.size == 3) {
                binding.etSpecimenNo.setText(CodeGroupView.TextValue(specimenList[0], specimenList[1], specimenList[2]))
            }
            /**
             * The names come from the detail's species, not from the ids stored on the record.
             */
            binding.tvSpecies.text = selectedSpecies?.nameCn ?: ""
            binding.tvSpeciesDes.setText(it.speciesInfo ?: "")
            binding.tvSpeciesHosts.text = hostSpecies?.nameCn ?: ""
            binding.tvSpeciesHostDes.setText(it.speciesHostInfo ?: "")
            binding.etTreeHeight.setText(it.heightTree?.toString() ?: "")
            binding.etHeight.setText(it.height?.toString() ?: "")
            binding.etQuantity.setText(it.quantity?.toString() ?: "")
            binding.etCoverage.setText(it.coverage?.toString() ?: "")
            binding.etAbundance.setText(it.abundance?.toString() ?: "")
            /**
             * If several options share a key, the last one wins. No match leaves both the
             * selection and the text unchanged.
             */
            goodnessOptions.lastOrNull { item -> item.dic_key == it.goodness }?.let { item ->
                binding.tvGoodness.text = item.dic_value.orEmpty()
                goodness = item
            }
            clusteringOptions.lastOrNull { item -> item.dic_key == it.clustering }?.let { item ->
                binding.tvClustering.text = item.dic_value.orEmpty()
                clustering = item
            }
            phenologicalOptions.lastOrNull { item -> item.dic_key == it.phenological }?.let { item ->
                binding.tvPhenological.text = item.dic_value.orEmpty()
                phenological = item
            }
            healthStatusOptions.lastOrNull { item -> item.dic_key == it.healthStatus }?.let { item ->
                binding.tvHealthStatus.text = item.dic_value.orEmpty()
                healthStatus = item
            }
            binding.etRemark.setText(it.remark ?: "")
            /**
             * Loads the saved photos into the grid, so a later save keeps them unless they are
             * deleted.
             */
            adapter?.setList(it.imgUrl)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or empty results are ignored, and so are results for other request codes.
        if (resultCode != Activity.RESULT_OK || data == null) return
        if (requestCode != REQUEST_SPECIES && requestCode != REQUEST_HOST_SPECIES) return
        @Suppress("UNCHECKED_CAST")
        val ids = (data.getSerializableExtra("data") as? ArrayList<String>)?.takeIf { it.isNotEmpty() } ?: return
        lifecycleScope.launch {
            // The lookup runs on the IO dispatcher; only the first match is used.
            val found = withContext(Dispatchers.IO) {
                // The lookup is filtered by the repository's forest site collection, not by the
                // collection field.
                viewModel.model.listByFilter(ids, CollectionRepository.getForestSiteCollection().id)
            }
            found.firstOrNull()?.let {
                // 162 fills the parasite species and 163 fills the host, matching
                // openSpeciesSelector.
                if (requestCode == REQUEST_SPECIES) {
                    selectedSpecies = it
                    binding.tvSpecies.text = it.nameCn.orEmpty()
                } else {
                    hostSpecies = it
                    binding.tvSpeciesHosts.text = it.nameCn.orEmpty()
                }
            }
        }
    }

    /**
     * The two request codes only have to differ, so one result handler can tell the parasite field
     * from the host field.
     */
    companion object {
        private const val REQUEST_SPECIES = 162
        private const val REQUEST_HOST_SPECIES = 163
    }
}
