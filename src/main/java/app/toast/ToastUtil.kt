/*
 * Shows short toasts from any thread by posting them to the main looper through one shared
 * Handler, using the application context.
 */
package app.toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

class ToastUtil {
    companion object {
        val instance: ToastUtil
            get() = Holder.instance

        val mainHandler = Handler(Looper.getMainLooper())
    }

    private object Holder {
        val instance = ToastUtil()
    }

    private class ToastRunnable(private val context: Context,private val message : String?) :
        Runnable {
        override fun run() {
            Toast.makeText(context.applicationContext,message,Toast.LENGTH_SHORT).show()
        }
    }


    fun showToast(context: Context,message : String?) {
        // Posting defers display, so the toast appears after the caller returns even when it is
        // already on the main thread.
        mainHandler.post(ToastRunnable(context,message))
    }
}
