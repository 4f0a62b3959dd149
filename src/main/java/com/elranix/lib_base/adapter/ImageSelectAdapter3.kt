/*
 * Drives an image picker grid of MediaBean items that, in camera mode, keeps a camera placeholder
 * as the last item while the list is below maxCount. Each overridden mutator calls
 * refreshCameraItem after the base class update, so the placeholder position is repaired after any
 * of them runs. Tapping the placeholder reports a slot count through addClickListener. Tapping an
 * image goes to previewListener, the in-app preview screen or the picture library, in that order
 * of precedence. The delete button removes the item or defers to itemClickListener.
 */
package com.elranix.lib_base.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.R
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.RecordWaterTextConfig
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.ui.AbsDbVmFragment
import com.elranix.lib_base.mvvm.ui.ContainerFmActivity
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.util.MmkvStore
import com.luck.picture.lib.entity.LocalMedia

class ImageSelectAdapter3(

    val host: AbsDbVmFragment<*, *>? = null, var activity: Activity? = null,
    var addClickListener: ((ImageSelectAdapter3, Int) -> Unit)? = null,
    var itemClickListener: ((Int, ImageSelectAdapter3) -> Unit)? = null,
    val previewListener: ((Int, ImageSelectAdapter3) -> Unit)? = null,
    private var defMode: Int = DEFAULT_MODE,
    var maxCount: Int = DEFAULT_MAX_COUNT,
    private var isRound: Boolean = true,
    private var config: RecordWaterTextConfig? = null,
    var isPreview: Boolean = false,
    var isSave2Collection: Boolean = false,


    ) : BaseQuickAdapter<MediaBean, BaseViewHolder>(
    if (isRound) R.layout.base_item_img_select_round_corner else R.layout.base_item_img_select) {
    /**
     * Copied from defMode in init; only MODE_CAMERA enables the placeholder and the delete
     * buttons.
     */
    private var mode = DEFAULT_MODE

    companion object {
        // 默认模式，显示所有图片，不显示删除按钮
        val DEFAULT_MODE = 1

        // 相机模式，最后一项为相机拍摄，显示删除按钮
        val MODE_CAMERA = 2
        private val NORMAL_TYPE = "NORMAL"
        /**
         * MediaBean.type value marking the placeholder; convert, getMediaItems and the preview
         * list all skip items carrying it.
         */
        val CAMERA_TYPE = "CAMERA"


        // 默认最大显示图片数量
        private val DEFAULT_MAX_COUNT = 6

    }

    /**
     * The placeholder is added through the overridden addData, so refreshCameraItem also runs
     * during construction.
     */
    init {
        mode = defMode
        if (mode == MODE_CAMERA) {
            // 相机模式下添加相机项
            val item = MediaBean().apply { type = CAMERA_TYPE }
            addData(item)
        }
    }

    /**
     * Computes the count passed to addClickListener. Example with maxCount 6: three items (two
     * images plus the placeholder) give 6 - 3 + 1 = 4. At exactly 6 items the result is 1 if the
     * last item's type matches ImageSelectAdapter.getTypeCamera(), else 0. Above 6 it falls back
     * to maxCount.
     */
    private fun onAddClick(view: View) {
        val size = data.size
        val item = data.getOrNull(size - 1)
        val number = if (size == maxCount && item != null) {
            if (item.type == ImageSelectAdapter.getTypeCamera()) 1 else 0
        } else if (size < maxCount) {
            maxCount - size + 1
        } else {
            maxCount
        }

        addClickListener?.invoke(this, number)
    }


    /**
     * refreshCameraItem may call addData again, but that nested call finds the placeholder last
     * and stops, so the recursion goes only one level deep.
     */
    override fun addData(data: MediaBean) {
        super.addData(data)
        // 数据变化后更新相机项位置
        notifyDataSetChanged()
        refreshCameraItem()
    }

    // 自动维护相机项在最后
    private fun refreshCameraItem() {
        // The loop keeps the last placeholder index found. With no placeholder, one is appended
        // only below maxCount. A misplaced placeholder is removed and re-appended only if the list
        // is then below maxCount, so it disappears once images fill the limit. Example with
        // maxCount 3: [camera, a, b] becomes [a, b, camera].
        if (mode != MODE_CAMERA) return

        // 移除原有相机项并添加到末尾
        var cameraIndex = -1
        for (i in data.indices) {
            if (data[i].type == CAMERA_TYPE) {
                cameraIndex = i
            }
        }

        if (cameraIndex == -1) {
            // 没有相机项，未达上限时添加
            if (data.size < maxCount) {
                val item = MediaBean().apply { type = CAMERA_TYPE }
                addData(item)
            }
        } else if (cameraIndex != data.size - 1) {
            // 存在相机项但不在最后，移动到最后
            data.removeAt(cameraIndex)
            if (data.size < maxCount) {
                val item = MediaBean().apply { type = CAMERA_TYPE }
                addData(item)
            }
        }
        notifyDataSetChanged()
    }


    /**
     * Both branches set the clView and ivCamera visibility, so a recycled holder of the other kind
     * displays correctly.
     */
    override fun convert(holder: BaseViewHolder, item: MediaBean) {
        val isCamera = item.type == CAMERA_TYPE
        if (isCamera) {
            holder.setVisible(R.id.clView, false)
            holder.setVisible(R.id.ivCamera, true)
            holder.itemView.setOnClickListener {
                onAddClick(it)
            }
        } else {
            holder.setVisible(R.id.clView, true)
            holder.setVisible(R.id.ivCamera, false)
            holder.setVisible(R.id.ivDel, mode == MODE_CAMERA)
            val ivDel: View? = holder.getView(R.id.ivDel)
            ivDel?.clickWithTrigger {
                if (itemClickListener == null) {
                    // indexOf is evaluated at click time, so earlier removals do not shift the
                    // target. Without a listener, the removal goes through the removeAt override.
                    removeAt(data.indexOf(item))
                } else {
                    itemClickListener?.invoke(data.indexOf(item), this)
                }
            }
            initImageView(imageView = holder.getView(R.id.iv),
                holder,
                item
            )
        }
    }

    private fun initImageView(
        imageView: ImageView,
        holder: BaseViewHolder,
        item: MediaBean
    ) {
        Glide.with(context).load(item.url).centerCrop().skipMemoryCache(false).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView)

        imageView.clickWithTrigger {
            // A previewListener, when set, replaces all built-in preview handling.
            previewListener?.let { it(holder.bindingAdapterPosition, this);return@clickWithTrigger }
            val localMedias = ArrayList<LocalMedia>()
            this.data.forEach {
                if (it.type != CAMERA_TYPE) {
                    localMedias += PictureHelper.createLocalMediaFromUrl(it.url)
                }
            }
            // The adapter position is used as an index into the image-only lists, which holds
            // because the placeholder is kept last.
            if (isPreview) {
                openPreview(getMediaItems(), holder.bindingAdapterPosition)
            } else {
                if (activity != null) {
                    PictureHelper.previewMediaInActivity(
                        activity!!,
                        holder.bindingAdapterPosition, localMedias
                    )
                } else if (host != null) {
                    PictureHelper.previewMediaInFragment(host, holder.bindingAdapterPosition, localMedias)
                }
            }
        }
    }

    /**
     * Both branches pass the same bundle keys and request code 212 for the ImagePreviewFragment
     * route. host takes precedence over activity, and config is added only while
     * MmkvStore.isTextWaterOpen() is true. With neither set, nothing opens.
     */
    private fun openPreview(list: List<MediaBean>, position: Int) {
        val stringArrayList = list.map { it.url }
        if (host != null) {
            host!!.startContainerActivity("/base/ImagePreviewFragment", Bundle().apply {
                putBoolean("isSave2Collection", isSave2Collection)
                putStringArrayList("list_data", ArrayList(stringArrayList))
                putInt("index", position)
                if (MmkvStore.isTextWaterOpen()) {
                    putSerializable("serializable_bean", config)
                }
            }, 212)
        } else if (activity != null) {
            val intent = Intent(activity, ContainerFmActivity::class.java)
            intent.putExtra(
                "fragment",
                "/base/ImagePreviewFragment"
            )
            intent.putExtra("bundle", Bundle().apply {
                putBoolean("isSave2Collection", isSave2Collection)
                putStringArrayList("list_data", ArrayList(stringArrayList))
                putInt("index", position)
                if (MmkvStore.isTextWaterOpen()) {
                    putSerializable("serializable_bean", config)
                }
            })
            activity!!.startActivityForResult(intent, 212)
        }
    }

    /**
     * Returns a new list of the non-placeholder items in adapter order.
     */
    fun getMediaItems(): ArrayList<MediaBean> {
        val list = ArrayList<MediaBean>()
        data.forEach {
            if (it.type != CAMERA_TYPE) {
                list += it
            }
        }
        return list
    }

    override fun remove(data: MediaBean) {
        super.remove(data)
        // 数据变化后更新相机项位置
        notifyDataSetChanged()
        refreshCameraItem()
    }

    /**
     * This override and the list-replacing overrides below leave notification to the base class;
     * refreshCameraItem adds a full redraw only in camera mode.
     */
    override fun setData(index: Int, data: MediaBean) {
        super.setData(index, data)
        refreshCameraItem()
    }

    override fun removeAt(position: Int) {
        super.removeAt(position)
        // 数据变化后更新相机项位置
        notifyDataSetChanged()
        refreshCameraItem()
    }

    override fun setDiffNewData(diffResult: DiffUtil.DiffResult, list: MutableList<MediaBean>) {
        super.setDiffNewData(diffResult, list)
        refreshCameraItem()
    }

    override fun setList(collection: Collection<MediaBean>?) {
        super.setList(collection)
        refreshCameraItem()
    }

    override fun setNewInstance(list: MutableList<MediaBean>?) {
        super.setNewInstance(list)
        refreshCameraItem()
    }

    override fun setDiffNewData(list: MutableList<MediaBean>?) {
        super.setDiffNewData(list)
        refreshCameraItem()
    }
}
