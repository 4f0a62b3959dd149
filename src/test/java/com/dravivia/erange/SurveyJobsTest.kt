package com.dravivia.erange

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dravivia.module_main.R as M
import com.dravivia.module_work2.R as W2
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.widget.EditTextLen
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/**
 * The comprehensive survey (work2) the way a surveyor goes: log in, download the base data (Settings → sync data),
 * the work tab's survey item and its list; the add screens (which the map's record popup opens during a track);
 * the saved record in its list and detail, and its upload to the stand-in.
 */
class SurveyJobsTest : AppTest() {

    /** A mammal's footprints need their abundance; then the record is listed, shown and uploaded. */
    @Test
    fun mammalTracesNeedTheirAbundanceThenAreListedShownAndUploaded() {
        val d = fromWorkTab(M.string.base_mammal_survey_name)
        d.open("/work2/MammalSurveyRecordAddFragment")
        fill(d, "Muntiacus reevesi", "tvMammalTrace" to "足迹")
        d.click("tvOk")
        assertEquals(d.current.getString(W2.string.work2_please_select_mammal_survey_record_trace_abundance), d.latestToast())
        pick(d, "tvTraceAbundance", "多")
        save(d)
        assertListedAndShown(d, "Muntiacus reevesi", "mammal-data")
        assertTrue(d.texts().toString(), d.texts().containsAll(listOf("足迹", "多")))
    }

    /** A bird seen needs its behaviour; then the record is listed, shown and uploaded. */
    @Test
    fun birdSightingNeedsItsBehaviourThenIsListedShownAndUploaded() {
        val d = fromWorkTab(M.string.base_bird_survey_name)
        d.open("/work2/BirdsSurveyRecordAddFragment")
        fill(d, "Garrulax canorus", "tvBirdTrace" to "目击")
        d.click("tvOk")
        assertEquals(d.current.getString(W2.string.work2_please_select_bird_survey_record_behavior_type), d.latestToast())
        pick(d, "tvBirdBehaviorType", "觅食")
        save(d)
        assertListedAndShown(d, "Garrulax canorus", "bird-data")
        assertTrue(d.texts().containsAll(listOf("目击", "觅食")))
    }

    /**
     * An amphibian and a reptile record, each from its own work-tab item, and a batch of two from each
     * one's own species library. The reptile's are added on new tracks (as the walk's record menu opens them): the
     * first record's form starts with its code's date and number, the place and the time.
     */
    @Test
    fun amphibianAndReptileRecordsAreListedShownAndUploaded() {
        val d = fromWorkTab(M.string.base_amphibian_survey_name)
        d.open("/work2/AmphibianSurveyRecordAddFragment")
        fill(d, "Bufo gargarizans")
        save(d)
        assertListedAndShown(d, "Bufo gargarizans", "amphibian-data")
        d.back()
        batch(d, M.string.base_amphibian_survey_name, "Amphibian", "amphibian-data", "中华蟾蜍" to "sp-a1", "黑斑蛙" to "sp-a2")
        backToWorkTab(d, M.string.base_reptile_survey_name, 1)
        d.feedLocation(30.2500, 120.1500)
        d.open("/work2/ReptileSurveyRecordAddFragment", newTrack())
        assertTrue(d.texts().toString(), d.waitFor { text(d, "etNum").isNotEmpty() })
        assertTrue(d.texts().toString(), Regex("\\d{8}").matches(text(d, "etDate")))
        assertEquals("30.250000N 120.150000E 100m", text(d, "tvPlace"))
        assertTrue(text(d, "tvTime"), Regex("[\\d-]+ \\d\\d:\\d\\d").matches(text(d, "tvTime")))
        fill(d, "Gekko japonicus")
        save(d)
        assertListedAndShown(d, "Gekko japonicus", "reptile-data")
        d.back()
        batch(d, M.string.base_reptile_survey_name, "Reptile", "reptile-data", "中国石龙子" to "sp-r1", "王锦蛇" to "sp-r2", track = newTrack())
    }

    /** What the walk's record menu hands a survey screen: the track's id (a new track, no record on it yet). */
    private fun newTrack() = Bundle().apply { putString("track_id", java.util.UUID.randomUUID().toString()) }

    private fun text(d: AppDriver, idName: String) = (d.view(idName) as TextView).text.toString()

    /** Without its code's first part a fungus collection is neither confirmed nor saved; with it, it is. */
    @Test
    fun fungusCollectionNeedsItsCodeThenIsListedShownAndUploaded() {
        val d = fromWorkTab(M.string.base_fungus_survey_name)
        d.open("/work2/FungusCollectionAddFragment")
        assertTrue(d.waitFor { d.view("etSpeciesDes") != null })
        d.type("etSpeciesDes", "Ganoderma lucidum")
        d.click("tvOk")
        assertEquals(d.current.getString(W2.string.work2_please_input_survey_collection_code), d.latestToast())
        assertNull(d.view("tv_confirm"))
        d.type("etPrefix", "GX")
        save(d)
        assertListedAndShown(d, "Ganoderma lucidum", "fungus-data")
        d.back()
        batch(d, M.string.base_fungus_survey_name, "Fungus", "fungus-data", "灵芝" to "sp-f1", "鸡油菌" to "sp-f2")
    }

