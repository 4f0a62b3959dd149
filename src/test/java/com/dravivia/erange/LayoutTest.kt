/*
 * Drives the app through AppDriver and checks what a user sees laid out: login fields and button
 * that each have a size and don't overlap, a pull-to-refresh list on the notice screen, settings
 * rows with their words, a location request that names the platform's group, and an edit of a
 * missing facility that closes its screen. Each test makes its own driver, launches, and clicks
 * tvAgrees or uses launchLoggedIn before going further.
 */
package com.dravivia.erange

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Layouts a user can use: the generated layouts' children laid out apart with words on the controls, the
 * libraries' old support-library names renamed to AndroidX, Guidelines with a position, the platform's
 * permission groups on the host.
 */
class LayoutTest : AppTest() {

    /**
     * getLocationOnScreen writes x then y into the two slots; a 200×48 view at (16,300) gives
     * Rect(16,300,216,348).
     */
    private fun screenRect(v: View): Rect {
        val at = IntArray(2)
        v.getLocationOnScreen(at)
        return Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)
    }

    @Test
    fun loginScreenShowsAccountPasswordAndLoginButtonApart() {
        val driver = AppDriver()
        driver.launch()
        driver.click("tvAgrees")
        // The login field is waited for rather than read at once after tvAgrees is clicked.
        assertTrue(driver.waitFor { driver.view("et_mobile") != null })
        val views = listOf("et_mobile", "et_captcha_code", "btn_login").map { id ->
            driver.view(id).also { assertNotNull("$id is shown", it) }!!
        }
        val rects = views.map { screenRect(it) }
        rects.forEachIndexed { i, r -> assertTrue("${views[i]} has a size: $r", r.width() > 0 && r.height() > 0) }
        // j starts after i, so each pair is checked once: for three views (0,1), (0,2), (1,2).
        // Rect.intersects is strict, so rects that only touch at an edge pass.
        for (i in rects.indices) for (j in i + 1 until rects.size) {
            assertFalse("${rects[i]} and ${rects[j]} overlap", Rect.intersects(rects[i], rects[j]))
        }
        // Index 2 is btn_login, from the order of the id list above.
        assertTrue("the login button has a word", (views[2] as TextView).text.isNotBlank())
    }

    @Test
    fun pullToRefreshListScreenInflates() {
        val driver = AppDriver()
        driver.launch()
        driver.click("tvAgrees")
        driver.logIn("surveyor", "Survey@2024")
        assertTrue(driver.onMain())
        driver.clickText("Tab mine")
        driver.click("llNotice")
        assertTrue(driver.find { it is SmartRefreshLayout && it.isShown } != null)
    }

    @Test
    fun settingsRowsShowTheirWordsAndLocationRequestNamesThePlatformGroup() {
        val driver = AppDriver()
        driver.launch()
        driver.click("tvAgrees")
        driver.logIn("surveyor", "Survey@2024")
        driver.clickText("Tab mine")
        driver.click("iv_set_config")
        val row = driver.view("ll_check_version")
        assertTrue("the check-version row has a height", row != null && row.height > 0)
        assertTrue(driver.texts().contains("Check version"))

        driver.back()
        driver.clickText("Tab map")
        driver.click("btnAreaMeasure")
        // The expected word comes from the platform's own permission-group label, not a fixed
        // string.
        val group = driver.current.packageManager.getPermissionGroupInfo("android.permission-group.LOCATION", 0)
        val location = driver.current.getString(group.labelRes)
        assertTrue("the permission dialog names the location group", driver.texts().contains(location))
    }

    @Test
    fun facilityEditOfAMissingRecordClosesItsScreen() {
        val driver = AppDriver().launchLoggedIn()
        // The detail screen's edit button hands the add screen a facility's uuid; this one is stored nowhere.
        driver.open("/facility/FacilityAddFragment", Bundle().apply {
            putString("type", "boundary")
            putString("uuid", "no-such-facility")
        })
        // onMain turns true only once the add screen has gone and the main screen is back.
        assertTrue("the add screen closes itself", driver.waitFor(5000) { driver.onMain() })
    }
}
