/*
 * Base activity that reports each lifecycle callback into a BehaviorSubject so Rx streams can be
 * bound to lifecycle events. It also keeps AutoSize density conversion in step with orientation,
 * pins font scale to 1.0 on API 34 and up, locks portrait unless a subclass opts out, and treats a
 * fast leftward horizontal fling as a back press. onCreate sets orientation and design sizes
 * before calling super; later resource and configuration callbacks rely on those values.
 */
package com.elranix.lib_base.base.ui

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent

import com.elranix.lib_base.util.ScreenOrientationFixer
import com.elranix.lib_base.util.ScreenSizeUtil

import androidx.core.view.GestureDetectorCompat

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.android.RxLifecycleAndroid

import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig
import me.yokeyword.fragmentation.SupportActivity

import kotlin.math.abs

/**
 * Activity基类
 */
abstract class BaseRxActivity : SupportActivity(), LifecycleProvider<ActivityEvent> {
    /**
     * Assigned in onCreate; while null, onTouchEvent falls straight through to super.
     */
    var gestureDetector: GestureDetectorCompat? = null
    /**
     * Receives one ActivityEvent from each lifecycle callback below.
     */
    val lifecycleSubject: BehaviorSubject<ActivityEvent> = BehaviorSubject.create()

    /**
     * hide() returns the stream as a plain Observable, so callers cannot push events into the
     * subject.
     */
    override fun lifecycle(): Observable<ActivityEvent> = lifecycleSubject.hide()

    override fun <T> bindUntilEvent(event: ActivityEvent): LifecycleTransformer<T> =
        RxLifecycle.bindUntilEvent(lifecycleSubject, event)

    /**
     * RxLifecycleAndroid maps the latest event to its closing counterpart, for example CREATE to
     * DESTROY and RESUME to PAUSE, and ends the stream there.
     */
    override fun <T> bindToLifecycle(): LifecycleTransformer<T> = RxLifecycleAndroid.bindActivity(lifecycleSubject)

    /**
     * Read in onCreate before super.onCreate; return false in a subclass to keep the manifest or
     * default orientation.
     */
    open fun shouldLockPortrait(): Boolean = true

    /**
     * Only acts on API 34+ with a non-null context; applyOverrideConfiguration has to run before
     * resources are first accessed, so it is called from attachBaseContext.
     */
    fun applyFontScaleFix(baseContext: Context?) {
        baseContext?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                val configuration = Configuration()
                configuration.fontScale = 1.0f
                applyOverrideConfiguration(configuration)
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        applyFontScaleFix(newBase)
    }

    override fun getResources(): Resources {
        val orientation = super.getResources().configuration.orientation
        // Converts only on the main thread. Landscape uses the design height as the base size and
        // portrait the design width; the flag is true when AutoSize's recorded screen width is
        // smaller than its height.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            AutoSizeCompat.autoConvertDensity(
                super.getResources(),
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) ScreenSizeUtil.getDesignHeight(this)
                else ScreenSizeUtil.getDesignWidth(this),
                AutoSizeConfig.getInstance().screenWidth < AutoSizeConfig.getInstance().screenHeight
            )
        }
        return super.getResources()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only landscape re-converts here; portrait conversion is left to getResources.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSize.autoConvertDensity(
                this,
                ScreenSizeUtil.getDesignHeight(this),
                AutoSizeConfig.getInstance().screenWidth < AutoSizeConfig.getInstance().screenHeight
            )
        }
    }

    /**
     * The orientation fix, portrait lock and AutoSize design sizes are applied before
     * super.onCreate so the first inflation sees them; CREATE is emitted after super returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ScreenOrientationFixer.applyOreoOrientationFix(this)
        gestureDetector = GestureDetectorCompat(this, FlingGestureListener())
        if (shouldLockPortrait()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // toInt() truncates any fractional design size.
        AutoSizeConfig.getInstance().designWidthInDp = ScreenSizeUtil.getDesignWidth(this).toInt()
        AutoSizeConfig.getInstance().designHeightInDp = ScreenSizeUtil.getDesignHeight(this).toInt()
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(ActivityEvent.CREATE)
    }

    override fun onDestroy() {
        // Teardown events are emitted before super, so bound streams end before the framework
        // tears down; START and RESUME are emitted after super.
        lifecycleSubject.onNext(ActivityEvent.DESTROY)
        super.onDestroy()
    }

    override fun onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(ActivityEvent.RESUME)
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(ActivityEvent.START)
    }

    override fun onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP)
        super.onStop()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            // True if the detector consumed the event (a qualifying fling), otherwise the result
            // of super.
            return (gestureDetector?.onTouchEvent(event) ?: false) || super.onTouchEvent(event)
        }
        return super.onTouchEvent(event)
    }

    /**
     * Example: deltaX -150, deltaY 40, velocityX -800 passes every check and triggers back; deltaX
     * +150 (rightward) or abs(deltaY) > abs(deltaX) does not.
     */
    inner class FlingGestureListener : GestureDetector.SimpleOnGestureListener() {
        val minDistance = 100
        val minVelocity = 100

        override fun onFling(
            e1: MotionEvent?, e2: MotionEvent,
            velocityX: Float, velocityY: Float
        ): Boolean {
            // With no down event to measure from, the fling is ignored.
            if (e1 == null) return false

            val deltaX = e2.x - e1.x
            val deltaY = e2.y - e1.y

            // 检查水平滑动（左滑）
            if (abs(deltaX) > abs(deltaY) && abs(deltaX) > minDistance
                && abs(velocityX) > minVelocity && deltaX < 0
            ) {
                onBackPressedSupport()
                return true
            }
            return false
        }
    }

    /**
     * Exactly on API 26, translucent or floating activities drop the request, including the
     * portrait lock from onCreate; every other case passes it through.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        // 安卓8.0上透明或悬浮的Activity不设置屏幕方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
            && ScreenOrientationFixer.isTranslucentOrFloating(this)
        ) {
            //掠过
        } else {
            super.setRequestedOrientation(requestedOrientation)
        }
    }
}
