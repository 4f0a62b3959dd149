package com.dravivia.work2.ui.plant

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.data.bean.DTO.PlantCollectionDTO
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils as DateUtils
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.elranix.lib_base.widget.EjDateTimePicker
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2PlantCollectionBatchAddBinding
import com.dravivia.work2.adapter.PlantSurveyBatchAddAdapter
import com.dravivia.work2.viewmodel.PlantCollectionViewModel
import app.collection.CollectionRepository
import app.config.SurveyTypes
import app.survey.PlantAdapterData
import app.survey.validate.PlantCollectionValidator
import com.lxj.xpopup.XPopup
import java.util.Date

/**
 * 包名: com.dravivia.work2.ui.plant
 * 功能：【公共信息收集页】
 * 1、遍历现有条目，顶部一次性设置【时间/地点】信息
 * 2、预览物种信息，自带一个【添加】按钮
 * 3、底部【确定】按钮一次性提交数据，保存成功后返回
 *
 */
@Route(path = "/work2/PlantSurveyRecordBatchAddFragment")
class PlantSurveyRecordBatchAddFragment : BaseFragment<Work2PlantCollectionBatchAddBinding, PlantCollectionViewModel>() {


    private var currentGps: Gps? = null
    private var collectionTime: Date? = null
    private var currentRecord: PlantAdapterData? = null
    private var trackId: String? = null


    private var collection: CollectionBean? = null

    private var saved = false

    private val adapter by lazy { PlantSurveyBatchAddAdapter(this) }

    // 以下字典均来自系统字典表
    private val plantTypeDicts = ArrayList<SystemDict>()   // 植物类型
    private val habitatTypeDicts = ArrayList<SystemDict>()   // 生境类型
    private val lifeStyleDicts = ArrayList<SystemDict>()   // 生活型

    //物种列表回传
    private fun addSpeciesItems(list: List<SpeciesTable>?) {

        if (list.isNullOrEmpty()) return

        // 尚未添加过的物种
        val groupMap = ArrayList<SpeciesTable>()

        //过滤已有的
        for (table in list) {
            // Only species already in the list are skipped. Species repeated inside the incoming
            // list are not checked against each other.
            var find = false
            adapter.data.forEach {
                if (table.species_id == it.speciesId) {
                    find = true
                }
            }
            if (!find) {
                groupMap += table
            }
        }

        val list: List<PlantCollectionDTO> = groupMap.map { species ->

            PlantCollectionDTO().apply {

                trackUuid = trackId

                createUser = UserCache.getUserId()

                createTime = DateUtils.getNowDateTime()
                collectionTime = this@PlantSurveyRecordBatchAddFragment.collectionTime?.time
                updateTime = DateUtils.getNowDateTime()
                updateUser = UserCache.getUserId()

                // Keeps any uuid already on the object and generates one only when it is empty.
                uuid = if (TextUtils.isEmpty(uuid)) {
                    CommonUtils.generateUuid()
                } else {
                    uuid
                }
                sync = 1

                /*编号:编码+调查类型+记录名称+日期(天)+递增索引*/
                collectionCode = (UserCache.getDomainCode() + "-"
                        + SurveyTypes.plant + "-"
                        + (currentRecord?.text?.takeIf { it.isNotEmpty() } ?: "batch") + "-"
                        + DateUtils.getTodayCompact() + "-"
                        + (currentRecord?.revision ?: 1).also {
                    // Each new item takes the current revision and moves it on by one, so three
                    // species added with revision 1 end in -1, -2 and -3, and the record is left
                    // at 4. With no current record every item ends in -1.
                    currentRecord?.revision = it + 1
                })

                // Without a GPS fix the item gets 0.0 for latitude and longitude and no altitude.
                latitude = currentGps?.lat ?: 0.0
                longitude = currentGps?.lng ?: 0.0
                altitude = currentGps?.alt ?: null

                speciesId = species.species_id
                sampleLineCode = binding.etSampleLineCode.text.toString()
                smallSiteName = binding.etSmallPlaceName.text.toString()

                // Plant, habitat and life-style types are copied from the previous record only
                // when that value is a key in the loaded dictionary, so no unknown key is carried
                // over.
                currentRecord?.plantRecord?.let { lastData ->
                    livingEnvironment = lastData.livingEnvironment ?: ""
                    plantTypeDicts.forEach {
                        if (lastData.plantType == it.dic_key) {
                            plantType = lastData.plantType
                        }
                    }
                    habitatTypeDicts.forEach {
                        if (lastData.habitatType == it.dic_key) {
                            habitatType = lastData.habitatType
                        }
                    }
                    lifeStyleDicts.forEach {
                        if (lastData.lifeStyle == it.dic_key) {
                            lifeStyle = lastData.lifeStyle
                        }
                    }
                }
                // When no valid plant type was copied, the first dictionary key is used, or an
                // empty string if the dictionary is empty.
                if (TextUtils.isEmpty(plantType)) {
                    plantType = plantTypeDicts.firstOrNull()?.dic_key ?: ""
                }
                speciesTable = species
            }
        }

        adapter.addData(list)
    }

