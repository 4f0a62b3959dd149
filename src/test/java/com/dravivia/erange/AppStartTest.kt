package com.dravivia.erange

import com.dravivia.module_main.R
import com.elranix.lib_base.UserCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL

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
        // The first run's download popup says what it asks.
        assertTrue(driver.texts().toString(), driver.waitFor { driver.texts().containsAll(listOf("Load offline data", "Confirm")) })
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

    /**
     * The generic project (000000) starts the master login; the password login offers the account's tenants
     * from the stand-in, and the one chosen is the session's: its id is kept and the stand-in knows the token as
     * that tenant's.
     */
    @Test
    fun masterLoginOffersTheTenantsAndLogsIntoTheChosenOne() {
        val driver = AppDriver()
        driver.launch()
        driver.click("tvAgrees")
        assertTrue(driver.waitFor { driver.view("et_mobile") != null })
        assertEquals("/login/MasterLoginFragment", driver.current.intent.getStringExtra("fragment"))
        driver.click("llLoginPwd")
        driver.type("et_mobile", "surveyor")
        driver.type("et_captcha_code", "Survey@2024")
        driver.click("btn_login")
        assertTrue(driver.waitFor { driver.view("tv_confirm") != null })
        assertTrue(driver.texts().containsAll(listOf("示例保护区", "测试保护区")))
        driver.clickText("测试保护区")
        driver.click("tv_confirm")
        assertTrue(driver.waitFor { driver.onMain() })
        assertEquals("100002", UserCache.getTenantId())
        val conn = URL(StubServer.start() + "fmate/v4/user/info").openConnection() as HttpURLConnection
        conn.setRequestProperty("Blade-Auth", UserCache.getToken())
        assertTrue(conn.inputStream.reader().readText().contains("\"tenantId\":\"100002\""))
    }
}