    /**
     * A plant collection with its code complete is checked on to its photo, without which it is not saved;
     * with a photo from the gallery it is saved, listed, shown and uploaded.
     */
    @Test
    fun plantCollectionNeedsAPhotoThenIsListedShownAndUploaded() {
        val d = fromWorkTab(M.string.base_plant_survey_name)
        d.open("/work2/PlantCollectionAddFragment")
        fill(d, "Camellia japonica")
        typeAll(d, "etPrefix", "GX")
        d.click("tvOk")
        assertEquals(d.current.getString(W2.string.work2_please_sure_image), d.latestToast())
        assertNull(d.view("tv_confirm"))
        addPhoto(d, "PLANT_")
        save(d)
        assertListedAndShown(d, "Camellia japonica", "plant-data")
        assertTrue(stored("plant-data"), withPhoto.containsMatchIn(stored("plant-data")))
    }

    /**
     * Batch add: species picked from the managers' species library become one row each, saved
     * together, listed and uploaded; a bird's row needs its behaviour and a plant's its photo, given in the row's form.
     */
    @Test
    fun batchesFromTheSpeciesLibraryNeedEachRowsFieldsThenAreSavedListedAndUploaded() {
        val d = fromWorkTab(M.string.base_mammal_survey_name)
        batch(d, M.string.base_mammal_survey_name, "Mammal", "mammal-data", "小麂" to "sp-m1", "野猪" to "sp-m2")
        backToWorkTab(d, M.string.base_bird_survey_name, 1)
        batch(d, M.string.base_bird_survey_name, "Birds", "bird-data", "白鹭" to "sp-b2") {
            d.click("tvOk")
            assertEquals(d.current.getString(W2.string.work2_un_fill_hint, "白鹭"), d.latestToast())
            row(d, "白鹭") { pick(d, "tvBirdBehaviorType", "觅食") }
        }
        backToWorkTab(d, M.string.base_plant_survey_name, 1)
        batch(d, M.string.base_plant_survey_name, "Plant", "plant-data", "山茶" to "sp-p1") {
            d.click("tvOk")
            assertEquals("山茶:" + d.current.getString(W2.string.work2_please_sure_image), d.latestToast())
            row(d, "山茶") { addPhoto(d, "PLANT_") }
        }
        assertTrue(stored("plant-data"), withPhoto.containsMatchIn(stored("plant-data")))
    }

    /**
     * A batch add screen (on [track] when given): its species (name to id) picked in the library and saved; back on the work tab (whose
     * return uploads them), the item [menu] lists them and the stand-in holds them.
     */
    private fun batch(d: AppDriver, menu: Int, kind: String, collection: String, vararg picked: Pair<String, String>, track: Bundle? = null, rows: () -> Unit = {}) {
        val species = picked.map { it.first }
        d.open("/work2/${kind}SurveyRecordBatchAddFragment", track)
        assertTrue(d.waitFor { d.view("flAdd") != null })
        d.settle(1500) // adding waits for the screen's defaults
        d.click("flAdd")
        assertTrue(d.texts().toString(), d.waitFor { d.scrollToText(species.last()) })
        species.forEach { d.clickText(it) }
        d.clickText(d.current.getString(M.string.word_confirm))
        species.forEach { assertTrue(d.texts().toString(), d.waitFor { d.scrollToText(it) }) }
        rows()
        d.settle(1000)
        // With its rows the screen is taller than the window: OK is reached by scrolling (it had 0 px).
        val ok = d.view("tvOk")!!
        assertTrue(ok.height > 0 && generateSequence(ok.parent) { it.parent }.any { it is androidx.core.widget.NestedScrollView })
        ShadowToast.reset()
        d.click("tvOk")
        d.click("tv_confirm")
        assertTrue("${d.latestToast()} ${d.texts()}", d.waitFor { d.latestToast() == d.current.getString(W2.string.save_success) })
        assertTrue(d.waitFor { d.view("flAdd") == null })
        backToWorkTab(d, menu, 1)
        assertTrue(d.texts().toString(), d.waitFor { d.scrollToText(species.first()) })
        assertTrue(d.waitFor(30000) { stored(collection).let { s -> picked.all { s.contains("\"${it.second}\"") } } })
    }

    /** A batch's row opened in its form, [fill]ed and handed back to the batch. */
    private fun row(d: AppDriver, species: String, fill: () -> Unit) {
        d.clickText(species)
        assertTrue(d.waitFor { d.view("etSpeciesDes") != null })
        fill()
        d.settle(1000)
        d.click("tvOk")
        assertTrue(d.waitFor { d.view("flAdd") != null })
    }

    /** A water and a soil sample, each typed from its own list, listed under their code and shown. */
    @Test
    fun waterAndSoilSamplesAreListedShownAndUploaded() {
        val d = fromWorkTab(M.string.base_water_survey_name)
        sample(d, "/work2/WaterSampleCollectionAddFragment", "tvWaterType", "地表水", "water-data")
        backToWorkTab(d, M.string.base_soil_survey_name)
        sample(d, "/work2/SoilCollectionAddFragment", "tvSoilType", "红壤", "soil-data")
    }

