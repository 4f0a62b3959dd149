package com.lanlemex.species.adapter.pictorial_book

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.player.i_2
import com.blankj.utilcode.util.d0_2
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.SpeciesColDetailBean
import com.elranix.lib_base.util.CommonUtils2
import com.elranix.lib_base.util.DateUtils2
import com.dravivia.species.R
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper
import hi.b_2

/**
 * Rows for video media. Each row gets its own cover ImageView and a player slot in the shared
 * smallVideoHelper, keyed by adapter position and mTag.
 */
class SpeciesColMediaAdapter(
    val smallVideoHelper: GSYVideoHelper,   private val gsySmallVideoHelperBuilder: GSYVideoHelper.GSYVideoHelperBuilder
) : BaseQuickAdapter<SpeciesColDetailBean.SpeciesColMedia, BaseViewHolder>(R.layout.species_col_detail_media_item) {

    override fun convert(holder: BaseViewHolder, item: SpeciesColDetailBean.SpeciesColMedia) {
        holder.setText(R.id.tvName, item.fileName?:"")

        // If parsing gives null, the date part is left out of the remark.
        val now = DateUtils2.parseDateWithPattern(item.createTime, "yyyy-MM-dd HH:mm:ss")

        // Parts that are present are joined by " | ", with no leading separator. For example,
        // collectName "A", no owner, a date and tags give "《A》 | day | tags".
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
            sb.append(DateUtils2.formatDay(now))
        }

        if (!item.tags.isNullOrEmpty()) {
            if (sb.isNotEmpty()) {
                sb.append(" | ")
            }
            sb.append(CommonUtils2.joinTags(item.tags))
        }

        holder.setVisible(R.id.tvRemark, true)
            .setText(R.id.tvRemark, sb.toString())

        val videoContainer = holder.getView<ViewGroup>(R.id.list_item_container)

        // A new cover is created on every bind. The same view goes to the helper and is the Glide
        // target below.
        val cover = ImageView(videoContainer.context)
        cover.scaleType = ImageView.ScaleType.CENTER_INSIDE

        smallVideoHelper.addVideoPlayer(
            holder.absoluteAdapterPosition, cover, mTag, videoContainer, holder.getView<View>(R.id.ivPlay)
        )

        holder.getView<View>(R.id.ivPlay)?.setOnClickListener {
            onPlayClick(holder, item, it)
        }

        val options : n5.h_2 = n5.h_2()
            .h(x4.j.a)
            .k0(true)
            .m(0)
            .c().Y( b_2(d0_2.a(4f), 0))

        Glide.with(context)
            .load(item.url).apply(options)
            .into(cover)
    }

    /**
     * Records this row as the play target and asks every row to rebind, then fills the builder for
     * this item and starts playback.
     */
    fun onPlayClick(holder: BaseViewHolder, item: SpeciesColDetailBean.SpeciesColMedia, v: View) {
        smallVideoHelper.setPlayPositionAndTag(holder.absoluteAdapterPosition, mTag)
        notifyDataSetChanged()
        gsySmallVideoHelperBuilder
            .setVideoTitle(item.fileName ?: "")
            .setPlayPosition(holder.absoluteAdapterPosition)
            .setVideoAllCallBack(VideoCallback(holder, this@SpeciesColMediaAdapter))
            .setPlayTag(mTag)
            .setUrl(item.url)
        smallVideoHelper.startPlay()
    }

    // shows or hides the item's name and the player's title while the video changes state
    private class VideoCallback(
        private val holder: BaseViewHolder, private val adapter: SpeciesColMediaAdapter
    ) : i_2 {
        /**
         * A, m, q and y hide tvName, while B, f, g, h, p and w show it. i and z hide and show the
         * player's title, and the remaining overrides do nothing.
         */
        override fun A(tag: String?, vararg objects: Any) {
            holder.setVisible(R.id.tvName, false)
        }

        override fun B(tag: String?, vararg objects: Any) {
            holder.setVisible(R.id.tvName, true)
        }

        override fun b(tag: String?, vararg objects: Any) {
        }

        override fun e(tag: String?, vararg objects: Any) {
        }

        override fun f(tag: String?, vararg objects: Any) {
            holder.setVisible(R.id.tvName, true)
        }

        override fun g(tag: String?, vararg objects: Any) {
            holder.setVisible(R.id.tvName, true)
        }

        override fun h(tag: String?, vararg objects: Any) {
            holder.setVisible(R.id.tvName, true)
        }

        override fun i(tag: String?, vararg objects: Any) {
            adapter.smallVideoHelper.gsyVideoPlayer?.titleTextView?.visibility = View.GONE
        }

        override fun j(tag: String?, vararg objects: Any) {
        }

        override fun k(tag: String?, vararg objects: Any) {
        }

        override fun m(tag: String?, vararg objects: Any) {
            holder.setVisible(R.id.tvName, false)
        }

        override fun n(tag: String?, vararg objects: Any) {
        }

        override fun o(tag: String?, vararg objects: Any) {
        }

        override fun p(tag: String?, vararg objects: Any) {
            holder.setVisible(R.id.tvName, true)
        }

        override fun q(tag: String?, vararg objects: Any) {
            holder.setVisible(R.id.tvName, false)
        }

        override fun r(tag: String?, vararg objects: Any) {
        }

        override fun s(tag: String?, vararg objects: Any) {
        }

        override fun t(tag: String?, vararg objects: Any) {
        }

        override fun u(tag: String?, vararg objects: Any) {
        }

        override fun w(tag: String?, vararg objects: Any) {
            holder.setVisible(R.id.tvName, true)
        }

        override fun x(tag: String?, vararg objects: Any) {
        }

        override fun y(tag: String?, vararg objects: Any) {
            holder.setVisible(R.id.tvName, false)
        }

        override fun z(tag: String?, vararg objects: Any) {
            adapter.smallVideoHelper.gsyVideoPlayer?.titleTextView?.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Passed as the play tag on every helper call for these rows.
         */
        private const val mTag = "CommunityDetailMediaAdapter"
    }
}
