/*
 * Shows a list of video items, each with a title, a first-frame thumbnail and a play button, and
 * plays them inline through a shared GSYVideoHelper. convert registers a cover ImageView with the
 * helper under TAG and the row's position. A play click records that position in the helper,
 * rebinds the list, configures the shared builder and then starts playback.
 */
package app.community.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.info.R
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper
import app.community.CommunityMediaUiModel
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

internal class VideoMediaAdapter(
    val smallVideoHelper: GSYVideoHelper,
    private val gsySmallVideoHelperBuilder: GSYVideoHelper.GSYVideoHelperBuilder,
) :
    BaseQuickAdapter<CommunityMediaUiModel, BaseViewHolder>(R.layout.info_community_detail_media_item) {

    companion object {
        private const val TAG = "CommunityDetailMediaAdapter"
    }

    override fun convert(
        holder: BaseViewHolder,
        item: CommunityMediaUiModel,
    ) {
        holder.setText(R.id.tvName, item.fileName ?: "")
        val itemContainer = holder.getView<ViewGroup>(R.id.list_item_container)
        // A new cover ImageView is created on every bind, and the thumbnail below loads into it.
        val imageView = ImageView(itemContainer.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        smallVideoHelper.addVideoPlayer(
            holder.absoluteAdapterPosition,
            imageView,
            TAG,
            itemContainer,
            holder.getView<View>(R.id.ivPlay)
        )
        holder.getView<View>(R.id.ivPlay)?.setOnClickListener { onPlayClick(holder, item, it) }
        // Frame 0 takes the thumbnail from the start of the video. The image is center-cropped,
        // rounded by 4dp, cached on disk and kept out of the memory cache.
        val options =
            RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).frame(0).centerCrop().optionalTransform(
                RoundedCornersTransformation(SizeUtils.dp2px(4f), 0)
            )
        Glide.with(context)
            .load(item.url)
            .apply(options)
            .into(imageView)
    }

    private fun onPlayClick(
        holder: BaseViewHolder,
        item: CommunityMediaUiModel,
        it: View?,
    ) {
        val position = holder.absoluteAdapterPosition
        smallVideoHelper.setPlayPositionAndTag(position, TAG)
        // Rebinding runs convert for every row again, so each row registers with the helper after
        // the new play position and tag are set.
        notifyDataSetChanged()
        gsySmallVideoHelperBuilder
            .setVideoTitle(item.fileName ?: "")
            .setVideoAllCallBack(VideoPlayerListener(holder, this))
            .setPlayTag(TAG)
            .setPlayPosition(position)
            .setUrl(item.url)
        // startPlay comes last, after the helper and the builder both hold this row's position,
        // tag, URL and listener.
        smallVideoHelper.startPlay()
    }
}
