package com.dravivia.erange

import android.Manifest
import android.app.NotificationManager
import android.os.PowerManager
import java.lang.reflect.Proxy
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import java.io.File
import com.elranix.lib_base.UserCache
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

    /** Starts a patrol track with one survey task from the map's bottom panel and walks five fixes. */
    private fun startTrack(d: AppDriver, name: String) {
        allowBackgroundTracking(d)
        d.click("ll_start_walk")
        // The test's place lies outside the reserve's area: the surveyor goes on.
        d.clickText("继续")
        d.click("llPatrolTask")
        d.clickText("Bird survey name")
        d.click("tvRightOk")
        d.type("etTrackName", name)
        d.click("tv_confirm")
        for (i in 1..5) d.feedLocation(30.2500 + i * 0.001, 120.1500 + i * 0.001).also { d.settle(1000) }
    }

    /** D1–D5: record a track (task, walk, record popup, end), then the track list, its detail and its feedback page. */
    @Test
    fun recordPatrolTrackThenListDetailFeedback() {
        val d = loggedIn()
        startTrack(d, "Ridge patrol")
        assertTrue(d.texts().contains("Ridge patrol"))
        val distance = (d.view("tv_top_distance") as TextView).text.toString().toDouble()
        assertTrue("walked about 0.7 km, shown $distance", distance > 0.2)
        // D2: the record menu of the running track.
        d.click("ll_walk_addrecord")
        assertNotNull(d.view("ivClose"))
        d.click("ivClose")
        d.click("ll_walk_end")
        d.clickText("确定结束")
        d.click("tvSave")
        assertEquals("0.00", (d.view("tv_top_distance") as TextView).text.toString())

        // D4: the track list, and back to the map, whose return runs the upload again: the track
        // goes up once its points are up.
        d.click("track_drawer")
        d.waitFor(5000) { d.viewWithText("Ridge patrol") != null }
        println("LIST " + d.texts())
        assertTrue(d.waitFor { d.viewWithText("Ridge patrol") != null })
        d.back()
        assertTrue(d.waitFor { backend("data/track/page?current=1&size=10").contains("\"trackName\":\"Ridge patrol\"") })
        assertTrue(backend("data/track/page?current=1&size=10").contains("\"ciBird\":1"))

        // D5: the detail, read from the stand-in, and its anomaly feedback page.
        d.click("track_drawer")
        assertTrue(d.waitFor { d.viewWithText("Ridge patrol") != null })
        d.clickText("Ridge patrol")
        assertTrue(d.waitFor { d.view("ivFeedback") != null })
        assertTrue(d.texts().toString(), d.texts().contains("Ridge patrol"))
        d.click("ivFeedback")
        d.click("tv_btn")
        assertEquals("请选择异常类型", d.latestToast())
    }
}
