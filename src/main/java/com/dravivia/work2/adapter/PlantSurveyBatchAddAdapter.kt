/*
 * Binds the batch-add list of plant collection DTOs, one row per species, each with a delete
 * button, a name, a filled/unfilled flag and its own horizontal image list. Each image list gets a
 * fresh ImageSelectAdapter built from the DTO's imgUrl. Picked photos go through
 * MyImageResultCallback, which filters unreadable files off the main thread, appends the rest to
 * the DTO, caps the count and then rebinds the whole outer list. The image strip is rebuilt from
 * imgUrl on every bind, so the DTO, not the inner adapter, holds the image state that persists.
 */
package com.dravivia.work2.adapter

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.data.bean.DTO.PlantCollectionDTO
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.util.FileUtils2
import com.dravivia.module_work2.R
import com.dravivia.work2.ui.plant.PlantSurveyRecordBatchAddFragment
import app.survey.validate.PlantCollectionValidator
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlantSurveyBatchAddAdapter(val fragment: PlantSurveyRecordBatchAddFragment) :
    BaseQuickAdapter<PlantCollectionDTO, BaseViewHolder>(
        R.layout.work2_bird_survey_batch_add_item, null
    ) {
    private val minImages = 1
    private val maxImages = Int.MAX_VALUE

    override fun convert(holder: BaseViewHolder, item: PlantCollectionDTO) {
        // The position is read at click time rather than bind time, because earlier removals shift
        // rows; -1 means the holder is no longer bound, so nothing is removed.
        holder.getView<View>(R.id.ivDel).clickWithTrigger {
            holder.bindingAdapterPosition.let { position ->
                if (position != -1) {
                    removeAt(position)
                }
            }
        }
        // The name falls back from name_cn to name_latin to an empty string, and the count block
        // is always hidden in this list.
        holder.setText(R.id.tvName, item.speciesTable?.name_cn ?: item.speciesTable?.name_latin ?: "")
            .setGone(R.id.llCount, true)
            .setText(R.id.tvFillFlag, if (PlantCollectionValidator.validate(fragment.requireContext(),false,item)) "已填写" else "未填写")
            .setTextColor(
                R.id.tvFillFlag,
                if (PlantCollectionValidator.validate(fragment.requireContext(),false,item)) fragment.requireContext().getColor(R.color.text_main_color)
                else fragment.requireContext().getColor(R.color.text_assist_color)
            )
        // This runs on every bind, so any rebind replaces the image adapter and reloads it from
        // item.imgUrl.
        setupImageList(holder.getView<RecyclerView>(R.id.rvImage),item)
    }

    fun setupImageList(view: RecyclerView, dto: PlantCollectionDTO) {
        view.isVerticalFadingEdgeEnabled = false
        view.layoutManager = LinearLayoutManager(
            fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false
        )
        // The variable is declared before it is assigned so the add-click lambda can refer to the
        // adapter it is part of; by the time a click happens it is non-null.
        var imageAdapter: ImageSelectAdapter? = null
        imageAdapter = ImageSelectAdapter(
            fragment = fragment,
            onAddClickListener = { adapter, pos ->
                PictureHelper.selectMediaForFragment(
                    fragment= fragment,
                    chooseMode = SelectMimeType.ofImage(),
                    maxSelectNum = pos,
                    resultCallback = MyImageResultCallback(this@PlantSurveyBatchAddAdapter,imageAdapter!!,dto,fragment)
                )
            },
            onDeleteListener = { position, adapter ->
                adapter.removeAt(position)
                val list = mutableListOf<MediaBean>()
                dto.imgUrl?.forEachIndexed { index, mediaBean ->
                     if(position != index){
                         list.add(mediaBean)
                     }
                }
                dto.imgUrl = list
            },
            initialMode = ImageSelectAdapter.MODE_CAMERA
        )
        view.adapter = imageAdapter
        imageAdapter?.setList(dto.imgUrl)
    }

    inner class MyImageResultCallback(private val parentAdapter:BaseQuickAdapter<*,*> ,val itemAdapter: BaseQuickAdapter<MediaBean, BaseViewHolder>, private val record: PlantCollectionDTO, private val fragment: PlantSurveyRecordBatchAddFragment) : OnResultCallbackListener<LocalMedia> {
        /**
         * A null result is ignored, so the record and the list stay as they were.
         */
        override fun onResult(result: ArrayList<LocalMedia>?) {
            if(result != null) {
                // Check accessibility of all files first
                fragment.lifecycleScope.launch {
                    val errFiles = mutableListOf<String>()
                    // File access checks run on the IO dispatcher; inaccessible paths are
                    // collected in errFiles and read again only after withContext returns.
                    val medias = withContext(Dispatchers.IO) {
                      buildList {
                            result.forEach {
                                val path = FileUtils2.asPath(it.availablePath)
                                if (FileUtils2.isFileAccessible(path)) {
                                    add(
                                        MediaBean(
                                            it.fileName,
                                            path,
                                            it.duration,
                                            it.mimeType,
                                        )
                                    )
                                } else {
                                    errFiles.add(it.availablePath)
                                }
                            }
                      }
                    }

                    // One toast lists every inaccessible path; the accessible images are still
                    // added.
                    if (errFiles.isNotEmpty()) {
                        fragment.showToast("以下图片无法访问：$errFiles")
                    }

                    // Add accessible files to record
                    val appendList = mutableListOf<MediaBean>()
                    record.imgUrl?.let { appendList.addAll(it) }
                    appendList.addAll(medias)

                    // For example, with 3 existing images, 2 picked and a cap of 4, the record
                    // keeps the 3 old images and the first new one.
                    if (appendList.size > ImageSelectAdapter.DEFAULT_MAX_COUNT) {
                        record.imgUrl = appendList.subList(0, ImageSelectAdapter.DEFAULT_MAX_COUNT)
                    } else {
                        record.imgUrl = appendList
                    }

                    // A full rebind runs convert for each row, which rebuilds each image list from
                    // record.imgUrl; itemAdapter itself is never updated directly.
                    parentAdapter.notifyDataSetChanged()
                }
            }
        }

        override fun onCancel() {
        }

    }
    /**
     * Only the first row whose speciesId equals newItem's is replaced; if none match, the list is
     * unchanged.
     */
    fun replaceItem(newItem: PlantCollectionDTO) {
        // 更新列表数据
        data.forEachIndexed { index, plantCollectionDTO ->
            if (plantCollectionDTO.speciesId == newItem.speciesId) {
                setData(index,newItem)
                // Because forEachIndexed is inline, this return leaves replaceItem itself, which
                // stops after the first match.
                return
            }
        }
    }
}
