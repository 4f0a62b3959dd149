/*
 * Binds help-video rows and plays the tapped video through a shared GSYVideoHelper. Each bind
 * fills in the title, the formatted size and the update time, then registers the row's container
 * and play icon with the helper under TAG. A tap sets the helper's play position and tag, rebinds
 * the list, configures the builder with the URL and a callback, and starts playback. After 500 ms
 * it clicks the player's fullscreen button. This class only configures the builder and calls
 * startPlay on the helper, so the caller supplies both and they are expected to belong together.
 */
package ui.mine.adapter

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack as VideoCallback
import com.elranix.lib_base.data.bean.DTO.AppHelpVideoDTO
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.FileUtils2
import com.dravivia.module_mine.R
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper
import com.shuyu.gsyvideoplayer.GSYVideoManager

internal class AppInstructionVideoAdapter(val smallVideoHelper: GSYVideoHelper,
                                          private val gsySmallVideoHelperBuilder: GSYVideoHelper.GSYVideoHelperBuilder):
    BaseQuickAdapter<AppHelpVideoDTO, BaseViewHolder>(R.layout.mine_app_instruction_video_item) {

    override fun convert(holder: BaseViewHolder, item: AppHelpVideoDTO) {
        holder.run {
            setText(R.id.tvTitle, item.name)
                .setText(R.id.tvSize, StringBuffer().append(FileUtils2.formatFileSize(item.fileSize)).append(" ")
                    .append(DateTimeUtils.formatMinute(DateTimeUtils.parseDateTime(item.updateTime))))
        }

        val videoUrl = item.videoUrl
        val videoContainer = holder.getView<ViewGroup>(R.id.list_item_container)

        //动态添加播放控件
        val imageView = ImageView(videoContainer.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        val ivPlayView = holder.getView<ImageView>(R.id.ivPlay)

        // Each row gets a fresh ImageView cover and is registered by its position and TAG, which
        // is the pair that onPlayClick later sets as the playing slot.
        smallVideoHelper.addVideoPlayer(holder.absoluteAdapterPosition, imageView, TAG, videoContainer, ivPlayView)
        Log.e(TAG, "====convert===${holder.absoluteAdapterPosition}")
        // The position is read inside onPlayClick at tap time, not captured at bind time, so it
        // stays correct after rows shift.
        holder.getView<View>(R.id.cl)?.setOnClickListener {
            onPlayClick(holder, videoUrl, ivPlayView, it)
        }
    }

    /**
     * 播放视频
     */
    private fun onPlayClick(holder: BaseViewHolder, url: String, ivPlayView: ImageView, it: View) {
        //设置当前播放位置
        val position = holder.absoluteAdapterPosition
        // The play position and tag are set before the full rebind, so every row's addVideoPlayer
        // call during the rebind sees which row is now playing.
        smallVideoHelper.setPlayPositionAndTag(position, TAG)
        notifyDataSetChanged()
        // The builder gets an empty title, the shared TAG, the position, a callback tied to this
        // row's play icon and, last, the URL before startPlay runs.
        gsySmallVideoHelperBuilder
            .setVideoTitle("")
            .setPlayTag(TAG)
            .setPlayPosition(position)
            .setVideoAllCallBack(VideoPlayCallback(this, ivPlayView))
            .setUrl(url)
        smallVideoHelper.startPlay()
        //前台view
        ivPlayView.visibility = View.VISIBLE
        //延迟进入全屏
        it.postDelayed({
            // Runs 500 ms later through the clicked view, which gives startPlay time to create the
            // player that startFullscreen reads.
            startFullscreen(ivPlayView)
        }, 500)
    }

    /**
     * 全屏播放
     */
    private fun startFullscreen(ivPlayView: ImageView) {
        // Fullscreen is entered by simulating a tap on the current player's own fullscreen button,
        // so this relies on gsyVideoPlayer already existing.
        smallVideoHelper.gsyVideoPlayer.fullscreenButton.performClick()
        ivPlayView.visibility = View.VISIBLE
    }

    /**
     * This holds the adapter and the row's play icon. Leaving fullscreen releases the helper's
     * player, then GSYVideoManager, then rebinds every row.
     */
    private class VideoPlayCallback(private val adapter: AppInstructionVideoAdapter,
                                    private val ivPlayView: ImageView): VideoCallback() {
        override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
            super.onQuitFullscreen(url, *objects)
            Log.e(TAG, "======onQuitFullscreen========")
            adapter.smallVideoHelper.releaseVideoPlayer()
            GSYVideoManager.releaseAllVideos()
            adapter.notifyDataSetChanged()
        }

        /**
         * On prepare and on auto-complete the row's play icon is forced visible, the same as
         * onPlayClick and startFullscreen do.
         */
        override fun onPrepared(url: String?, vararg objects: Any?) {
            super.onPrepared(url, *objects)
            ivPlayView.visibility = View.VISIBLE
        }


        override fun onAutoComplete(url: String?, vararg objects: Any?) {
            super.onAutoComplete(url, *objects)
            ivPlayView.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * TAG serves as the log tag and as the play tag given to addVideoPlayer,
         * setPlayPositionAndTag and setPlayTag, so changing it changes all of them together.
         */
        private const val TAG = "AppInstructionsVideoAdapter"
    }
}