    private fun initFormFields() {
        val currentLocation = LocationUtils.getCurrentLocation()
        if (currentLocation != null) {
            currentGps = Gps(
                alt = currentLocation.altitude,
                lat = currentLocation.latitude,
                lng = currentLocation.longitude
            )
        }
        currentGps?.let {
            binding.tvPlace.text = LocationUtils.formatLocationWithAltitude(it.lat, it.lng, it.alt)
        }
        // The time is reset to now each time a record arrives. Only the place and line code are
        // taken from the previous record.
        collectionTime = DateUtils.now()
        binding.tvTime.text = DateUtils.formatMinute(collectionTime)
        // 用已有记录填充表单
        currentRecord?.plantRecord?.let {
            binding.etSmallPlaceName.setText(it.smallSiteName ?: "")
            binding.etSampleLineCode.setText(it.sampleLineCode ?: "")
        }
    }

    /**
     * A null argument leaves that field alone. Only rows already in the list are changed. Rows
     * added later take the header values at the moment they are created.
     */
    private fun applyBatchFields(gps: Gps?, time: Date?, lineCode: String?, placeName: String?) {

        adapter.data.forEach { record ->
            gps?.let {
                record.latitude = it.lat
                record.longitude = it.lng
                record.altitude = it.alt
            }

            time?.let {
                record.collectionTime = it.time
            }

            lineCode?.let {
                record.sampleLineCode = it
            }

            placeName?.let {
                record.smallSiteName = it
            }
        }


    }



