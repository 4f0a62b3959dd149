/*
 * Runs a foreground GPS service for area measurement, driven by intents that carry a
 * LocationState. The companion senders start the service with a state extra. onStartCommand then
 * posts the notification, keeps the state, and starts, pauses or stops location updates. A bound
 * client reaches the instance through LocalBinder and sets locationCallback, which
 * onLocationChanged calls with each fix. Binding also starts updates, and the state persists
 * across commands.
 */
package com.dravivia.module_map.service

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import com.elranix.lib_base.AppConfig
import com.elranix.lib_base.R
import com.elranix.lib_base.base.BaseApplication
import kotlinx.coroutines.MainScope
import java.io.Serializable

/**
 * 面积测量使用的定位前台服务, 把最新位置通过回调传出.
 */
class AreaMeasureService : Service(), LocationListener {

    private val tag = "AreaMeasureService"
    /**
     * Created once in onCreate and handed out by onBind.
     */
    private var binder: LocalBinder? = null
    private var locationManager: LocationManager? = null

    /** 定位回调, 接收每次定位点. */
    var locationCallback: (Location) -> Unit = {}

    private val scope = MainScope()
    /**
     * Holds the last state received. An intent without the extra leaves it unchanged, so it begins
     * as Start.
     */
    var state = LocationState.Start


    /**
     * 通知栏说明用户是否在使用位置和通知栏创建
     */
    private fun showForegroundNotification() {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel =
            NotificationChannel("位置测量面积", "walk_area_measure", NotificationManager.IMPORTANCE_HIGH)
        channel.setSound(null, null)
        channel.enableVibration(false)
        channel.enableLights(false)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(channel)
        val kspName = getString(R.string.app_name)
        val logoResId = AppConfig.getLogoResId()
        // The builder's channel id must equal the id of the channel created above, or the
        // notification has no channel to post to.
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(this, "位置测量面积").setSmallIcon(logoResId)
            .setPriority(1)
            .setOngoing(true)
            .setCategory("service")
            .setVisibility(0)
            .setContentTitle(kspName)
            .setContentText("正在使用位置信息进行测量面积")
        builder.setStyle(
            NotificationCompat.BigTextStyle().bigText("正在使用位置信息进行测量面积").setBigContentTitle(kspName)
        )
        // From Android Q the foreground type is declared as location. A failure to enter the
        // foreground is only logged, and the command still goes on to start, pause or stop
        // updates.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(88, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
            } else {
                startForeground(19, builder.build())
            }
        } catch (e: Exception) {
            Log.e(tag, "前台服务定位开启失败======：${e.message}")
        }
    }


    enum class LocationState : Serializable {
        Start,
        Pause,
        StopSelf
    }

    companion object {
        /**
         * Each sender uses startForegroundService, so the receiving service must call
         * startForeground. A failure to start is logged and swallowed.
         */
        fun sendPause(context: Context) {
            try {
                val intent = Intent(context, AreaMeasureService::class.java)
                intent.putExtra("LocationStateKey", LocationState.Pause)
                context.startForegroundService(intent)
            } catch (e: Exception) {
                Log.e("AreaMeasureService", "===start pauseLocation===Exception= ${e.message}")
            }
        }


        fun sendStart(context: Context) {
            try {
                val intent = Intent(context, AreaMeasureService::class.java)
                intent.putExtra("LocationStateKey", LocationState.Start)
                context.startForegroundService(intent)
            } catch (e: Exception) {
                Log.e("AreaMeasureService", "===start startLocation===Exception= ${e.message}")
            }
        }

        fun sendStop(context: Context) {
            try {
                val intent = Intent(context, AreaMeasureService::class.java)
                intent.putExtra("LocationStateKey", LocationState.StopSelf)
                context.startForegroundService(intent)
            } catch (e: Exception) {
                Log.e("AreaMeasureService", "===start AreaMeasureService===Exception= ${e.message}")
            }
        }
    }

    inner class LocalBinder(val service: AreaMeasureService) : Binder()

    /**
     * Binding starts GPS updates directly, whatever the current state, and returns the binder made
     * in onCreate.
     */
    override fun onBind(intent: Intent?): IBinder? {
        Log.e(tag, "===onBind====")
        startLocationTracking()
        return binder
    }

    /**
     * Pause removes updates but keeps locationCallback, so a later Start delivers fixes to the
     * same client again.
     */
    private fun pauseLocationUpdates() {
        locationManager?.removeUpdates(this)
    }

    private fun startLocationTracking() {
        try {
            // Without either fine or coarse permission it returns silently. With either, it
            // requests GPS_PROVIDER only, with a minimum distance of 0.5 m and callbacks on the
            // main looper.
            if (ActivityCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            //间隔1s更新
            locationManager?.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                1000,
                0.5f,
                this,
                BaseApplication.requireInstance.getMainLooper()
            )
            Log.e(tag, "===startLocationTracking====")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "===startLocationTracking= Exception===${e.message}")
        }
    }


    private fun stopLocationTracking() {
        // Clearing the callback as well as the updates means no fix reaches a client after stop.
        locationCallback = {}
        locationManager?.removeUpdates(this)
    }


    override fun onCreate() {
        super.onCreate()
        binder = LocalBinder(this)
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        Log.e(tag, "===onCreate====")
    }

    override fun onDestroy() {
        Log.e(tag, "===onDestroy====")
        super.onDestroy()
        // Updates and the callback are cleared before the foreground notification is removed.
        stopLocationTracking()
        stopForeground(1)
    }

    override fun onLocationChanged(location: Location) {
        locationCallback.invoke(location)
    }

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            // A null intent or a missing extra keeps the previous state. For example, a Pause
            // followed by an intent with no extra stays paused and does not resume updates.
            state = intent.getSerializableExtra("LocationStateKey") as LocationState? ?: return@let
        }
        // Posted before the state is acted on, even for StopSelf, since a service started with
        // startForegroundService is expected to call startForeground.
        showForegroundNotification()//前台常驻通知
        Log.e(tag, "===onStartCommand====$state")
        // Any state other than StopSelf and Pause, which is Start, starts tracking.
        when (state) {
            LocationState.StopSelf -> {
                stopSelf()
                Log.e("AreaMeasureService", "=== stopSelf=")
            }

            LocationState.Pause -> {
                Log.e("AreaMeasureService", "=== Pause=")
                pauseLocationUpdates()
            }

            else -> {
                Log.e("AreaMeasureService", "=== start=")
                startLocationTracking()
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }
}
