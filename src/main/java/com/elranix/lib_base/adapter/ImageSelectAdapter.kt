/*
 * Shows the user's chosen images in a RecyclerView grid and can keep an extra camera tile at the
 * end of the list. Every override that changes the data calls updateCameraItem afterwards. In
 * camera mode, that method moves the camera tile to the end, or adds it back, while there is still
 * room under maxCount. convert binds two kinds of cell. A camera tile reports how many images can
 * still be added through onAddClickListener. An image cell loads its url with Glide, can be
 * deleted, and on click opens either a caller callback or a preview through PictureHelper or
 * ContainerFmActivity.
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
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.RecordWaterTextConfig
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.ui.ContainerFmActivity
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.util.MmkvStore
import com.luck.picture.lib.entity.LocalMedia

class ImageSelectAdapter @JvmOverloads constructor(
    val fragment: BaseFragment<*, *>? = null, //仅在Fragment中使用此构造方法
    var activity: Activity? = null, //仅在Activity中使用此构造方法
    var onAddClickListener: ((ImageSelectAdapter, Int) -> Unit)? = null,
    var onDeleteListener: ((Int, ImageSelectAdapter) -> Unit)? = null,
    val onImageClickListener: ((Int, ImageSelectAdapter) -> Unit)? = null,
    initialMode: Int = getDefaultMode(),
    private val maxCount: Int = getDefaultMaxCount(),
    roundCorner: Boolean = true,
    var waterTextConfig: RecordWaterTextConfig? = null,
    val directPreview: Boolean = false,
    private val saveToCollection: Boolean = false
) : BaseQuickAdapter<MediaBean, BaseViewHolder>(
    if (!roundCorner) R.layout.base_item_img_select else R.layout.base_item_img_select_round_corner
) {
    companion object {
        const val DEFAULT_MAX_COUNT = 6
        fun getDefaultMaxCount(): Int {
            return DEFAULT_MAX_COUNT
        }

        const val TYPE_CAMERA = "CAMERA"
        fun getTypeCamera(): String {
            return TYPE_CAMERA
        }

        const val TYPE_NORMAL = "NORMAL"
        fun getTypeNormal(): String {
            return TYPE_NORMAL
        }

        //mode，1为正常模式，2为最后一个图标为相机的模式
        const val MODE_CAMERA = 2
        fun getModeCamera(): Int {
            return MODE_CAMERA
        }

        const val DEFAULT_MODE = 1
        fun getDefaultMode(): Int {
            return DEFAULT_MODE
        }

        // Callers read these as properties too.
        val defaultMaxCount: Int
            @JvmName("defaultMaxCountValue") get() = DEFAULT_MAX_COUNT
        val typeCamera: String
            @JvmName("typeCameraValue") get() = TYPE_CAMERA
        val typeNormal: String
            @JvmName("typeNormalValue") get() = TYPE_NORMAL
        val modeCamera: Int
            @JvmName("modeCameraValue") get() = MODE_CAMERA
        val defaultMode: Int
            @JvmName("defaultModeValue") get() = DEFAULT_MODE
    }

    /**
     * updateCameraItem reads this on every call, so changing it only takes effect at the next data
     * change.
     */
    var mode: Int = DEFAULT_MODE

    /**
     * mode must be set before addData, because addData runs updateCameraItem, which returns early
     * unless mode is MODE_CAMERA.
     */
    init {
        mode = initialMode
        if (initialMode == MODE_CAMERA) {
            val bean = MediaBean().apply {
                type = TYPE_CAMERA
            }
            addData(bean)
        }
    }

    /**
     * 添加点击事件
     */
    private fun onAddItemClick(view: View) {
        // size counts the camera tile, so the result is the number of free slots. With maxCount 6
        // and 3 images plus the camera (size 4), 6 - 4 + 1 = 3. With 5 images plus the camera at
        // the end (size 6), the result is 1.
        val size = data.size
        val maxIndex = maxCount
        val bean = data.getOrNull(size - 1)
        val callbackPosition = if (size == maxIndex && bean != null) {
            if (bean.type == TYPE_NORMAL) 0 else 1
        } else if (size < maxIndex) {
            maxIndex - size + 1
        } else {
            maxIndex
        }
        onAddClickListener?.invoke(this@ImageSelectAdapter, callbackPosition)
    }

    /**
     * Adding an image appends it after the camera tile, so updateCameraItem then moves the camera
     * back to the end. The nested addData of the camera finds it already last and stops.
     */
    override fun addData(data: MediaBean) {
        super.addData(data)
        notifyDataSetChanged()
        updateCameraItem()
    }


    /**
     * The camera tile takes up one of the maxCount slots. With maxCount 6, once six images are
     * present the camera is removed and not added back.
     */
    private fun updateCameraItem() {
        if (mode != MODE_CAMERA) return
        var cameraPosition = -1
        // Keeps only the index of the last camera bean found.
        data.forEachIndexed { index, bean ->
            if (bean.type == TYPE_CAMERA) {
                cameraPosition = index
            }
        }

        if (cameraPosition == -1) {
            if (data.size < maxCount) {
                addData(MediaBean().apply {
                    this.type = TYPE_CAMERA
                })
            }
        } else if (cameraPosition != data.size - 1){
            // Works on the backing list directly, so the overridden removeAt and its extra
            // updateCameraItem call are not triggered.
            data.removeAt(cameraPosition)
            if (data.size < maxCount) {
                addData(MediaBean().apply {
                    this.type = TYPE_CAMERA
                })
            }
        }
        this.notifyDataSetChanged()
    }

    /**
     * Camera cells hide the image container and open the add flow. Every other cell is drawn as an
     * image.
     */
    override fun convert(holder: BaseViewHolder, item: MediaBean) {
        val isCamera = item.type == TYPE_CAMERA
        if (isCamera) {
            holder.setVisible(R.id.clView, false)
            holder.setVisible(R.id.ivCamera, true)
            holder.itemView.setOnClickListener {
                onAddItemClick(it)
            }
        } else {
            holder.setVisible(R.id.clView, true)
            holder.setVisible(R.id.ivCamera, false)
            // The delete button is shown only in camera mode.
            holder.setVisible(R.id.ivDel, mode == MODE_CAMERA)
            holder.getView<View>(R.id.ivDel)?.clickWithTrigger {
                if (onDeleteListener == null) {
                    // Goes through the overridden removeAt, which restores the camera tile when
                    // space frees up.
                    removeAt(data.indexOf(item))
                } else {
                    onDeleteListener?.invoke(
                        data.indexOf(item), this@ImageSelectAdapter
                    )
                }
            }
            val ivView = holder.getView<ImageView>(R.id.iv)
            Glide.with(context)
                .load(item.url)
                .centerCrop()
                .skipMemoryCache(false)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivView)
            ivView.clickWithTrigger {
                if (onImageClickListener != null) {
                    // bindingAdapterPosition matches the index among images because the camera
                    // tile is always kept last.
                    onImageClickListener.invoke(holder.bindingAdapterPosition, this@ImageSelectAdapter)
                } else {
                    // Camera beans are skipped, so positions in this list line up with image
                    // positions.
                    val localMediaList = arrayListOf<LocalMedia>().apply {
                        data.forEach {
                            if (it.type != TYPE_CAMERA) {
                                add(PictureHelper.createLocalMediaFromUrl(it.url))
                            }
                        }
                    }
                    // Checked in this order: directPreview first, then activity, then fragment.
                    // startPreview itself tries fragment before activity.
                    if (directPreview) {
                        startPreview(
                            this@ImageSelectAdapter.getSelectedMedia(),
                            holder.bindingAdapterPosition
                        )
                    } else if (activity != null) {
                        PictureHelper.previewMediaInActivity(
                            activity!!,
                            holder.bindingAdapterPosition,
                            localMediaList
                        )
                    } else if (fragment != null) {
                        PictureHelper.previewMediaInFragment(
                            fragment,
                            holder.bindingAdapterPosition,
                            localMediaList
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds a new list on each call, without camera tiles; getSelectedUrls does the same for urls
     * only.
     */
    fun getSelectedMedia(): ArrayList<MediaBean> {
        val result = arrayListOf<MediaBean>()
        data.forEach {
            if (it.type != TYPE_CAMERA) {
                result.add(it)
            }
        }
        return result
    }

    fun getSelectedUrls(): ArrayList<String> {
        val result = arrayListOf<String>()
        data.forEach {
            if (it.type != TYPE_CAMERA) {
                result.add(it.url)
            }
        }
        return result
    }


    /**
     * updateCameraItem adds back the camera tile if removing an image leaves room for it.
     */
    override fun remove(element: MediaBean) {
        super.remove(element)
        notifyDataSetChanged()
        updateCameraItem()
    }

    override fun removeAt(index: Int) {
        super.removeAt(index)
        notifyDataSetChanged()
        updateCameraItem()
    }

    /**
     * Both routes open /base/ImagePreviewFragment with the same bundle keys and request code 212,
     * so results arrive in the owner's onActivityResult for 212.
     */
    fun startPreview(list: java.util.ArrayList<MediaBean>, index: Int) {

        val imgList: ArrayList<String> = ArrayList()
        list.forEach {
            imgList.add(it.url)
        }

        if (fragment != null) {
            val bundle = Bundle()
            bundle.putBoolean("isSave2Collection", saveToCollection)
            bundle.putStringArrayList("list_data", imgList)
            bundle.putInt("index", index)
            // The watermark config is attached only while text watermarking is switched on in
            // MmkvStore.
            if (MmkvStore.isTextWaterOpen()) {
                bundle.putSerializable("serializable_bean", waterTextConfig)
            }
            fragment.startContainerActivity("/base/ImagePreviewFragment", bundle, 212)
        } else if (activity != null) {
            val intent = Intent(activity, ContainerFmActivity::class.java)
            intent.putExtra("fragment", "/base/ImagePreviewFragment")
            val bundle = Bundle()
            bundle.putBoolean("isSave2Collection", saveToCollection)
            bundle.putStringArrayList("list_data", imgList)
            bundle.putInt("index", index)
            if (MmkvStore.isTextWaterOpen()) {
                bundle.putSerializable("serializable_bean", waterTextConfig)
            }
            intent.putExtra("bundle", bundle)
            activity?.startActivityForResult(
                intent,
                212
            )
        }
    }

    /**
     * The new list replaces all data, so the camera tile is put back at the end or added as
     * needed. The same happens in setList, setNewInstance and the other setDiffNewData.
     */
    override fun setDiffNewData(
        diffResult: DiffUtil.DiffResult,
        list: MutableList<MediaBean>
    ) {
        super.setDiffNewData(diffResult, list)
        updateCameraItem()
    }

    override fun setList(list: Collection<MediaBean>?) {
        super.setList(list)
        updateCameraItem()
    }

    override fun setNewInstance(list: MutableList<MediaBean>?) {
        super.setNewInstance(list)
        updateCameraItem()
    }

    /**
     * If the camera bean itself is replaced by an image, the update adds a new camera tile at the
     * end when there is room.
     */
    override fun setData(index: Int, data: MediaBean) {
        super.setData(index, data)
        updateCameraItem()
    }

    override fun setDiffNewData(list: MutableList<MediaBean>?) {
        super.setDiffNewData(list)
        updateCameraItem()
    }
}
