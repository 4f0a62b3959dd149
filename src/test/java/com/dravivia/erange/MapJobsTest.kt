package com.dravivia.erange

import android.os.Bundle
import android.os.Looper
import java.time.Duration
import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.elranix.lib_base.data.bean.Gps
import com.dravivia.module_map.service.AreaMeasureService
import com.elranix.lib_base.UserCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.osmdroid.views.MapView

/**
 * The map tab's jobs and the patrol tracks, the way a surveyor goes: log in, the map tab (its
 * controls, the bottom panel), the screens they open, input, the result on screen and at the
 * backend stand-in. The GPS is Robolectric's LocationManager, fed through [AppDriver.feedLocation].
 */
class MapJobsTest : AppTest() {

    private fun loggedIn(): AppDriver {
        val driver = AppDriver().launchLoggedIn()
        driver.feedLocation(30.2500, 120.1500)
        return driver
    }

    /** Logged in, past the first run's download of the offline data (contacts, dictionaries), which the main screen asks for. */
    private fun downloaded(): AppDriver {
        val d = loggedIn()
        d.click("tvConfirm")
        assertTrue("download: ${d.latestToast()} ${d.texts()}", d.waitFor { d.view("tvConfirm") == null })
        return d
    }

    /** Starts a patrol track with one survey [task] from the map's bottom panel and walks five fixes. */
    private fun startTrack(d: AppDriver, name: String, task: String = "Mammal survey name") {
        d.allowBackgroundTracking()
        d.click("ll_start_walk")
        // The test's place lies outside the reserve's area: the surveyor goes on.
        d.clickText("继续")
        d.click("llPatrolTask")
        d.clickText(task)
        d.click("tvRightOk")
        d.type("etTrackName", name)
        d.click("tv_confirm")
        // A fix a minute: the recorder asks the GPS for one a minute while it takes the surveyor as standing still.
        // The network's fix comes first, as on a device: on it the recorder asks the GPS again, so the map's
        // listener (its own place's overlay) gets each GPS fix before the recorder's.
        assertTrue(d.waitFor { (d.view("map") as MapView).overlays.any { it.javaClass.simpleName == "UserLocationOverlay" } })
        walk(d, 1..5)
    }

