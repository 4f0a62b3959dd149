/*
 * Shows picture items, loading each one as a rounded bitmap, with optional long-press delete and
 * full-screen preview. The constructor passes the deletable flag as the base tag. hasAddItem reads
 * that tag back to decide whether a second item type is registered and whether the last position
 * acts as an add button. Taps go to the listener given to setListener: the add slot calls
 * onAddClick, and other taps reach onItemClick only when isItemClickEnabled returns false.
 * Otherwise the image view's own click handler opens the preview.
 */
package com.elranix.lib_base.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.R
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.util.BitmapUtils
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import entity.ItemEntity
import entity.MediaItemEntity

open class PictureAdapter(layoutMap: MutableMap<Int, Int>? =null, deletable:Boolean = true): BaseMultiTypeAdapter(layoutMap,deletable) {

    private var listener: PictureAdapterListener? = null

    override fun bindClickListener() {
        setOnItemClickListener { adapter, view, position ->
            listener?.apply {
                // With the add item present, the last data position is the add slot; with 4
                // entries, position 3 calls onAddClick.
                if ((hasAddItem() && position == data.size - 1)) {
                    this.onAddClick(adapter as PictureAdapter, view, position)
                } else if (!isItemClickEnabled()) {
                    this.onItemClick(adapter as PictureAdapter, view, position)
                }
            }
        }
    }

    override fun convertWithoutTypes(holder: BaseViewHolder, item: MediaItemEntity) {
        // Both types load the image, but only type 0 adds long-press delete and preview; any other
        // type binds nothing.
        when (holder.itemViewType) {
            // Items must be ItemEntity, or the cast throws.
            0 -> bindNormalItem(holder, item as ItemEntity)
            1 -> bindDeletableItem(holder, item as ItemEntity)
        }
    }

    /**
     * Left empty, so when a layout map is passed, this class binds nothing.
     */
    override fun convertWithTypes(holder: BaseViewHolder, item: MediaItemEntity) {}

    /**
     * Both types share one layout; type 1 exists only when the tag is true.
     */
    override fun registerItemTypes() {
        addItemType(0,R.layout.item_picture_adapter)
        if (hasAddItem()){
            addItemType(1,R.layout.item_picture_adapter)
        }
    }

    fun bindNormalItem(holder: BaseViewHolder, item: ItemEntity) {
        bindImageItem(holder, item)
    }


    //将图片展示部分封装起来
    fun bindImageItem(holder: BaseViewHolder, item: ItemEntity) {
        val imageView = holder.getView<ImageView>(R.id.image_view)
        // 设置图片加载
       loadImage(holder,item)

        // 长按删除
        if (isLongPressEnabled()) {
            imageView.setOnLongClickListener {
                XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .asConfirm(
                        getStringById(R.string.hint),
                        getStringById(R.string.is_delete),
                        getStringById(R.string.cancel),
                        getStringById(R.string.ok),
                        { removeAt(holder.bindingAdapterPosition) },
                        null,
                        false
                    )
                    .show()
                // Returning true consumes the long press so no click follows it.
                true
            }
        }

        // 预览功能
        if (isItemClickEnabled()){
            imageView.clickWithTrigger {
                val localMediaList = mutableListOf<LocalMedia>()
                // Only entries whose mediaType is non-zero are added, so this list can be shorter
                // than data.
                data.forEachIndexed { _, entity ->
                    if (entity.mediaInfo.mediaType != 0){
                        localMediaList.add(PictureHelper.createLocalMediaFromUrl(entity.mediaInfo.path.toString()))
                    }
                }
                // The start index is the position in data, not in localMediaList, and the context
                // must be an Activity for the cast to succeed.
                PictureHelper.previewMediaInActivity(context as Activity, holder.bindingAdapterPosition, localMediaList)
            }
        }
    }

    fun bindDeletableItem(holder: BaseViewHolder, item: ItemEntity) {
        loadImage(holder, item)
    }

    fun loadImage(holder: BaseViewHolder,item: ItemEntity){
        val imageView = holder.getView<ImageView>(R.id.image_view)
        // 设置图片加载

        Glide.with(context).asBitmap().load(item.mediaInfo.path)
            .into(object : BitmapImageViewTarget(imageView) {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    imageView.setImageBitmap(
                        BitmapUtils.roundCorners(
                            BitmapUtils.copyBitmap(resource),
                            getItemSpacing(item)
                        )
                    )
                }

                // The empty body leaves the view as it was when loading fails.
                override fun onLoadFailed(placeholder: Drawable?) {

                }
            })

    }

    interface PictureAdapterListener {
        fun onAddClick(adapter: PictureAdapter, view: View, position: Int)
        fun onItemClick(adapter: PictureAdapter, view: View, position: Int)
    }

    fun setListener(listener: PictureAdapterListener) {
        this.listener = listener
    }

    /**
     * Subclasses override these hooks to turn off long-press delete or preview, or to change the
     * corner value.
     */
    open fun isLongPressEnabled(): Boolean = true
    open fun isItemClickEnabled(): Boolean = true
    open fun getItemSpacing(entity: ItemEntity): Int {
        return context.resources.getDimension(R.dimen.dp_8).toInt()
    }

    //根据id返回字符串
    fun getStringById(id :Int):String{
        return context.getString(id)
    }

    fun hasAddItem():Boolean{
        // A null tag or any non-Boolean tag counts as false.
        return tag as? Boolean ?:false
    }
}