    private fun sample(d: AppDriver, route: String, typeField: String, type: String, collection: String) {
        d.open(route)
        assertTrue(d.waitFor { d.view(typeField) != null })
        d.type("etPrefix", "GX")
        pick(d, typeField, type)
        save(d)
        val code = rowContaining(d, "GX-")
        d.clickText(code)
        assertTrue(d.texts().toString(), d.waitFor { d.texts().contains(type) })
        assertTrue(d.waitFor { stored(collection).contains(code) })
    }

    /**
     * A forest plot's sides must be whole tens of metres; a 20 × 20 m plot with four 10 × 10 m quadrats and
     * its layers' sub-quadrats is saved and listed; its grid's quadrat 1 takes an arbor, a herb and a parasite record.
     */
    @Test
    fun vegetationPlotWithQuadratsTakesArborHerbAndParasiteRecords() {
        val d = fromWorkTab(M.string.base_vege_survey_name)
        d.open("/work2/VegetationSampleAreaFragment", Bundle().apply { putString("groundType", "forest") })
        assertTrue(d.waitFor { d.view("etAreaLength") != null })
        // The form scrolls: its pickers and OK have their height (they had 0 px below the window).
        assertTrue(listOf("tvQuadratSetting", "tvAspect", "tvSlope", "tvOk").all { d.view(it)!!.height > 0 })
        d.type("etPrefix", "GX")
        d.type("etAreaLength", "25")
        d.click("tvQuadratSetting")
        assertEquals("请输入样地长必须是10的倍数", d.latestToast())
        for ((field, metres) in listOf("etAreaLength" to "20", "etAreaWidth" to "20", "etQuadratLength" to "10", "etQuadratWidth" to "10")) {
            d.type(field, metres)
        }
        d.settle(1000)
        d.click("tvQuadratSetting")
        assertTrue(d.waitFor { d.view("tvSelectAll") != null })
        d.click("tvSelectAll")
        for ((area, metres) in listOf("tvBushArea" to "5", "tvHerbaceousArea" to "1", "tvInterlayerPlantArea" to "5")) {
            d.click(area)
            d.type("etQuadratLength", metres)
            d.type("etQuadratWidth", metres)
            d.clickTop("tvOk")
        }
        d.click("tvOk")
        assertTrue("${d.latestToast()} ${d.texts()}", d.waitFor { d.view("etAreaLength") != null })
        save(d)
        // The list reloads on the save, before its upload: the plot is found at the stand-in, then opened from its row.
        val code = rowContaining(d, "GX-")
        assertTrue(d.waitFor(30000) { stored("vegetation-ground").contains(code) })
        d.clickText(code)
        assertTrue(d.texts().toString(), d.waitFor { d.viewWithText("1") != null })
        d.clickText("1")
        for ((tab, size) in listOf("乔木" to "etTreeHeight", "草本" to "etCoverage", "层间寄生" to "etAbundance")) {
            d.clickText(tab)
            clickOnScreen(d, "add")
            assertTrue(d.texts().toString(), d.waitFor { d.view(size) != null })
            typeAll(d, "etPrefix", "GX")
            d.type("tvSpeciesDes", "$tab GX")
            d.type(size, "12")
            save(d)
            assertTrue(d.waitFor { stored("vegetation-record").contains("$tab GX") })
        }
        assertTrue(d.texts().toString(), d.texts().any { it.startsWith("GX-") })
    }

    /**
     * A fishing site and an insect plot, each with its detail's two record tabs; a catch count is listed
     * by its own code's parts (its code names the fish record kind).
     */
    @Test
    fun fishingSiteAndInsectPlotTakeTheirRecords() {
        val d = fromWorkTab(M.string.base_fish_survey_name)
        d.open("/work2/FishingSurveyDetailAddFragment")
        assertTrue(d.waitFor { d.view("tvFishType") != null })
        pick(d, "tvFishType", "网捕")
        site(d, "FISHSITE", "fish-capture-data", Triple("鱼类统计", "FISHRECORD", "fish-statistics-data"),
            Triple("标本采集", "FISHSP", "fish-specimen-data"))
        assertTrue(d.texts().toString(), d.texts().contains("网捕") && d.texts().any { it.startsWith("GX-") })
        backToWorkTab(d, M.string.base_insect_survey_name)
        d.open("/work2/InsectSurveyDetailSamplePlotAddFragment")
        site(d, "INSECTSITE", "insect-plot-data", Triple("昆虫记录", "INSECTRECORD", "insect-record-data"),
            Triple("昆虫标本", "INSECTSP", "insect-specimen-data"))
    }

    /** A site's add screen saved; its row opens its detail, whose tabs (title, code kind, collection) take a record. */
    private fun site(d: AppDriver, kind: String, collection: String, vararg tabs: Triple<String, String, String>) {
        assertTrue(d.waitFor { d.view("tvOk") != null })
        typeAll(d, "etPrefix", "GX")
        save(d)
        d.clickText(rowContaining(d, "GX-"))
        assertTrue(d.waitFor { stored(collection).contains("$kind-GX-") })
        for ((tab, recordKind, records) in tabs) {
            d.clickText(tab)
            clickOnScreen(d, "add")
            typeAll(d, "etPrefix", "GX")
            save(d)
            assertTrue(d.waitFor { stored(records).contains("-$recordKind-GX-") })
        }
    }

