package com.dravivia.erange

import android.app.NotificationManager
import android.content.Context
import android.webkit.WebView
import android.widget.TextView
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.mvvm.ui.NotifyDeepLinkHandlerActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.plugins.RxJavaPlugins
import me.devilsen.czxing.view.ScanView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * The jobs around the start and on the mine tab, each from the launcher and a login against the backend
 * stand-in: the privacy page, the full download and the profile, settings (backup, upload with the error log,
 * version check, coordinate format, log out), tenant switch, the push deep link, and the map's QR scan.
 */
class CoreJobsTest : AppTest() {

    private val baseUrl = StubServer.start()

    private fun start(): AppDriver = AppDriver().apply {
        launch()
        if (view("tvAgrees") != null) click("tvAgrees")
        waitFor { view("et_mobile") != null }
        logIn("surveyor", "Survey@2024")
        assertTrue(onMain())
    }

    /** A record as the stand-in keeps it, read with the app's own token. */
    private fun stored(path: String): JsonObject {
        val conn = URL(baseUrl + "fmate/v4/" + path).openConnection() as HttpURLConnection
        conn.setRequestProperty("Blade-Auth", UserCache.getToken())
        return JsonParser.parseString(conn.inputStream.reader().readText()).asJsonObject.getAsJsonObject("data")
    }

    private fun text(driver: AppDriver, id: String) = (driver.view(id) as TextView).text.toString()

    /**
     * B1 and Q2: Settings → sync data → download; the local databases fill, and the mine page shows the user from
     * them. The profile's new name is saved at the stand-in and shows on the mine page after a restart.
     */
    @Test
    fun fullDownloadThenProfileNameShowsOnTheMinePageAfterRestart() {
        val d = start()
        d.open("/mine/SettingFragment")
        d.click("ll_sync_data")
        d.click("tvConfirm")
        assertTrue(d.waitFor(60000) { d.latestToast() == "同步完成" })
        assertTrue(UserCache.isInitSuccess())
        d.back()
        d.clickText("Tab mine")
        val name = stored("user/info").get("realName").asString
        assertTrue(d.waitFor { text(d, "tvUserName") == name })

        d.click("llUserInfo")
        d.click("llUserName")
        d.type("et_input", "王巡护")
        d.click("tv_confirm")
        d.clickText("保存")
        assertTrue(d.waitFor { stored("user/info").get("realName").asString == "王巡护" })
        d.launch()
        assertTrue(d.waitFor { d.onMain() })
        d.clickText("Tab mine")
        assertTrue(d.waitFor { text(d, "tvUserName") == "王巡护" })
    }

    /** A2: the privacy notice's policy link opens the policy page (the app's own asset); back on the notice, consent goes on. */
    @Test
    fun privacyPolicyPageOpensFromTheConsentNotice() {
        val d = AppDriver()
        d.launch()
        d.click("tvRule2")
        assertTrue(d.texts().contains("隐私政策"))
        assertEquals("file:///android_asset/app_privacy.html", shadowOf(d.view("webView") as WebView).lastLoadedUrl)
        d.back()
        d.click("tvAgrees")
        assertTrue(d.waitFor { d.view("et_mobile") != null })
    }

    /**
     * B5, B3, B6, A8: the settings rows back up the databases and trigger the upload, which sends the error log
     * that an error in the app's background work left (with its text) to the stand-in; then ask the version host.
     */
    @Test
    fun settingsBackUpUploadErrorLogAndCheckVersion() {
        val d = start()
        d.open("/mine/SettingFragment")
        d.click("llDbBack")
        assertTrue(d.waitFor { d.latestToast() == "APP数据库备份成功" })
        RxJavaPlugins.onError(IllegalStateException("core-jobs test error"))
        d.settle(1000)
        d.click("ll_sync_upload_data")
        assertEquals("已触发后台自动上传...", d.latestToast())
        assertTrue(d.waitFor {
            stored("err-log/list").getAsJsonArray("records").any { it.asJsonObject.get("err_msg")?.asString?.contains("core-jobs test error") == true }
        })
        d.click("ll_check_version")
        assertTrue(d.waitFor { d.latestToast() == "操作成功" })
    }

    /** Q4: the coordinate format chosen in Settings is kept and shown when Settings opens again. */
    @Test
    fun coordinateFormatIsKept() {
        val d = start()
        d.open("/mine/SettingFragment")
        d.click("ll_LngLatShowFormat")
        d.clickText("Degrees, minutes")
        d.click("tv_confirm")
        assertEquals("Degrees, minutes", text(d, "tvLngLatShowFormat"))
        d.back()
        d.open("/mine/SettingFragment")
        assertEquals("Degrees, minutes", text(d, "tvLngLatShowFormat"))
    }

    /** A9: log out from Settings: confirmed, the databases are backed up, the token cleared, the login screen shown. */
    @Test
    fun logOutClearsTheTokenAndReturnsToTheLoginScreen() {
        val d = start()
        d.open("/mine/SettingFragment")
        d.click("tv_logout")
        d.click("tv_confirm")
        assertTrue(d.waitFor(20000) { d.view("et_mobile") != null })
        assertEquals("", UserCache.getToken())
    }

    /** A7: the mine tab's tenant switch picks the other tenant; the page and the session follow it. */
    @Test
    fun switchTenantShowsTheOtherTenant() {
        val d = start()
        d.clickText("Tab mine")
        d.click("llSwitchTenant")
        d.clickText("测试保护区")
        assertTrue(d.waitFor { d.texts().contains("测试保护区") })
        assertEquals("100002", UserCache.getTenantId())
    }

    /**
     * Q3, push: a notice arriving through the push channel opens the deep-link activity; with the task not in the
     * offline data it asks for the download, and the notice is read at the stand-in.
     */
    @Test
    fun pushNoticeOpensTheDeepLinkActivity() {
        val d = start()
        val extras = mapOf("notify_id" to "9001", "bizType" to "m-404", "argType" to "patrol_mission")
        assertTrue(PushServiceFactory.deliver("巡护任务", "新的巡护任务", NotifyDeepLinkHandlerActivity::class.java.name, extras))
        val nm = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(nm).allNotifications.last().contentIntent.send()
        d.settle()
        assertEquals("NotifyDeepLinkHandlerActivity", d.current.javaClass.simpleName)
        assertTrue(d.waitFor { d.latestToast() == "当前离线数据不含该任务，请下载数据" })
        assertTrue(d.view("tvConfirm") != null)
        assertTrue(d.waitFor { stored("notice/detail?id=9001").get("read").asInt == 1 })
    }

    /**
     * C10: the map's scan button opens the scanner; a code that is no form is refused, a form code opens the
     * form preview route in the container activity.
     */
    @Test
    fun scanningAFormCodeOpensTheFormPreview() {
        val d = start()
        d.click("btn_title_qr_code")
        assertEquals("QrActivity", d.current.javaClass.simpleName)
        assertTrue((d.view("surface_customize_view_scan") as ScanView).scan("{\"action\":\"other\"}"))
        d.settle()
        assertTrue(d.onMain())
        assertEquals("无效数据", d.latestToast())

        d.settle(1000)
        d.click("btn_title_qr_code")
        assertTrue((d.view("surface_customize_view_scan") as ScanView).scan("{\"action\":\"form\",\"id\":\"f-1\"}"))
        d.settle()
        val preview = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
            ?: d.current.intent
        assertEquals("/species/RecordAddDetailFragment", preview.getStringExtra("fragment"))
        assertEquals("f-1", preview.getBundleExtra("bundle")!!.getString("form_id"))
    }
}
