package com.dravivia.erange

import com.dravivia.module_main.R
import com.dravivia.module_work2.R as W2
import com.elranix.lib_base.UserCache
import java.net.HttpURLConnection
import java.net.URL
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
        driver.settle(2000)
        println("WORKTAB " + driver.texts())
        try {
            val pc = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/work2/SpeciesEsaNavProvider")
            com.alibaba.android.arouter.core.LogisticsCenter.completion(pc)
            println("PROVIDER " + pc.provider)
        } catch (e: Throwable) {
            println("PROVIDERFAIL " + e)
            e.printStackTrace(System.out)
        }
        driver.find { v ->
            if (v is androidx.recyclerview.widget.RecyclerView) println("RV " + runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() + " shown=" + v.isShown + " n=" + v.adapter?.itemCount + " h=" + v.height + " parent=" + (v.parent as android.view.View).javaClass.simpleName)
            if (v is androidx.viewpager2.widget.ViewPager2) println("VP current=" + v.currentItem)
            false
        }
        for (name in names) {
            assertTrue("$name on the work tab: ${driver.texts()}", driver.scrollToText(name))
        }
    }

    /**
     * H5 (the animal-survey path that H2–H4 share: add screen, local record, upload, list, detail): an
     * amphibian record entered on the add screen (opened as the map's record popup opens it) is saved, listed
     * on the amphibian tab, shown in its detail and uploaded to the stand-in.
     */
    @Test
    fun amphibianRecordIsSavedListedShownAndUploaded() {
        val driver = start()
        driver.open("/work2/AmphibianSurveyRecordAddFragment")
        assertTrue(driver.waitFor { driver.view("etSpeciesDes") != null })
        driver.type("etSpeciesDes", "Bufo gargarizans")
        driver.click("tvOk")
        assertTrue(driver.waitFor { driver.latestToast() == driver.current.getString(W2.string.work2_submit_success) })

        driver.open("/work2/AmphibianRecordTabFragment")
        assertTrue(driver.texts().toString(), driver.waitFor { driver.texts().contains("Bufo gargarizans") })
        driver.clickText("Bufo gargarizans")
        assertTrue(driver.waitFor { driver.view("tvSpeciesDes") != null })
        assertTrue(driver.texts().contains("Bufo gargarizans"))
        assertTrue(driver.waitFor { stored("investigate/amphibian-data/list").contains("Bufo gargarizans") })
    }

    /**
     * H9 (the collection path that H8 shares, which also asks for a photo): a fungus collection entered on
     * the add screen is confirmed, saved, listed, shown in its detail and uploaded to the stand-in.
     */
    @Test
    fun fungusCollectionIsSavedListedShownAndUploaded() {
        val driver = start()
        driver.open("/work2/FungusCollectionAddFragment")
        assertTrue(driver.waitFor { driver.view("etSpeciesDes") != null })
        driver.type("etSpeciesDes", "Ganoderma lucidum")
        driver.click("tvOk")
        driver.click("tv_confirm")
        assertTrue(driver.waitFor { driver.latestToast() == driver.current.getString(W2.string.work2_submit_success) })

        driver.open("/work2/FungusCollectionListFragment")
        assertTrue(driver.texts().toString(), driver.waitFor { driver.texts().contains("Ganoderma lucidum") })
        driver.clickText("Ganoderma lucidum")
        assertTrue(driver.waitFor { driver.view("tvSpeciesDes") != null })
        assertTrue(driver.texts().contains("Ganoderma lucidum"))
        assertTrue(driver.waitFor { stored("investigate/fungus-data/list").contains("Ganoderma lucidum") })
    }

    private fun start(): AppDriver {
        val driver = AppDriver()
        driver.launch()
        driver.click("tvAgrees")
        driver.waitFor { driver.view("et_mobile") != null }
        driver.logIn("surveyor", "Survey@2024")
        assertTrue(driver.onMain())
        return driver
    }

    /** A read at the backend stand-in, as the app's user: the answer's text. */
    private fun stored(path: String): String {
        val url = URL(System.getProperty(App.PROP_BASE_URL).trimEnd('/') + "/fmate/v4/" + path)
        val connection = url.openConnection() as HttpURLConnection
        connection.setRequestProperty("Blade-Auth", UserCache.getToken())
        return connection.inputStream.bufferedReader().use { it.readText() }
    }
}
