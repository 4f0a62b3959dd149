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
 * The comprehensive survey (work2) the way a surveyor goes: log in, download the base data (Settings → sync data),
 * the work tab's survey item, its list; the add screens that the map's record popup opens during a track; the saved
 * record in its list and detail, and its upload to the stand-in.
 */
class SurveyJobsTest : AppTest() {

    /** H2: a mammal record, added, is listed on the mammal survey's tab, shown in its detail and uploaded. */
    @Test
    fun mammalRecordIsSavedListedShownAndUploaded() {
        val d = fromWorkTab(com.dravivia.module_main.R.string.base_mammal_survey_name)
        addRecord(d, "/work2/MammalSurveyRecordAddFragment", "Muntiacus reevesi", "tvMammalTrace" to "实体")
        assertListedAndShown(d, "Muntiacus reevesi", "investigate/mammal-data/list")
    }

    /**
     * H3: a bird seen (a sighting needs its behaviour: without it nothing is saved) is listed on the bird survey's
     * tab, shown with its trace and behaviour in its detail and uploaded.
     */
    @Test
    fun birdRecordNeedsItsBehaviourThenIsListedShownAndUploaded() {
        val d = fromWorkTab(com.dravivia.module_main.R.string.base_bird_survey_name)
        d.open("/work2/BirdsSurveyRecordAddFragment")
        fill(d, "Garrulax canorus", "tvBirdTrace" to "目击")
        d.click("tvOk")
        assertEquals(d.current.getString(W2.string.work2_please_select_bird_survey_record_behavior_type), d.latestToast())
        pick(d, "tvBirdBehaviorType", "觅食")
        d.settle(1000) // the save button takes one click in 800 ms
        d.click("tvOk")
        assertTrue("${d.latestToast()}", d.waitFor { d.latestToast() == d.current.getString(W2.string.work2_submit_success) })
        assertListedAndShown(d, "Garrulax canorus", "investigate/bird-data/list")
        assertTrue(d.texts().containsAll(listOf("目击", "觅食")))
    }

    /**
     * H10 and H11: a water sample and a soil sample, each with its type picked from its own list, are saved,
     * listed under their code, shown with their type in their detail and uploaded.
     */
    @Test
    fun waterAndSoilSamplesAreSavedListedShownAndUploaded() {
        val d = fromWorkTab(com.dravivia.module_main.R.string.base_water_survey_name)
        sample(d, "/work2/WaterSampleCollectionAddFragment", "tvWaterType", "地表水", "investigate/water-data/list")
        d.back() // the detail
        d.back() // the list, back on the work tab
        d.clickText(d.current.getString(com.dravivia.module_main.R.string.base_soil_survey_name))
        sample(d, "/work2/SoilCollectionAddFragment", "tvSoilType", "红壤", "investigate/soil-data/list")
    }

    /** A sample's add screen: place, code, type; confirmed; then its row, detail and upload. */
    private fun sample(d: AppDriver, route: String, typeField: String, type: String, collection: String) {
        d.feedLocation(30.2500, 120.1500)
        d.open(route)
        assertTrue(d.waitFor { d.view(typeField) != null })
        d.type("etPrefix", "GX")
        pick(d, typeField, type)
        org.robolectric.shadows.ShadowToast.reset()
        d.click("tvOk")
        d.click("tv_confirm")
        assertTrue("${d.latestToast()}", d.waitFor { d.latestToast() == d.current.getString(W2.string.work2_submit_success) })
        val row = d.find { it.isShown && it is android.widget.TextView && it.text.toString().contains("GX") }
        assertTrue(d.texts().toString(), row != null)
        val code = (row as android.widget.TextView).text.toString()
        d.clickText(code)
        assertTrue(d.waitFor { d.view(typeField) != null })
        assertTrue(d.texts().toString(), d.texts().contains(type))
        assertTrue(stored(collection), d.waitFor { stored(collection).contains(code) })
    }

