/*
 * Keeps one GSYVideoBaseManager per string key in a companion map, built on first request by
 * getOrCreate and reused after that. The companion helpers pause or complete-and-release managers
 * by key, or release them all and empty the map. They also detect the fullscreen player by looking
 * up its view id in the activity's content view. The small and fullscreen ids come from the app's
 * resources.
 */
package player

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.dravivia.dji.airport.R
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager

class PlayerManager : GSYVideoBaseManager() {

    companion object {

        /**
         * Entries are added only by getOrCreate and removed only all together by releaseAll.
         */
        private val instances = hashMapOf<String, PlayerManager?>()

        fun getSmallId(): Int {
            return R.id.airport_video_player_small_id
        }

        fun getFullscreenId(): Int {
            return R.id.airport_video_player_full_id
        }

        /**
         * Returns true only when a view with the fullscreen id is inside the activity's content
         * view. In that case it hides the navigation keys and calls onBackFullscreen on the key's
         * last listener.
         */
        fun exitFullscreen(context: Context?, key: String): Boolean {
            val vp = (CommonUtil.scanForActivity(context).findViewById<View>(android.R.id.content) as ViewGroup)
            val oldF = vp.findViewById<View>(getFullscreenId())
            if (oldF != null) {
                CommonUtil.hideNavKey(context)
                getOrCreate(key)?.lastListener()?.onBackFullscreen()
                return true
            }
            return false
        }

        fun releaseAll(){
            // Each key is already in the map, so the getOrCreate inside completeAndRelease returns
            // the existing manager and adds no entry during the iteration. The clear afterwards
            // means the next getOrCreate builds a fresh manager.
            instances.forEach {
                (key, _) ->
                completeAndRelease(key)
            }
            instances.clear()
        }

        @Synchronized
        fun getOrCreate(key: String): PlayerManager? {
            if (TextUtils.isEmpty(key)) throw IllegalStateException("key not be empty")

            return instances[key] ?: PlayerManager().apply {
                instances[key] = this
            }
        }

        fun pauseAll() {
            instances.forEach {
                (key, manager) ->
                manager?.pauseByKey(key)
            }
        }

        fun completeAndRelease(key: String) {
            getOrCreate(key)?.listener()?.onCompletion()
            getOrCreate(key)?.releaseMediaPlayer()
        }

    }

    var tag = "GSYVideoManager"

    init {
        init()
    }

    fun pauseByKey(key: String) {
        getOrCreate(key)?.listener()?.onVideoPause()
    }

}
