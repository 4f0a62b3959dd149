package com.dravivia.erange

import com.dravivia.module_work2.R as W2
import com.elranix.lib_base.UserCache
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The comprehensive survey (work2) the way a surveyor goes: log in, download the base data (Settings → sync data),
 * the work tab's survey item, its list; the add screens that the map's record popup opens during a track; the saved
 * record in its list and detail, and its upload to the stand-in.
 */
class SurveyJobsTest : AppTest() {

    /** H2: a mammal record, added, is listed on the mammal survey's tab, shown in its detail and uploaded. */
    @Test
    fun mammalRecordIsSavedListedShownAndUploaded() {
        val d = fromWorkTab(com.dravivia.module_main.R.string.base_mammal_survey_name)
        assertTrue(d.texts().toString(), d.waitFor { d.texts().contains("记录列表") })
        d.open("/work2/MammalSurveyRecordAddFragment")
        assertTrue(d.waitFor { d.view("etSpeciesDes") != null })
        d.type("etPrefix", "GX")
        d.type("etSpeciesDes", "Muntiacus reevesi")
        d.click("tvMammalTrace")
        d.clickText("实体")
        d.clickTop("tv_confirm")
        d.click("tvOk")
        assertTrue("${d.latestToast()} ${d.texts()}", d.waitFor { d.latestToast() == d.current.getString(W2.string.work2_submit_success) })
        assertTrue(d.texts().toString(), d.waitFor { d.texts().contains("Muntiacus reevesi") })
        d.clickText("Muntiacus reevesi")
        assertTrue(d.waitFor { d.view("tvSpeciesDes") != null })
        assertTrue(d.texts().contains("Muntiacus reevesi"))
        assertTrue(d.waitFor { stored("investigate/mammal-data/list").contains("Muntiacus reevesi") })
    }

    /**
     * Logged in, the base data downloaded from Settings (the survey items show on the work tab only with the
     * tenant's workbench dictionary), then the work tab's survey item [menu] opened.
     */
    private fun fromWorkTab(menu: Int): AppDriver {
        val d = AppDriver().launchLoggedIn()
        d.open("/mine/SettingFragment")
        d.click("ll_sync_data")
        d.click("tvConfirm")
        assertTrue(d.waitFor(60000) { d.latestToast() == "同步完成" })
        d.settle(3500) // the finished download tells the work tab 3 s later to reload its menus
        d.back()
        d.clickText(d.current.getString(com.dravivia.module_main.R.string.main_tab_work))
        val name = d.current.getString(menu)
        assertTrue("$name on the work tab: ${d.texts()}", d.waitFor { d.scrollToText(name) })
        d.clickText(name)
        return d
    }

    /** A read at the backend stand-in, as the app's user: the answer's text. */
    private fun stored(path: String): String {
        val url = URL(System.getProperty(App.PROP_BASE_URL).trimEnd('/') + "/fmate/v4/" + path)
        val connection = url.openConnection() as HttpURLConnection
        connection.setRequestProperty("Blade-Auth", UserCache.getToken())
        return connection.inputStream.bufferedReader().use { it.readText() }
    }
}