    /**
     * The map's sign-in button opens the on-site sign-in at the current place; with its event type but no photo
     * it is not saved and the sign-in history stays empty; with a photo it is signed in, shown in the history and
     * its detail, and stored at the stand-in.
     */
    @Test
    fun onSiteSignInFromTheMapNeedsAPhotoThenIsListedShownAndStored() {
        val d = downloaded()
        d.clickText(d.current.getString(M.string.main_tab_map))
        d.click("locSignInLL")
        assertTrue(d.waitFor { d.view("tvSignEventType") != null })
        assertTrue(d.texts().contains("30.250000N 120.150000E 100m"))
        pick(d, "tvSignEventType", "专项检查")
        d.click("tvOk")
        assertEquals(d.current.getString(W2.string.work2_please_sure_loc_sign_record_pic), d.latestToast())
        assertNull(d.view("tv_confirm"))
        d.clickText("打卡历史")
        assertTrue(d.waitFor { d.current.javaClass.simpleName == "ContainerFmActivity" && d.texts().contains("No content") })
        d.back()

        (d.view("etRemark") as EditTextLen).setText("East gate checked")
        addPhoto(d, "SIGN_")
        save(d)
        assertTrue(d.waitFor { d.view("locSignInLL") != null })
        d.click("locSignInLL")
        d.clickText("打卡历史")
        assertTrue(d.texts().toString(), d.waitFor { d.scrollToText("专项检查") })
        d.clickText("专项检查")
        assertTrue(d.waitFor { d.texts().contains("East gate checked") })
        assertTrue(d.texts().containsAll(listOf("专项检查", "30.250000N 120.150000E 100m")))
        assertTrue(d.waitFor { stored("attendance", "patrol").contains("East gate checked") })
        assertTrue(stored("attendance", "patrol"), withPhoto.containsMatchIn(stored("attendance", "patrol")))
    }

    /** In a searched single-choice list the surveyor's row is stored, not the full list's row at its place. */
    @Test
    fun aSearchedSingleChoiceStoresTheRowTapped() {
        val d = fromWorkTab(M.string.base_vege_survey_name)
        d.open("/work2/VegetationSampleAreaFragment", Bundle().apply { putString("groundType", "forest") })
        assertTrue(d.waitFor { d.view("tvLocPosition") != null })
        d.click("tvLocPosition")
        assertTrue(d.waitFor { d.view("etSearch") != null })
        d.type("etSearch", "右")
        d.clickTopText("右上")
        d.clickTop("tv_confirm")
        assertEquals("右上", text(d, "tvLocPosition"))
    }

    /** An insect plot is listed by its code's parts after the plot kind, as a fishing site is. */
    @Test
    fun insectPlotIsListedByItsCodesPartsAfterTheKind() {
        val d = fromWorkTab(M.string.base_insect_survey_name)
        d.open("/work2/InsectSurveyDetailSamplePlotAddFragment")
        assertTrue(d.waitFor { d.view("tvOk") != null })
        typeAll(d, "etPrefix", "GX")
        save(d)
        val row = rowContaining(d, "GX-")
        assertTrue(row, row.startsWith("GX-") && !row.contains("INSECTSITE"))
    }

    /** A plant collection whose species is no longer in the species library still opens its detail. */
    @Test
    fun plantCollectionWithASpeciesMissingFromTheLibraryStillShowsItsDetail() {
        val d = fromWorkTab(M.string.base_plant_survey_name)
        d.open("/work2/PlantCollectionAddFragment")
        fill(d, "Camellia sasanqua")
        typeAll(d, "etPrefix", "GX")
        addPhoto(d, "PLANT_")
        save(d)
        assertTrue(d.waitFor { stored("plant-data").contains("Camellia sasanqua") })
        val dao = app.dao.PlantCollectionDao()
        val row = dao.queryAll()!!.single { it.speciesInfo == "Camellia sasanqua" }
        row.speciesId = "sp-gone" // e.g. dropped by a later library download
        dao.update2(row, true)
        assertTrue(d.texts().toString(), d.waitFor { d.scrollToText("Camellia sasanqua") })
        d.clickText("Camellia sasanqua")
        assertTrue(d.waitFor { d.view("tvSpeciesDes") != null && d.texts().contains("Camellia sasanqua") })
    }

    // ---- the user's steps ----

    /**
     * Logged in, the base data downloaded from Settings (the survey items show on the work tab only with the
     * tenant's workbench dictionary), the place fixed, then the work tab's survey item [menu] opened.
     */
    private fun fromWorkTab(menu: Int): AppDriver {
        val d = downloaded()
        d.clickText(d.current.getString(M.string.main_tab_work))
        openMenu(d, menu)
        return d
    }

    private fun downloaded(): AppDriver {
        val d = AppDriver().launchLoggedIn()
        d.feedLocation(30.2500, 120.1500)
        d.open("/mine/SettingFragment")
        d.click("ll_sync_data")
        d.click("tvConfirm")
        assertTrue(d.waitFor(60000) { d.latestToast() == "同步完成" })
        d.settle(3500) // the finished download tells the work tab 3 s later to reload its menus
        d.back()
        return d
    }

    private fun openMenu(d: AppDriver, menu: Int) {
        val name = d.current.getString(menu)
        assertTrue("$name on the work tab: ${d.texts()}", d.waitFor { d.scrollToText(name) })
        d.clickText(name)
    }

