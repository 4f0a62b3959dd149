package com.lanlemex.species.adapter.pictorial_book

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.SpeciesColDetailBean
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils
import com.dravivia.species.R
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class SpeciesColMediaAdapter(
    val smallVideoHelper: GSYVideoHelper,   private val gsySmallVideoHelperBuilder: GSYVideoHelper.GSYVideoHelperBuilder
) : BaseQuickAdapter<SpeciesColDetailBean.SpeciesColMedia, BaseViewHolder>(R.layout.species_col_detail_media_item) {

    override fun convert(holder: BaseViewHolder, item: SpeciesColDetailBean.SpeciesColMedia) {
        holder.setText(R.id.tvName, item.fileName?:"")

        // The date part below is added only when this parse yields a non-null value.
        val now = DateTimeUtils.parseDateWithPattern(item.createTime, "yyyy-MM-dd HH:mm:ss")

        // The parts present are joined with " | ". For example, collection A, owner B, a date and
        // tags give "《A》 | ©B | day | joined tags". Missing parts are skipped without leaving
        // extra separators.
        val sb = StringBuffer()
        if (!TextUtils.isEmpty(item.collectName)) {
            sb.append("《")
            sb.append(item.collectName?:"")
            sb.append("》")
        }
        if (!TextUtils.isEmpty(item.copyrightOwner)) {
            if (sb.isNotEmpty()) {
                sb.append(" | ")
            }
            sb.append("©${item.copyrightOwner}")
        }

        if (now != null) {
            if (sb.isNotEmpty()) {
                sb.append(" | ")
            }
            sb.append(DateTimeUtils.formatDay(now))
        }

        if (!item.tags.isNullOrEmpty()) {
            if (sb.isNotEmpty()) {
                sb.append(" | ")
            }
            sb.append(CommonUtils.joinStrings(item.tags))
        }

        // The remark view is made visible even when no part was added and the text is empty.
        holder.setVisible(R.id.tvRemark, true)
            .setText(R.id.tvRemark, sb.toString())

        val videoContainer = holder.getView<ViewGroup>(R.id.list_item_container)

        // One ImageView serves as both the player's cover and the Glide target, so the loaded
        // frame is what the row shows before playback. A new one is created on each bind.
        val cover = ImageView(videoContainer.context)
        cover.scaleType = ImageView.ScaleType.CENTER_INSIDE

        smallVideoHelper.addVideoPlayer(
            holder.absoluteAdapterPosition, cover, mTag, videoContainer, holder.getView<View>(R.id.ivPlay)
        )

        holder.getView<View>(R.id.ivPlay)?.setOnClickListener {
            onPlayClick(holder, item, it)
        }

        // frame(0) asks Glide for the frame at time zero when the URL is a video. The frame is
        // centre-cropped and given 4 dp rounded corners, and it is kept in the disk cache while
        // bypassing the memory cache.
        val options : RequestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true)
            .frame(0)
            .centerCrop().optionalTransform( RoundedCornersTransformation(SizeUtils.dp2px(4f), 0))

        Glide.with(context)
            .load(item.url).apply(options)
            .into(cover)
    }

    fun onPlayClick(holder: BaseViewHolder, item: SpeciesColDetailBean.SpeciesColMedia, v: View) {
        // The position is read when the click happens, not when the row was bound.
        val position = holder.absoluteAdapterPosition
        smallVideoHelper.setPlayPositionAndTag(position, mTag)
        // Rows are rebound after the position and tag are stored, and before the builder is set up
        // and startPlay is called.
        notifyDataSetChanged()
        // The callback is tied to the clicked holder. The builder is configured before startPlay,
        // so playback uses this item's title, position, tag and URL.
        gsySmallVideoHelperBuilder
            .setVideoTitle(item.fileName ?: "")
            .setPlayPosition(position)
            .setVideoAllCallBack(VideoCallback(holder, this@SpeciesColMediaAdapter))
            .setPlayTag(mTag)
            .setUrl(item.url)
        smallVideoHelper.startPlay()
    }

    // shows or hides the item's name and the player's title while the video changes state
    private class VideoCallback(
        private val holder: BaseViewHolder, private val adapter: SpeciesColMediaAdapter
    ) : VideoAllCallBack {
        /**
         * Preparing, prepared and resumed states hide the name, while stop, completion, play
         * errors and start errors show it again.
         */
        override fun onStartPrepared(tag: String?, vararg objects: Any) {
            holder.setVisible(R.id.tvName, false)
        }

        override fun onAutoComplete(tag: String?, vararg objects: Any) {
            holder.setVisible(R.id.tvName, true)
        }

        override fun onClickStartIcon(tag: String?, vararg objects: Any) {
        }

        override fun onClickSeekbar(tag: String?, vararg objects: Any) {
        }

        override fun onComplete(tag: String?, vararg objects: Any) {
            holder.setVisible(R.id.tvName, true)
        }

        override fun onPlayError(tag: String?, vararg objects: Any) {
            holder.setVisible(R.id.tvName, true)
        }

        override fun onClickStartError(tag: String?, vararg objects: Any) {
            holder.setVisible(R.id.tvName, true)
        }

        override fun onQuitFullscreen(tag: String?, vararg objects: Any) {
            // Leaving fullscreen hides the player's title, which onEnterFullscreen shows. The ?.
            // calls skip this when there is no player or title view.
            adapter.smallVideoHelper.gsyVideoPlayer?.titleTextView?.visibility = View.GONE
        }

        override fun onClickSeekbarFullscreen(tag: String?, vararg objects: Any) {
        }

        override fun onEnterSmallWidget(tag: String?, vararg objects: Any) {
        }

        override fun onPrepared(tag: String?, vararg objects: Any) {
            holder.setVisible(R.id.tvName, false)
        }

        override fun onTouchScreenSeekPosition(tag: String?, vararg objects: Any) {
        }

        override fun onTouchScreenSeekVolume(tag: String?, vararg objects: Any) {
        }

        override fun onClickStop(tag: String?, vararg objects: Any) {
            holder.setVisible(R.id.tvName, true)
        }

        override fun onClickResume(tag: String?, vararg objects: Any) {
            holder.setVisible(R.id.tvName, false)
        }

        override fun onQuitSmallWidget(tag: String?, vararg objects: Any) {
        }

        override fun onTouchScreenSeekLight(tag: String?, vararg objects: Any) {
        }

        override fun onClickStartThumb(tag: String?, vararg objects: Any) {
        }

        override fun onClickBlank(tag: String?, vararg objects: Any) {
        }

        override fun onClickStopFullscreen(tag: String?, vararg objects: Any) {
            holder.setVisible(R.id.tvName, true)
        }

        override fun onClickBlankFullscreen(tag: String?, vararg objects: Any) {
        }

        override fun onClickResumeFullscreen(tag: String?, vararg objects: Any) {
            holder.setVisible(R.id.tvName, false)
        }

        override fun onEnterFullscreen(tag: String?, vararg objects: Any) {
            adapter.smallVideoHelper.gsyVideoPlayer?.titleTextView?.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Tag passed to addVideoPlayer, setPlayPositionAndTag and the builder, so all three refer
         * to this adapter's rows.
         */
        private const val mTag = "CommunityDetailMediaAdapter"
    }
}