    /**
     * H1: a forest plot (20 × 20 m, quadrats of 10 × 10 m, all four surveyed) is saved with its quadrat setting,
     * listed on the forest tab; in its grid a quadrat opens its layer records, where an arbor record is added.
     */
    @Test
    fun vegetationPlotWithQuadratsAndLayerRecords() {
        val d = fromWorkTab(com.dravivia.module_main.R.string.base_vege_survey_name)
        d.feedLocation(30.2500, 120.1500)
        d.open("/work2/VegetationSampleAreaFragment", android.os.Bundle().apply { putString("groundType", "forest") })
        assertTrue(d.waitFor { d.view("etAreaLength") != null })
        d.type("etPrefix", "GX")
        for ((field, metres) in listOf("etAreaLength" to "20", "etAreaWidth" to "20", "etQuadratLength" to "10", "etQuadratWidth" to "10")) {
            d.type(field, metres)
        }
        d.click("tvQuadratSetting")
        assertTrue(d.waitFor { d.view("tvSelectAll") != null })
        d.click("tvSelectAll")
        // The layers' sub-quadrats: shrubs and lianas in 5 × 5 m, herbs in 1 × 1 m.
        for ((area, metres) in listOf("tvBushArea" to "5", "tvHerbaceousArea" to "1", "tvInterlayerPlantArea" to "5")) {
            d.click(area)
            d.type("etQuadratLength", metres)
            d.type("etQuadratWidth", metres)
            d.clickTop("tvOk")
        }
        d.click("tvOk")
        assertTrue("${d.latestToast()} ${d.texts()}", d.waitFor { d.view("etAreaLength") != null })
        d.settle(1000)
        org.robolectric.shadows.ShadowToast.reset()
        d.click("tvOk")
        d.click("tv_confirm")
        assertTrue("${d.latestToast()}", d.waitFor { d.latestToast() == d.current.getString(W2.string.work2_submit_success) })
        // The plot's row opens its quadrat grid; quadrat 1 opens its layer records.
        d.clickText("已同步")
        assertTrue("${d.current} ${d.latestToast()} ${d.texts()}", d.waitFor { d.viewWithText("1") != null })
        d.clickText("1")
        assertTrue(d.texts().toString(), d.waitFor { d.view("add") != null })
        d.click("add")
        assertTrue(d.waitFor { d.view("tvSpeciesDes") != null })
        typeAll(d, "etPrefix", "GX")
        d.type("tvSpeciesDes", "Pinus massoniana")
        d.type("etTreeHeight", "12")
        d.settle(1000)
        org.robolectric.shadows.ShadowToast.reset()
        d.click("tvOk")
        d.click("tv_confirm")
        assertTrue("${d.latestToast()}", d.waitFor { d.latestToast() == d.current.getString(W2.string.work2_submit_success) })
        assertTrue(d.texts().toString(), d.waitFor { d.texts().any { it.startsWith("GX-") } })
        assertTrue(d.waitFor { stored("investigate/vegetation-record/list").contains("Pinus massoniana") })

        // The herb layer's tab: a herb record in the quadrat's herb sub-quadrat.
        d.clickText("草本")
        clickOnScreen(d, "add")
        assertTrue(d.texts().toString(), d.waitFor { d.view("etCoverage") != null })
        typeAll(d, "etPrefix", "GX")
        d.type("tvSpeciesDes", "Carex tristachya")
        d.type("etCoverage", "30")
        d.settle(1000)
        org.robolectric.shadows.ShadowToast.reset()
        d.click("tvOk")
        d.click("tv_confirm")
        assertTrue("${d.latestToast()}", d.waitFor { d.latestToast() == d.current.getString(W2.string.work2_submit_success) })
        assertTrue(d.waitFor { stored("investigate/vegetation-record/list").contains("Carex tristachya") })
    }

    /** Types [text] into every shown field with this id (the code groups of a form). */
    private fun typeAll(d: AppDriver, idName: String, text: String) {
        val fields = ArrayList<android.widget.EditText>()
        d.find { v ->
            if (v is android.widget.EditText && v.isShown && v.id != android.view.View.NO_ID &&
                runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() == idName) fields.add(v)
            false
        }
        fields.forEach { it.setText(text) }
        d.settle(400)
    }

    /**
     * H6: a fishing site is saved and listed; its detail's statistics and specimen tabs take a catch count and a
     * specimen, each uploaded.
     */
    @Test
    fun fishingSiteWithStatisticsAndSpecimen() {
        val d = fromWorkTab(com.dravivia.module_main.R.string.base_fish_survey_name)
        d.feedLocation(30.2500, 120.1500)
        d.open("/work2/FishingSurveyDetailAddFragment")
        assertTrue(d.waitFor { d.view("tvFishType") != null })
        typeAll(d, "etPrefix", "GX")
        pick(d, "tvFishType", "网捕")
        save(d)
        val code = rowContaining(d, "GX")
        d.clickText(code)
        assertTrue(d.texts().toString(), d.waitFor { d.texts().contains("网捕") })
        assertTrue(d.waitFor { stored("investigate/fish-capture-data/list").contains(code) })

        // A catch count under the fish record's code, and a specimen under the fish specimen's.
        for ((tab, kind, collection) in listOf(Triple("鱼类统计", "FISHRECORD", "fish-statistics-data"),
                Triple("标本采集", "FISHSP", "fish-specimen-data"))) {
            d.clickText(tab)
            clickOnScreen(d, "add")
            typeAll(d, "etPrefix", "GX")
            save(d)
            assertTrue(d.texts().toString(), d.texts().any { it.startsWith("GX-") })
            assertTrue(d.waitFor { stored("investigate/$collection/list").contains("-$kind-GX-") })
        }
    }

