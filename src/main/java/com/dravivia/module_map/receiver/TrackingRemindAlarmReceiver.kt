/*
 * When the alarm fires during active tracking, plays an end-of-tracking reminder in a window
 * around noon or 18:00; at any other time it does nothing.
 */
package com.dravivia.module_map.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.elranix.lib_base.util.SoundPlayer as AudioPlayer
import com.blankj.utilcode.util.TimeUtils
import com.dravivia.module_map.R

import java.util.Calendar

import app.tracking.TrackingSession as TrackingState

class TrackingRemindAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // If the context is null or tracking is off, no sound plays.
        if (context != null && TrackingState.isTracking()) {
            val calendar = Calendar.getInstance()
            calendar.time = TimeUtils.getNowDate()
            val hour = calendar.get(Calendar.HOUR_OF_DAY);
            val minute = calendar.get(Calendar.MINUTE);
            // Each window is three minutes and ignores seconds: 11:59, 12:00 and 12:01 match, but
            // 12:02 does not. HOUR_OF_DAY uses the 24-hour clock.
            if ((hour == 11 && minute >= 59) || (hour == 12 && minute <= 1)) {
                AudioPlayer.play(context, R.raw.track_remind_end12)
                return
            }
            if ((hour == 17 && minute >= 59) || (hour == 18 && minute <= 1)) {
                AudioPlayer.play(context, R.raw.track_remind_end18)
                return
            }
        }
    }
}
