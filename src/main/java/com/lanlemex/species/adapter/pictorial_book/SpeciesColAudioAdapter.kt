/*
 * Binds audio rows. Each bind shows the file name and a source line, and registers the row's
 * container and start button with the shared GSYVideoHelper under mTag. The seek bar is enabled,
 * and the bottom layout hidden, only on the row that GSYVideoManager reports as playing. Pressing
 * start stores the row's position and tag, configures the shared builder with the URL and a state
 * listener, starts playback, and rebinds every row so these per-row states follow the new play
 * position.
 */
package com.lanlemex.species.adapter.pictorial_book

import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.SpeciesColDetailBean
import com.elranix.lib_base.extension.clickWithTrigger
import com.dravivia.species.R
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper
import com.shuyu.gsyvideoplayer.GSYVideoManager

class SpeciesColAudioAdapter(
    val smallVideoHelper: GSYVideoHelper, val gsySmallVideoHelperBuilder: GSYVideoHelper.GSYVideoHelperBuilder
) : BaseQuickAdapter<SpeciesColDetailBean.SpeciesColMedia, BaseViewHolder>(R.layout.info_species_col_detail_audio_item) {

    override fun convert(holder: BaseViewHolder, item: SpeciesColDetailBean.SpeciesColMedia) {
        val sb = StringBuffer()
        if (!TextUtils.isEmpty(item.collectName)) {
            // With both fields set, the text becomes "《Name》  ©Owner" with two spaces, because
            // this trailing space is followed by the separator below. With only an owner, it is
            // just "©Owner".
            sb.append("《${item.collectName}》 ")
        }
        if (!TextUtils.isEmpty(item.copyrightOwner)) {
            if (sb.isNotEmpty()) {
                sb.append(" ")
            }
            sb.append("©${item.copyrightOwner}")
        }
        holder
            .setText(R.id.tvName, item.fileName?:"")
            .setText(R.id.tvSource, sb.toString())
        val tvTotal = holder.getView<TextView>(R.id.total)
        val tvCurrent = holder.getView<TextView>(R.id.current)
        val startButton = holder.getView<ImageView>(R.id.start)
        val videoContainer = holder.getView<ViewGroup>(R.id.videoContainer)

        // A new ImageView is passed as the cover for this position on each bind.
        smallVideoHelper.addVideoPlayer(
            holder.absoluteAdapterPosition, ImageView(context), mTag, videoContainer, startButton
        )

        // The seek bar is enabled only on the row whose position and tag both match GSYVideoManager.instance(). Every
        // other row has it disabled.
        holder.getView<SeekBar>(R.id.progress).isEnabled = GSYVideoManager.instance().playTag == mTag && GSYVideoManager.instance().playPosition == holder.absoluteAdapterPosition

        // setGone with true hides the bottom layout, so it is hidden on the playing row and shown
        // on every other row.
        holder.setGone(R.id.layout_bottom, GSYVideoManager.instance().playTag == mTag && GSYVideoManager.instance().playPosition == holder.absoluteAdapterPosition)

        startButton.clickWithTrigger {
            smallVideoHelper.setPlayPositionAndTag(
                holder.absoluteAdapterPosition, mTag
            )
            gsySmallVideoHelperBuilder
                .setUrl(item.url)
                .setPlayTag(mTag)
                .setPlayPosition(holder.absoluteAdapterPosition)
                .setGSYStateUiListener {
                    Log.e(mTag, "===state=" + it)
                    // switch the play/pause icon according to the player state
                    when (it) {
                        // States 0, 5, 6 and 7 show the play icon, and 1, 2 and 3 show the pause
                        // icon. Any other value, such as 4, leaves the icon unchanged.
                        0 -> {
                            startButton.setImageResource(R.mipmap.icon_green_play)
                        }
                        1 -> {
                            startButton.setImageResource(R.mipmap.icon_green_pause)
                        }
                        2 -> {
                            startButton.setImageResource(R.mipmap.icon_green_pause)
                        }
                        3 -> {
                            startButton.setImageResource(R.mipmap.icon_green_pause)
                        }
                        5 -> {
                            startButton.setImageResource(R.mipmap.icon_green_play)
                        }
                        6 -> {
                            startButton.setImageResource(R.mipmap.icon_green_play)
                        }
                        7 -> {
                            startButton.setImageResource(R.mipmap.icon_green_play)
                        }
                    }
                }
            smallVideoHelper.startPlay()
            // Hides this row's bottom layout at once, without waiting for the rebind below.
            holder.setGone(R.id.layout_bottom, true)
            // Rebinding all rows runs the seek-bar and bottom-layout checks again against the new
            // play position, so the row that was playing before returns to the idle state.
            notifyDataSetChanged()
        }
    }

    private val defaultBuilder by lazy {
        GSYVideoOptionBuilder()
    }

    companion object {
        /**
         * The same tag is used for registration, the stored play position and the builder, so the
         * playTag checks in convert compare against it.
         */
        private const val mTag = "SpeciesColDetailAudioAdapter"
    }
}
