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
 * The comprehensive survey (work2) from the start: each job's add screen (opened by its route, as the map's
 * record popup opens it), the saved record in its list and detail, and its upload to the stand-in.
 */
class SurveyJobsTest : AppTest() {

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
        driver.type("etPrefix", "GX")
        driver.type("etSpeciesDes", "Bufo gargarizans")
        driver.click("tvOk")
        assertTrue(driver.waitFor { driver.latestToast() == driver.current.getString(W2.string.work2_submit_success) })

        driver.open("/work2/AmphibianSurveyRecordListFragment")
        assertTrue(driver.texts().toString(), driver.waitFor { driver.texts().contains("Bufo gargarizans") })
        driver.clickText("Bufo gargarizans")
        assertTrue(driver.waitFor { driver.view("tvSpeciesDes") != null })
        assertTrue(driver.texts().contains("Bufo gargarizans"))
        assertTrue(driver.waitFor { stored("investigate/amphibian-data/list").contains("Bufo gargarizans") })
    }

    /** H4: a reptile record takes the same path on its own screens and endpoint. */
    @Test
    fun reptileRecordIsSavedListedShownAndUploaded() {
        val driver = start()
        driver.open("/work2/ReptileSurveyRecordAddFragment")
        assertTrue(driver.waitFor { driver.view("etSpeciesDes") != null })
        driver.type("etPrefix", "GX")
        driver.type("etSpeciesDes", "Gekko japonicus")
        driver.click("tvOk")
        assertTrue(driver.waitFor { driver.latestToast() == driver.current.getString(W2.string.work2_submit_success) })

        driver.open("/work2/ReptileSurveyRecordListFragment")
        assertTrue(driver.texts().toString(), driver.waitFor { driver.texts().contains("Gekko japonicus") })
        driver.clickText("Gekko japonicus")
        assertTrue(driver.waitFor { driver.view("tvSpeciesDes") != null })
        assertTrue(driver.texts().contains("Gekko japonicus"))
        assertTrue(driver.waitFor { stored("investigate/reptile-data/list").contains("Gekko japonicus") })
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
        // The collection code's first part is the user's to enter: without it nothing is confirmed or saved.
        driver.click("tvOk")
        assertEquals(driver.current.getString(W2.string.work2_please_input_survey_collection_code), driver.latestToast())
        assertNull(driver.view("tv_confirm"))
        driver.type("etPrefix", "GX")
        driver.settle(1000) // the save button takes one click in 800 ms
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
        return AppDriver().launchLoggedIn()
    }

    /** A read at the backend stand-in, as the app's user: the answer's text. */
    private fun stored(path: String): String {
        val url = URL(System.getProperty(App.PROP_BASE_URL).trimEnd('/') + "/fmate/v4/" + path)
        val connection = url.openConnection() as HttpURLConnection
        connection.setRequestProperty("Blade-Auth", UserCache.getToken())
        return connection.inputStream.bufferedReader().use { it.readText() }
    }
}
