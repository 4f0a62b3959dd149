/*
 * Hands find responses, posted as Messages, to a FindResponseListener that is held only weakly. A
 * message with what 2 goes to onFindAck and one with what 6 goes to onFindResult, but only when
 * its obj is an MbsFindResponse. Any other code or payload is ignored, and so is any message that
 * arrives after the listener has been garbage-collected.
 */
package com.dravivia.mbs.receiver

import android.os.Handler
import android.os.Message
import com.dravivia.mbs.model.MbsFindResponse
import java.lang.ref.WeakReference

/**
 * The no-argument Handler constructor binds to the Looper of the constructing thread, so the
 * listener is called on that thread.
 */
class FindResponseHandler(ref: WeakReference<FindResponseListener>) : Handler() {


    private var listenerRef: WeakReference<FindResponseListener> = ref
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        val obj = msg.obj
        when (msg.what) {
            2 -> if (obj is MbsFindResponse) {
                val listener = listenerRef.get()
                if (listener != null) {
                    listener.onFindAck(obj)
                }
            }
            6 -> if (obj is MbsFindResponse) {
                val listener = listenerRef.get()
                if (listener != null) {
                    listener.onFindResult(obj)
                }
            }
            else -> {
            }
        }
    }

    interface FindResponseListener {
        fun onFindAck(response: MbsFindResponse)
        fun onFindResult(response: MbsFindResponse)
    }
}
