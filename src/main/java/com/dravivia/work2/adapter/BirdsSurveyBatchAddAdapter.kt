/*
 * Binds bird survey records into editable batch-entry rows, each with a species name, a fill
 * status, a count stepper and a horizontal image picker. Every edit is written straight back into
 * that row's record: debounced text changes set count, and picking or deleting images replaces
 * imgUrl. Picked images are checked on the IO dispatcher inside the fragment's lifecycleScope,
 * then merged with the record's existing images and capped. The whole outer list is then redrawn,
 * which rebuilds each row's image list from imgUrl. replaceItem swaps in a record that has the
 * same speciesId.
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
import com.elranix.lib_base.data.bean.DTO.BirdSurveyRecordDTO
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.FileUtils2
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.elranix.lib_base.widget.NumberEditText
import com.dravivia.module_work2.R
import com.dravivia.work2.ui.bird.BirdsSurveyRecordBatchAddFragment
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.survey.validate.BirdSurveyValidator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BirdsSurveyBatchAddAdapter(val fragment: BirdsSurveyRecordBatchAddFragment) : BaseQuickAdapter<BirdSurveyRecordDTO, BaseViewHolder>(R.layout.work2_bird_survey_batch_add_item) {


    /**
     * Lower bound checked only by decreaseValue; it is public and mutable, unlike the step and the
     * upper bound.
     */
    var minValue = 0 //最小值

    private val unit = 1   //步进单位 单位
    /**
     * Compared against a Double in increaseValue, so the check is done in floating point.
     */
    private val maxValue: Int = Int.MAX_VALUE //最大值

    /**
     * Runs on every bind and rebind, so all listeners and the image adapter are set up again for
     * whichever record the holder now shows.
     */
    override fun convert(holder: BaseViewHolder, item: BirdSurveyRecordDTO) {
        holder.getView<View>(R.id.ivDel).clickWithTrigger {
            // Position is read at click time rather than captured at bind, because earlier
            // removals shift rows; -1 means the holder is no longer bound.
            val layoutPosition = holder.bindingAdapterPosition
            if (layoutPosition != -1) {
                removeAt(layoutPosition)
            }
        }

        // Name falls back to the Latin name and then to an empty string. llCount is hidden when
        // containsCode128 is false for the comma-split birdTrace. The same validate call decides
        // both the status text and its colour.
        holder.setText(R.id.tvName, item.speciesTable?.name_cn ?: item.speciesTable?.name_latin ?: "")
            .setGone(R.id.llCount, !BirdSurveyValidator.containsCode128(item.birdTrace?.split(",")))
            .setText(R.id.tvFillFlag, if (BirdSurveyValidator.validate(fragment.requireContext(),false,item)) "已填写" else "未填写")
            .setTextColor(
                R.id.tvFillFlag,
                if (BirdSurveyValidator.validate(fragment.requireContext(),false,item)) fragment.requireContext().getColor(R.color.text_main_color)
                else fragment.requireContext().getColor(R.color.text_assist_color)
            )

        val numTxt = holder.getView<NumberEditText>(R.id.numTxt).apply {
            configure(NumberEditText.InputMode.number, 0, 0.0, Int.MAX_VALUE.toDouble())
            // A null count is shown as "0", but count is not written back until the text changes.
            val countText = item.count?.toString() ?: "0"
            setText(countText) // 设置初始值
            // The watcher reads the view's tag when it fires, so it writes to the record bound at
            // that moment rather than the one bound when the watcher was added.
            tag = item
            addTextChangedListener(object : DebouncedTextWatcher() {
                override fun onDebouncedTextChanged(value: String) {
                    super.onDebouncedTextChanged(value)
                    val tag = this@apply.tag
                    if (tag != null && tag is BirdSurveyRecordDTO) {
                        if (!TextUtils.isEmpty(value)) {
                            if (CommonUtils.isDigitsOrDots(value)) {
                                // Text such as "3.0", which the stepper buttons produce, parses to
                                // 3.0 and stores 3; "2.7" stores 2. Empty or non-numeric text
                                // leaves count unchanged.
                                tag.count = value.toDouble().toInt()
                            }
                        }
                    }
                }
            })
        }


        //减 点击
        holder.getView<View>(R.id.subTxt).setOnClickListener {
            // The buttons only change the text; the new value reaches the record through the
            // debounced watcher above.
            decreaseValue(numTxt, this@BirdsSurveyBatchAddAdapter, it)
        }
        //加 点击
        holder.getView<View>(R.id.addTxt).setOnClickListener {
            increaseValue(numTxt, this@BirdsSurveyBatchAddAdapter, it)
        }

        val ll_image = holder.getView<RecyclerView>(R.id.rvImage)
        setupImageList(ll_image, item)


    }

    // 初始化条目的图片列表及选择、删除回调
    fun setupImageList(view: RecyclerView, dto: BirdSurveyRecordDTO) {
        view.isVerticalFadingEdgeEnabled = false
        view.layoutManager = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)

        // Declared before it is built so that the add-click lambda can refer to this adapter; that
        // lambda only runs after the assignment.
        var imageAdapter: ImageSelectAdapter? = null

        imageAdapter = ImageSelectAdapter(
            fragment = fragment,
            activity = null,
            onAddClickListener = { _, count ->
                PictureHelper.selectMediaForFragment(
                    fragment, SelectMimeType.ofImage(), count,
                    resultCallback = MyImageResultCallback(this, imageAdapter as BaseQuickAdapter<MediaBean, BaseViewHolder>, dto, fragment)
                )
            },
            onDeleteListener = { index, adapter ->
                adapter.removeAt(index)
                val remainingImages = mutableListOf<MediaBean>()
                dto.imgUrl?.forEachIndexed { i, mediaBean ->
                    if (index != i) {
                        // Rebuilds imgUrl without the deleted position, so the record stays in
                        // step with the adapter; deleting index 1 of [a, b, c] leaves [a, c].
                        remainingImages.add(mediaBean)
                    }
                }
                dto.imgUrl = remainingImages
            },
            initialMode = ImageSelectAdapter.MODE_CAMERA,
        )
        view.adapter = imageAdapter
        // Shows the record's current images, so a rebind after picking shows the merged list.
        imageAdapter?.setList(dto.imgUrl)

    }

    /**
     * 递减元素值方法
     * @param numTxt 数值显示控件
     * @param clickedView 点击的按钮视图
     */
    private fun decreaseValue(numTxt: NumberEditText, adapter: BirdsSurveyBatchAddAdapter, clickedView: View) {
        // Spaces are stripped before parsing; empty text makes the button do nothing.
        val currentText = numTxt.text.toString().trim().replace(" ", "")
        if (TextUtils.isEmpty(currentText)) return

        val currentValue = currentText.toDouble()
        // With minValue 0 and text "0", the check sees 0 - 1 = -1 < 0, so only the toast appears.
        // With text "2", the field becomes "1.0".
        if (currentValue - unit < minValue) {
            ToastUtils.showLong("输入超过最小值：${minValue}")
            return
        }

        numTxt.setText("${currentValue - unit}")
    }

    /**
     * 递增元素值方法
     * @param numTxt 数值显示控件
     * @param clickedView 点击的按钮视图
     */
    private fun increaseValue(numTxt: NumberEditText, adapter: BirdsSurveyBatchAddAdapter, clickedView: View) {
        val currentText = numTxt.text.toString().trim().replace(" ", "")
        if (TextUtils.isEmpty(currentText)) return

        val currentValue = currentText.toDouble()
        // Only an upper bound is checked here; text "5" becomes "6.0".
        if (currentValue + unit > maxValue) {
            ToastUtils.showLong("输入超过最大值：${maxValue}")
            return
        }

        numTxt.setText("${currentValue + unit}")
    }

    /**
     * Replaces only the first record whose speciesId matches; with no match, nothing changes.
     */
    fun replaceItem(newItem: BirdSurveyRecordDTO) {
        data.forEachIndexed { index, bird ->
            if (bird.speciesId == newItem.speciesId) {
                setData(index, newItem)
                // Returns from replaceItem itself, since forEachIndexed is inline.
                return
            }
        }
    }

    /**
     * Receives the picker result for one record and refreshes the outer adapter, not just the
     * row's image adapter.
     */
    class MyImageResultCallback(
        private val parentAdapter: BaseQuickAdapter<*, *>, // 父项适配器
        private val itemAdapter: BaseQuickAdapter<MediaBean, BaseViewHolder>, // 当前子项适配器
        private val record: BirdSurveyRecordDTO,
        private val fragment: BirdsSurveyRecordBatchAddFragment
    ) : OnResultCallbackListener<LocalMedia> {
        override fun onCancel() {}

        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
            // A null result is ignored, the same as a cancel.
            if (result != null) {
                fragment.lifecycleScope.launch {
                    // Filled inside the IO block and read afterwards on the coroutine's original
                    // dispatcher, once withContext has returned.
                    val errFiles = java.util.ArrayList<String>()
                    //在IO线程中处理数据
                    val listBeans = withContext(Dispatchers.IO) {
                        val listBeans = arrayListOf<MediaBean>()

                        for (media in result) {
                            val asPath = FileUtils2.asPath(media.availablePath)
                            // The path is normalised before the access check. Files that fail the
                            // check are reported by their original path and are not added.
                            if (FileUtils2.isFileAccessible(asPath)) {
                                listBeans.add(
                                    MediaBean(
                                        name = media.fileName,
                                        url = asPath,
                                        duration = media.duration,
                                        mimeType = media.mimeType
                                    )
                                )
                            } else {
                                //保存出错信息
                                errFiles.add(media.availablePath)
                            }
                        }
                        listBeans
                    }

                    if (errFiles.isNotEmpty()) {
                        fragment.showErrorToast("以下图片无法访问：$errFiles")
                    }
                    //合并已经选了的和当前一并存储
                    val mergedList = ArrayList<MediaBean>().apply {
                        record.imgUrl?.let { addAll(it) }
                        addAll(listBeans)
                    }

                    // Keeps the first DEFAULT_MAX_COUNT images, so when the limit is exceeded,
                    // images already stored win over new ones and the extra new picks are dropped.
                    if (mergedList.size > ImageSelectAdapter.DEFAULT_MAX_COUNT) {
                        record.imgUrl = mergedList.subList(0, ImageSelectAdapter.DEFAULT_MAX_COUNT)
                    } else {
                        record.imgUrl = mergedList
                    }
                    //通知父项整个刷新
                    parentAdapter.notifyDataSetChanged()
                }
            }
        }
    }

}