    /** Back from a detail and its list to the work tab, and its item [menu] opened. */
    private fun backToWorkTab(d: AppDriver, menu: Int, screens: Int = 2) {
        repeat(screens) { d.back() }
        openMenu(d, menu)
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

    /** A stored record's photo, uploaded before it (its address at the file store). */
    private val withPhoto = Regex("\"imgUrl\":\\[\\{[^\\]]*\"url\":\"http")

    /** Taps the add-photo cell and picks a photo in the gallery (its permission allowed). */
    private fun addPhoto(d: AppDriver, prefix: String) {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
            .grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES) // the gallery's permission, once allowed
        var v = d.view("ivCamera") ?: error("no add-photo cell: ${d.texts()}")
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        d.settle()
        d.pickMedia(File.createTempFile(prefix, ".JPG").apply { writeBytes(ByteArray(2048) { 7 }) })
    }

    /** Saves a filled form: OK, its confirmation when it asks, and the saved toast. */
    private fun save(d: AppDriver) {
        d.settle(1000) // the save button takes one click in 800 ms
        ShadowToast.reset()
        d.click("tvOk")
        if (d.view("tv_confirm") != null) d.click("tv_confirm")
        assertTrue("${d.latestToast()} ${d.texts()}", d.waitFor { d.latestToast() == d.current.getString(W2.string.work2_submit_success) })
    }

    /** Back on the list the record shows; its detail shows it; the stand-in holds it. */
    private fun assertListedAndShown(d: AppDriver, text: String, collection: String) {
        assertTrue(d.texts().toString(), d.waitFor { d.scrollToText(text) })
        d.clickText(text)
        assertTrue(d.waitFor { d.view("tvSpeciesDes") != null })
        assertTrue(d.texts().contains(text))
        assertTrue(d.waitFor { stored(collection).contains(text) })
    }

    /** The text of the listed row that contains [part] (a record's code). */
    private fun rowContaining(d: AppDriver, part: String): String {
        var row: View? = null
        assertTrue(d.texts().toString(), d.waitFor {
            row = d.find { it.isShown && it is TextView && it.text.toString().contains(part) }
            row != null
        })
        return (row as TextView).text.toString()
    }

    private fun named(v: View, idName: String) =
        v.isShown && runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() == idName

    /** Types [text] into every shown field with this id (a form's code groups). */
    private fun typeAll(d: AppDriver, idName: String, text: String) {
        val fields = ArrayList<EditText>()
        d.find { v -> if (v is EditText && named(v, idName)) fields.add(v); false }
        fields.forEach { it.setText(text) }
        d.settle(400)
    }

    /** Clicks the view with this id on screen (a pager keeps its other pages' views, off screen). */
    private fun clickOnScreen(d: AppDriver, idName: String) {
        d.find { v -> named(v, idName) && v.getGlobalVisibleRect(Rect()) }!!.performClick()
        d.settle()
    }

