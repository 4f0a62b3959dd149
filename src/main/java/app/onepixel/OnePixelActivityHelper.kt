/*
 * Shared helper that launches, records and finishes a single OnePixelActivity. start sends a
 * pending intent only when no activity is recorded, setActivity records the running one, and stop
 * finishes it and clears the reference. finishRunnable, when set, is a callback on the main-thread
 * handler that both setActivity and stop cancel first.
 */
package app.onepixel

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.dravivia.module_map.ui.OnePixelActivity

class OnePixelActivityHelper {
    val handler = Handler(Looper.getMainLooper())
    var finishRunnable: Runnable? = null
    var onePixelActivity: OnePixelActivity? = null
    var tag = "OnePxActivityHelper"

    fun setActivity(activity: OnePixelActivity?) {
        finishRunnable?.let { handler.removeCallbacks(it) }
        finishRunnable = null
        onePixelActivity = activity
    }

    fun stop() {
        finishRunnable?.let { handler.removeCallbacks(it) }
        finishRunnable = null
        onePixelActivity?.finish()
        onePixelActivity = null
        Log.e(tag, "====onePixelActivityStop====$onePixelActivity")
    }

    fun start(context: Context?) {
        // Skips launching while an activity is recorded, so repeated calls do not stack instances;
        // a null context does nothing.
        if (onePixelActivity == null && context != null) {
            // Current time truncated to Int, so the request code changes between calls.
            val requestCode = System.currentTimeMillis().toInt()
            val intent = Intent(context, OnePixelActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // A unique data URI keeps each pending intent distinct
            intent.setData(Uri.parse("content://" + context.packageName + "/one_pixel_" + System.currentTimeMillis()))
            // Launches through PendingIntent.send, whose failure is caught and only logged below.
            val pendingIntent = PendingIntent.getActivity(
                context, requestCode, intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            try {
                Log.e(tag, "===startOnePixelActivity")
                pendingIntent.send()
            } catch (e: Exception) {
                Log.e(tag, "====Failed to start 1px activity", e)
            }
        }
    }

    /**
     * Holds the single instance, created on the first getInstance call.
     */
    private object Holder {
        val instance = OnePixelActivityHelper()
    }

    companion object {
        @JvmStatic
        fun getInstance(): OnePixelActivityHelper {
            return Holder.instance
        }
    }
}
