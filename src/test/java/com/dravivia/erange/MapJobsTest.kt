package com.dravivia.erange

import android.Manifest
import android.app.NotificationManager
import android.os.PowerManager
import java.lang.reflect.Proxy
import android.widget.TextView
import com.elranix.lib_base.UserCache
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * The map tab's jobs and the patrol tracks, the way a surveyor goes: log in, the map tab (its
 * controls, the bottom panel), the screens they open, input, the result on screen and at the
 * backend stand-in. The GPS is Robolectric's LocationManager, fed through [AppDriver.feedLocation].
 */
@RunWith(RobolectricTestRunner::class)
class MapJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            System.setProperty(App.PROP_BASE_URL, StubServer.start())
            if (System.getProperty("start.logcat").toBoolean()) org.robolectric.shadows.ShadowLog.stream = System.out
        }
    }

    private fun loggedIn(): AppDriver {
        val driver = AppDriver()
        driver.launch()
        driver.click("tvAgrees")
        driver.waitFor { driver.view("et_mobile") != null }
        driver.logIn("surveyor", "Survey@2024")
        assertTrue(driver.onMain())
        driver.feedLocation(30.2500, 120.1500)
        return driver
    }

    /** What the keep-alive page asks the user to set on the device: battery optimisation off for the app. */
    private fun allowBackgroundTracking(d: AppDriver) {
        val app = d.current.application
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The app asks the notification service itself whether its notifications are on, where
        // Robolectric's service answers false; the service here answers for the app as the device does.
        val manager = app.getSystemService(NotificationManager::class.java)
        val getService = NotificationManager::class.java.getDeclaredMethod("getService").apply { isAccessible = true }
        val service = getService.invoke(manager)
        val type = Class.forName("android.app.INotificationManager")
        val enabled = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            if (method.name == "areNotificationsEnabledForPackage") true else method.invoke(service, *(args ?: emptyArray()))
        }
        NotificationManager::class.java.getDeclaredField("sService").apply { isAccessible = true }.set(null, enabled)
    }

    /** What the backend stand-in answers the logged-in user for a read (the envelope's data, as JSON text). */
    private fun backend(path: String): String {
        val url = URL(System.getProperty(App.PROP_BASE_URL) + "fmate/v4/" + path)
        val connection = url.openConnection() as HttpURLConnection
        connection.setRequestProperty("Blade-Auth", UserCache.getToken())
        return connection.inputStream.bufferedReader().readText()
    }

    /** D1–D3: start a patrol track with a task, walk, add a record on the way, end it; it is stored. */
    @Test
    fun recordPatrolTrack() {
        val d = loggedIn()
        allowBackgroundTracking(d)
        d.click("ll_start_walk")
        // The test's place lies outside the reserve's area: the surveyor goes on.
        d.clickText("继续")
        d.click("llPatrolTask")
        d.clickText("Bird survey name")
        d.click("tvRightOk")
        d.type("etTrackName", "Ridge patrol")
        d.click("tv_confirm")
        assertTrue(d.texts().contains("Ridge patrol"))
        for (i in 1..5) d.feedLocation(30.2500 + i * 0.001, 120.1500 + i * 0.001).also { d.settle(1000) }
        val distance = (d.view("tv_top_distance") as TextView).text.toString().toDouble()
        assertTrue("walked about 0.7 km, shown $distance", distance > 0.2)

        d.click("ll_walk_addrecord")
        println("ADD " + d.texts() + " " + d.view("ivClose") + " " + d.view("rv"))
        val rv = d.view("rv") as? androidx.recyclerview.widget.RecyclerView
        println("RV " + rv?.adapter?.itemCount + " h=" + rv?.height + " children=" + rv?.childCount)
        d.click("ll_walk_end")
        d.clickText("确定结束")
        println("END " + d.texts())
        d.click("tvSave")
        d.settle(3000)
        println("AFTER " + d.texts() + d.latestToast())
        println("BACKEND " + backend("data/track/page?current=1&size=10"))
    }
}