    /** H7: an insect plot is saved and listed; its detail's record and specimen tabs take an insect and a specimen. */
    @Test
    fun insectPlotWithRecordAndSpecimen() {
        val d = fromWorkTab(com.dravivia.module_main.R.string.base_insect_survey_name)
        d.feedLocation(30.2500, 120.1500)
        d.open("/work2/InsectSurveyDetailSamplePlotAddFragment")
        assertTrue(d.waitFor { d.view("tvOk") != null })
        typeAll(d, "etPrefix", "GX")
        save(d)
        d.clickText(rowContaining(d, "INSECTSITE-GX-"))
        assertTrue(d.texts().toString(), d.waitFor { d.texts().contains("昆虫记录") })
        assertTrue(d.waitFor { stored("investigate/insect-plot-data/list").contains("INSECTSITE-GX-") })
        for ((tab, kind, collection) in listOf(Triple("昆虫记录", "INSECTRECORD", "insect-record-data"),
                Triple("昆虫标本", "INSECTSP", "insect-specimen-data"))) {
            d.clickText(tab)
            clickOnScreen(d, "add")
            typeAll(d, "etPrefix", "GX")
            save(d)
            assertTrue(d.waitFor { stored("investigate/$collection/list").contains("-$kind-GX-") })
        }
    }

    /** Saves a filled form: OK, its confirmation when it asks, and the saved toast. */
    private fun save(d: AppDriver) {
        d.settle(1000) // the save button takes one click in 800 ms
        org.robolectric.shadows.ShadowToast.reset()
        d.click("tvOk")
        if (d.view("tv_confirm") != null) d.click("tv_confirm")
        assertTrue("${d.latestToast()} ${d.texts()}", d.waitFor { d.latestToast() == d.current.getString(W2.string.work2_submit_success) })
    }

    /** The text of the listed row that contains [part] (a record's code). */
    private fun rowContaining(d: AppDriver, part: String): String {
        var row: android.view.View? = null
        assertTrue(d.texts().toString(), d.waitFor {
            row = d.find { it.isShown && it is android.widget.TextView && it.text.toString().contains(part) }
            row != null
        })
        return (row as android.widget.TextView).text.toString()
    }

    /** Clicks the view with this id on screen (a pager keeps its other pages' views, off screen). */
    private fun clickOnScreen(d: AppDriver, idName: String) {
        d.find { v ->
            v.isShown && runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() == idName &&
                v.getGlobalVisibleRect(android.graphics.Rect())
        }!!.performClick()
        d.settle()
    }

    /** Fills an add screen: the code's prefix, the description, and a pick from each named list. */
    private fun fill(d: AppDriver, description: String, vararg picks: Pair<String, String>) {
        assertTrue(d.waitFor { d.view("etSpeciesDes") != null })
        d.type("etPrefix", "GX")
        d.type("etSpeciesDes", description)
        for ((field, option) in picks) pick(d, field, option)
    }

    /** Opens the list behind [field] and picks [option] (a list of several choices is confirmed). */
    private fun pick(d: AppDriver, field: String, option: String) {
        d.click(field)
        d.clickText(option)
        if (d.view("tv_confirm") != null) d.clickTop("tv_confirm")
    }

    /** The add screen that the map's record popup opens during a track: filled and saved. */
    private fun addRecord(d: AppDriver, route: String, description: String, vararg picks: Pair<String, String>) {
        d.open(route)
        fill(d, description, *picks)
        d.click("tvOk")
        assertTrue("${d.latestToast()}", d.waitFor { d.latestToast() == d.current.getString(W2.string.work2_submit_success) })
    }

    /** Back on the list the record shows; its detail shows it; the stand-in holds it. */
    private fun assertListedAndShown(d: AppDriver, text: String, collection: String) {
        assertTrue(d.texts().toString(), d.waitFor { d.scrollToText(text) })
        d.clickText(text)
        assertTrue(d.waitFor { d.view("tvSpeciesDes") != null })
        assertTrue(d.texts().contains(text))
        assertTrue(d.waitFor { stored(collection).contains(text) })
    }

    /**
     * Logged in, the base data downloaded from Settings (the survey items show on the work tab only with the
     * tenant's workbench dictionary), then the work tab's survey item [menu] opened.
     */
    private fun fromWorkTab(menu: Int): AppDriver {
        val d = AppDriver().launchLoggedIn()
        d.open("/mine/SettingFragment")
        d.click("ll_sync_data")
        d.click("tvConfirm")
        assertTrue(d.waitFor(60000) { d.latestToast() == "同步完成" })
        d.settle(3500) // the finished download tells the work tab 3 s later to reload its menus
        d.back()
        d.clickText(d.current.getString(com.dravivia.module_main.R.string.main_tab_work))
        val name = d.current.getString(menu)
        assertTrue("$name on the work tab: ${d.texts()}", d.waitFor { d.scrollToText(name) })
        d.clickText(name)
        return d
    }

    /** A read at the backend stand-in, as the app's user: the answer's text. */
    private fun stored(path: String): String {
        val url = URL(System.getProperty(App.PROP_BASE_URL).trimEnd('/') + "/fmate/v4/" + path)
        val connection = url.openConnection() as HttpURLConnection
        connection.setRequestProperty("Blade-Auth", UserCache.getToken())
        return connection.inputStream.bufferedReader().use { it.readText() }
    }
}
