/*
 * Binds species cards with a cover image and the common and Latin names. Each bind asks
 * MediaUrlUtil for a thumbnail URL sized to half the screen width by 125dp. It then clears any
 * earlier Glide request on the recycled view and loads the image with a no-picture fallback.
 * imageKeys is a single set that lives as long as the adapter and is handed to every load.
 */
package com.lanlemex.species.adapter.pictorial_book

import android.widget.ImageView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.SpeciesColBean
import com.elranix.lib_base.extension.loadImageWithListener
import com.elranix.lib_base.util.MediaUrlUtil
import com.dravivia.species.R

import java.util.HashSet

class SpeciesColAdapter : BaseQuickAdapter<SpeciesColBean, BaseViewHolder>(R.layout.info_species_col_item) {


    /**
     * Passed to every row's image load as loadFailedUrls and never cleared in this class.
     */
    private val imageKeys = HashSet<String>()

    override fun convert(holder: BaseViewHolder, item: SpeciesColBean) {
        val view = holder.getView<ImageView>(R.id.ivCover)
        var height = SizeUtils.dp2px(125F)
        var width = ScreenUtils.getScreenWidth() / 2
        val noPhotoIcon = R.mipmap.base_species_no_picture
        // 获取物种图片的缩略图URL
        var imageUrl = item.speciesCoverImg ?: ""
        imageUrl = MediaUrlUtil.imageThumbnailUrl(imageUrl, width, height)
        // 清除该视图上之前的Glide加载
        Glide.with(view).clear(view)
        view.loadImageWithListener(imageUrl, noPhotoIcon, width = width, height = height,
            loadFailedUrls = imageKeys)

        holder.setText(R.id.tvName, item.speciesName ?: "")
            .setText(R.id.tvColName, item.speciesLatinName ?: "")
    }

}
