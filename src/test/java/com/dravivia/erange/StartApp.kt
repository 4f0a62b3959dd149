package com.dravivia.erange

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import stubserver.StubServer
import java.io.File

/**
 * The start command (see README): the app under Robolectric from its launcher, against the
 * backend stand-in. Not a test (surefire runs it only when named with -Dtest=StartApp).
 *
 * Settings (system properties): start.agree (default true: accept the privacy notice on a first
 * run), start.user and start.password (log in on the login screen), start.route (a route to open
 * from the main screen, e.g. /mine/SettingFragment), start.png (default target/start.png),
 * start.logcat (true: the app's log lines go to the console as well).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {

    companion object {
        /** Before Robolectric creates the Application, which reads the base URL. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            System.setProperty(App.PROP_BASE_URL, StubServer.start())
            if (System.getProperty("start.logcat").toBoolean()) ShadowLog.stream = System.out
        }
    }

    @Test
    fun start() {
        val driver = AppDriver()
        driver.launch()
        show(driver, "launcher")
        if (System.getProperty("start.agree", "true").toBoolean() && driver.view("tvAgrees") != null) {
            driver.click("tvAgrees")
            driver.waitFor { driver.view("et_mobile") != null || driver.onMain() }
            show(driver, "after agreeing")
        }
        val user = System.getProperty("start.user")
        if (!user.isNullOrEmpty() && driver.view("et_mobile") != null) {
            driver.logIn(user, System.getProperty("start.password", ""))
            show(driver, "after logging in as $user")
        }
        val route = System.getProperty("start.route")
        if (!route.isNullOrEmpty()) {
            driver.open(route)
            driver.settle(2000)
            show(driver, "route $route")
        }
        val png = File(System.getProperty("start.png", "target/start.png"))
        driver.screenshot(png)
        println("screenshot: ${png.absolutePath}")
    }

    private fun show(driver: AppDriver, step: String) {
        println("== $step: ${driver.current.javaClass.name}")
        driver.texts().forEach { println("   $it") }
        driver.latestToast()?.let { println("   (toast) $it") }
    }
}