    /** The records of a collection (investigate/X/list, or patrol/X-list) at the backend stand-in, read as the app's user. */
    private fun stored(collection: String, area: String = "investigate"): String {
        val verb = if (area == "investigate") "/list" else "-list"
        val url = URL(System.getProperty(App.PROP_BASE_URL).trimEnd('/') + "/fmate/v4/$area/$collection$verb")
        val connection = url.openConnection() as HttpURLConnection
        connection.setRequestProperty("Blade-Auth", UserCache.getToken())
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    /** A water temperature below zero, typed sign first ("-." then "-.5"), is saved with its sign. */
    @Test
    fun waterTemperatureBelowZeroTypedSignFirstIsSaved() {
        val d = fromWorkTab(M.string.base_water_survey_name)
        d.open("/work2/WaterSampleCollectionAddFragment")
        assertTrue(d.waitFor { d.view("tvWaterType") != null })
        d.type("etPrefix", "GX")
        d.type("etTemperature", "-.")
        d.type("etTemperature", "-.5")
        pick(d, "tvWaterType", "地表水")
        save(d)
        assertTrue(d.waitFor { stored("water-data").contains("\"waterTemp\":-0.5") })
    }

    /** With the text watermark on, a water and a soil sample taken on a walk with a companion name the companion in their photos' watermark. */
    @Test
    fun samplesPhotoWatermarksNameTheirTracksCompanion() {
        val d = fromWorkTab(M.string.base_water_survey_name)
        d.open("/mine/SettingFragment")
        d.click("sw_water_text_on")
        d.back()
        val track = newTrack()
        app.dao.TrackEntityDao().save(com.elranix.lib_base.data.ormlite_db.table.TrackEntity2().apply {
            uuid = track.getString("track_id")!!
            peers = "20002" // the expert's account
        })
        fun sampleOnTrack(route: String, typeField: String, type: String) {
            d.open(route, track)
            assertTrue(d.waitFor { d.view(typeField) != null })
            d.type("etPrefix", "GX")
            pick(d, typeField, type)
            save(d)
            d.clickText(rowContaining(d, "GX-"))
            val photos = { (d.view("rvImage") as? androidx.recyclerview.widget.RecyclerView)?.adapter as? com.elranix.lib_base.adapter.ImageSelectAdapter }
            assertTrue("${photos()?.waterTextConfig}", d.waitFor { photos()?.waterTextConfig?.relUser?.endsWith(" | 同行：测试鉴定员") == true })
        }
        sampleOnTrack("/work2/WaterSampleCollectionAddFragment", "tvWaterType", "地表水")
        backToWorkTab(d, M.string.base_soil_survey_name)
        sampleOnTrack("/work2/SoilCollectionAddFragment", "tvSoilType", "红壤")
    }

    /**
     * An insect specimen not yet uploaded heads the specimen list once: the list's next page (seven specimens at
     * the stand-in, six a page) adds the seventh, not the local one again.
     */
    @Test
    fun unsentInsectSpecimenIsListedOnceOverTwoPages() {
        val d = downloaded()
        d.clickText(d.current.getString(M.string.main_tab_work))
        for (n in 1..7) post("investigate/insect-specimen-data/submit", """{"uuid":"isp-$n","specimenCode":"GX-INSECTSP-$n"}""")
        app.dao.InsectSurveyDao().createOrUpdates(listOf(com.elranix.lib_base.data.ormlite_db.table.InsectSurveySpecimen()
            .apply { uuid = "isp-local"; specimenCode = "GX-INSECTSP-8"; sync = 1 }), true)
        openMenu(d, M.string.base_insect_survey_name)
        d.clickText("全部昆虫标本")
        val rows = nextPage(d, com.dravivia.work2.adapter.InsectSurveySpecimenAdapter::class.java, "isp-1") {
            (it as app.survey.InsectSurveySpecimenAdapterData).vo?.uuid
        }
        assertEquals(rows.toString(), 1, rows.count { it == "isp-local" })
    }

    /** A water sample not yet uploaded heads the water list once, as the insect specimen does. */
    @Test
    fun unsentWaterSampleIsListedOnceOverTwoPages() {
        val d = downloaded()
        d.clickText(d.current.getString(M.string.main_tab_work))
        for (n in 1..7) post("investigate/water-data/submit", """{"uuid":"ws-$n","collectionCode":"GX-$n"}""")
        app.dao.WaterCollectionDao().createOrUpdates(listOf(com.elranix.lib_base.data.ormlite_db.table.WaterCollection()
            .apply { uuid = "ws-local"; sync = 1 }), true)
        openMenu(d, M.string.base_water_survey_name)
        val rows = nextPage(d, com.dravivia.work2.adapter.WaterSampleCollectionRecordsAdapter::class.java, "ws-1") {
            (it as app.survey.WaterAdapterData).vo?.uuid
        }
        assertEquals(rows.toString(), 1, rows.count { it == "ws-local" })
    }

    /** An amphibian record not yet uploaded heads the amphibian list once, as the insect specimen does. */
    @Test
    fun unsentAmphibianRecordIsListedOnceOverTwoPages() {
        val d = downloaded()
        d.clickText(d.current.getString(M.string.main_tab_work))
        for (n in 1..7) post("investigate/amphibian-data/submit", """{"uuid":"am-$n","speciesInfo":"Rana $n"}""")
        app.dao.AmphibianSurveyRecordDao().createOrUpdates(listOf(com.elranix.lib_base.data.ormlite_db.table.AmphibianSurveyRecord()
            .apply { uuid = "am-local"; sync = 1 }), true)
        openMenu(d, M.string.base_amphibian_survey_name)
        val rows = nextPage(d, com.dravivia.work2.adapter.AmphibianSurveyRecordsAdapter::class.java, "am-1") {
            (it as app.survey.AmphibianSurveyRecordAdapterVO).vo?.uuid
        }
        assertEquals(rows.toString(), 1, rows.count { it == "am-local" })
    }

    /**
     * A sign-in not yet uploaded heads the personal sign-in history once, as the insect specimen does. The stand-in's
     * sign-ins are deleted at the end, as the on-site sign-in's test starts from an empty history.
     */
    @Test
    fun unsentSignInIsListedOnceOverTwoPages() {
        val d = downloaded()
        val uuids = (1..7).map { "si-$it" }
        uuids.forEach { post("patrol/attendance-submit", """{"uuid":"$it","eventType":"专项检查"}""") }
        try {
            d.clickText(d.current.getString(M.string.main_tab_map))
            d.click("locSignInLL")
            app.dao.SignRecordDao().createOrUpdates(listOf(com.elranix.lib_base.data.ormlite_db.table.LocSignInRecord()
                .apply { uuid = "si-local"; sync = 1; create_user = UserCache.userId; signTime = System.currentTimeMillis() }), true)
            d.clickText("打卡历史")
            val rows = nextPage(d, com.dravivia.work2.adapter.LocSignInRecordAdapter::class.java, "si-1") {
                (it as app.survey.LocSignRecordAdapterVO).vo.uuid
            }
            assertEquals(rows.toString(), 1, rows.count { it == "si-local" })
        } finally {
            post("patrol/attendance-delete", uuids.joinToString(",", "[", "]") { "\"$it\"" })
        }
    }

    /** The uuids in the list whose adapter is a [type], once its pull-up has loaded the next page, which holds [last]. */
    private fun nextPage(d: AppDriver, type: Class<*>, last: String, uuid: (Any?) -> String?): List<String?> {
        var list: androidx.recyclerview.widget.RecyclerView? = null
        assertTrue(d.waitFor {
            list = d.find { it is androidx.recyclerview.widget.RecyclerView && type.isInstance(it.adapter) } as androidx.recyclerview.widget.RecyclerView?
            list != null
        })
        val adapter = list!!.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        assertTrue(d.waitFor { adapter.data.isNotEmpty() })
        d.settle(500)
        (generateSequence(list!!.parent) { it.parent }.first { it is SmartRefreshLayout } as SmartRefreshLayout).autoLoadMore()
        assertTrue(adapter.data.map(uuid).toString(), d.waitFor { last in adapter.data.map(uuid) })
        d.settle(500)
        return adapter.data.map(uuid)
    }

    /** A forest quadrat's shrub form offers the health statuses, and the one picked is saved. */
    @Test
    fun forestShrubFormOffersTheHealthStatuses() {
        val d = quadratOne("forest", "森林", "SA", *forestLayers)
        d.clickText("灌木")
        clickOnScreen(d, "add")
        assertTrue(d.texts().toString(), d.waitFor { d.view("tvHealthStatus") != null })
        typeAll(d, "etPrefix", "GX")
        pick(d, "tvHealthStatus", "死亡")
        save(d)
        assertTrue(d.waitFor { stored("vegetation-record").contains("\"healthStatus\":\"dead\"") })
    }

    /** A forest quadrat's arbor record shows the health status it was saved with. */
    @Test
    fun forestArborRecordShowsItsHealthStatus() = assertHealthShown(quadratOne("forest", "森林", "SB", *forestLayers), "乔木", "GA")

    /** A forest quadrat's vine record shows the health status it was saved with. */
    @Test
    fun forestVineRecordShowsItsHealthStatus() = assertHealthShown(quadratOne("forest", "森林", "SC", *forestLayers), "层间藤本", "GL")

    /** A grassland quadrat's plant form offers the health statuses, and the one picked is saved. */
    @Test
    fun grassPlantFormOffersTheHealthStatuses() {
        val d = quadratOne("grass", "草地", "SD")
        d.clickText("植物")
        clickOnScreen(d, "add")
        assertTrue(d.texts().toString(), d.waitFor { d.view("tvHealthStatus") != null })
        typeAll(d, "etPrefix", "GP")
        pick(d, "tvHealthStatus", "死亡")
        save(d)
        assertTrue(d.waitFor { stored("vegetation-record").contains("\"healthStatus\":\"dead\"") })
    }

    /** A grassland quadrat's sparse-shrub record keeps its branch count: uploaded, and shown again when edited. */
    @Test
    fun sparseShrubRecordKeepsItsBranchCount() {
        val d = quadratOne("grass", "草地", "SE")
        d.clickText("稀树灌木")
        clickOnScreen(d, "add")
        assertTrue(d.texts().toString(), d.waitFor { d.view("etBranchesNum") != null })
        typeAll(d, "etPrefix", "GS")
        d.type("etBranchesNum", "7")
        save(d)
        assertTrue(d.waitFor { stored("vegetation-record").contains("\"branchesNum\":7") })
        d.clickText(rowContaining(d, "GS-"))
        d.click("tvEdit")
        assertTrue(d.waitFor { d.view("etBranchesNum") != null && text(d, "etBranchesNum") == "7" })
    }

    /** A shrubland quadrat's herb record shows the health status it was saved with. */
    @Test
    fun shrublandHerbRecordShowsItsHealthStatus() {
        val d = quadratOne("shrubbery", "灌丛", "SF", "tvHerbaceousArea" to "1")
        d.clickText("草本")
        clickOnScreen(d, "add")
        assertTrue(d.texts().toString(), d.waitFor { d.view("tvHealthStatus") != null })
        typeAll(d, "etPrefix", "GH")
        pick(d, "tvHealthStatus", "健康")
        save(d)
        // Its detail, opened with what its row passes: the record uuid (read at the stand-in), its ground type and form.
        var saved: String? = null
        assertTrue(d.waitFor { saved = Regex("\\{[^{}]*GH-[^{}]*\\}").find(stored("vegetation-record"))?.value; saved != null })
        val uuid = Regex("\"uuid\":\"([^\"]+)\"").find(saved!!)!!.groupValues[1]
        d.open("/work2/VegeSurveyQuadratHerbalRecordDetailFragment", Bundle().apply {
            putString("uuid", uuid)
            putString("groundType", "shrubbery")
            putString("form_id", "8")
        })
        assertTrue(d.texts().toString(), d.waitFor { d.view("tvHealthStatus") != null && text(d, "tvHealthStatus") == "健康" })
    }

    /** A forest plot's layer boxes and their sub-quadrats' sides. */
    private val forestLayers = arrayOf("tvBushArea" to "5", "tvHerbaceousArea" to "1", "tvInterlayerPlantArea" to "5")

    /** On the quadrat's [tab], a record coded [prefix] saved healthy, its row opened: its detail shows it. */
    private fun assertHealthShown(d: AppDriver, tab: String, prefix: String) {
        d.clickText(tab)
        clickOnScreen(d, "add")
        assertTrue(d.texts().toString(), d.waitFor { d.view("tvHealthStatus") != null })
        typeAll(d, "etPrefix", prefix)
        pick(d, "tvHealthStatus", "健康")
        save(d)
        d.clickText(rowContaining(d, "$prefix-"))
        assertTrue(d.texts().toString(), d.waitFor { d.view("tvHealthStatus") != null && text(d, "tvHealthStatus") == "健康" })
    }

    /**
     * A saved 20 × 20 m plot of [groundType] coded [prefix], with its quadrats' [layers] (box, side), opened from
     * the list's [tab], and its grid's quadrat 1 opened.
     */
    private fun quadratOne(groundType: String, tab: String, prefix: String, vararg layers: Pair<String, String>): AppDriver {
        val d = fromWorkTab(M.string.base_vege_survey_name)
        d.open("/work2/VegetationSampleAreaFragment", Bundle().apply { putString("groundType", groundType) })
        assertTrue(d.waitFor { d.view("etAreaLength") != null })
        d.type("etPrefix", prefix)
        for ((field, metres) in listOf("etAreaLength" to "20", "etAreaWidth" to "20", "etQuadratLength" to "10", "etQuadratWidth" to "10")) {
            d.type(field, metres)
        }
        d.settle(1000)
        d.click("tvQuadratSetting")
        assertTrue(d.waitFor { d.view("tvSelectAll") != null })
        d.click("tvSelectAll")
        for ((area, metres) in layers) {
            d.click(area)
            d.type("etQuadratLength", metres)
            d.type("etQuadratWidth", metres)
            d.clickTop("tvOk")
        }
        d.click("tvOk")
        save(d)
        d.clickText(tab)
        val code = rowContaining(d, "$prefix-")
        assertTrue(d.waitFor(30000) { stored("vegetation-ground").contains(code) })
        d.clickText(code)
        assertTrue(d.texts().toString(), d.waitFor { d.viewWithText("1") != null })
        d.clickText("1")
        return d
    }

    /** An insect plot's interference type and strength are offered from their own lists, and the ones picked are saved. */
    @Test
    fun insectPlotSavesItsInterferenceTypeAndStrength() {
        val d = fromWorkTab(M.string.base_insect_survey_name)
        d.open("/work2/InsectSurveyDetailSamplePlotAddFragment")
        assertTrue(d.waitFor { d.view("tvOk") != null })
        typeAll(d, "etPrefix", "GX")
        pick(d, "tvInterferenceType", "采伐")
        pick(d, "tvInterferenceStrength", "弱干扰")
        save(d)
        assertTrue(d.waitFor { stored("insect-plot-data").let { it.contains("\"interferenceType\":\"2\"") && it.contains("\"interferenceStrength\":\"2\"") } })
    }

    /** A plant collection's detail shows the plant type it was saved with. */
    @Test
    fun plantCollectionDetailShowsItsPlantType() {
        val d = fromWorkTab(M.string.base_plant_survey_name)
        d.open("/work2/PlantCollectionAddFragment")
        fill(d, "Camellia oleifera", "tvPlantType" to "草本植物")
        typeAll(d, "etPrefix", "GX")
        addPhoto(d, "PLANT_")
        save(d)
        assertTrue(d.texts().toString(), d.waitFor { d.scrollToText("Camellia oleifera") })
        d.clickText("Camellia oleifera")
        assertTrue(d.texts().toString(), d.waitFor { d.view("tvPlantType") != null && text(d, "tvPlantType") == "草本植物" })
    }

    /** A batch's plant row, given no plant type, is saved with the first of the plant types. */
    @Test
    fun batchPlantRowTakesTheFirstPlantType() {
        val d = fromWorkTab(M.string.base_plant_survey_name)
        batch(d, M.string.base_plant_survey_name, "Plant", "plant-data", "山茶" to "sp-p1") { row(d, "山茶") { addPhoto(d, "PLANT_") } }
        assertTrue(stored("plant-data"), stored("plant-data").contains("\"plantType\":\"1\""))
    }

    /** An insect specimen fetched from the stand-in shows its plot's creator, not its own. */
    @Test
    fun fetchedInsectSpecimenShowsItsPlotsCreator() {
        val d = downloaded()
        post("investigate/insect-specimen-data/submit", """{"uuid":"isp-plot","updateTime":"2024-05-01 10:00:00","createUser":"${UserCache.userId}","fmateV4DataInsectPlotVO":{"plotCode":"GX-P1","createUser":"20002"}}""")
        d.open("/work2/InsectSurveyDetailSpecimenFragment", Bundle().apply { putString("specimens_uuid", "isp-plot") })
        assertTrue(d.texts().toString(), d.waitFor { d.view("tvLoc") != null && text(d, "tvLoc").contains("测试鉴定员") })
    }

    /** An insect record fetched from the stand-in shows its plot's creator, not its own. */
    @Test
    fun fetchedInsectRecordShowsItsPlotsCreator() {
        val d = downloaded()
        post("investigate/insect-record-data/submit", """{"uuid":"ir-plot","updateTime":"2024-05-01 10:00:00","createUser":"${UserCache.userId}","fmateV4DataInsectPlotVO":{"plotCode":"GX-P1","createUser":"20002"}}""")
        d.open("/work2/InsectSurveyDetailInsectRecordFragment", Bundle().apply { putString("record_uuid", "ir-plot") })
        assertTrue(d.texts().toString(), d.waitFor { d.view("tvLoc") != null && text(d, "tvLoc").contains("测试鉴定员") })
    }
}
