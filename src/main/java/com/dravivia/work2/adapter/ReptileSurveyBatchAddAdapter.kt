/*
 * Backs a list for batch-adding reptile survey records, one row per ReptileSurveyRecordDTO with a
 * species name, a filled/unfilled flag, an adult count with minus/plus buttons and a horizontal
 * image strip. Edits are written straight back into the row's DTO: a debounced watcher sets
 * adultCount, image deletion rebuilds imgUrl, and picked images arrive through
 * MyImageResultCallback. That callback converts files on the IO dispatcher, merges them into
 * imgUrl and redraws the whole list. Rows leave through the delete icon and are swapped by species
 * id through replaceItem.
 */
package com.dravivia.work2.adapter

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.survey.validate.ReptileSurveyValidator
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.data.bean.DTO.ReptileSurveyRecordDTO
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.FileUtils2
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.elranix.lib_base.widget.NumberEditText
import com.dravivia.module_work2.R
import com.dravivia.work2.ui.reptile.ReptileSurveyRecordBatchAddFragment
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReptileSurveyBatchAddAdapter(val fragment: ReptileSurveyRecordBatchAddFragment) :
    BaseQuickAdapter<ReptileSurveyRecordDTO, BaseViewHolder>(R.layout.work2_bird_survey_batch_add_item) {

    /**
     * minValue is the floor decrement checks, minCount is the step both buttons apply, and
     * maxCount is the ceiling increment checks.
     */
    private var minValue = 0
    private val minCount = 1
    private val maxCount = Int.MAX_VALUE

    /**
     * Parses the text as a Double and writes back one step lower, so "3" becomes "2.0"; from "0"
     * it shows a toast instead, and empty text does nothing. Only the text changes here, and the
     * field's watcher then updates the DTO.
     */
    private fun decrement(numTxt: NumberEditText, adapter: ReptileSurveyBatchAddAdapter, view: View?) {
        val value = numTxt.text.toString().trim().replace(" ", "")
        if (!TextUtils.isEmpty(value)) {
            val tempValue = value.toDouble()
            if (tempValue - minCount < minValue) {
                ToastUtils.showLong("输入超过最小值：$minValue")
                return
            }
            numTxt.setText("${tempValue - minCount}")
        }
    }

    /**
     * Mirrors decrement upward, so "4" becomes "5.0", refusing any step past Int.MAX_VALUE with a
     * toast.
     */
    private fun increment(numTxt: NumberEditText, adapter: ReptileSurveyBatchAddAdapter, view: View?) {
        val value = numTxt.text.toString().trim().replace(" ", "")
        if (!TextUtils.isEmpty(value)) {
            val tempValue = value.toDouble()
            if (tempValue + minCount > maxCount) {
                ToastUtils.showLong("输入超过最大值：$maxCount")
                return
            }
            numTxt.setText("${tempValue + minCount}")
        }
    }

    override fun convert(holder: BaseViewHolder, item: ReptileSurveyRecordDTO) {

        // The position is read at click time, not at bind time, so earlier removals don't shift
        // which row goes; -1 means the holder is no longer bound.
        holder.getView<View>(R.id.ivDel).clickWithTrigger {
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition != -1) {
                removeAt(adapterPosition)
            }
        }

        // The name falls back from name_cn to name_latin to empty, and the flag's text and color
        // both come from validating the item with the second argument false.
        holder.setText(R.id.tvName, item.speciesTable?.name_cn ?: item.speciesTable?.name_latin ?: "")
            .setText(
                R.id.tvFillFlag,
                if (ReptileSurveyValidator.validate(fragment.requireContext(), false, item)) "已填写" else "未填写"
            )
            .setTextColor(
                R.id.tvFillFlag,
                if (ReptileSurveyValidator.validate(fragment.requireContext(), false, item)) fragment.requireContext()
                    .getColor(
                        R.color.text_main_color
                    ) else fragment.requireContext().getColor(R.color.text_assist_color)
            )
        // A null adultCount shows "0". The item is stored in tag and read back when the watcher
        // fires, so each write goes to the DTO the view holds at that moment.
        val numTxt = holder.getView<NumberEditText>(R.id.numTxt).apply {
            configure(
                NumberEditText.InputMode.number, 0,
                0.0,
                Int.MAX_VALUE.toDouble()
            )
            setText("${item.adultCount ?: "0"}")
            tag = item
            addTextChangedListener(object : DebouncedTextWatcher() {
                override fun onDebouncedTextChanged(value: String) {
                    super.onDebouncedTextChanged(value)
                    (tag as? ReptileSurveyRecordDTO)?.let {
                        // Only digit-and-dot text is stored, and it is parsed as a Double first so
                        // the button output "5.0" becomes 5.
                        if (!TextUtils.isEmpty(value) && CommonUtils.isDigitsOrDots(value)) {
                            it.adultCount = value.toDouble().toInt()
                        }
                    }
                }
            })
        }
        // Both buttons act on the same numTxt bound above, so they follow the same watcher path
        // into adultCount.
        holder.getView<View>(R.id.subTxt).setOnClickListener {
            decrement(numTxt, this, it)
        }
        holder.getView<View>(R.id.addTxt).setOnClickListener {
            increment(numTxt, this, it)
        }
        setupImageList(holder.getView<RecyclerView>(R.id.rvImage), item)

    }

    /**
     * A fresh ImageSelectAdapter is built on every bind and filled from dto.imgUrl, so the strip
     * always mirrors the DTO.
     */
    private fun setupImageList(view: RecyclerView, dto: ReptileSurveyRecordDTO) {
        // Declared before it is assigned so the add-click lambda can capture it; the assignment
        // finishes before any click can fire, which is why imageAdapter!! holds.
        var imageAdapter: ImageSelectAdapter? = null
        view.setVerticalFadingEdgeEnabled(false)
        view.layoutManager = LinearLayoutManager(
            fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false
        )
        // The delete handler drops the image from the strip and rebuilds dto.imgUrl without the
        // same index, keeping both lists aligned by position.
        imageAdapter = ImageSelectAdapter(
            fragment,
            activity = null,
            onAddClickListener = { adapter, position ->
                // 选择符合条件的资源
                val selector = SelectMimeType.ofImage()
                PictureHelper.selectMediaForFragment(
                    fragment,
                    selector, position, resultCallback = MyImageResultCallback(this, imageAdapter!!, dto, fragment)
                )
            },
            onDeleteListener = { position, adapter ->
                adapter.removeAt(position)
                // 找到对应数据也删除
                val tempList = arrayListOf<MediaBean>()
                dto.imgUrl?.forEachIndexed { index, mediaBean ->
                    if (position != index) {
                        tempList.add(mediaBean)
                    }
                }
                dto.imgUrl = tempList
            },
            initialMode = ImageSelectAdapter.modeCamera,
            roundCorner = false
        )
        view.adapter = imageAdapter
        imageAdapter?.setList(dto.imgUrl)
    }

    /**
     * Replaces only the first row whose speciesId matches and stops; if nothing matches, the list
     * stays as it was.
     */
    fun replaceItem(newItem: ReptileSurveyRecordDTO) {
        data.forEachIndexed { index, reptileSurveyRecordDTO ->
            if (reptileSurveyRecordDTO.speciesId == newItem.speciesId) {
                setData(index, newItem)
                return
            }
        }
    }

    /**
     * Receives picker results for one record; it updates that record's imgUrl and refreshes
     * parentAdapter rather than itemAdapter.
     */
    class MyImageResultCallback(
        private val parentAdapter: BaseQuickAdapter<*, *>,
        private val itemAdapter: BaseQuickAdapter<MediaBean, BaseViewHolder>,
        private val record: ReptileSurveyRecordDTO,
        private val fragment: ReptileSurveyRecordBatchAddFragment
    ) :
        OnResultCallbackListener<LocalMedia> {
        /**
         * A null result leaves the record untouched.
         */
        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
            if (result == null) {
                return
            }
            //协程处理文件操作，避免阻塞主线程
            fragment.lifecycleScope.launch {
                // Filled inside the IO block and read only after withContext returns, so the toast
                // sees every failed path.
                val errFiles = arrayListOf<String>()
                val list = withContext(Dispatchers.IO) {
                    //文件转换
                    val tempList = arrayListOf<MediaBean>()
                    result.forEach {
                        // Each picked file is turned into a path; those that can't be accessed are
                        // skipped and named in the toast.
                        val path = FileUtils2.asPath(it.availablePath)
                        if (FileUtils2.isFileAccessible(path)) {
                            val mediaBean = MediaBean(
                                name = it.fileName,
                                url = path, duration = it.duration, mimeType = it.mimeType
                            )
                            tempList.add(mediaBean)
                        } else {
                            errFiles.add(it.availablePath)
                        }
                    }
                    return@withContext tempList
                }
                if (errFiles.isNotEmpty()) {
                    fragment.showToast("以下图片无法访问：$errFiles")
                }
                //插入到adapter
                val previewList = arrayListOf<MediaBean>()
                // Existing images come first and new ones after, so 2 existing plus 3 picked gives
                // 5. Past DEFAULT_MAX_COUNT only the leading entries are kept, so newly picked
                // images are the ones cut.
                parentAdapter.let {
                    record.imgUrl?.let {
                        previewList.addAll(it)
                    }
                    previewList.addAll(list)
                    //保证图片数量不会凌驾于最大值
                    if (previewList.size > ImageSelectAdapter.DEFAULT_MAX_COUNT) {
                        record.imgUrl = previewList.subList(0, ImageSelectAdapter.DEFAULT_MAX_COUNT)
                    } else {
                        record.imgUrl = previewList
                    }
                }
                // Rebinding every row makes setupImageList read the merged imgUrl again, which is
                // how the strip shows the new images.
                parentAdapter.notifyDataSetChanged()
            }
        }

        /**
         * A cancelled pick leaves imgUrl as it was.
         */
        override fun onCancel() {

        }
    }
}
