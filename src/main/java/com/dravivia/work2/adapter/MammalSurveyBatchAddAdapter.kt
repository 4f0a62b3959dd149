/*
 * Binds each mammal survey record to a list row showing the species name, a count field with step
 * buttons, a filled or unfilled flag and a horizontal image strip. Edits are written straight into
 * the bound record object: the debounced watcher sets count, and image deletion and picker results
 * replace imgUrl. Picked images are checked for access on the IO dispatcher inside the fragment's
 * lifecycleScope. They are then appended to the existing images, cut to
 * ImageSelectAdapter.DEFAULT_MAX_COUNT, and every row is rebound. updateItem swaps in a record
 * that matches by speciesId.
 */
package com.dravivia.work2.adapter

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.survey.validate.MammalSurveyValidator
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.data.bean.DTO.MammalSurveyRecordDTO
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.FileUtils2
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.elranix.lib_base.widget.NumberEditText
import com.dravivia.module_work2.R
import com.dravivia.work2.ui.mammal.MammalSurveyRecordBatchAddFragment
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MammalSurveyBatchAddAdapter(var fragment: MammalSurveyRecordBatchAddFragment) : BaseQuickAdapter<MammalSurveyRecordDTO, BaseViewHolder>(
    R.layout.work2_bird_survey_batch_add_item
){

    /**
     * Used by both step buttons as the amount added or subtracted, not as a lower bound on the
     * field.
     */
    private val minValue = 1
    private val maxValue = Int.MAX_VALUE
    /**
     * Floor for the minus button: with 0, a value of 1 steps down to 0, but 0 is refused with a
     * toast.
     */
    var minWarningValue = 0
    private fun onSubClick(numTxt: NumberEditText, adapter: MammalSurveyBatchAddAdapter, v: View) {
        val value = numTxt.text.toString().trim().replace(" ", "")
        if (TextUtils.isEmpty(value)) return
        val valueNumber = value.toDouble()
        if (valueNumber - minValue < minWarningValue) {
            ToastUtils.showLong("输入超过最小值：$minWarningValue")
            return
        }
        numTxt.setText((valueNumber - minValue).toString())
    }

    private fun onAddClick(numTxt: NumberEditText, adapter: MammalSurveyBatchAddAdapter, v: View) {
        val value = numTxt.text.toString().trim().replace(" ", "")
        if (TextUtils.isEmpty(value)) return
        val valueNumber = value.toDouble()
        // The check is done in Double, so a value of Int.MAX_VALUE is refused and not wrapped
        // around.
        if (valueNumber + minValue > maxValue) {
            ToastUtils.showLong("输入超过最大值：$maxValue")
            return
        }
        numTxt.setText((valueNumber + minValue).toString())
    }

    override fun convert(holder: BaseViewHolder, item: MammalSurveyRecordDTO) {
        holder.getView<View>(R.id.ivDel).clickWithTrigger {
            // bindingAdapterPosition is -1 when the holder is no longer bound, and then nothing is
            // removed.
            holder.bindingAdapterPosition.takeUnless{it==-1}?.let {
                removeAt(it)
            }
        }
        holder.setText(
            R.id.tvName,
            item.speciesTable?.name_cn ?: item.speciesTable?.name_latin ?: ""
        )
        // The count row is shown only when the validator finds code 128 among the comma-separated
        // mammalTrace values; a null trace passes null to the validator.
        holder.setGone(R.id.llCount,!MammalSurveyValidator.containsCode128(item.mammalTrace?.split(",")))
        // The validation result sets both the flag text and its colour, so the two always agree.
        val isItemValid=MammalSurveyValidator.validate(fragment.requireContext(),false,item)
        holder.setText(R.id.tvFillFlag,if(isItemValid) "已填写" else "未填写")
        holder.setTextColor(R.id.tvFillFlag,if(isItemValid) fragment.requireContext().getColor(R.color.text_main_color) else fragment.requireContext().getColor(R.color.text_assist_color))
        val numTxt = holder.getView<NumberEditText>(R.id.numTxt)
        numTxt.configure(
            NumberEditText.InputMode.number,
            0,
            0.0,
            maxValue.toDouble()
        )
        // A null count is shown as "0". It is not written back to the record until the text
        // changes.
        numTxt.setText((item.count?.toString())?:"0")
        // The watcher reads the tag when it fires, so it updates whichever record the view holds
        // at that moment.
        numTxt.tag=item
        numTxt.addTextChangedListener(object : DebouncedTextWatcher() {
            override fun onDebouncedTextChanged(value: String) {
                super.onDebouncedTextChanged(value)
                val bird = numTxt.tag
                // Only non-empty text made of digits and dots is stored. A decimal such as "2.0"
                // is truncated to 2.
                if (bird is MammalSurveyRecordDTO && !TextUtils.isEmpty(value) && CommonUtils.isDigitsOrDots(value)) {
                    bird.count = value.toDouble().toInt()
                }
            }

        })
        holder.getView<View>(R.id.subTxt).setOnClickListener {
            onSubClick(
                numTxt,
                this,
                it
            )
        }
        holder.getView<View>(R.id.addTxt).setOnClickListener {
            onAddClick(
                numTxt,
                this,
                it
            )
        }

        setupImageList(holder.getView(R.id.rvImage),item)
    }

    /**
     * A new ImageSelectAdapter is built on every bind and filled from dto.imgUrl. imageAdapter is
     * declared before it is assigned so that the add-click lambda can capture it; by the time that
     * click fires, it has been assigned.
     */
    fun setupImageList(rv: RecyclerView, dto: MammalSurveyRecordDTO){
        var imageAdapter: ImageSelectAdapter? = null
        rv.isVerticalFadingEdgeEnabled = false
        rv.layoutManager = LinearLayoutManager(fragment.requireContext(), RecyclerView.HORIZONTAL, false)
        imageAdapter=ImageSelectAdapter(
            fragment,
            null,
            onAddClickListener={adapter: ImageSelectAdapter, position: Int ->
                PictureHelper.selectMediaForFragment(fragment, SelectMimeType.ofImage(), position, resultCallback = MyImageResultCallback(this@MammalSurveyBatchAddAdapter,imageAdapter!!,dto,fragment))
            },
            onDeleteListener = {
                position: Int, adapter: ImageSelectAdapter ->
                adapter.removeAt(position)
                val imgUrls= mutableListOf<MediaBean>()
                dto.imgUrl?.forEachIndexed { index, mediaBean ->
                    if (position!=index){
                        imgUrls.add(mediaBean)
                    }
                }
                dto.imgUrl=imgUrls

            },
            initialMode = ImageSelectAdapter.DEFAULT_MODE
        )
        rv.adapter=imageAdapter
        imageAdapter?.setList(dto.imgUrl)
    }

    /**
     * Receives picker results for one record and merges them into that record's imgUrl. It then
     * refreshes the parent adapter, not itemAdapter.
     */
    class MyImageResultCallback(private val parentAdapter: BaseQuickAdapter<*, *>, private val itemAdapter: BaseQuickAdapter<MediaBean, BaseViewHolder>, private val record: MammalSurveyRecordDTO, private val fragment: MammalSurveyRecordBatchAddFragment) :
        OnResultCallbackListener<LocalMedia> {
        override fun onCancel() { }

        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
            result?.let {
                fragment.lifecycleScope.launch {
                    val errFiles = arrayListOf<String>()
                    val loadMedia =
                        withContext(Dispatchers.IO) {
                            // mapNotNull drops any file that cannot be accessed and records its
                            // original path in errFiles. errFiles is read only after withContext
                            // returns.
                            return@withContext result.mapNotNull {
                                val path = FileUtils2.asPath(it.availablePath)
                                if (FileUtils2.isFileAccessible(path)) {
                                    MediaBean(it.fileName, path, it.duration, it.mimeType)
                                } else {
                                    errFiles.add(it.availablePath)
                                    null
                                }
                            }
                        }

                    if(errFiles.isNotEmpty()){
                        fragment.showToast("以下图片无法访问：$errFiles")
                    }
                    // Existing images stay first and new ones are appended. If the cap were 9, 7
                    // existing and 5 picked would keep the 7 and the first 2 picked.
                    val list = mutableListOf<MediaBean>()
                    record.imgUrl?.let { list.addAll(it) }
                    list.addAll(loadMedia)
                    // 截取到最大允许count张
                    val maxCount = ImageSelectAdapter.DEFAULT_MAX_COUNT
                    record.imgUrl = if (list.size > maxCount) {
                        list.subList(0, maxCount)
                    } else {
                        list
                    }
                    // 显式更新数据
                    parentAdapter.notifyDataSetChanged()
                }
            }
        }

    }

    /**
     * Only the first record with the same speciesId is replaced. The return leaves updateItem from
     * inside the inline forEach, and the list stays unchanged when nothing matches.
     */
    fun updateItem(newItem: MammalSurveyRecordDTO) {
        data.forEachIndexed { index, item ->
            if (item.speciesId == newItem.speciesId) {
                setData(index, newItem)  // 正确替换数据
                return
            }
        }
    }
}
