/*
 * Binds one row per fungus collection record in a batch-add list, showing the species name,
 * whether the record passes validation, and a horizontal strip of its images. Each row's strip
 * gets its own ImageSelectAdapter: its add button opens the picture selector, and its delete
 * callback rewrites the record's imgUrl without the removed index. Picked images go through
 * MyImageResultCallback. It checks file access on the IO dispatcher, appends the accessible files
 * to the record's images up to DEFAULT_MAX_COUNT, and then refreshes the whole list. Rows are
 * therefore always rebuilt from record state, and updateItem replaces a record by matching
 * speciesId.
 */
package com.dravivia.work2.adapter

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.survey.validate.FungusCollectionValidator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.data.bean.DTO.FungusCollectionDTO
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.util.FileUtils2
import com.dravivia.module_work2.R
import com.dravivia.work2.ui.fungus.FungusSurveyRecordBatchAddFragment
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fragment supplies the Context used for validation, colors and the picture selector, so
 * binding relies on requireContext and needs the fragment attached.
 */
class FungusSurveyBatchAddAdapter(
    val fragment: FungusSurveyRecordBatchAddFragment
) : BaseQuickAdapter<FungusCollectionDTO, BaseViewHolder>(
    R.layout.work2_bird_survey_batch_add_item
) {

    val minCount = 1
    val maxCount = Int.MAX_VALUE

    override fun convert(
        holder: BaseViewHolder,
        item: FungusCollectionDTO
    ) {
        // The position is read when the click happens, not at bind time, because rows above this
        // one may have been removed since. NO_POSITION means the holder is no longer bound, so
        // nothing is removed.
        holder.getView<View>(R.id.ivDel).clickWithTrigger {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                removeAt(position)
            }
        }

        // The name falls back from name_cn to name_latin to empty text, and the count block is
        // hidden. The same validation check picks both the label and its color: a passing record
        // shows the filled label in the main text color, otherwise the unfilled label in the
        // assist color.
        holder.setText(R.id.tvName, item.speciesTable?.name_cn ?: item.speciesTable?.name_latin ?: "")
            .setGone(R.id.llCount, true)
            .setText(R.id.tvFillFlag,
                if (FungusCollectionValidator.validate(fragment.requireContext(), false, item)) "已填写"
                else "未填写")
            .setTextColor(
                R.id.tvFillFlag,
                if (FungusCollectionValidator.validate(fragment.requireContext(), false, item)) fragment.requireContext()
                    .getColor(R.color.text_main_color)
                else fragment.requireContext().getColor(R.color.text_assist_color)
            )

        // The strip is rebuilt on every bind, so a recycled row gets a fresh image adapter tied to
        // this item's record.
        setupImageList(holder.getView(R.id.rvImage), item)
    }

    fun setupImageList(recyclerView: RecyclerView, dto: FungusCollectionDTO) {
        recyclerView.setVerticalFadingEdgeEnabled(false)
        recyclerView.layoutManager = LinearLayoutManager(
            fragment.requireContext(),
            RecyclerView.HORIZONTAL,
            false
        )

        // The adapter is declared as a nullable var before it is built so the add lambda can refer
        // to it. That lambda only runs on a click after the assignment, so the non-null assertion
        // holds.
        var imageAdapter: ImageSelectAdapter? = null
        imageAdapter = ImageSelectAdapter(
            fragment = fragment,
            null,
            onAddClickListener = { _, maxSelectCount ->
                PictureHelper.selectMediaForFragment(
                    fragment,
                    SelectMimeType.ofImage(),
                    maxSelectCount,
                    resultCallback = MyImageResultCallback(
                        parentAdapter = this@FungusSurveyBatchAddAdapter,
                        itemAdapter = imageAdapter!!,
                        record = dto,
                        fragment = fragment
                    )
                )
            },
            onDeleteListener = { position, adapter ->
                adapter.removeAt(position)
                val imgListCopy = mutableListOf<MediaBean>()
                dto.imgUrl?.forEachIndexed { index, item ->
                    if (position != index) {
                        // The record keeps every image except the deleted index, so the record and
                        // the strip stay aligned by index. For example, deleting position 1 from
                        // [a, b, c] leaves [a, c].
                        imgListCopy.add(item)
                    }
                }
                dto.imgUrl = imgListCopy
            },
            maxCount = ImageSelectAdapter.defaultMaxCount,
            initialMode = ImageSelectAdapter.MODE_CAMERA
        )
        recyclerView.adapter = imageAdapter
        imageAdapter?.setList(dto.imgUrl)
    }

    /**
     * Holds the record being edited and the parent adapter to refresh once the picked files have
     * been checked.
     */
    class MyImageResultCallback(
        val parentAdapter: BaseQuickAdapter<*, *>,
        val itemAdapter: BaseQuickAdapter<MediaBean, BaseViewHolder>,
        val record: FungusCollectionDTO,
        val fragment: FungusSurveyRecordBatchAddFragment,
    ) : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            // A null result leaves the record unchanged.
            result?.let {
                fragment.lifecycleScope.launch {
                    val errFiles = mutableListOf<String>()
                    // File access checks run off the main thread. Inaccessible paths are collected
                    // so they can be reported together in one toast.
                    val listMedias = withContext(Dispatchers.IO) {
                        val listMedias = mutableListOf<MediaBean>()
                        result.forEach {
                            val localPath = FileUtils2.asPath(it.availablePath)
                            if (FileUtils2.isFileAccessible(localPath)) {
                                listMedias.add(
                                    MediaBean(
                                        name = it.fileName,
                                        url = localPath,
                                        duration = it.duration,
                                        mimeType = it.mimeType
                                    )
                                )
                            } else {
                                errFiles.add(it.availablePath)
                            }
                        }
                        listMedias
                    }

                    if (errFiles.isNotEmpty()) {
                        fragment.showErrorToast("以下图片无法访问：$errFiles")
                    }

                    // Existing images come first and new picks follow, so order is preserved.
                    val listNew = mutableListOf<MediaBean>()

                    record.imgUrl?.let {
                        listNew.addAll(it)
                    }

                    listNew.addAll(listMedias)

                    // When the combined list exceeds the cap, the earlier images are kept and the
                    // latest picks past the cap are dropped.
                    if (listNew.size > ImageSelectAdapter.DEFAULT_MAX_COUNT) {
                        record.imgUrl =
                            listNew.subList(0, ImageSelectAdapter.DEFAULT_MAX_COUNT)
                    } else {
                        record.imgUrl = listNew
                    }

                    // A full refresh rebinds every row, which rebuilds each strip from
                    // record.imgUrl; itemAdapter is not updated directly here.
                    parentAdapter.notifyDataSetChanged()
                }
            }
        }

        /**
         * Cancelling leaves the record and the strip untouched.
         */
        override fun onCancel() {

        }
    }

    /**
     * Replaces the first row whose speciesId matches and stops there. If no row matches, the list
     * is left unchanged.
     */
    fun updateItem(newItem: FungusCollectionDTO) {
        data.forEachIndexed { index, item ->
            if (item.speciesId == newItem.speciesId) {
                setData(index, newItem)
                return
            }
        }
    }
}
