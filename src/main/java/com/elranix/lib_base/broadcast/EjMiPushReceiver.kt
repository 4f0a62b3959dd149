/*
 * Receives Xiaomi push SDK callbacks and logs each message. onCommandResult also takes the first
 * two command arguments and matches the command name. When the result code is zero, it stores the
 * first argument (or both, for accept-time) in the matching private field, then logs the current
 * state. The other four callbacks only defer to the superclass and log.
 */
package com.elranix.lib_base.broadcast

import android.content.Context
import android.util.Log
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

class EjMiPushReceiver : PushMessageReceiver() {
    val TAG = "EjMiPushReceiver"
    /**
     * These fields start null and only onCommandResult writes them, so each holds the value from
     * the last successful command of its kind that this instance saw.
     */
    private var mRegId: String? = null
    private var mAlias: String? = null
    private var mAccount: String? = null
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    private var mTopic: String? = null

    override fun onCommandResult(context: Context?, message: MiPushCommandMessage?) {
        super.onCommandResult(context, message)
        Log.d(TAG, "========onCommandResult===========${message?.toString()}")
        // A null message is logged as null above and then ignored, so no field changes.
        if (message == null) return
        val command = message.command
        val arguments = message.commandArguments
        // A missing or short argument list gives null instead of an index error; a one-element
        // list gives cmdArg1 set and cmdArg2 null.
        val cmdArg1 = if (arguments != null && arguments.isNotEmpty()) arguments[0] else null
        val cmdArg2 = if (arguments != null && arguments.size > 1) arguments[1] else null
        if ("register" == command) {
            // Result code 0 marks success; any other code leaves the stored value as it was.
            if (message.resultCode == 0L) {
                mRegId = cmdArg1
            }
        } else if ("set-alias" == command) {
            if (message.resultCode == 0L) {
                mAlias = cmdArg1
            }
        } else if ("unset-alias" == command) {
            if (message.resultCode == 0L) {
                mAlias = cmdArg1
            }
        } else if ("set-account" == command) {
            if (message.resultCode == 0L) {
                mAccount = cmdArg1
            }
        } else if ("unset-account" == command) {
            if (message.resultCode == 0L) {
                mAccount = cmdArg1
            }
        } else if ("subscribe-topic" == command) {
            if (message.resultCode == 0L) {
                mTopic = cmdArg1
            }
        } else if ("unsubscibe-topic" == command) {
            if (message.resultCode == 0L) {
                mTopic = cmdArg1
            }
        } else if ("accept-time" == command) {
            // Only accept-time uses both arguments, saving them as start and end time.
            if (message.resultCode == 0L) {
                mStartTime = cmdArg1
                mEndTime = cmdArg2
            }
        } else {
            message.reason
        }
        // Start and end time are stored but are not shown in this summary.
        Log.d(TAG, "====onCommandResult=====mRegId=$mRegId  mAlias=$mAlias mAccount=$mAccount mTopic=$mTopic")
    }

    override fun onNotificationMessageArrived(context: Context?, message: MiPushMessage?) {
        super.onNotificationMessageArrived(context, message)
        Log.d(TAG, "========onNotificationMessageArrived===========${message?.toString()}")
    }

    override fun onNotificationMessageClicked(context: Context?, message: MiPushMessage?) {
        super.onNotificationMessageClicked(context, message)
        Log.d(TAG, "========onNotificationMessageClicked===========${message?.toString()}")
    }

    override fun onReceivePassThroughMessage(context: Context?, message: MiPushMessage?) {
        super.onReceivePassThroughMessage(context, message)
        Log.d(TAG, "========onReceivePassThroughMessage===========${message?.toString()}")
    }

    override fun onReceiveRegisterResult(context: Context?, message: MiPushCommandMessage?) {
        super.onReceiveRegisterResult(context, message)
        Log.d(TAG, "========onReceiveRegisterResult===========${message?.toString()}")
    }

}
