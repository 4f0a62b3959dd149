package com.dravivia.erange

import com.dravivia.module_main.R
import com.elranix.lib_base.UserCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The start: the real Application and launcher, privacy consent on a first run, the login screen, and a login
 * against the backend stand-in.
 */
class AppStartTest : AppTest() {

    @Test
    fun firstRunAsksConsentThenLoginWithGoodPasswordReachesTheThreeTabs() {
        val driver = AppDriver()
        driver.launch()
        assertNotNull("the privacy notice is shown on a first run", driver.view("tvAgrees"))
        assertNull(driver.view("et_mobile"))
        driver.click("tvAgrees")
        assertTrue(UserCache.isRuleChecked())
        assertTrue("the login screen follows consent", driver.waitFor { driver.view("et_mobile") != null })

        driver.logIn("surveyor", "Survey@2024")
        assertTrue(driver.onMain())
        val texts = driver.texts()
        for (tab in intArrayOf(R.string.main_tab_map, R.string.main_tab_work, R.string.main_tab_mine)) {
            assertTrue(texts.contains(driver.current.getString(tab)))
        }
        assertTrue(UserCache.getToken().isNotEmpty())
    }

    /** A wrong password: the backend's error is shown and the app stays on the login screen, logged out. */
    @Test
    fun wrongPasswordShowsTheServersErrorAndStaysOnLogin() {
        val driver = AppDriver()
        driver.launch()
        driver.click("tvAgrees")
        assertTrue(driver.waitFor { driver.view("et_mobile") != null })
        driver.logIn("surveyor", "wrong-password")
        assertEquals("账号或密码错误", driver.latestToast())
        assertNotNull(driver.view("et_mobile"))
        assertTrue(UserCache.getToken().isEmpty())
    }
}
