/*
 * Shows a grid of selected images with an optional trailing plus entry, and sizes each cell from
 * the list width, column count and aspect ratio. When the mode is camera mode, every data-changing
 * override calls refreshAddButton. That keeps exactly one plus entry at the end while fewer than
 * maxCount items are present. Tapping the plus reports how many more images may be chosen. Tapping
 * an image opens a preview through a custom callback, the in-app preview page, or PictureHelper.
 */
package com.elranix.lib_base.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.R
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.RecordWaterTextConfig
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.ui.ContainerFmActivity
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.util.GlideUtil
import com.elranix.lib_base.util.MmkvStore
import com.luck.picture.lib.entity.LocalMedia

/**
 * 图片选择列表
 */
class GridImageSelectAdapter(
    val fragment: BaseFragment<*, *>? = null,
    /**
     * 当[fragment]为null时，用于预览图片时设置[Activity]对象
     */
    var activity: Activity? = null,

    /**  [invoke] 可用于继续添加数据 */
    var onAddClick: ((GridImageSelectAdapter/*继续添加数据*/, Int) -> Unit)? = null,
    var onDeleteClick: ((Int/*position*/, GridImageSelectAdapter) -> Unit)? = null,
    val onImageClick: ((Int, GridImageSelectAdapter) -> Unit)? = null,

    /**
     * 模式：普通模式或显示相机
     * @see ImageSelectAdapter.modeCamera
     * @see ImageSelectAdapter.defaultMode
     */
    var initialMode: Int = ImageSelectAdapter.defaultMode,

    /** 最多选择几个图 */
    var maxCount: Int = defaultMaxCount,

    /** 占位图 */
    var placeholderRes: Int = 0,

    var waterTextConfig: RecordWaterTextConfig? = null,
    var enableDownload: Boolean = false, //图片点击监听中是否启用长按保存到相册的功能
    var saveToCollection: Boolean = false, //下载时是否保存到公共目录
    /**
     * 列表的总宽度，含左右padding，控件的宽度就会根据此值动态计算
     */
    var totalWidth: Int,
    var columnCount: Int,
    var spacing: Int = 0,
    var aspectRatio: Float = 1.777777777777778f,
) : BaseQuickAdapter<MediaBean, BaseViewHolder>(
    R.layout.base_item_img_select2
) {

    /**
     * Builds a new list on each read, copying every entry except plus entries. Changing the result
     * does not change the adapter.
     */
    val mediaList: ArrayList<MediaBean>
        get() {
            val list = ArrayList<MediaBean>()
            for (value in data) {
                if (value.type == ImageSelectAdapter.typeCamera) {
                    continue
                }
                list.add(value)
            }
            return list
        }

    /**
     * Declared before init so that refreshAddButton, reached through addData in init, already sees
     * the chosen mode.
     */
    var mode = initialMode

    /**
     * In camera mode the list starts with only the plus entry. The addData override then runs
     * refreshAddButton, which finds it at index 0 == size - 1 and leaves it alone.
     */
    init {
        if (initialMode == ImageSelectAdapter.modeCamera) {
            val mediaBean = MediaBean()
            mediaBean.type = ImageSelectAdapter.typeCamera
            addData(mediaBean)
        }
    }

    /**
     * 进入图片预览界面
     */
    private fun openPreview(list: ArrayList<MediaBean>, index: Int) {
        val imgUrlList = ArrayList<String>()
        for (media in list) {
            imgUrlList.add(media.url)
        }
        // The fragment is preferred here. The preview branch in convert checks activity first
        // instead. Both paths send the same bundle keys and request code.
        if (fragment != null) {
            val args = Bundle().apply {
                putBoolean("enable_download", enableDownload)  //开启图片长按保存到本地的功能.
                putBoolean("isSave2Collection", saveToCollection)  //下载开启保存到公共目录
                putStringArrayList("list_data", imgUrlList)
                putInt("index", index)
                // The watermark config is attached only while the stored text-watermark switch is
                // on.
                if (MmkvStore.isTextWaterOpen())
                    putSerializable("serializable_bean", waterTextConfig)
            }

            fragment.navigateTo("/base/ImagePreviewFragment", args, 0xd4)
        } else if (activity != null) {
            activity!!.startActivityForResult(Intent(activity!!, ContainerFmActivity::class.java).apply {
                putExtra(
                    "fragment",
                    "/base/ImagePreviewFragment"
                )
                putExtra("bundle",
                    Bundle().apply {
                        putBoolean("enable_download", enableDownload)  //开启图片长按保存到本地的功能.
                        putBoolean("isSave2Collection", saveToCollection)  //下载开启保存到公共目录
                        putStringArrayList("list_data", imgUrlList)
                        putInt("index", index)
                        if (MmkvStore.isTextWaterOpen())
                            putSerializable("serializable_bean", waterTextConfig)
                    }
                )
            }, 0xd4)
        }
    }

    override fun convert(holder: BaseViewHolder, item: MediaBean) {
        // Integer division. Example: totalWidth 1080, no padding, spacing 30, columnCount 3 gives
        // (1080 - 30) / 3 = 350, and height 350 / 1.7778 truncates to 196.
        val width = (totalWidth - recyclerView.paddingLeft - recyclerView.paddingRight
                - spacing) / columnCount
        val height = (width / aspectRatio).toInt()
        val itemView = holder.itemView
        itemView.layoutParams = itemView.layoutParams.apply {
            this.width = width
            this.height = height
        }
        if (item.type == ImageSelectAdapter.typeCamera) { //加号的类型
            holder.setVisible(R.id.clView, false)
            holder.itemView.setOnClickListener {
                //当前条目个数
                val realCount = data.size
                // The plus entry itself counts toward realCount, so the count is worked out from
                // the last entry's type.
                val last = data.getOrNull(realCount - 1)
                //计算还可以继续选择的数量
                var num = if (realCount == maxCount && last != null) {
                    if ((last.type == ImageSelectAdapter.typeNormal)) 0 else 1
                } else if (realCount < maxCount) { //加号本身也占一项，需要加回
                    maxCount - realCount + 1
                } else maxCount
                onAddClick?.invoke(this, num)
            }
        } else {
            holder.setVisible(R.id.clView, true)
            // The delete icon is shown only in camera mode, even though the image area is visible
            // in both modes.
            holder.setVisible(
                R.id.ivDel,
                if (mode == ImageSelectAdapter.modeCamera) true else false
            )
            // The item's index is looked up at click time rather than captured at bind time, so
            // earlier removals do not shift the target.
            holder.getView<View>(R.id.ivDel)?.clickWithTrigger {
                if (null == onDeleteClick) {
                    // Goes through the removeAt override, which notifies and re-places the plus
                    // entry.
                    removeAt(data.indexOf(item))
                } else {
                    onDeleteClick?.invoke(data.indexOf(item), this)
                }
            }
            val image = holder.getView<ImageView>(R.id.iv)
            GlideUtil.loadImageWithScaleType(
                context,
                item.url /*url or uri*/, image,
                placeholderRes = placeholderRes
            )
            image.clickWithTrigger {
                // A supplied onImageClick replaces all built-in preview behaviour.
                if (null != onImageClick) {
                    onImageClick.invoke(holder.bindingAdapterPosition, this)
                    return@clickWithTrigger
                }
                // Plus entries are skipped. Because refreshAddButton keeps the plus last, an
                // image's binding position matches its index in this list.
                val massMedia = ArrayList<LocalMedia>()
                for (value in data) {
                    if (value.type == ImageSelectAdapter.typeCamera) continue
                    massMedia.add(PictureHelper.createLocalMediaFromUrl(value.url))
                }
                if (enableDownload) {
                    // mediaList also excludes the plus, so the same position applies to it.
                    openPreview(mediaList, holder.bindingAdapterPosition)
                } else {
                    if (activity != null)
                        PictureHelper.previewMediaInActivity(activity!!, holder.bindingAdapterPosition, massMedia)
                    else if (fragment != null)
                        PictureHelper.previewMediaInFragment(fragment, holder.bindingAdapterPosition, massMedia)
                }
            }
        }
    }

    //重写添加项后调用刷新增加按钮
    override fun addData(data: MediaBean) {
        // A full notifyDataSetChanged follows the base insert, because refreshAddButton may move
        // or add the plus afterwards.
        super.addData(data)
        notifyDataSetChanged()
        refreshAddButton()
    }

    /**
     * Same pattern as addData: notify, then restore the plus entry's position and presence.
     */
    override fun remove(data: MediaBean) {
        super.remove(data)
        notifyDataSetChanged()
        refreshAddButton()
    }

    /**
     * A replaced item might be the plus entry, so its position is rechecked.
     */
    override fun setData(index: Int, data: MediaBean) {
        super.setData(index, data)
        refreshAddButton()
    }

    override fun removeAt(position: Int) {
        super.removeAt(position)
        notifyDataSetChanged()
        refreshAddButton()
    }

    /**
     * Every bulk replacement path ends in refreshAddButton, so a new list in camera mode gets a
     * trailing plus when below maxCount.
     */
    override fun setDiffNewData(diffResult: DiffUtil.DiffResult, list: MutableList<MediaBean>) {
        super.setDiffNewData(diffResult, list)
        refreshAddButton()
    }

    override fun setList(list: Collection<MediaBean>?) {
        super.setList(list)
        refreshAddButton()
    }

    override fun setNewInstance(list: MutableList<MediaBean>?) {
        super.setNewInstance(list)
        refreshAddButton()
    }

    override fun setDiffNewData(newData: MutableList<MediaBean>?) {
        super.setDiffNewData(newData)
        refreshAddButton()
    }


    /**
     * 相机模式下，保证加号位于末尾，且数量未满时才显示加号
     */
    fun refreshAddButton() {
        // Normal mode never adds, moves or removes a plus entry.
        if (mode != ImageSelectAdapter.modeCamera) return

        var index = -1
        // Scans the whole list, so index ends on the last plus entry if more than one exists.
        for ((pos, mediaBean) in data.withIndex()) {
            if (mediaBean.type == ImageSelectAdapter.typeCamera) {
                index = pos
            }
        }
        when (index) {
            -1 -> { //不含加号并且个数小于可选的
                if (data.size < maxCount) {
                    val mediaBean = MediaBean()
                    mediaBean.type = ImageSelectAdapter.typeCamera
                    // This re-enters refreshAddButton through the addData override. That nested
                    // call sees the plus at the end and stops.
                    addData(mediaBean)
                }
            }

            // A plus entry already at the end is kept even when the images alone reach maxCount.
            data.size - 1 -> { //加号已在末尾
            }

            else -> {//加号在中间，移除后重新添加到末尾
                // Uses the backing list's removeAt, not the adapter override, so no notification
                // or recursive refresh happens mid-step.
                data.removeAt(index)
                if (data.size < maxCount) {
                    val mediaBean = MediaBean()
                    mediaBean.type = ImageSelectAdapter.typeCamera
                    addData(mediaBean)
                }
            }
        }
        // Notifies once more, covering the silent removal above.
        notifyDataSetChanged()
    }

    companion object {
        /**
         * JvmField exposes the value as a static field for Java callers. It is also the default
         * for maxCount.
         */
        @JvmField
        val defaultMaxCount: Int = 6
    }

}