    override fun onInitView() {
        super.onInitView()
        setFragmentTitleRes(R.string.work2_plant_survey_batch_add_title)
        // Manager info is loaded only with a network connection. Offline, the stored collection is
        // used.
        if (NetworkUtils.isConnected()) {
            viewModel.loadCollectionManager()
        }

        // 地点选择
        binding.tvPlace.clickWithTrigger {
            val bundle = Bundle()
            bundle.putSerializable("location_in", currentGps)
            navigateForResult("/map/LocationFragment", bundle, REQUEST_CODE_LOCATION)
        }
        // 时间选择
        binding.tvTime.clickWithTrigger {
            XPopup.Builder(context).dismissOnBackPressed(true)
                .dismissOnTouchOutside(false).asCustom(
                    EjDateTimePicker(
                        context = requireContext(),
                        mode = EjDateTimePicker.DATE_TIME,
                        title = getString(R.string.work2_fishing_survey_detail_record_time),
                        callBack = { date, _ ->
                            val selectedDate = date.toDate()
                            collectionTime = selectedDate
                            applyBatchFields(null, selectedDate, null, null)
                            binding.tvTime?.text = DateUtils.formatMinute(selectedDate)
                        })
                ).show()
        }
        // 地点
        binding.etSmallPlaceName.addTextChangedListener(object : DebouncedTextWatcher() {
            override fun onDebouncedTextChanged(text: String) {
                super.onDebouncedTextChanged(text)
                applyBatchFields(null, null, null, text)
            }
        })
        // 样线编码
        binding.etSampleLineCode.addTextChangedListener(object : DebouncedTextWatcher() {
            override fun onDebouncedTextChanged(text: String) {
                super.onDebouncedTextChanged(text)
                applyBatchFields(null, null, text, null)
            }
        })
        //条目列表
        binding.rv.run {
            this.isNestedScrollingEnabled = false
            this.adapter = this@PlantSurveyRecordBatchAddFragment.adapter
            this.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }

        //进入条目编辑
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position).also { item ->
                if (TextUtils.isEmpty(item.sampleLineCode)) {
                    item.sampleLineCode = binding.etSampleLineCode.text.toString().trim()
                }
                if (TextUtils.isEmpty(item.smallSiteName)) {
                    item.smallSiteName = binding.etSmallPlaceName.text.toString().trim()
                }
                // The item goes to the edit page through the repository's JSON cache, not the
                // bundle. It is read back under REQUEST_CODE_EDIT.
                CollectionRepository.saveJson(JsonUtils.toJson(item))
                val bundle = Bundle()
                bundle.putString("track_id", trackId)
                bundle.putBoolean("batch_add_flag", true)
                navigateForResult(
                    "/work2/PlantCollectionAddFragment",
                    bundle,
                    REQUEST_CODE_EDIT
                )
            }

        }

        //添加
        binding.flAdd.clickWithTrigger {
            // The current record arrives asynchronously. New items need it for their code and
            // default values, so adding waits for it.
            if (currentRecord == null) {
                showToast("稍等片刻")
                return@clickWithTrigger
            }
            // Falls back to the stored collection when the online manager info has not set one.
            if (collection == null) {
                collection = CollectionRepository.getPlantCollection()
            }
            val bundle = Bundle()
            bundle.putString("collect_id", collection?.id)
            bundle.putBoolean("is_multiple", true)
            navigateForResult("/base/CommonSpeciesSelectorFragment", bundle, REQUEST_CODE_SPECIES)
        }

        //提交
        binding.tvOk.clickWithTrigger {
            if (adapter.data.isNullOrEmpty()) {
                showToast(getString(R.string.no_data))
                return@clickWithTrigger
            }

            // 先验证数据
            for (item in adapter.data) {
                // The image is checked before the validator, and the first failing item stops the
                // whole submission.
                if (item.imgUrl.isNullOrEmpty()) {
                    showToast(item.speciesName() + ":" + getString(R.string.work2_please_sure_image))
                    return@clickWithTrigger
                }
                if (!PlantCollectionValidator.validate(requireContext(), false, item)) {
                    showToast(getString(R.string.work2_un_fill_hint, item.speciesName()))
                    return@clickWithTrigger
                }
            }

            showConfirmDialog(
                onConfirm = {
                    showLoading()
                    viewModel.submitPlantCollections(adapter.data)
                },
            )

        }

        // The loading indicator is dismissed when the record detail arrives.
        showLoading()
        viewModel.loadDictDatas()

    }

    override fun onReadArguments() {
        super.onReadArguments()

        arguments?.let {
            trackId = it.getString("track_id")
        }
    }


    override fun onBindViewModel() {
        super.onBindViewModel()
        viewModel.successLiveData.observe(this) {
            dismissLoading()
            showToast(getString(R.string.save_success))
            // Marks the page as saved so going back does not show the discard prompt. The page
            // closes 1 s after the toast.
            saved = true
            binding.tvOk.postDelayed({ popBack() }, 1000)
        }

        //加载完系统字典表，才能加载条目
        viewModel.summaryListLiveData.observe(this) { summaryList ->

            plantTypeDicts.addAll(summaryList.filter { it.code == SystemDict.DIC_CODE_PLANT_TYPE && it.parent_id != "0" })
            habitatTypeDicts.addAll(summaryList.filter { it.code == SystemDict.DIC_CODE_HABITAT_TYPE && it.parent_id != "0" })
            lifeStyleDicts.addAll(summaryList.filter { it.code == SystemDict.DIC_CODE_LIFE_STYLE && it.parent_id != "0" })

            // The record detail is requested only after the three dictionaries are filled, because
            // addSpeciesItems keeps a copied type only if it matches a key in them.
            viewModel.loadPlantCollectionDetail(null, trackId)
        }


        viewModel.itemResultLiveData.observe(this) {
            dismissLoading()

            currentRecord = it
            //设置默认数据
            initFormFields()
        }

        viewModel.speciesListLiveData.observe(this) {
            dismissLoading()

            addSpeciesItems(it)
        }

        viewModel.managerInfoLiveData.observe(this) { managerVO ->
            if (managerVO == null) return@observe


            managerVO.colLibCollectionVO?.let {

                val id = it.id ?: ""
                val name = it.name ?: ""
                val coverImg = it.coverImg ?: ""

                collection = CollectionBean(coverImg, "", id, name)
                CollectionRepository.savePlantCollection(collection!!)
            }

        }
    }

    override fun onBackPressed(): Boolean {
        // The prompt appears only for unsaved, non-empty lists. Confirming sets saved so the
        // second back does not prompt again.
        if (!saved && adapter.data.isNotEmpty()) {
            showConfirmDialog(message = "关闭当前页面，页面数据不会保存，是否确认关闭", onCancel = {}, onConfirm = {
                saved = true
                popBack()
            })
            return true
        }
        return super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 检查结果码是否为成功 (RESULT_OK)
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            REQUEST_CODE_LOCATION -> {
                // Returns when no location is sent back.
                val gps = data?.getSerializableExtra("location_out") as Gps? ?: return

                currentGps = gps
                applyBatchFields(gps, null, null, null)
                binding.tvPlace?.text = LocationUtils.formatLocationWithAltitude(gps.lat, gps.lng, gps.alt)
            }

            REQUEST_CODE_SPECIES -> {
                // 选中的物种列表
                val data = data?.getSerializableExtra("data") as ArrayList<String>?
                if (data.isNullOrEmpty()) return
                showLoading()
                // Uses the stored collection id, which the add button makes sure was fetched
                // before this page opened.
                viewModel.appendRecords(data = data, id = CollectionRepository.getPlantCollection().id)
            }

            REQUEST_CODE_EDIT -> {
                val jsonString = CollectionRepository.getCachedJson()
                if (jsonString != null) {
                    val dto = JsonUtils.fromJsonQuietly(jsonString, PlantCollectionDTO::class.java)
                    // The cache is overwritten after reading so a later edit result cannot read
                    // the same item again.
                    CollectionRepository.saveJson("")
                    if (dto != null) {
                        adapter.replaceItem(dto)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * These codes tell the location, species and edit results apart in onActivityResult.
         */
        private const val REQUEST_CODE_LOCATION = 110
        private const val REQUEST_CODE_SPECIES = 162
        private const val REQUEST_CODE_EDIT = 215
    }

}
