package app.community.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.info.R

/**
 * Shows or hides the row's tvName as player callbacks arrive, and toggles the player's own title
 * view in two of them. Callbacks with empty bodies are ignored. Every change goes to the holder
 * captured at tap time, not to a position lookup.
 */
internal class VideoPlayerListener(
    private val holder: BaseViewHolder,
    val adapter: VideoMediaAdapter
) : bh.i_2 {
    override fun A(value: String?, vararg objects: Any) {
        holder.setVisible(R.id.tvName, false)
    }

    override fun B(value: String?, vararg objects: Any) {
        holder.setVisible(R.id.tvName, true)
    }

    override fun b(value: String?, vararg objects: Any) {
    }

    override fun e(value: String?, vararg objects: Any) {
    }

    override fun f(value: String?, vararg objects: Any) {
        holder.setVisible(R.id.tvName, true)
    }

    override fun g(value: String?, vararg objects: Any) {
        holder.setVisible(R.id.tvName, true)
    }

    override fun h(value: String?, vararg objects: Any) {
        holder.setVisible(R.id.tvName, true)
    }

    override fun i(value: String?, vararg objects: Any) {
        // Does nothing when the helper has no current player.
        adapter.smallVideoHelper.gsyVideoPlayer?.titleTextView?.visibility = View.GONE
    }

    override fun j(value: String?, vararg objects: Any) {
    }

    override fun k(value: String?, vararg objects: Any) {
    }

    override fun m(value: String?, vararg objects: Any) {
        holder.setVisible(R.id.tvName, false)
    }

    override fun n(value: String?, vararg objects: Any) {
    }

    override fun o(value: String?, vararg objects: Any) {
    }

    override fun p(value: String?, vararg objects: Any) {
        holder.setVisible(R.id.tvName, true)
    }

    override fun q(value: String?, vararg objects: Any) {
        holder.setVisible(R.id.tvName, false)
    }

    override fun r(value: String?, vararg objects: Any) {
    }

    override fun s(value: String?, vararg objects: Any) {
    }

    override fun t(value: String?, vararg objects: Any) {
    }

    override fun u(value: String?, vararg objects: Any) {
    }

    override fun w(value: String?, vararg objects: Any) {
        holder.setVisible(R.id.tvName, true)
    }

    override fun x(value: String?, vararg objects: Any) {
    }

    override fun y(value: String?, vararg objects: Any) {
        holder.setVisible(R.id.tvName, false)
    }

    override fun z(value: String?, vararg objects: Any) {
        adapter.smallVideoHelper.gsyVideoPlayer?.titleTextView?.visibility = View.VISIBLE
    }
}
