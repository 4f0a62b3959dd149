package com.dravivia.erange

import com.dravivia.module_main.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * Patrol, projects, dynamic forms and species, from the start: login, the work tab's menu items
 * (or a route the app opens), the screen, input and action, and the result on the screen and at
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SpeciesJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            System.setProperty(App.PROP_BASE_URL, StubServer.start())
        }
    }

    private fun loggedIn(): AppDriver {
        val driver = AppDriver()
        driver.launch()
        driver.click("tvAgrees")
        driver.waitFor { driver.view("et_mobile") != null }
        driver.logIn("surveyor", "Survey@2024")
        assertTrue(driver.onMain())
        return driver
    }

    private fun workTab(driver: AppDriver) {
        driver.clickText(driver.current.getString(R.string.main_tab_work))
        driver.waitFor { driver.texts().contains("巡护任务") }
    }

    /** E1: the work tab lists the patrol, project and species entries; the patrol tasks open in list and calendar views. */
    @Test
    fun workTabListsThePartsMenusAndOpensPatrolTasks() {
        val driver = loggedIn()
        workTab(driver)
        val menus = driver.texts()
        for (item in listOf("巡护任务", "记录列表", "历史调查", "物种速记", "事件管理", "物种图鉴")) {
            assertTrue("work tab shows $item: $menus", menus.contains(item))
        }
        driver.clickText("巡护任务")
        assertTrue(driver.waitFor { driver.texts().containsAll(listOf("全部任务", "列表视图", "月厉视图")) })
    }
}