    /** Walks north-east, a fix a minute: fix i lies i × 0.001° from the test's place. */
    private fun walk(d: AppDriver, fixes: IntRange) {
        for (i in fixes) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
            d.feedLocation(30.2500 + i * 0.001, 120.1500 + i * 0.001, network = true)
            d.feedLocation(30.2500 + i * 0.001, 120.1500 + i * 0.001).also { d.settle(1000) }
        }
    }

    /** The home map shows the own place from the GPS, the online state and the reserve's name, a scale bar over the base tiles. */
    @Test
    fun homeMapShowsOwnPlaceAndState() {
        val d = loggedIn()
        assertTrue(d.waitFor { d.texts().any { it.startsWith("位置:30.250000N 120.150000E") } })
        assertTrue(d.texts().containsAll(listOf("已联网", "示例保护区")))
        val overlays = (d.view("map") as MapView).overlays.map { it.javaClass.simpleName }
        assertTrue(overlays.toString(), overlays.containsAll(listOf("TilesOverlay", "ScaleBarOverlay")))
    }

    /** The default zoom set from the settings moves the page's map there, over the own place, and is kept. */
    /** Record a track (task, walk, record popup, end), then the track list, its detail and its feedback page. */
    @Test
    fun recordPatrolTrackThenListDetailFeedback() {
        val d = loggedIn()
        startTrack(d, "Ridge patrol")
        assertTrue(d.texts().contains("Ridge patrol"))
        fun distance() = (d.view("tv_top_distance") as TextView).text.toString().toDouble()
        assertTrue("walked about 0.7 km, shown ${distance()}", d.waitFor { distance() > 0.2 })
        // The record menu of the running track.
        d.click("ll_walk_addrecord")
        assertNotNull(d.view("ivClose"))
        d.click("ivClose")
        d.click("ll_walk_end")
        d.clickText("确定结束")
        d.click("tvSave")
        assertEquals("0.00", (d.view("tv_top_distance") as TextView).text.toString())

        // The track list, and back to the map, whose return runs the upload again: the track
        // goes up once its points are up; then everyone's tracks, from the stand-in, list it.
        d.click("track_drawer")
        d.back()
        assertTrue(d.waitFor { backend("data/track/page?current=1&size=10").contains("\"trackName\":\"Ridge patrol\"") })
        assertTrue(backend("data/track/page?current=1&size=10").contains("\"ciMammal\":1"))
        // Every fix of the walk is kept, with the map open: the track runs 0.7 km to its last fix.
        val stored = backend("data/track/page?current=1&size=10")
        assertTrue(stored, Regex("\"distance\":([0-9.]+)").find(stored)!!.groupValues[1].toDouble() > 500)
        assertTrue(stored, stored.contains("\"finishPoint\":{\"alt\":100.0,\"lat\":30.255,\"lng\":120.155"))
        d.settle(2200)
        d.click("track_drawer")
        d.clickText("所有人")
        d.back()

        // The track's row in the list opens its detail, and its anomaly feedback page needs a type
        // (from the dictionaries of the first run's download).
        d.click("tvConfirm")
        assertTrue(d.waitFor { d.view("tvConfirm") == null })
        d.settle(2200)
        d.click("track_drawer")
        d.clickText("Ridge patrol")
        assertTrue(d.waitFor { d.viewWithText("Ridge patrol") != null })
        // The KML export writes the track into the device's downloads.
        d.click("llExportKml")
        assertTrue(d.waitFor { d.latestToast()?.startsWith("Export kml file ok hint: ") == true })
        val kml = File(d.latestToast()!!.substringAfter(": "))
        assertTrue(kml.path, kml.parentFile!!.name == "Download" && Regex("\\d{14}_\\d{14}_\\d+\\.kml").matches(kml.name))
        assertTrue(kml.readText().contains("<name>Ridge patrol</name>"))
        d.click("ivFeedback")
        d.click("tv_btn")
        assertEquals("请选择异常类型", d.latestToast())
        d.click("tvType")
        d.clickText("轨迹漂移")
        d.clickTop("tvConfirmText")
        d.click("tv_btn")
        assertTrue(d.waitFor { d.viewWithText("Ridge patrol") != null })
        assertTrue(backend("feedback/list").contains("\"type\":\"1\""))
    }

    /**
     * The app's process ends while a track runs, and the app is opened again before the recorder, brought back
     * by its restart broadcast, has loaded the track: the walking panel shows the track, its distance and time, and
     * the distance goes on with new fixes (once they pass the part walked before, as the restarted recorder counts).
     */
    @Test
    fun trackResumedAfterTheAppRestarts() {
        val d = loggedIn()
        startTrack(d, "Night check")
        fun text(id: String) = (d.view(id) as TextView).text.toString()
        // The panel counts the fixes on its tick, every 10 s, once the recorder's thread has stored them:
        // the walked distance is the one that a further tick leaves as it is.
        var walked: String
        do {
            walked = text("tv_top_distance")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            d.settle(1000)
        } while (text("tv_top_distance") != walked)
        // The process ends with its screens, the recorder and the session's model in memory; the stored session stays.
        d.end()
        app.tracking.TrackingSession.setTrackingUiModel(null)
        // The restart broadcast starts the recorder again, here once the map page is up.
        shadowOf(Looper.getMainLooper()).idle()
        val application = org.robolectric.RuntimeEnvironment.getApplication()
        val restart = shadowOf(application).nextStartedService
        d.launch()
        assertTrue(d.waitFor { d.onMain() && d.view("tv_top_distance") != null })
        application.startForegroundService(restart)
        assertTrue("$walked ${d.texts()}", d.waitFor { d.texts().contains("Night check") && text("tv_top_distance") == walked })
        assertTrue(text("tv_top_hour").isNotEmpty() && text("tv_top_minute").isNotEmpty())
        walk(d, 6..11)
        assertTrue(d.waitFor { text("tv_top_distance").toDouble() > walked.toDouble() })
    }

    /** A GPX file picked from the track list's import becomes a track with a task, listed and uploaded. */
    @Test
    fun importTrackFileFromTrackList() {
        val d = downloaded()
        d.click("track_drawer")
        d.click("toolbar_right_text")
        val file = File(d.current.cacheDir, "walk.gpx")
        file.writeText("""<?xml version="1.0"?><gpx version="1.1"><trk><name>Creek walk</name><trkseg>
            <trkpt lat="30.25" lon="120.15"><ele>100</ele><time>2026-12-01T02:00:00Z</time></trkpt>
            <trkpt lat="30.252" lon="120.152"><ele>101</ele><time>2026-12-01T02:10:00Z</time></trkpt>
            <trkpt lat="30.254" lon="120.151"><ele>102</ele><time>2026-12-01T02:20:00Z</time></trkpt>
            </trkseg></trk></gpx>""")
        d.answerOutside(Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertTrue(d.waitFor { d.viewWithText("Creek walk") != null })
        assertEquals("测试巡护员", (d.view("tvPatrolUser") as TextView).text.toString())
        d.click("btn")
        assertEquals("请选择相关任务", d.latestToast())
        d.click("tvPatrolTask")
        d.clickText("Mammal survey name")
        d.click("tvRightOk")
        d.click("btn")
        d.clickText("Verify")
        assertTrue(d.waitFor { d.texts().contains("0.54 Km 20分钟") })
        d.back()
        assertTrue(d.waitFor { backend("data/track/page?current=1&size=10").contains("\"trackName\":\"Creek walk\"") })
    }

    /** Turned (the screen rebuilt), the track list still lists a track imported from it. */
    @Test
    fun importedTrackListedOnATurnedScreen() {
        val d = downloaded()
        d.click("track_drawer")
        d.current.recreate()
        d.click("toolbar_right_text")
        val file = File(d.current.cacheDir, "walk.gpx")
        file.writeText("""<?xml version="1.0"?><gpx version="1.1"><trk><name>Creek walk</name><trkseg>
            <trkpt lat="30.25" lon="120.15"><ele>100</ele><time>2026-12-01T02:00:00Z</time></trkpt>
            <trkpt lat="30.252" lon="120.152"><ele>101</ele><time>2026-12-01T02:10:00Z</time></trkpt>
            <trkpt lat="30.254" lon="120.151"><ele>102</ele><time>2026-12-01T02:20:00Z</time></trkpt>
            </trkseg></trk></gpx>""")
        d.answerOutside(Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertTrue(d.waitFor { d.viewWithText("Creek walk") != null })
        d.click("tvPatrolTask")
        d.clickText("Mammal survey name")
        d.click("tvRightOk")
        d.click("btn")
        d.clickText("Verify")
        assertTrue(d.texts().toString(), d.waitFor { d.scrollToText("0.54 Km 20分钟") })
    }

    /**
     * A point marker from the map's marker dialog needs a type, then is stored and uploaded;
     * the marker history lists it and opens its detail.
     */
    @Test
    fun drawPointMarkerThenHistoryAndDetail() {
        val d = downloaded()
        d.click("marker_drawer")
        d.click("dot")
        d.click("save_marker")
        d.type("et_name", "Stone 7")
        d.click("save")
        assertEquals("请先选择类型", d.latestToast())
        d.click("llType")
        d.click("tvConfirmText")
        d.click("save")
        assertTrue(d.waitFor { d.viewWithText("Stone 7") != null })
        assertTrue(d.waitFor { backend("map/layer/list").contains("\"name\":\"Stone 7\",\"type\":\"boundary_stone\"") })
        d.click("tv_detail")
        assertTrue(d.texts().containsAll(listOf("Stone 7", "巡护设施 / 界碑", "测试巡护员")))
        // An area measured after the detail was viewed is saved as a new marker.
        d.back()
        d.back()
        walkAreaSquare(d)
        d.click("btnSave")
        assertTrue((d.view("et_name") as TextView).text.toString() != "Stone 7")
        d.type("et_name", "Plot 8")
        d.click("llType")
        d.click("tvConfirmText")
        d.click("save")
        assertTrue(d.waitFor { backend("map/layer/list").let { it.contains("\"name\":\"Plot 8\"") && it.contains("\"name\":\"Stone 7\"") } })
    }

    /** Turned (the screen rebuilt), the marker history's search still reaches the page shown. */
    @Test
    fun markerSearchHoldsOnATurnedScreen() {
        val d = downloaded()
        d.click("marker_drawer")
        d.click("dot")
        d.click("save_marker")
        d.type("et_name", "Stone 7")
        d.click("llType")
        d.click("tvConfirmText")
        d.click("save")
        assertTrue(d.waitFor { d.viewWithText("Stone 7") != null })
        d.current.recreate()
        assertTrue(d.waitFor { d.viewWithText("Stone 7") != null })
        d.type("search", "Zzz")
        assertTrue(d.texts().toString(), d.waitFor { d.viewWithText("Stone 7") == null })
    }

    /** The marker history imports a KML file; its lines need a type (set in batch) before they are stored and uploaded. */
    @Test
    fun importKmlLinesFromMarkerHistory() {
        val d = downloaded()
        d.click("marker_drawer")
        d.click("history")
        d.click("toolbar_right_text")
        val file = File(d.current.cacheDir, "fences.kml")
        file.writeText("""<?xml version="1.0" encoding="UTF-8"?><kml xmlns="http://www.opengis.net/kml/2.2"><Document>
            <Placemark><name>Fence B</name><LineString><coordinates>120.15,30.25,0 120.152,30.252,0</coordinates></LineString></Placemark>
            <Placemark><name>Fence C</name><LineString><coordinates>120.16,30.26,0 120.161,30.262,0</coordinates></LineString></Placemark>
            </Document></kml>""")
        d.answerOutside(Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertTrue(d.waitFor { d.viewWithText("Fence B") != null })
        d.click("tv_submit")
        assertEquals("Fence B 未设置 类型，请设置", d.latestToast())
        d.clickText("批量设置")
        d.click("cb_all")
        d.click("tv_setting_type")
        d.click("tv_type")
        d.clickText("确定")
        d.click("tv_save")
        d.click("tv_submit")
        assertTrue(d.waitFor { backend("map/layer/list").let { it.contains("\"name\":\"Fence B\"") && it.contains("\"name\":\"Fence C\"") } })
        assertTrue(backend("map/layer/list").contains("\"type\":\"trail\""))
    }

    /** The work tab's thematic maps list the stand-in's atlas with its tags; a row opens its detail. */
    @Test
    fun thematicMapListAndDetail() {
        val d = loggedIn()
        d.clickText("Tab work")
        d.clickText("专项地图")
        assertTrue(d.waitFor { d.texts().contains("标签：植被,专题") })
        d.clickText("保护区植被图")
        assertTrue(d.texts().containsAll(listOf("详情", "保护区植被类型分布", "PDF文件，无法预览")))
        d.click("tvDownload")
        assertTrue(d.waitFor { d.latestToast()?.startsWith("保护区植被图 下载完成 ") == true })
        assertTrue(File(d.latestToast()!!.substringAfter("下载完成 ")).readText().startsWith("%PDF"))
    }

    /** Measure an area by walking round it; the map closes the polygon and shows its area. */
    @Test
    fun measureAreaByWalking() {
        val d = loggedIn()
        walkAreaSquare(d)
        val text = (d.view("tvArea") as TextView).text.toString()
        val area = Regex("([0-9]+\\.[0-9]+)").find(text)!!.groupValues[1].toDouble()
        // The measure smooths the walked fixes, so its polygon lies inside the 1,880 m² square.
        assertTrue(text, area in 500.0..1880.0)
    }

    /**
     * From the home map, measures an area by walking round it and generates its polygon: a while at the start (the
     * measure settles its filter on the first fixes), then round a square of about 43 m a side at a walk, 14 m a fix,
     * back to the start.
     */
    private fun walkAreaSquare(d: AppDriver) {
        d.bindable(AreaMeasureService::class.java)
        // The title's measure icon shows the measure button (the generated layout shows it already).
        if (d.view("btnAreaMeasure") == null) d.click("ivAreaMeasure")
        d.click("btnAreaMeasure")
        d.click("btnStart")
        val path = List(6) { 0 to 0 } + listOf(1 to 0, 2 to 0, 3 to 0, 3 to 1, 3 to 2, 3 to 3, 2 to 3, 1 to 3, 0 to 3, 0 to 2, 0 to 1, 0 to 0)
        for ((north, east) in path) d.feedLocation(30.2500 + north * 0.00013, 120.1500 + east * 0.00015).also { d.settle(300) }
        d.click("btnPause")
        d.click("btnGenerate")
    }

    /**
     * The coordinates page the location pickers open (/base/InputLocation): the given place is
     * shown; a latitude typed in degrees moves it, and the page hands the place back on confirm.
     */
    @Test
    fun inputLocationByDegrees() {
        val d = loggedIn()
        d.open("/base/InputLocation", Bundle().apply { putSerializable("form_preview_tag", Gps(100.0, 30.25, 120.15)) })
        val result = d.view("tv_result") as TextView
        assertTrue(result.text.toString(), result.text.contains("30.25") && result.text.contains("120.15"))
        // The longitude's degree-minute-second inputs get their height on the small screen (the page scrolls).
        assertTrue((d.view("ilv_lng") as ViewGroup).findViewById<EditText>(com.elranix.lib_base.R.id.et_dms_s).height > 0)
        val latitude = (d.view("ilv_lat") as ViewGroup).findViewById<EditText>(com.elranix.lib_base.R.id.et_d_d)
        latitude.requestFocus()
        latitude.setText("31.5")
        d.settle()
        assertTrue(result.text.toString(), result.text.contains("31.5"))
        val page = d.current
        d.click("toolbar_right_text")
        val back = shadowOf(page).resultIntent.getBundleExtra("form_preview_tag")!!.getSerializable("form_preview_tag") as Gps
        assertEquals(31.5, back.lat, 1e-9)
        assertEquals(120.15, back.lng, 1e-9)
    }

    /**
     * The track fix page (/base/FixTrackRecordFragment): the track being recorded is bad-tagged
     * until it ends, yet the fix page leaves it alone; the keep-alive help page opens from the
     * map's permission bar while a track runs.
     */
    @Test
    fun runningTrackIsNotOfferedForFixing() {
        val d = loggedIn()
        startTrack(d, "Valley patrol")
        d.click("llPermission")
        assertTrue(d.current.javaClass.simpleName, d.current.javaClass.simpleName == "ContainerFmActivity")
        d.back()
        d.open("/base/FixTrackRecordFragment")
        assertNotNull(d.viewWithText("开始修复"))
        assertTrue(d.texts().none { it.contains("待处理") })
    }

    // ---- Map jobs hosted in Settings and the map title ----

    /** The settings page, from the mine tab. */
    private fun settings(d: AppDriver) {
        d.clickText("Tab mine")
        d.click("iv_set_config")
    }

    /** The full download of Settings (forms, dictionaries, ...), on the settings page. */
    private fun fullSync(d: AppDriver) {
        d.click("ll_sync_data")
        d.click("tvConfirm")
        assertTrue(d.waitFor(60000) { d.latestToast() == "同步完成" })
    }

    /** The default zoom chosen in Settings is the zoom the map opens at, the next time it opens. */
    @Test
    fun defaultZoomSetInSettingsIsUsedByTheMap() {
        val d = loggedIn()
        settings(d)
        d.click("menuMapZoomSet")
        assertTrue(d.texts().contains("Zoom current: 17"))
        (d.view("bubbleSeekBar") as android.widget.SeekBar).progress = 100
        assertTrue(d.texts().toString(), d.texts().contains("Zoom current: 14"))
        d.launch()
        assertTrue(d.waitFor { d.onMain() })
        d.feedLocation(30.2500, 120.1500)
        d.click("btn_location")
        val map = d.view("map") as org.osmdroid.views.MapView
        assertTrue(d.waitFor { map.zoomLevelDouble == 14.0 })
    }

    /** Settings lists the offline map packages of the stand-in; one downloaded is kept on the device and shown as updated. */
    @Test
    fun offlineMapPackageDownloadedFromSettings() {
        val d = loggedIn()
        settings(d)
        assertTrue(d.waitFor { (d.view("tv_map_status") as TextView).text == "未更新" })
        d.click("ll_offline_map")
        assertTrue(d.waitFor { d.viewWithText("保护区影像") != null })
        assertTrue(d.texts().contains("版本：V2"))
        d.clickText("下载")
        assertTrue(d.waitFor { d.viewWithText("已更新") != null })
        val kept = app.dao.MapCustomDao().queryAll()!!.single()
        assertEquals(64 * 1024L, java.io.File(kept.new_ver_path!!).length())
        d.back()
        assertTrue(d.waitFor { (d.view("tv_map_status") as TextView).text == "已更新" })

        // A new version published at the backend: Settings shows the maps as out of date, and the
        // row offers the update, which replaces the kept file.
        post("map/offline/update", "{\"id\":\"91001\",\"version\":3,\"url\":\"files/offline/91001-v3.mbtiles\"}")
        d.back()
        settings(d)
        assertTrue(d.waitFor { (d.view("tv_map_status") as TextView).text == "未更新" })
        d.click("ll_offline_map")
        assertTrue(d.waitFor { d.viewWithText("版本：V3") != null })
        d.clickText("更新")
        assertTrue(d.waitFor { d.viewWithText("已更新") != null })
        assertTrue(app.dao.MapCustomDao().queryAll()!!.single().new_ver_path!!.endsWith("_3.mbtiles"))
    }

    /**
     * The title's download button offers the tiles of the area in view, from zoom 8 to the zoom
     * chosen, with their size, and keeps them for offline use. The map shows the backend's own tile
     * map, picked in the map drawer, whose tiles the stand-in serves.
     */
    @Test
    fun cacheTilesOfTheAreaInView() {
        val d = downloaded()
        d.click("map_drawer")
        d.clickInRow("保护区瓦片", "image_view")
        d.click("btn_title_right")
        assertEquals("选中值 9", (d.view("tv_zoom") as TextView).text.toString())
        val offer = (d.view("tv_confirm") as TextView).text.toString()
        assertTrue(offer, offer.matches(Regex("下载\\([0-9.]+M\\)")))
        d.click("tv_confirm")
        assertTrue(d.waitFor(60000) { d.latestToast() == "下载完成!" })
        assertTrue(d.waitFor { d.view("tv_zoom") == null && d.view("tv_progress") == null })
        assertTrue(com.elranix.lib_base.data.source.MapTileSources.writer.getRowCount(null) > 0)
    }

    /**
     * The elevation data downloads in Settings from the address the dictionary gives; before the
     * dictionaries are synced there is none, and the row says why and stays undownloaded.
     */
    @Test
    fun elevationDataDownloadedInSettings() {
        val d = loggedIn()
        settings(d)
        val status = d.view("tvMapDem") as TextView
        assertEquals("未下载", status.text.toString())
        d.click("llMapDem")
        assertTrue(d.waitFor { d.latestToast() == "下载失败:未配置高程数据下载" })
        assertEquals("未下载", status.text.toString())
        fullSync(d)
        d.click("llMapDem")
        assertTrue(d.waitFor { status.text == "已下载" })
        assertEquals(402L, java.io.File(app.prefs.MapSettings.getDemTifPath()).length())
        // The coordinates page takes a place's height from it: the DEM's pixel in row 3, column 3.
        d.open("/base/InputLocation", Bundle().apply { putSerializable("form_preview_tag", Gps(100.0, 30.225, 120.175)) })
        assertEquals("133", (d.view("et_altitude") as TextView).text.toString())
    }

    /**
     * The quick entries (/map/FastEnterAll): in manage mode a form tapped under its project is
     * added to the home apps; saved, it is there when the page opens again. The patrol grid page
     * (/map/PatrolGridFragment) lists the synced grids, and its switch shows one on the map.
     */
    @Test
    fun quickEntryAddedToHomeAppsAndPatrolGridShown() {
        val d = loggedIn()
        settings(d)
        fullSync(d)
        d.back()
        d.open("/map/FastEnterAll")
        assertEquals(listOf("首页应用", "兽类本底调查", "样线调查", "鸟类多样性监测", "样线调查", "Manager"), d.texts())
        d.click("tv_manager")
        d.clickText("样线调查")
        d.click("tv_save")
        d.open("/map/FastEnterAll")
        assertEquals(listOf("首页应用", "样线调查", "样线调查", "兽类本底调查", "样线调查", "鸟类多样性监测", "样线调查", "Manager"), d.texts())
        d.back()
        d.open("/map/PatrolGridFragment")
        assertTrue(d.waitFor { d.viewWithText("一号巡护网格") != null })
        d.click("sw_raster")
        assertTrue(app.prefs.MapSettings.isMarkerEnabled("95001"))
    }

    // region Team positions and the own-position report

    /** Runs [body] with RxJava's timers (the ticker's intervals) on a clock the test moves. */
    private fun withRxClock(body: (io.reactivex.schedulers.TestScheduler) -> Unit) {
        val clock = io.reactivex.schedulers.TestScheduler()
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            body(clock)
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }

    /**
     * The ticker reports the device's place to the stand-in (gps/submit); the map's team drawer
     * lists the members gps/user-list answers, under the department chosen, and a member's info
     * shows their last place and time.
     */
    @Test
    fun ownPositionReportedThenTeamDrawerAndMateInfo() = withRxClock { clock ->
        val d = downloaded()
        d.feedLocation(30.2600, 120.1600)
        clock.advanceTimeBy(60, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(d.waitFor { backend("gps/user-list").contains("\"lat\":\"30.26\"") })
        d.click("team_drawer")
        assertTrue(d.waitFor { d.viewWithText("测试巡护员") != null })
        assertTrue(d.texts().containsAll(listOf("巡护一队", "—— 1天以前 ——", "—— 1周以前 ——")))
        d.clickTop("tv_track")
        assertTrue(d.waitFor { d.texts().any { it.startsWith("最新更新:") } })
        assertTrue(d.texts().contains("120.160000E\n30.260000N"))
    }

    /** Within the user's working hours "show me" can't be switched off; outside them it can. */
    @Test
    fun showMeStaysOnDuringWorkingHours() {
        val d = downloaded()
        d.click("team_drawer")
        val showMe = d.view("switch_me") as android.widget.Switch
        com.elranix.lib_base.util.MmkvStore.put("work_time_start", "00:00:00")
        com.elranix.lib_base.util.MmkvStore.put("work_time_end", "23:59:59")
        showMe.isChecked = true
        showMe.performClick()
        assertTrue(showMe.isChecked)
        assertEquals("工作时间不能关闭", d.latestToast())
        com.elranix.lib_base.util.MmkvStore.put("work_time_end", "00:00:00")
        showMe.performClick()
        assertTrue(!showMe.isChecked && !com.elranix.lib_base.util.MmkvStore.getBoolean("show_me"))
    }

    /**
     * The ticker's refresh draws each reported member as a marker at their place; tapping it opens their
     * info; "show others" off clears the markers, on draws them again, once.
     */
    @Test
    fun reportedMatesShowAsMarkersOnTheMap() = withRxClock { clock ->
        val d = downloaded()
        fun mates() = (d.view("map") as MapView).overlays
            .filterIsInstance<com.elranix.lib_base.widget.map.TextMarker>()
            .filter { it.payload is com.elranix.lib_base.data.bean.GpsDataBean }
            .map { Triple(it.id, it.position.latitude, it.position.longitude) }
        d.feedLocation(30.2600, 120.1600)
        clock.advanceTimeBy(60, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(d.waitFor { backend("gps/user-list").contains("\"lat\":\"30.26\"") })
        clock.advanceTimeBy(120, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(d.waitFor { mates().isNotEmpty() })
        assertEquals(listOf(Triple("20001", 30.26, 120.16)), mates())
        d.tapMarker("20001")
        assertTrue(d.waitFor { d.texts().contains("120.160000E\n30.260000N") })
        d.click("team_drawer")
        assertTrue(d.waitFor { d.view("switch_other") != null })
        d.click("switch_other")
        assertTrue(d.waitFor { mates().isEmpty() })
        d.click("switch_other")
        assertTrue(d.waitFor { mates().isNotEmpty() })
        assertEquals(1, mates().size)
    }

    // endregion

    // ---- The layer drawer, tiles of an area, the sample layer ----

    /**
     * The map drawer's other layers: the switch of the nearby communities draws the synced ones
     * (once, however often the map redraws its layers) and takes them off again. Its markers tab
     * lists the type of a drawn and uploaded marker, whose switch takes it off the map, also when
     * the map loads its layers anew.
     */
    @Test
    fun layerDrawerTogglesMarkerTypeAndCommunities() {
        val d = downloaded()
        d.click("marker_drawer")
        d.click("dot")
        d.click("save_marker")
        d.type("et_name", "Stone 9")
        d.click("llType")
        d.click("tvConfirmText")
        d.click("save")
        assertTrue(d.waitFor { d.viewWithText("Stone 9") != null })
        d.back()
        assertTrue(d.waitFor { backend("map/layer/list").contains("\"name\":\"Stone 9\"") })
        var map = d.view("map") as MapView
        fun shown(kind: String) = map.overlays.count { it.javaClass.simpleName == kind }
        assertEquals(1, shown("LayerMarker"))
        d.click("map_drawer")
        d.clickText("其他图层")
        d.clickInRow("周边社区", "sw")
        assertTrue(d.waitFor { shown("CommunityMarker") == 3 })
        d.clickInRow("周边社区", "sw")
        assertEquals(0, shown("CommunityMarker"))
        fun signs() = map.overlays.count { (it as? com.elranix.lib_base.widget.map.TextMarker)?.payload is facility.ui.FacilityUiModel }
        // The sign layer's switch: the row of 标识标牌 that holds a switch (another tab shows the name too).
        fun signSwitch(): View {
            fun named(v: View, name: String) = v.id != View.NO_ID && runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() == name
            fun switchOf(v: View) = (v.parent as? ViewGroup)?.let { row -> (0 until row.childCount).map { row.getChildAt(it) }.firstOrNull { named(it, "sw") } }
            assertTrue(d.scrollToText("标识标牌"))
            return switchOf(d.find { it.isShown && it is TextView && it.text.toString() == "标识标牌" && switchOf(it) != null }!!)!!
        }
        signSwitch().performClick()
        assertTrue(d.waitFor { signs() == 1 })
        signSwitch().performClick()
        assertTrue(d.waitFor { signs() == 0 })
        d.clickText("地图标记")
        d.clickText("巡护设施")
        d.clickInRow("界碑", "sw_marker")
        assertEquals(0, shown("LayerMarker"))
        d.launch()
        assertTrue(d.waitFor { d.onMain() })
        map = d.view("map") as MapView
        d.settle(3000)
        assertEquals(0, shown("LayerMarker"))
    }

    /**
     * The sample layer (/map/MapSampleFragment): the samples of the projects' schedules, from
     * the full download, listed under their project and shown on the map; a sample's switch takes
     * it off the map, the project's puts all its samples back, and that is kept.
     */
    @Test
    fun sampleLayerListsScheduleSamples() {
        val d = loggedIn()
        settings(d)
        fullSync(d)
        d.back()
        d.open("/map/MapSampleFragment")
        d.clickText("鸟类多样性监测")
        fun shown() = app.dao.SampleDao().queryByField("sample_id", "9401")!!.single().show_on_map
        assertTrue(shown())
        d.clickInRow("样线 A", "sw_sample")
        assertFalse(shown())
        // The project's switch sets every sample of the project.
        d.clickInRow("鸟类多样性监测", "sw_sample")
        assertTrue(shown())
    }

    /**
     * The running track is deleted from its end popup. Confirming the delete question ends
     * the recording and closes the popups.
     * (Mend PatrolSessionController: before it, confirm did nothing and cancel deleted.)
     */
    @Test
    fun runningTrackDeletedOnConfirm() {
        val d = loggedIn()
        startTrack(d, "Scrap patrol")
        d.click("ll_walk_end")
        d.clickText("确定结束")
        d.click("tvDel")
        // The question "确认删除当前轨迹吗？" with the default buttons Cancel / Verify.
        d.clickText("Verify")
        assertTrue(d.waitFor { d.view("tvDel") == null && !app.tracking.TrackingSession.isTracking() })
    }

    /**
     * Before any form has been downloaded, the quick-entry page has no list. Manage then save
     * keeps the home apps saved earlier.
     * (Mend FastEnterAllFragment: before it, save removed every stored fast_enter_ flag.)
     */
    @Test
    fun quickEntrySaveWithoutFormsKeepsHomeApps() {
        val d = loggedIn()
        com.elranix.lib_base.util.MmkvStore.put("fast_enter_form-1", true)
        d.open("/map/FastEnterAll")
        d.settle()
        d.click("tv_manager")
        d.click("tv_save")
        assertTrue(com.elranix.lib_base.util.MmkvStore.getBoolean("fast_enter_form-1"))
    }

    /**
     * A KML file whose coordinate tuples stand one to a line (line breaks, no spaces) imports
     * its line like any other. (KmlSaxParser: tuples split on any whitespace.)
     */
    @Test
    fun importKmlWithOneCoordinateTuplePerLine() {
        val d = downloaded()
        d.click("marker_drawer")
        d.click("history")
        d.click("toolbar_right_text")
        val file = File(d.current.cacheDir, "fence-lines.kml")
        file.writeText(
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?><kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document>" +
                "<Placemark><name>Fence D</name><LineString><coordinates>" +
                "120.15,30.25,0\n120.152,30.252,0\n120.154,30.251,0" +
                "</coordinates></LineString></Placemark></Document></kml>"
        )
        d.answerOutside(Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertTrue("${d.latestToast()}", d.waitFor { d.viewWithText("Fence D") != null })
    }

    /**
     * A layer that comes back from the backend under its server id, while a local copy with the same layer id is
     * still stored under its local uuid (as the layer upload's uuid repair saves it), replaces that copy: the layer
     * is kept, once, under the server id.
     */
    @Test
    fun aLayerSavedOverItsLocalCopyIsKept() {
        loggedIn()
        val layers = app.dao.LayerDao()
        assertTrue(layers.save(com.elranix.lib_base.data.ormlite_db.table.MapLayerTable().apply {
            uuid = "local-l1"; layer_id = "l1"; layer_name = "界桩"; type = "Point"
        }))
        val fromServer = com.elranix.lib_base.data.ormlite_db.table.MapLayerTable().apply {
            uuid = "l1"; layer_id = "l1"; layer_name = "界桩"; type = "Point"
        }
        assertTrue(layers.saveLayer(fromServer, true))
        assertEquals(listOf("l1"), layers.queryByField("layer_id", "l1")!!.map { it.uuid })
    }

    /** The own place south and west, shown in degrees, minutes, seconds (Settings): S and W carry the sign, no minus. */
    @Test
    fun ownPlaceSouthWestShowsInDegreesMinutesSeconds() {
        val d = AppDriver().launchLoggedIn()
        d.feedLocation(-30.2500, -120.1500)
        assertTrue(d.texts().toString(), d.waitFor { d.texts().any { it.startsWith("位置:") } })
        d.open("/mine/SettingFragment")
        d.click("ll_LngLatShowFormat")
        d.clickText("Degrees, minutes, seconds")
        d.click("tv_confirm")
        d.back()
        d.feedLocation(-30.2500, -120.1500)
        assertTrue(d.texts().toString(), d.waitFor { d.texts().any { it.startsWith("位置:30°15′0.00″S 120°9′0.00″W") } })
    }

    /** A running reptile-survey track that has a reptile record (at the stand-in) is not deleted on confirm. */
    @Test
    fun runningTrackWithAReptileRecordIsNotDeleted() {
        val d = loggedIn()
        startTrack(d, "Lizard patrol", "Reptile survey name")
        val track = app.tracking.TrackingSession.getTrackingUiModel()!!.track.uuid
        post("investigate/data/submit", "{\"uuid\":\"rel-$track\",\"trackUuid\":\"$track\",\"dataReptileVOList\":[{\"uuid\":\"rp-1\",\"trackUuid\":\"$track\"}]}")
        d.click("ll_walk_end")
        d.clickText("确定结束")
        d.click("tvDel")
        d.clickText("Verify")
        val kept = d.current.getString(com.dravivia.module_map.R.string.map_has_record_un_del)
        assertTrue("${d.latestToast()}", d.waitFor { d.latestToast() == kept })
        assertTrue(app.tracking.TrackingSession.isTracking())
    }

    /** A finger's tap on the shown view with this id name: a view that takes no clicks lets it pass. */
    private fun tap(d: AppDriver, idName: String) {
        val v = d.view(idName)!!
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        }
        d.settle()
    }

    /** Zoomed out over more tiles than a download takes, the base-station tool's map cache offers none: a tap on it starts nothing. */
    @Test
    fun stationMapOffersNoTileDownloadForTooLargeAnArea() {
        val d = loggedIn()
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().packageManager)
            .setSystemFeature(android.content.pm.PackageManager.FEATURE_USB_HOST, true)
        d.open("/mbs/MbsMainFragment")
        (d.view("mapView") as MapView).controller.setZoom(4.0)
        d.settle()
        d.click("ivMapCache")
        assertEquals("不能下载", (d.view("tv_confirm") as TextView).text.toString())
        tap(d, "tv_confirm")
        assertTrue(d.view("tv_zoom") != null && d.view("tv_confirm") != null)
    }

    /** The keep-alive job ends its run once its check is done, so the system releases the job and its wake lock. */
    @Test
    fun backupJobEndsItsRun() {
        val job = org.robolectric.Robolectric.buildService(com.dravivia.module_map.service.TrackingBackupPlanJobService::class.java).create().get()
        assertTrue(job.onStartJob(null))
        assertTrue(AppDriver().waitFor { shadowOf(job).isJobFinished })
    }

    /** A patrol started with the GPS switched off asks the surveyor to switch it on. */
    @Test
    fun patrolStartWithGpsOffAsksForTheGps() {
        val d = loggedIn()
        d.allowBackgroundTracking()
        d.click("ll_start_walk")
        d.clickText("继续")
        d.click("llPatrolTask")
        d.clickText("Mammal survey name")
        d.click("tvRightOk")
        d.type("etTrackName", "Dark patrol")
        val manager = d.current.getSystemService(android.location.LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false)
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, false)
        d.click("tv_confirm")
        assertTrue(d.texts().toString(), d.waitFor { d.viewWithText("无法获取当前位置信息，请开启定位设置") != null })
    }

    /** Imports a GPX walk named [name] from the track list, with the mammal task, and returns to the map. */
    private fun importWalk(d: AppDriver, name: String) {
        d.click("track_drawer")
        d.click("toolbar_right_text")
        val file = File(d.current.cacheDir, "walk.gpx")
        file.writeText("""<?xml version="1.0"?><gpx version="1.1"><trk><name>$name</name><trkseg>
            <trkpt lat="30.25" lon="120.15"><ele>100</ele><time>2026-12-01T02:00:00Z</time></trkpt>
            <trkpt lat="30.252" lon="120.152"><ele>101</ele><time>2026-12-01T02:10:00Z</time></trkpt>
            </trkseg></trk></gpx>""")
        d.answerOutside(Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertTrue(d.waitFor { d.viewWithText(name) != null })
        d.click("tvPatrolTask")
        d.clickText("Mammal survey name")
        d.click("tvRightOk")
        d.click("btn")
        d.clickText("Verify")
        assertTrue(d.texts().toString(), d.waitFor { d.scrollToText(name) })
        d.back()
    }

    /** A project's track list (as the project detail opens it) lists only that project's tracks. */
    @Test
    fun projectTrackListListsOnlyItsTracks() {
        val d = downloaded()
        importWalk(d, "Creek walk")
        d.open("/map/TrackRecordsTabListFragment", Bundle().apply {
            putString("project_id", "9100")
            putString("type_mission_proj", "proj")
        })
        assertTrue(d.texts().toString(), d.waitFor { d.viewWithText("暂无数据,请确保网络可用") != null })
        assertTrue(d.viewWithText("Creek walk") == null)
    }

    /** A forest plot recorded on a track is exported with the track as a forest plot; a shrub plot's marker opens it as a shrub plot. */
    @Test
    fun forestPlotOfATrackExportedAsForestPlot() {
        val d = downloaded()
        importWalk(d, "Forest walk")
        val track = app.dao.TrackEntityDao().queryByField("track_name", "Forest walk")!!.single().uuid
        post("investigate/data/submit", "{\"uuid\":\"rel-$track\",\"trackUuid\":\"$track\",\"dataVegetationVOList\":" +
            "[{\"uuid\":\"vg-1\",\"trackUuid\":\"$track\",\"type\":\"forest\",\"latitude\":30.251,\"longitude\":120.151}," +
            "{\"uuid\":\"vg-2\",\"trackUuid\":\"$track\",\"type\":\"shrubbery\",\"latitude\":30.252,\"longitude\":120.152}]}")
        d.click("track_drawer")
        d.clickText("Forest walk")
        // The plots show on the track's map once the track's records are loaded.
        val map = d.find { it is MapView && it.isShown } as MapView
        fun plots() = map.overlays.filterIsInstance<com.elranix.lib_base.widget.map.TextMarker>()
            .filter { it.payload is com.elranix.lib_base.data.bean.TrackPointRelRecordInfo }
        assertTrue(d.waitFor { plots().size == 2 })
        d.click("llExportKml")
        assertTrue(d.waitFor { d.latestToast()?.startsWith("Export kml file ok hint: ") == true })
        val kml = File(d.latestToast()!!.substringAfter(": ")).readText()
        assertTrue(kml, kml.contains("<name>森林样地</name>"))
        d.tapMarker(plots().single { (it.payload as com.elranix.lib_base.data.bean.TrackPointRelRecordInfo).recordUuid == "vg-2" }.id)
        assertTrue(d.texts().toString(), d.waitFor { d.texts().contains("编辑灌丛样地") })
    }

    /** Turned while the marker dialog is open, the map is rebuilt without it; the dialog opens again and works. */
    @Test
    fun markerDialogOnATurnedScreen() {
        val d = loggedIn()
        d.click("marker_drawer")
        d.current.recreate()
        d.settle()
        assertTrue(d.onMain())
        assertTrue(d.view("dot") == null)
        d.click("marker_drawer")
        d.click("dot")
        assertTrue(d.waitFor { d.view("save_marker") != null })
    }

    /** The map's patrol records load page by page: the second page holds the record after the first page's. */
    @Test
    fun patrolRecordsSecondPageHoldsTheNextRecord() {
        val d = loggedIn()
        for (n in 1..2) post("data/record-v2", """{"uuid":"pr-$n","type":"RECORD","mission_id":"m-1","form_id":"f-1",""" +
            """"record_time":"2025-01-0$n 08:00:00","gps":{"lat":30.25,"lng":120.15,"alt":100}}""")
        val vm = org.koin.java.KoinJavaComponent.get<com.elranix.lib_base.base.AppViewModelFactory>(
            com.elranix.lib_base.base.AppViewModelFactory::class.java
        ).create(com.dravivia.module_map.viewmodel.MapViewModel::class.java)
        var page: com.elranix.lib_base.data.bean.VMLiveEvent<List<com.elranix.lib_base.data.bean.TrackPointRelRecordInfo>>? = null
        vm.getTrackPointRecords(2, 1).observeForever { page = (it as? com.elranix.lib_base.mvvm.core.LoadResult.Success)?.data }
        assertTrue(d.waitFor { page != null })
        assertEquals(listOf("pr-1"), page!!.result!!.map { it.recordUuid })
        assertFalse(page!!.hasMore)
    }
}
