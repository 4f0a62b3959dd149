package com.dravivia.erange

import com.elranix.lib_base.UserCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** A wrong password: the backend's error is shown and the app stays on the login screen, logged out. */
@RunWith(RobolectricTestRunner::class)
class LoginErrorTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            System.setProperty(App.PROP_BASE_URL, StubServer.start())
        }
    }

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
