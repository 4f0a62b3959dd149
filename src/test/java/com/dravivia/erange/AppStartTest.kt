package com.dravivia.erange

import com.dravivia.module_main.R
import com.elranix.lib_base.UserCache
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * The start: the real Application and launcher, privacy consent on a first run, the login screen, and a login
 * against the backend stand-in. (One test per class: the app keeps process-wide state, such as Koin and
 * ARouter, that a second Application in the same JVM would meet; surefire gives each class its own JVM.)
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            System.setProperty(App.PROP_BASE_URL, StubServer.start())
        }
    }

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
}
