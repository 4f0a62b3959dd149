package com.dravivia.erange

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.CompoundButton
import com.dravivia.module_main.R
import com.elranix.lib_base.UserCache
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowMediaPlayer
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import stubserver.StubServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Dock drones over the fh API and video monitoring, from the work tab as a user goes;
 * what a screen saves is checked at the backend stand-in.
 */
class DockJobsTest : AppTest() {

    private val baseUrl = StubServer.start()
    private val driver = AppDriver()

    /** The device's media player opens every stream URL as a minute of video. */
    @Before
    fun streamsPlay() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
    }

    /** The dock's control state ends with the app's process. */
    override fun endClassState() {
        dji.airport.cache.DjiAirportCache.resetControl()
        dji.airport.cache.DjiAirportCache.controlState = null
        dji.airport.cache.DjiAirportCache.droneControlVo = null
    }

    /** Waits until [text] shows; the failure names the screen and what it shows. */
    private fun see(text: String) {
        assertTrue("'$text' on ${driver.current.javaClass.simpleName}: ${driver.texts()}", driver.waitFor { driver.texts().contains(text) })
    }

    /** Logged in, on the work tab, with [menu] opened. */
    private fun openWorkMenu(menu: String, afterLogin: () -> Unit = {}) {
        driver.launchLoggedIn()
        afterLogin()
        driver.clickText(driver.current.getString(R.string.main_tab_work))
        assertTrue("$menu on the work tab: ${driver.texts()}", driver.waitFor { driver.scrollToText(menu) })
        driver.clickText(menu)
    }

    private fun openDockProjects(afterLogin: () -> Unit = {}) {
        openWorkMenu("机场管理", afterLogin)
        see(PROJECT)
    }

    /** The workbench of the seeded project, and one of its bottom menu pages (2 media, 3 waylines, 4 plans). */
    private fun openWorkbenchPage(menuId: String) {
        openDockProjects()
        driver.click("tvEntry")
        assertTrue(driver.waitFor { driver.current.javaClass.simpleName == "AirportProjectWorkBenchActivity" })
        driver.click(menuId)
        assertTrue(driver.waitFor { driver.current.javaClass.simpleName == "AirportMoreMenuActivity" })
    }

    /** The stand-in's answer (its data) to a read, or to a write of [json], with the app's own token. */
    private fun call(path: String, json: String? = null): com.google.gson.JsonElement {
        val conn = URL(baseUrl + path).openConnection() as HttpURLConnection
        conn.setRequestProperty("Blade-Auth", UserCache.getToken())
        if (json != null) {
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json")
            conn.outputStream.use { it.write(json.toByteArray()) }
        }
        return JsonParser.parseString(conn.inputStream.bufferedReader().readText()).asJsonObject.get("data")
    }

    /** What the stand-in holds under a read path. */
    private fun stored(path: String): JsonArray {
        val data = call(path)
        return if (data.isJsonArray) data.asJsonArray else data.asJsonObject.getAsJsonArray("records")
    }

    private fun kmzFile(): File {
        val file = File.createTempFile("route", ".kmz")
        ZipOutputStream(file.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("wpmz/template.kml"))
            zip.write("<?xml version=\"1.0\"?><kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document/></kml>".toByteArray())
            zip.closeEntry()
        }
        return file
    }

    /** Imports a KMZ wayline from the waylines page: name, file picked in the document picker, OK. */
    private fun importWayline(name: String) {
        driver.click("includeAdd")
        assertTrue(driver.waitFor { driver.view("etLineName") != null })
        driver.type("etLineName", name)
        driver.click("tvAddKmz")
        driver.answerOutside(Activity.RESULT_OK, Intent().setData(Uri.fromFile(kmzFile())))
        assertTrue(driver.waitFor { driver.texts().any { it.endsWith(".kmz") } })
        driver.click("tvOk")
        assertTrue(driver.waitFor { driver.latestToast() == "航线导入成功" })
    }

    @Test
    fun k1ProjectListDetailShareAndWeatherBlocking() {
        openDockProjects()
        driver.click("tvDetail")
        see("核心区东侧机场的日常巡检项目")
        driver.click("tvShareSet")
        assertTrue(driver.waitFor { driver.view("swLive") != null })
        assertTrue((driver.view("swLive") as CompoundButton).isChecked)
        assertFalse((driver.view("swMedia") as CompoundButton).isChecked)
        driver.back()
        driver.click("tvWeatherBlocked")
        assertTrue(driver.waitFor { driver.view("swAirportWeatherSet") != null })
        assertTrue((driver.view("swAirportWeatherSet") as CompoundButton).isChecked)
        assertFalse((driver.view("swWeatherSet") as CompoundButton).isChecked)
    }

    @Test
    fun k2WorkbenchShowsDeviceStateFromTheSocketAndStartsTheDockStream() {
        openDockProjects()
        driver.click("tvEntry")
        see("机场3-东")
        // The dock's state comes over the WebSocket whose URL and token come from fh/project/ws-token.
        assertTrue(driver.waitFor { driver.view("tvAirportState").let { it is android.widget.TextView && it.text.isNotEmpty() && it.text != "设备已离线" } })
        driver.clickText("机场3-东")
        driver.click("tvAirportVideoLive")
        assertTrue(driver.waitFor { stored("fh/project/live-stream-start/list-all").any { it.asJsonObject.get("sn")?.asString == "DOCK-SN-1" } })
        // The float view plays the dock's stream, a file the stand-in serves.
        val player = { driver.view("airportPlayer") as? com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer }
        assertTrue(driver.waitFor { player()?.let { it.url.startsWith(baseUrl) && it.currentState == com.shuyu.gsyvideoplayer.video.base.GSYVideoView.CURRENT_STATE_PLAYING } == true })
        // The virtual cabin: the lens switch goes to the drone's camera.
        driver.click("tvVirtualCabin")
        assertTrue(driver.waitFor { driver.current.javaClass.simpleName == "AirportProjectVirtualCabinActivity" })
        see("机场3-东")
        driver.click("swDroneCameraType")
        assertTrue(driver.waitFor { stored("fh/device/change-lens/list-all").any { it.asJsonObject.get("sn")?.asString == "DRONE-SN-1" } })
    }

    /** The organisation's platform service type at the stand-in (1 checks the drone's control authority). */
    private fun serviceType(type: Int) {
        val org = call("fh/project/org-info").asJsonObject
        call("fh/org-info/update", "{\"id\":\"${org.get("id").asString}\",\"verType\":$type}")
    }

    @Test
    fun k2LensSwitchTakesTheDronesControlAuthorityAndLeavingReleasesIt() {
        // With service type 1 the workbench lists the project's devices and polls the drone's control.
        openDockProjects { serviceType(1) }
        try {
            driver.click("tvEntry")
            see("机场3-东")
            driver.clickText("机场3-东")
            assertTrue(driver.waitFor { driver.view("tvVirtualCabin") != null })
            driver.click("tvVirtualCabin")
            assertTrue(driver.waitFor { driver.current.javaClass.simpleName == "AirportProjectVirtualCabinActivity" })
            driver.click("swDroneCameraType")
            assertTrue(driver.waitFor { driver.view("tvCameraType").let { it is android.widget.TextView && it.text == "ir" } })
            val control = stored("fh/device/control/list-all").single().asJsonObject
            assertEquals("DRONE-SN-1", control.get("drone_sn").asString)
            assertEquals("81-0-0", control.getAsJsonArray("payload_index").single().asString)
            assertEquals(1, call("fh/device/control-check?sn=DRONE-SN-1").asJsonObject.get("status").asInt)
            driver.back()
            assertTrue(driver.waitFor { driver.current.javaClass.simpleName == "AirportProjectWorkBenchActivity" })
            assertTrue(driver.waitFor { stored("fh/device/control/list-all").size() == 0 })
            assertTrue(driver.view("tvControlAuth") == null)
        } finally {
            serviceType(2)
        }
    }

    @Test
    fun k3k4ImportedWaylineIsListedAndAFlightPlanWithItIsCreated() {
        openWorkbenchPage("flAirLine")
        importWayline("东线巡检航线")
        see("东线巡检航线")
        driver.clickText("东线巡检航线")
        assertTrue("${driver.current.javaClass.simpleName}: ${driver.texts()}", driver.waitFor { driver.view("tvName").let { it is android.widget.TextView && it.text == "东线巡检航线" } })
        assertTrue("the wayline's Download lies inside the window", driver.inWindow("tvDownload"))
        driver.back()

        driver.click("flAirPlan")
        driver.click("includeAdd")
        assertTrue(driver.waitFor { driver.view("etTaskName") != null })
        driver.type("etTaskName", "东线日巡")
        driver.click("tvFlightLine")
        driver.clickText("东线巡检航线")
        driver.clickTop("tv_confirm")
        driver.click("tvFlightDevice")
        driver.clickText("机场 DJI Dock 3(DOCK-SN-1)")
        driver.clickTop("tv_confirm")
        driver.click("tvTaskVerify")
        driver.clickTop("tv_confirm")
        assertTrue(driver.waitFor { driver.current.javaClass.simpleName == "AirportMoreMenuActivity" })
        // Pulled down, the plan list loads again.
        (driver.view("refresh") as SmartRefreshLayout).autoRefresh()
        see("东线日巡")
        assertEquals(1, stored("fh/task/list-all?project_uuid=prj-dock-1").count { it.asJsonObject.get("name").asString == "东线日巡" })
        // Its row opens the plan's detail: its name, wayline and dock.
        driver.clickText("东线日巡")
        assertTrue(driver.waitFor { driver.view("tvPlanName").let { it is android.widget.TextView && it.text == "东线日巡" } })
        see("东线巡检航线")
        see("DOCK-SN-1")

        // Done at once, the plan runs on the dock: the workbench shows it on the dock's row and draws the drone's track.
        driver.back()
        driver.back()
        assertTrue(driver.waitFor { driver.current.javaClass.simpleName == "AirportProjectWorkBenchActivity" })
        see("东线日巡")
        val map = driver.view("mapView") as org.osmdroid.views.MapView
        assertTrue(driver.waitFor(30000) { map.overlays.any { it is com.elranix.lib_base.widget.map.RoundedPolyline && it.relatedObject == "DRONE-SN-1" } })
    }

    @Test
    fun planPrecisionBoxesAreOneChoiceAndGnssIsSavedAsGps() {
        openWorkbenchPage("flAirLine")
        importWayline("精度航线")
        driver.click("flAirPlan")
        driver.click("includeAdd")
        assertTrue(driver.waitFor { driver.view("etTaskName") != null })
        driver.type("etTaskName", "GNSS计划")
        fun checked(box: String) = (driver.view(box) as com.dravivia.module_dji_airport.view.TextViewBox).checked
        driver.click("boxAccuracyRTK")
        assertTrue(checked("boxAccuracyRTK") && !checked("boxAccuracyGNSS"))
        driver.click("boxAccuracyGNSS")
        assertTrue(checked("boxAccuracyGNSS") && !checked("boxAccuracyRTK"))
        driver.click("tvFlightLine")
        driver.clickText("精度航线")
        driver.clickTop("tv_confirm")
        driver.click("tvFlightDevice")
        driver.clickText("机场 DJI Dock 3(DOCK-SN-1)")
        driver.clickTop("tv_confirm")
        driver.click("tvTaskVerify")
        driver.clickTop("tv_confirm")
        assertTrue(driver.waitFor { stored("fh/task/list-all?project_uuid=prj-dock-1").any { it.asJsonObject.get("name").asString == "GNSS计划" } })
        // 0 is the GPS precision (the plan's detail shows 1 as RTK).
        val plan = stored("fh/task/list-all?project_uuid=prj-dock-1").single { it.asJsonObject.get("name").asString == "GNSS计划" }
        assertEquals(0, plan.asJsonObject.get("wayline_precision_type").asInt)
    }

    @Test
    fun droneSwitchClosesTheDronesStream() {
        // The dock reports its drone powered on in it.
        openDockProjects {
            call("fh/device/osd/add", """{"id":"osd-dock-1-sub","sn":"DOCK-SN-1","host":{"latitude":39.912,"longitude":116.402,
                "mode_code":0,"flighttask_step_code":5,"drone_in_dock":true,"sub_device":{"device_sn":"DRONE-SN-1","device_online_status":true}}}""")
        }
        try {
            driver.click("tvEntry")
            see("机场3-东")
            driver.clickText("机场3-东")
            val player = { driver.view("dronePlayer") as? com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer }
            // Live starts once the socket has told the drone on; it plays the drone's stream.
            assertTrue(driver.waitFor { driver.view("tvDroneVideoLive")?.performClick(); player()?.url?.endsWith("DRONE-SN-1.flv") == true })
            // The virtual cabin closes drone streams too: only a new close counts.
            val closes = { stored("fh/project/live-stream-close/list-all").count { it.asJsonObject.get("rtmp_url")?.asString?.endsWith("DRONE-SN-1.flv") == true } }
            val before = closes()
            driver.click("ivDroneSwitch")
            assertTrue(driver.waitFor { closes() > before })
        } finally {
            call("fh/device/osd/delete?id=osd-dock-1-sub")
        }
    }

    @Test
    fun k5DockMediaListOpensImageAndVideoDetail() {
        openWorkbenchPage("flImage")
        see("DJI_0001.JPG")
        driver.clickText("DJI_0001.JPG")
        assertTrue(driver.waitFor { driver.current.javaClass.simpleName == "AirportMediaDetailActivity2" })
        see("图片详情")
        see("东线巡检")
        // The image is the file the stand-in serves (solid green), not the placeholder.
        val photo = driver.view("photoView") as android.widget.ImageView
        assertTrue(driver.waitFor { (photo.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.getPixel(0, 0) == 0xFF2E7D32.toInt() })
        driver.back()

        driver.clickText("视频")
        see("DJI_0002.MP4")
        driver.clickText("DJI_0002.MP4")
        assertTrue(driver.waitFor { driver.current.javaClass.simpleName == "AirportMediaDetailActivity2" })
        see("视频详情")
        val player = driver.view("gSYVideoPlayer") as com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
        assertTrue(player.url, player.url.startsWith(baseUrl))
        // Its start button plays the file's URL.
        driver.click("start")
        assertTrue(driver.waitFor { player.currentState == com.shuyu.gsyvideoplayer.video.base.GSYVideoView.CURRENT_STATE_PLAYING })
    }

    @Test
    fun mediaSelectionCountsDownloadsTheSelectedFileAndCancelClearsIt() {
        openWorkbenchPage("flImage")
        see("DJI_0001.JPG")
        assertTrue(driver.view("llBottom") == null)
        driver.click("ivCheck")
        see("已选择1个文件")
        driver.click("llDownload")
        see("下载完成")
        val saved = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).listFiles()!!
        assertTrue(saved.single().length() > 0)
        driver.click("tvCancel")
        see(PROJECT)
        assertFalse(driver.texts().contains("已选择1个文件"))
        assertTrue(driver.view("llBottom") == null)
    }

    /** Turned (the screen rebuilt), the media selection's cancel still clears the page shown. */
    @Test
    fun mediaCancelClearsTheSelectionOnATurnedScreen() {
        openWorkbenchPage("flImage")
        see("DJI_0001.JPG")
        driver.current.recreate()
        see("DJI_0001.JPG")
        driver.click("ivCheck")
        see("已选择1个文件")
        driver.click("tvCancel")
        see(PROJECT)
        assertTrue(driver.view("llBottom") == null)
    }

    @Test
    fun mediaMapModeShowsTheNewestOfEachGroupWithin30Metres() {
        openWorkbenchPage("flImage")
        see("DJI_0001.JPG")
        driver.click("ivMapMode")
        val map = driver.view("mapView") as org.osmdroid.views.MapView
        // DJI_0001 lies 14 m from the newer DJI_0003, DJI_0002 140 m away: two markers.
        assertTrue(driver.waitFor { map.overlays.count { it is com.elranix.lib_base.widget.map.ImageMarker } == 2 })
        val shown = map.overlays.filterIsInstance<com.elranix.lib_base.widget.map.ImageMarker>()
            .map { (it.userData as com.elranix.lib_base.data.bean.DTO.DjiAirportProjMediaDTO).id }
        assertEquals(setOf("media-3", "media-2"), shown.toSet())
    }

    @Test
    fun l1CameraListLiveViewAndPresetCall() {
        openWorkMenu("视频监控")
        see("东门监控")
        driver.clickText("东门监控")
        assertTrue(driver.waitFor { driver.current.javaClass.simpleName == "LiveVideoActivity" })
        assertTrue(driver.texts().contains("东门监控"))
        // The camera's name and the Preset control lie inside the window, beside the video, not below it.
        assertTrue(listOf("title", "tvPreset").all { driver.inWindow(it) })
        driver.click("tvPreset")
        driver.clickText("大门全景")
        assertTrue(driver.waitFor { stored("fmate/v4/ipc/video-monitor/goto-preset/list-all").any { it.asJsonObject.get("presetId")?.asString == "preset-1" } })

        // Shown on the map (the list's switch), the camera's marker on the home map opens its live view too.
        driver.back()
        driver.click("sw")
        driver.back()
        assertTrue(driver.onMain())
        driver.clickText(driver.current.getString(R.string.main_tab_map))
        val map = { driver.view("map") as org.osmdroid.views.MapView }
        assertTrue(driver.waitFor { map().overlays.any { it is org.osmdroid.views.overlay.Marker && it.id == "ipc-2" } })
        driver.tapMarker("ipc-2")
        assertTrue(driver.waitFor { driver.current.javaClass.simpleName == "LiveVideoActivity" })
        see("水源地监控")
    }

    @Test
    fun importWithoutFileAndPlanWithoutWaylineAreRefused() {
        openWorkbenchPage("flAirLine")
        driver.click("includeAdd")
        assertTrue(driver.waitFor { driver.view("etLineName") != null })
        driver.type("etLineName", "无文件航线")
        driver.click("tvOk")
        assertEquals("请选择航线文件", driver.latestToast())
        assertTrue(stored("fh/wayline/list-all").none { it.asJsonObject.get("name").asString == "无文件航线" })
        driver.click("tvCancel")

        driver.click("flAirPlan")
        driver.click("includeAdd")
        assertTrue(driver.waitFor { driver.view("etTaskName") != null })
        driver.type("etTaskName", "无航线计划")
        driver.click("tvTaskVerify")
        assertEquals("请选择执行航线", driver.latestToast())
        assertTrue(stored("fh/task/list-all").none { it.asJsonObject.get("name").asString == "无航线计划" })
    }

    private val PROJECT = "核心区机场巡检"

    /** The text of the view named [idName] in the row that shows [text] (its nearest parent holding one). */
    private fun textInRow(text: String, idName: String): String? {
        fun named(v: android.view.View) = v.id != android.view.View.NO_ID &&
            runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() == idName
        fun find(v: android.view.View): android.view.View? = if (named(v)) v else
            (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var row = driver.viewWithText(text)?.parent as? android.view.ViewGroup ?: return null
        while (find(row) == null) row = row.parent as? android.view.ViewGroup ?: return null
        return (find(row) as? android.widget.TextView)?.text?.toString()
    }

    @Test
    fun workbenchRowsShowEachDocksOwnState() {
        openDockProjects {
            call("fh/project/topologies/add", """{"id":"topo-2","projectUuid":"prj-dock-1",
                "host":{"device_project_callsign":"M3TD-02","device_sn":"DRONE-SN-2","device_online_status":true},
                "parents":[{"device_project_callsign":"机场4-西","device_sn":"DOCK-SN-2","device_online_status":true}]}""")
            call("fh/device/osd/add", """{"id":"osd-dock-2","sn":"DOCK-SN-2",
                "host":{"latitude":39.92,"longitude":116.41,"mode_code":4,"flighttask_step_code":5,"drone_in_dock":true}}""")
        }
        try {
            driver.click("tvEntry")
            see("机场4-西")
            // DOCK-SN-1 reports mode 0 (idle), DOCK-SN-2 mode 4 (flying a job): the new dock's row shows its own state.
            assertTrue("${driver.texts()}", driver.waitFor { textInRow("机场4-西", "tvAirportState") == "飞行作业中" })
        } finally {
            call("fh/project/topologies/delete?id=topo-2")
            call("fh/device/osd/delete?id=osd-dock-2")
        }
    }
}
