/*
 * Reacts to playback events for the row whose play button was clicked by toggling that row's
 * tvName and the fullscreen title. VideoMediaAdapter creates a new listener on each play click and
 * passes in the clicked row's holder and itself.
 */
package app.community.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.info.R

internal class VideoPlayerListener(
    private val holder: BaseViewHolder,
    val adapter: VideoMediaAdapter
) : com.shuyu.gsyvideoplayer.listener.VideoAllCallBack {
    /**
     * tvName is hidden when preparation starts, and again on prepared and on resume events, both
     * inline and fullscreen.
     */
    override fun onStartPrepared(value: String?, vararg objects: Any) {
        holder.setVisible(R.id.tvName, false)
    }

    override fun onAutoComplete(value: String?, vararg objects: Any) {
        holder.setVisible(R.id.tvName, true)
    }

    /**
     * Start icon, seekbar, touch-seek, blank-area, thumb and small-widget events are received but
     * ignored.
     */
    override fun onClickStartIcon(value: String?, vararg objects: Any) {
    }

    override fun onClickSeekbar(value: String?, vararg objects: Any) {
    }

    override fun onComplete(value: String?, vararg objects: Any) {
        // Completion, auto completion, stop, playback errors and start errors all make tvName
        // visible again.
        holder.setVisible(R.id.tvName, true)
    }

    override fun onPlayError(value: String?, vararg objects: Any) {
        holder.setVisible(R.id.tvName, true)
    }

    override fun onClickStartError(value: String?, vararg objects: Any) {
        holder.setVisible(R.id.tvName, true)
    }

    override fun onQuitFullscreen(value: String?, vararg objects: Any) {
        // The player's title text is visible only in fullscreen. This hides it on leaving
        // fullscreen, and onEnterFullscreen shows it again. A null player or title view is
        // skipped.
        adapter.smallVideoHelper.gsyVideoPlayer?.titleTextView?.visibility = View.GONE
    }

    override fun onClickSeekbarFullscreen(value: String?, vararg objects: Any) {
    }

    override fun onEnterSmallWidget(value: String?, vararg objects: Any) {
    }

    override fun onPrepared(value: String?, vararg objects: Any) {
        holder.setVisible(R.id.tvName, false)
    }

    override fun onTouchScreenSeekPosition(value: String?, vararg objects: Any) {
    }

    override fun onTouchScreenSeekVolume(value: String?, vararg objects: Any) {
    }

    override fun onClickStop(value: String?, vararg objects: Any) {
        holder.setVisible(R.id.tvName, true)
    }

    override fun onClickResume(value: String?, vararg objects: Any) {
        holder.setVisible(R.id.tvName, false)
    }

    override fun onQuitSmallWidget(value: String?, vararg objects: Any) {
    }

    override fun onTouchScreenSeekLight(value: String?, vararg objects: Any) {
    }

    override fun onClickStartThumb(value: String?, vararg objects: Any) {
    }

    override fun onClickBlank(value: String?, vararg objects: Any) {
    }

    override fun onClickStopFullscreen(value: String?, vararg objects: Any) {
        holder.setVisible(R.id.tvName, true)
    }

    override fun onClickBlankFullscreen(value: String?, vararg objects: Any) {
    }

    override fun onClickResumeFullscreen(value: String?, vararg objects: Any) {
        holder.setVisible(R.id.tvName, false)
    }

    override fun onEnterFullscreen(value: String?, vararg objects: Any) {
        adapter.smallVideoHelper.gsyVideoPlayer?.titleTextView?.visibility = View.VISIBLE
    }
}
