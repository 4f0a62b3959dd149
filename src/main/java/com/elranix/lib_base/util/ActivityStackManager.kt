/*
 * Keeps a process-wide record of live activities and of whether any is started, fed by lifecycle
 * callbacks that init registers once. Creation adds an activity to the shared stack and
 * destruction removes it, so the stack holds activities in creation order with the newest last;
 * getTopActivity, findActivity and isMainActivityTop read it, and the finish methods act on every
 * entry. init must run before getInstance, which otherwise throws. Start and stop callbacks adjust
 * a counter that drives isForeground.
 */
package com.elranix.lib_base.util

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Process
import java.util.Stack

/**
 * 管理Activity
 */
class ActivityStackManager {
    companion object {
        private var sInstance: ActivityStackManager? = null
        /**
         * Held in the companion, so every instance shares one stack; java.util.Stack is
         * Vector-based, so single add, remove and lastElement calls are synchronized.
         */
        private val activityStack = Stack<Activity>()

        fun getInstance(): ActivityStackManager {
            return sInstance ?: throw IllegalArgumentException("please call init ")
        }

        /**
         * The second check under the companion lock stops a caller that waited from creating
         * another instance or registering a second set of callbacks.
         */
        fun init(application: Application) {
            if (sInstance == null) {
                synchronized(this) {
                    if (sInstance == null) {
                        sInstance = ActivityStackManager()
                        sInstance?.registerActivityCallbacks(application)
                    }
                }
            }
        }
    }

    /**
     * Number of activities currently between onStart and onStop.
     */
    @Volatile
    private var startedCount: Int = 0

    // 前台标志
    @Volatile
    private var foreground: Boolean = true

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    /**
     * finish() only schedules each activity to close, and the process is killed right after; if
     * either step throws, the stack is just cleared.
     */
    fun exitApp() {
        try {
            finishAllActivities()
            Process.killProcess(Process.myPid())
        } catch (e: Exception) {
            activityStack.clear()
            e.printStackTrace()
        }
    }

    fun getTopActivity(): Activity? {
        return try {
            if (activityStack.isEmpty()) {
                null
            } else {
                // The last element is the most recently created activity still present, which need
                // not be the one the user sees.
                activityStack.lastElement()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun finishAllAndClear() {
        activityStack.forEach { finishActivity(it) }
        activityStack.clear()
    }

    fun finishActivity(activity: Activity?) {
        if (activity != null && !activity.isFinishing) {
            activity.finish()
        }
    }

    fun removeActivity(activity: Activity?) {
        activity?.let { activityStack.remove(it) }
    }

    fun finishAllActivities() {
        activityStack.forEach { finishActivity(it) }
    }

    fun findActivity(cls: Class<*>): Activity? {
        for (activity in activityStack) {
            // Exact class match, so subclasses do not match; with several instances the earliest
            // created is returned.
            if (activity.javaClass == cls) {
                return activity
            }
        }
        return null
    }

    fun isForeground(): Boolean = foreground

    private fun registerActivityCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                addActivity(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                removeActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                startedCount++
                foreground = true
            }

            // Example: A starts (1), B starts (2), A stops (1) and the app stays foreground; B
            // stops (0) and only then foreground turns false.
            override fun onActivityStopped(activity: Activity) {
                startedCount--
                if (startedCount == 0) {
                    foreground = false
                }
            }

            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /**
     * 检查栈顶 Activity 的类名是否包含 MainActivity
     */
    fun isMainActivityTop(): Boolean {
        // Matches a substring of the simple class name, so a class named HomeMainActivity also
        // counts; an empty stack gives false.
        return getTopActivity()?.javaClass?.simpleName
            ?.contains("MainActivity") ?: false
    }

    /**
     * 将应用置顶
     */
    @Suppress("DEPRECATION")
    fun bringAppToFront(context: Context) {
        try {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                ?: return
            // Looks at up to 100 tasks and takes the first whose top activity belongs to this
            // package; a null list or no match returns quietly.
            val tasks = am.getRunningTasks(100) ?: return

            val appInfo = tasks.firstOrNull {
                it.topActivity?.packageName == context.packageName
            } ?: return

            am.moveTaskToFront(appInfo.id, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
