/*
 * Binds one row per amphibian survey record in a batch-add list, where the user sets an adult
 * count, attaches photos and removes rows. convert fills each row from its record. The count field
 * writes back into the record through a debounced watcher, while the plus and minus buttons only
 * change the text and leave the write to that watcher. setupImageList gives each row its own
 * horizontal image list. Its add button opens the picture picker, and MyImageResultCallback merges
 * the picked files into the record and rebinds the whole list. updateItem replaces a row by
 * species id from outside.
 */
package com.dravivia.work2.adapter

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.data.bean.DTO.AmphibianSurveyRecordDTO
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.FileUtils2
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.elranix.lib_base.widget.NumberEditText
import com.dravivia.module_work2.R
import com.dravivia.work2.ui.amphibian.AmphibianSurveyRecordBatchAddFragment
import app.survey.validate.AmphibianSurveyValidator
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AmphibianSurveyBatchAddAdapter(val fragment: AmphibianSurveyRecordBatchAddFragment) :
    BaseQuickAdapter<AmphibianSurveyRecordDTO, BaseViewHolder>(R.layout.work2_bird_survey_batch_add_item, null) {
    /**
     * Lower bound checked by decrement; with the default 0, pressing minus at "0" yields -1.0 and
     * shows a toast instead of changing the text.
     */
    var minValue = 0
    val step = 1
    val maxValue: Int = Int.MAX_VALUE
    override fun convert(holder: BaseViewHolder, item: AmphibianSurveyRecordDTO) {
        val adapter = this
        holder.getView<View>(R.id.ivDel).clickWithTrigger {
            // The position is read at click time rather than captured at bind, because rows shift
            // after earlier removals; NO_POSITION means the row is already leaving the list, so
            // the click is ignored.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                removeAt(pos)
            }
        }
        // The name falls back from name_cn to name_latin to an empty string; the fill flag and its
        // color both come from the same validator call, so a passing record shows the first label
        // in the main text color.
        holder.setText(
            R.id.tvName, item.speciesTable?.name_cn
                ?: item.speciesTable?.name_latin ?: ""
        ).setText(
            R.id.tvFillFlag,
            if (AmphibianSurveyValidator.validate(fragment.requireContext(), false, item))
                "已填写"
            else "未填写"
        ).setTextColor(
            R.id.tvFillFlag,
            if (AmphibianSurveyValidator.validate(fragment.requireContext(), false, item))
                fragment.requireContext().getColor(R.color.text_main_color)
            else fragment.requireContext().getColor(R.color.text_assist_color)
        )
        //输入框
        val numTxt = holder.getView<NumberEditText>(R.id.numTxt)
        // Limits input to whole numbers from 0 up to Int.MAX_VALUE, matching maxValue.
        numTxt.configure(NumberEditText.InputMode.number, 0, 0.0, 2_147_483_647.0)
        // A record with no adultCount shows "0"; the text is set before this bind's watcher is
        // attached.
        numTxt.setText(item.adultCount?.toString() ?: "0")
        val debouncedTextWatcher = object : DebouncedTextWatcher() {
            override fun onDebouncedTextChanged(value: String) {
                super.onDebouncedTextChanged(value)
                // The record is read from the view's tag when the debounce fires, not from the
                // bound item, so after the view is rebound the write lands on whichever record the
                // tag holds then.
                val item = numTxt.tag
                if (item is AmphibianSurveyRecordDTO) {
                    if (!TextUtils.isEmpty(value) && CommonUtils.isDigitsOrDots(value)) {
                        item.adultCount = value.toDouble().toInt()
                    }
                }
            }
        }
        // Must be set for the watcher's tag check to find a record.
        numTxt.tag = item
        numTxt.addTextChangedListener(debouncedTextWatcher)
        holder.getView<View>(R.id.subTxt).setOnClickListener { v ->
            decrement(numTxt, adapter, v)
        }
        holder.getView<View>(R.id.addTxt).setOnClickListener { v ->
            increment(numTxt, adapter, v)
        }
        val view = holder.getView<RecyclerView>(R.id.rvImage)
        setupImageList(view, item)
    }

    fun setupImageList(rvImage: RecyclerView, dto: AmphibianSurveyRecordDTO) {
        // Declared first so the add-click lambda can refer to the adapter; that lambda only runs
        // on a later click, after the assignment below.
        var imageAdapter: ImageSelectAdapter? = null
        rvImage.setVerticalFadingEdgeEnabled(false)
        rvImage.layoutManager =
            LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
        imageAdapter = ImageSelectAdapter(
            fragment,
            activity = null,
            onAddClickListener = { _, maxCount ->
                //选择图片
                PictureHelper.selectMediaForFragment(
                    fragment,
                    chooseMode = SelectMimeType.ofImage(),
                    maxCount,
                    resultCallback = MyImageResultCallback(
                        this,
                        itemAdapter = imageAdapter!!,
                        record = dto,
                        fragment = fragment
                    )
                )
            },
            onDeleteListener = { index, adapter ->
                //移除
                adapter.removeAt(index)
                //移除解析对象
                val imgUrl = dto.imgUrl
                val remainingImages = arrayListOf<MediaBean>()
                imgUrl?.forEachIndexed { i, mediaBean ->
                    if (index != i) {
                        remainingImages.add(mediaBean)
                    }
                }
                dto.imgUrl = remainingImages
            },
            initialMode = ImageSelectAdapter.MODE_CAMERA,
        )
        rvImage.adapter = imageAdapter
        // Shows the images already stored on the record.
        imageAdapter?.setList(dto.imgUrl)
    }


    /**
     * 图片选择回调
     */
    class MyImageResultCallback(
        val parentAdapter: BaseQuickAdapter<*, *>,
        val itemAdapter: BaseQuickAdapter<MediaBean, BaseViewHolder>,
        val record: AmphibianSurveyRecordDTO,
        val fragment: AmphibianSurveyRecordBatchAddFragment
    ) : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            result?.let { list ->
                //照片/视频回调
                fragment.lifecycleScope.launch {
                    val errFiles = arrayListOf<String>()
                    // File checks run on the IO dispatcher; errFiles is filled there and only read
                    // after withContext returns to the main thread.
                    val listMedias = withContext(Dispatchers.IO) {
                        val data = arrayListOf<MediaBean>()
                        list.forEach {
                            val filePath = FileUtils2.asPath(it.availablePath)
                            if (FileUtils2.isFileAccessible(filePath)) {
                                data.add(
                                    MediaBean(
                                        it.fileName,
                                        filePath,
                                        it.duration,
                                        it.mimeType
                                    )
                                )
                            } else {
                                errFiles.add(it.availablePath)
                            }
                        }
                        data
                    }
                    if (errFiles.isNotEmpty()) {
                        // Unreadable picks are reported and left out of the record.
                        fragment.showToast("以下图片无法访问：$errFiles")
                    }
                    // Stored images come first, then new ones, so the cap below drops the newest:
                    // if the cap were 9, 7 stored plus 4 new gives 11 and the last 2 new ones are
                    // lost.
                    val allData = arrayListOf<MediaBean>()
                    //添加已选择的
                    record.imgUrl?.let { allData.addAll(it) }
                    //添加新的
                    allData.addAll(listMedias)
                    if (allData.size > ImageSelectAdapter.DEFAULT_MAX_COUNT) {
                        record.imgUrl = allData.subList(0, ImageSelectAdapter.DEFAULT_MAX_COUNT)
                    } else {
                        record.imgUrl = allData
                    }
                    // Rebinding every row reruns convert, which rebuilds this row's image list
                    // from record.imgUrl and refreshes its fill flag.
                    parentAdapter.notifyDataSetChanged()
                }
            }
        }

        /**
         * Cancelling the picker leaves the record untouched.
         */
        override fun onCancel() {}
    }


    // 增加函数
    private fun increment(numTxt: NumberEditText, adapter: AmphibianSurveyBatchAddAdapter, view: View) {
        // Spaces are stripped before parsing; empty text returns without change.
        val currentText = numTxt.text.toString().trim().replace(" ", "")
        if (TextUtils.isEmpty(currentText)) return
        val currentValue = currentText.toDouble()
        // For "3" this gives 4.0, written back as "4.0", which the watcher then turns into 4.
        val newValue = currentValue + adapter.step
        if (newValue <= adapter.maxValue) {
            numTxt.setText(newValue.toString())
        } else {
            ToastUtils.showLong("输入超过最大值：" + adapter.maxValue)
        }
    }

    // 减少函数
    private fun decrement(numTxt: NumberEditText, adapter: AmphibianSurveyBatchAddAdapter, view: View) {
        val currentText = numTxt.text.toString().trim().replace(" ", "")
        if (TextUtils.isEmpty(currentText)) return
        val currentValue = currentText.toDouble()
        val newValue = currentValue - adapter.step
        if (newValue >= adapter.minValue) {
            numTxt.setText(newValue.toString())
        } else {
            ToastUtils.showLong("输入超过最小值：" + adapter.minValue)
        }
    }

    fun updateItem(newItem: AmphibianSurveyRecordDTO) {
        // Only the first record with the same speciesId is replaced; if none matches, nothing
        // changes.
        val pos = data.indexOfFirst { it.speciesId == newItem.speciesId }
        if (pos != -1) {
            setData(pos, newItem)
        }
    }
}
