package com.dravivia.erange

import com.dravivia.module_main.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * The comprehensive survey (work2) from the start: after login the work tab lists its entries.
 */
@RunWith(RobolectricTestRunner::class)
class SurveyJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            System.setProperty(App.PROP_BASE_URL, StubServer.start())
        }
    }

    /** H1–H11 start from the work tab: the survey provider's eleven entries are listed there. */
    @Test
    fun workTabListsTheSurveyEntries() {
        val driver = AppDriver()
        driver.launch()
        driver.click("tvAgrees")
        driver.waitFor { driver.view("et_mobile") != null }
        driver.logIn("surveyor", "Survey@2024")
        assertTrue(driver.onMain())
        driver.clickText(driver.current.getString(R.string.main_tab_work))
        val names = intArrayOf(
            R.string.base_vege_survey_name, R.string.base_mammal_survey_name, R.string.base_bird_survey_name,
            R.string.base_reptile_survey_name, R.string.base_amphibian_survey_name, R.string.base_fish_survey_name,
            R.string.base_insect_survey_name, R.string.base_plant_survey_name, R.string.base_fungus_survey_name,
            R.string.base_water_survey_name, R.string.base_soil_survey_name
        ).map { driver.current.getString(it) }
        for (name in names) {
            assertTrue("$name on the work tab: ${driver.texts()}", driver.scrollToText(name))
        }
    }
}
