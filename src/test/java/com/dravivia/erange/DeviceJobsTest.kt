package com.dravivia.erange

import com.elranix.lib_base.data.bean.DeployCameraBean
import android.widget.TextView
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import com.dravivia.mbs.ui.MbsDeviceMapFragment
import com.elranix.lib_base.UserCache
import com.dravivia.module_work.viewmodel.recycleDeployInfoUpdate
import com.elranix.lib_base.data.bean.mbs.LoRaProbeDevice
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import stubserver.StationStub
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * Field devices from the start: the work tab's device menu, camera-trap deployments (detail,
 * recycle), and the micro base-station tool against a station stand-in on loopback.
 */
class DeviceJobsTest : AppTest() {

    companion object {
        private lateinit var base: String
        private lateinit var station: StationStub

        @JvmStatic
        @BeforeClass
        fun startStation() {
            // AppTest starts the backend stand-in (the same one is returned here).
            base = StubServer.start()
            // Find requests go to the station stand-in, never to a broadcast address.
            System.setProperty(MbsDeviceMapFragment.PROP_BROADCAST, "127.0.0.1")
            station = StationStub("MBS001", "AA:BB:CC:00:00:01").start()
        }

        @JvmStatic
        @AfterClass
        fun stopStation() {
            station.stop()
        }
    }

    private val driver = AppDriver()

    private fun start() {
        driver.launchLoggedIn()
    }

    /**
     * Settings → sync data: the dictionaries, device kinds and models come down from the backend; the phone's
     * place is known and its photos may be read.
     */
    private fun download() {
        driver.open("/mine/SettingFragment")
        driver.click("ll_sync_data")
        driver.click("tvConfirm")
        assertTrue(driver.waitFor(60000) { driver.latestToast() == "同步完成" })
        driver.settle(3500) // the finished download tells the work tab 3 s later to reload its menus
        driver.back()
        driver.feedLocation(30.2500, 120.1500)
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
            .grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
    }

    /** Back to the main screen (from at most a few screens or dialogs deep), then its work tab. */
    private fun openWorkTab() {
        val work = driver.current.getString(com.dravivia.module_main.R.string.main_tab_work)
        repeat(4) { if (driver.viewWithText(work) == null) driver.back() }
        driver.clickText(work)
        assertTrue(driver.waitFor { driver.texts().contains("相机部署") })
    }

    /** A backend call as the logged-in user; returns the envelope's data. */
    private fun api(method: String, path: String, body: String? = null): com.google.gson.JsonElement {
        val conn = URL(base + "fmate/v4/" + path).openConnection() as HttpURLConnection
        conn.requestMethod = method
        conn.setRequestProperty("Blade-Auth", UserCache.getToken())
        conn.setRequestProperty("x-token", UserCache.getToken())
        if (body != null) {
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json")
            conn.outputStream.use { it.write(body.toByteArray()) }
        }
        val json = conn.inputStream.use { String(it.readBytes()) }
        return JsonParser.parseString(json).asJsonObject.get("data")
    }

    /** The cameras a new deployment's camera picker offers, read from its list (the picker is closed again). */
    private fun offeredCameras(): List<String> {
        openWorkTab()
        driver.clickText("相机部署")
        driver.click("iv_add_deploy")
        driver.click("ll_add_camera")
        assertTrue(driver.waitFor { driver.view("tv_camera_value") != null })
        driver.click("tv_camera_value")
        assertTrue(driver.waitFor { driver.viewWithText("添加新相机") != null })
        return driver.texts().filter { it.startsWith("KG-690") }.also { openWorkTab() }
    }

    @Test
    fun aNewCameraTrapDeploymentIsSavedListedAndDetailed() {
        start()
        download()
        openWorkTab()
        driver.clickText("相机部署")
        driver.click("iv_add_deploy")
        assertTrue(driver.waitFor { driver.view("et_name_value") != null })
        driver.type("et_name_value", "溪沟口")
        driver.click("tv_location_value")
        assertTrue(driver.waitFor { driver.view("save") != null })
        driver.click("save")
        assertTrue(driver.waitFor { driver.view("et_altitude_value") != null })
        driver.type("et_altitude_value", "820")
        // Its attractant and habitat feature, from their dictionaries.
        driver.click("tv_attractant_value")
        driver.clickText("食物")
        driver.clickTop("tvConfirmText")
        driver.click("tv_habitat_value")
        driver.clickText("兽径")
        driver.clickTop("tvConfirmText")
        // The habitat, on the habitat form.
        driver.click("tv_habitat_form")
        assertTrue(driver.waitFor { driver.texts().contains("生境描述") })
        driver.clickText("保存")
        assertTrue(driver.waitFor { driver.texts().contains("已填写") })
        // The camera: a new one, added from the camera picker, installed today.
        driver.click("ll_add_camera")
        assertTrue(driver.waitFor { driver.view("tv_camera_value") != null })
        driver.click("tv_camera_value")
        addDevice("添加新相机", "KG-690", "SN-CAM-01")
        assertTrue(driver.waitFor { driver.texts().contains("KG-690 SN-CAM-01") })
        driver.click("tv_install_value")
        driver.click("tvConfirm")
        driver.click("tv_btn")
        // Back on the new deployment, which lists the camera.
        assertTrue(driver.waitFor { driver.texts().contains("KG-690 SN-CAM-01") })
        driver.click("tv_btn")

        // Uploaded with its camera; on the map; its detail from its marker.
        fun stored() = api("GET", "mcp/position/list").asJsonObject.getAsJsonArray("records")
            .map { it.asJsonObject }.firstOrNull { it.get("name")?.asString == "溪沟口" }
        assertTrue(driver.waitFor(30000) { stored() != null })
        val deployment = stored()!!
        assertEquals("820", deployment.get("altitude").asString)
        assertEquals(1, deployment.getAsJsonArray("deployList").size())
        // The camera is a device at the backend too, and the habitat a record; after a new sync the detail still names both.
        assertTrue(driver.waitFor(30000) {
            api("GET", "inst/page").asJsonObject.getAsJsonArray("records").any { it.asJsonObject.get("sn")?.asString == "SN-CAM-01" }
                && api("GET", "mcp/record/list").asJsonObject.get("total").asInt > 0
        })
        // After a new sync, the deployed camera is offered for no other deployment.
        download()
        assertTrue(driver.texts().toString(), "KG-690 SN-CAM-01" !in offeredCameras())
        driver.clickText("相机部署")
        assertTrue(driver.waitFor { runCatching { driver.tapMarker(deployment.get("uuid").asString) }.isSuccess })
        assertTrue(driver.waitFor { driver.texts().contains("溪沟口") })
        assertTrue(driver.texts().toString(), driver.texts().contains("KG-690 SN-CAM-01"))
        assertTrue(driver.texts().toString(), listOf("食物", "兽径").all { w -> driver.texts().any { it.contains(w) } })
        // Its habitat record, and its camera's files (the camera has its ids from the backend).
        assertTrue(driver.waitFor { (driver.view("rv_habitat_record") as androidx.recyclerview.widget.RecyclerView).adapter?.itemCount == 1 })
        driver.click("flCameraFileUpload")
        assertTrue(driver.latestToast(), driver.waitFor { driver.view("flAddFile") != null })
        driver.back()
        // In the camera list (which nothing opens), and its info from there.
        driver.open("/device/InfraredCameraFragment")
        val row = driver.current.getString(com.dravivia.module_work.R.string.work_device_sn, "SN-CAM-01")
        assertTrue(driver.waitFor { driver.viewWithText(row) != null })
        driver.clickText(row)
        assertTrue(driver.waitFor { driver.texts().containsAll(listOf("KG-690", "SN-CAM-01")) })
    }

    @Test
    fun aDeployedCameraShowsInItsDetailAndItsRecycleIsStoredAtTheBackend() {
        start()
        // Two cameras and their deployment uploaded earlier (from another session of this account).
        for (n in 1..2) api("POST", "inst/add", """{"uuid":"dev-$n","sn":"SN$n","categCode":"trap_camera","categId":"7001",
            "modelId":"7101","modelName":"KG-690","status":2}""")
        api("POST", "mcp/position/save", """{"uuid":"dep-1","name":"溪边点位","coord":["120.15","30.25"],"altitude":"820",
            "deployList":[{"id":"c1","uuid":"cam-1","deviceUuid":"dev-1","device_id":"D1","deploy_time":"2024-05-01","status":1,"recycle_status":1},
            {"id":"c2","uuid":"cam-2","deviceUuid":"dev-2","device_id":"D2","deploy_time":"2024-05-01","status":1,"recycle_status":1}]}""")
        download()
        openWorkTab()
        driver.clickText("相机部署")
        assertTrue(driver.waitFor { runCatching { driver.tapMarker("dep-1") }.isSuccess })
        assertTrue(driver.waitFor { driver.texts().contains("溪边点位") && driver.texts().contains("KG-690 SN1") })

        // The camera's files: picked from the phone, uploaded to the object store, registered.
        driver.click("flCameraFileUpload")
        driver.click("flAddFile")
        val photo = File.createTempFile("IMG_", ".JPG").apply { writeBytes(ByteArray(2048) { 7 }) }
        driver.answerOutside(Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertTrue(driver.waitFor(30000) { api("GET", "mcp/file-upload/list").asJsonObject.get("total").asInt > 0 })
        // With its upload done, the files' camera may be switched.
        assertTrue(driver.waitFor { driver.texts().contains("上传完成") })
        driver.click("tvCameraSn")
        assertTrue(driver.latestToast(), driver.waitFor { driver.viewWithText("KG-690 SN2") != null })
        driver.clickTopText("KG-690 SN2")
        driver.clickTop("tv_confirm")
        assertTrue(driver.waitFor { (driver.view("tvCameraSn") as TextView).text.toString() == "KG-690 SN2" })
        driver.back()

        // Its recycle, from the detail: a camera must be chosen.
        assertTrue(driver.waitFor { driver.viewWithText("相机回收") != null })
        driver.clickText("相机回收")
        assertTrue(driver.waitFor { driver.view("tv_ok") != null })
        driver.click("tv_ok")
        assertEquals("必须选择回收设备", driver.latestToast())
        driver.click("tv_camera_value")
        driver.clickText("KG-690 SN1")
        // A faulty recycle picks its reasons from the dictionary; this camera comes back undamaged.
        driver.click("sw_recycle")
        driver.click("tv_err_reason_value")
        assertTrue(driver.waitFor { driver.viewWithText("镜头损坏") != null })
        driver.clickTop("tvConfirmText")
        driver.click("sw_recycle")
        driver.click("tv_ok")
        assertTrue(driver.waitFor(20000) { api("GET", "mcp/deploy/recycle/list").asJsonObject.get("total").asInt > 0 })
        val stored = api("GET", "mcp/deploy/recycle/list").asJsonObject.getAsJsonArray("records")[0].asJsonObject
        assertEquals("dev-1", stored.get("device_uuid").asString)
        assertEquals("no date was picked", "", stored.get("recycle_time")?.asString ?: "")
        // The deployment's camera is no longer deployed, and the detail offers no camera to recycle.
        val camera = api("GET", "mcp/position/detail?uuid=dep-1").asJsonObject.getAsJsonArray("deployList")[0].asJsonObject
        assertEquals(2, camera.get("recycle_status").asInt)
        assertEquals(1, camera.get("status").asInt)
        // The other camera comes back faulty.
        assertTrue(driver.waitFor { driver.viewWithText("相机回收") != null })
        driver.clickText("相机回收")
        driver.click("tv_camera_value")
        driver.clickText("KG-690 SN2")
        driver.click("sw_recycle")
        driver.click("tv_err_reason_value")
        assertTrue(driver.waitFor { driver.viewWithText("镜头损坏") != null })
        driver.clickText("镜头损坏")
        driver.clickTop("tvConfirmText")
        driver.click("tv_ok")
        assertTrue(driver.waitFor(20000) { api("GET", "mcp/deploy/recycle/list").asJsonObject.get("total").asInt == 2 })
        assertTrue(driver.waitFor { driver.viewWithText("相机回收") != null })
        driver.clickText("相机回收")
        assertEquals("当前部署点，设备都已回收", driver.latestToast())
        // The camera recycled undamaged is offered again for a new deployment, the faulty one not, before and
        // after a new sync.
        assertEquals(listOf("KG-690 SN1"), offeredCameras())
        download()
        assertEquals(listOf("KG-690 SN1"), offeredCameras())
    }

    @Test
    fun theBaseStationToolFindsTheStationOnTheLanAndShowsItsState() {
        start()
        openWorkTab()
        driver.clickText("基站管理")
        // The station tool asks the LAN for stations; the stand-in answers on loopback.
        assertTrue(driver.waitFor(20000) { station.count("find") > 0 })

        // The tool opens a station's detail once the LoRa dongle has heard it (none here): opened with what
        // the LAN discovery found.
        val found = LoRaProbeDevice().apply { sn = station.sn; ip = "127.0.0.1"; port = 8080; mac = station.mac; bootState = 1; statusType = 1 }
        driver.open("/mbs/MbsDeviceDetailFragment", Bundle().apply { putSerializable("serializable_bean", found) })
        assertTrue(driver.waitFor(30000) { driver.texts().any { it.startsWith("总电压：12.6") } })
        assertTrue(driver.waitFor { driver.texts().contains("SOC版本：1.0.0") })
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.any { it.startsWith("舱内温度：23") })

        // The clock: the phone's time is written to the station, which then reports it.
        driver.click("ivSetTime")
        driver.click("tv_confirm")
        assertTrue(driver.waitFor { station.count("system-time") > 0 && Math.abs(station.clockOffsetMs) < 5_000 })
        assertTrue(driver.waitFor { driver.latestToast()?.startsWith("MBS001系统时间已成功校正为") == true })

        // The station's files: listed over HTTP, downloaded over FTP into sdcard/Download/<station>, as the page says.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 1_000_000, 1_000_000)
        // Its logs: the station writes them, the tool says where.
        driver.click("llMbsLog")
        assertTrue(driver.waitFor { driver.texts().contains("日志下载路径提示") && station.count("log") > 0 })
        driver.clickText("忽略")
        driver.click("llMbsFile")
        assertTrue(driver.waitFor { driver.texts().contains("cam1") })
        driver.click("tvDownload")
        driver.click("tv_confirm")
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "MBS001/cam1/IMG_0002.JPG")
        assertTrue(driver.waitFor(20000) { saved.length() == StationStub.FILE_SIZE.toLong() })
        assertEquals(2, station.count("ftp-retr"))

        // The tool's settings (opened by the station tool's own home, which nothing opens): the version check.
        driver.open("/mbs/MbsAppSettingFragment")
        driver.click("tvVersion")
        // No newer version: the backend's answer is told.
        assertTrue(driver.waitFor { driver.latestToast() == "操作成功" })
    }

    /** The device picker's "add" entry: a new device of the picker's kind (model, serial number, batch), saved. */
    private fun addDevice(add: String, model: String, sn: String) {
        driver.clickText(add)
        // The models of its kind load with the page.
        assertTrue(driver.waitFor { driver.view("tv_model_value") != null && driver.click("tv_model_value") == Unit && driver.viewWithText(model) != null })
        driver.clickText(model)
        driver.type("et_sn", sn)
        driver.click("tv_bn_value")
        driver.click("tvConfirm")
        driver.click("tv_btm")
    }

    @Test
    fun aVoicePrintPointIsDeployedWithItsPlanAndTreesShownInItsDetailAndRecycled() {
        start()
        download()
        openWorkTab()
        driver.clickText("声纹监测")
        driver.click("iv_add_deploy")
        assertTrue(driver.waitFor { driver.view("tvDevice") != null })
        // A recorder of its own, added from the device picker.
        driver.click("tvDevice")
        addDevice("添加设备", "SM4", "SN-VP-01")
        assertTrue(driver.waitFor { driver.texts().contains("SM4 SN-VP-01") })
        // Its place: where the phone is, taken on the location page.
        driver.click("tvLocation")
        assertTrue(driver.waitFor { driver.view("save") != null })
        driver.click("save")
        assertTrue(driver.waitFor { driver.view("tvLocation") != null && !driver.texts().contains("Location") })
        driver.type("etDeployName", "林下声纹点")
        driver.type("etHigh", "1.5")
        driver.click("tvSetTime")
        driver.click("tvConfirm")
        // The sample plan: recording from 8 to 18 o'clock, 60 s every 10 min.
        driver.click("tvAddPlan")
        driver.click("tvWorkTime")
        driver.spin("hour1", "8时")
        driver.clickText("结束时间")
        driver.spin("hour2", "18时")
        driver.click("tvConfirm")
        driver.type("tvSampleInterval", "10")
        driver.type("tvSamplingDuration", "60")
        driver.click("tv_btm")
        assertTrue(driver.waitFor { driver.view("tvAddPlan") != null })
        driver.click("tvEnvType")
        driver.clickText("森林")
        driver.click("tvVegetationType")
        driver.clickText("乔木林")
        driver.click("tvTreeDbh")
        driver.type("tvDbh1", "32")
        driver.type("tvDbh3", "25")
        driver.click("tv_btm")
        assertTrue(driver.waitFor { driver.texts().contains("胸径1:32cm,胸径3:25cm") })
        clickItemOf("ivCamera")
        driver.pickMedia(File.createTempFile("HABITAT_", ".JPG").apply { writeBytes(ByteArray(2048) { 5 }) })
        driver.click("tvBtn")

        // Uploaded with its device: position, deployment (plan) and habitat (trees) at the backend.
        assertTrue(driver.waitFor(30000) { api("GET", "inst/vcp/deployment/page").asJsonObject.get("total").asInt > 0 })
        val deployment = api("GET", "inst/vcp/deployment/page").asJsonObject.getAsJsonArray("records")[0].asJsonObject
        assertEquals(10, deployment.getAsJsonArray("sampleMode")[0].asJsonObject.get("samplInterval").asInt)
        val env = api("GET", "inst/vcp/env/page").asJsonObject.getAsJsonArray("records")[0].asJsonObject
        assertEquals(32, env.getAsJsonObject("treeDbh").get("dbh1").asInt)
        assertEquals("1", env.get("envType").asString)
        assertTrue(env.getAsJsonArray("addrUrl")[0].asJsonObject.get("url").asString.startsWith("http"))
        val position = api("GET", "inst/vcp/position/page").asJsonObject.getAsJsonArray("records")[0].asJsonObject
        assertEquals("林下声纹点", position.get("name").asString)
        assertEquals(position.get("id").asString, deployment.get("positionId").asString)

        // On the map, and its detail from its marker.
        val uuid = position.get("uuid").asString
        assertTrue(driver.waitFor { driver.view("map_view") != null })
        driver.tapMarker(uuid)
        assertTrue(driver.waitFor { driver.texts().contains("森林") })
        val detail = driver.texts()
        assertTrue(detail.toString(), detail.containsAll(listOf("林下声纹点", "SM4 SN-VP-01", "乔木林")))
        assertTrue(detail.toString(), detail.contains("胸径1:32cm,\n胸径3:25cm"))

        // Recycled: the device comes back undamaged and the deployment ends.
        driver.click("tvRecycleDevice")
        driver.click("tvRecycleStatus")
        driver.clickText("完好")
        driver.click("tvRecycleTime")
        driver.click("tvConfirm")
        driver.click("tv_btn")
        driver.clickText("确定")
        assertTrue(driver.waitFor { driver.texts().contains("已回收(完好)") })
        assertTrue(driver.waitFor(30000) {
            api("GET", "inst/vcp/deployment/page").asJsonObject.getAsJsonArray("records")[0].asJsonObject.get("status").asInt == 2
        })
        assertTrue(driver.waitFor { api("GET", "inst/recycle-log/page").asJsonObject.get("total").asInt > 0 })
        // The recycle's edit keeps the stored ids.
        assertEquals(deployment.get("id").asString, api("GET", "inst/vcp/deployment/page").asJsonObject.getAsJsonArray("records")[0].asJsonObject.get("id").asString)
        assertEquals(position.get("id").asString, api("GET", "inst/vcp/position/page").asJsonObject.getAsJsonArray("records")[0].asJsonObject.get("id").asString)
    }

    /** The item of a list (or grid) that holds the view with this id name, tapped. */
    private fun clickItemOf(idName: String) {
        var v = driver.view(idName) ?: error("no view '$idName'")
        while (!v.isClickable) v = v.parent as android.view.View
        v.performClick()
        driver.settle()
    }

    @Test
    fun aMicroStationIsDeployedWithItsPhotosAndShownInTheStationList() {
        start()
        download()
        openWorkTab()
        driver.clickText("基站管理")
        driver.click("mapAddDevice")
        assertTrue(driver.waitFor { driver.view("tv_type_value") != null })
        driver.click("tv_type_value")
        addDevice("添加微基站", "MBS-200", "SN-MBS-01")
        assertTrue(driver.waitFor { driver.texts().contains("MBS-200 SN-MBS-01") })
        driver.click("tv_location_value")
        assertTrue(driver.waitFor { driver.view("save") != null })
        driver.click("save")
        assertTrue(driver.waitFor { driver.view("tv_location_value") != null })
        // Three photos of the site, picked in the gallery.
        clickItemOf("ivCamera")
        driver.pickMedia(*Array(3) { File.createTempFile("SITE_", ".JPG").apply { writeBytes(ByteArray(2048) { 9 }) } })
        // Each install requirement must be confirmed first.
        driver.click("tv_btn")
        assertEquals("立杆固定牢靠未确认", driver.latestToast())
        driver.clickText("1.立杆固定牢靠")
        driver.settle(800) // the button takes one tap in 800 ms
        driver.click("tv_btn")
        driver.clickTop("tv_confirm")

        // Stored at the backend with its place, requirement and photos (uploaded first).
        fun stored() = api("GET", "inst/page").asJsonObject.getAsJsonArray("records")
            .map { it.asJsonObject }.firstOrNull { it.get("sn")?.asString == "SN-MBS-01" }
        assertTrue(driver.waitFor(30000) { stored()?.get("latitude") != null })
        val station = stored()!!
        assertEquals(2, station.get("status").asInt)
        assertEquals("1", station.get("installRequirements").asString)
        assertEquals(3, station.getAsJsonArray("imgUrl").size())
        assertTrue(station.getAsJsonArray("imgUrl").all { it.asJsonObject.get("url").asString.startsWith("http") })

        // In the station tool's list, and its detail from there.
        assertTrue(driver.waitFor { driver.texts().contains("SN-MBS-01") })
        driver.clickText("SN-MBS-01")
        assertTrue(driver.waitFor { driver.texts().contains("部署使用中") })
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("MBS-200", "SN-MBS-01")))
        // Its rows lie apart, each with its label.
        val rows = listOf("tvModel", "tvSn").map { id -> IntArray(2).also { driver.view(id)!!.getLocationOnScreen(it) }[1] }
        assertTrue("$rows", rows[1] >= rows[0] + driver.view("tvModel")!!.height)
        assertTrue(driver.texts().toString(), driver.texts().contains("Sn label"))
    }

    @Test
    fun withoutTheLoRaDongleNoStationIsFoundToWakeAndTheToolSaysSo() {
        start()
        // A station registered earlier (from another session of this account), deployed in the field.
        api("POST", "inst/add", """{"uuid":"mbs-2","sn":"MBS002","categCode":"microbase","categId":"7002","modelId":"7102",
            "modelName":"MBS-200","status":2,"latitude":30.25,"longitude":120.15,"altitude":100}""")
        download()
        openWorkTab()
        driver.clickText("基站管理")
        assertTrue(driver.waitFor { driver.texts().contains("MBS002") })
        driver.clickText("MBS002")
        assertTrue(driver.waitFor { driver.view("btnConnect") != null })
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("MBS-200", "部署使用中")))
        // Connecting wakes the station over LoRa first; with no dongle on the phone none was heard.
        driver.click("btnConnect")
        assertEquals("LoRa设备未探测到基站", driver.latestToast())
    }

    @Test
    fun aStationsRecycleLogFromTheBackendShowsInItsDetailAfterASync() {
        start()
        // A station and its recycle, stored earlier (from another session of this account).
        api("POST", "inst/add", """{"uuid":"mbs-3","sn":"MBS003","categCode":"microbase","categId":"7002","modelId":"7102",
            "modelName":"MBS-200","status":2,"latitude":30.25,"longitude":120.15,"altitude":100}""")
        api("POST", "inst/recycle-log/add", """{"instUuid":"mbs-3","status":1,"recycleTime":"2024-06-01 10:00:00","remark":"电池鼓包"}""")
        download()
        openWorkTab()
        driver.clickText("基站管理")
        assertTrue(driver.waitFor { driver.texts().contains("MBS003") })
        driver.clickText("MBS003")
        assertTrue(driver.texts().toString(), driver.waitFor { driver.texts().contains("电池鼓包") })
    }

    @Test
    fun deployFormsRefuseWhatIsMissingOrOutOfOrder() {
        start()
        openWorkTab()
        driver.clickText("相机部署")
        driver.click("iv_add_deploy")
        assertTrue(driver.waitFor { driver.view("tv_btn") != null })
        driver.click("tv_btn")
        assertEquals("部署名称不能为空", driver.latestToast())
        openWorkTab()
        driver.clickText("声纹监测")
        driver.click("iv_add_deploy")
        assertTrue(driver.waitFor { driver.view("tvBtn") != null })
        driver.click("tvBtn")
        assertEquals("请选择设备", driver.latestToast())
        // A sample plan needs a working time whose end is after its start, then its interval.
        driver.click("tvAddPlan")
        driver.click("tv_btm")
        assertEquals("请选择工作时间段", driver.latestToast())
        driver.click("tvWorkTime")
        driver.click("tvConfirm")
        assertEquals("结束时间不能小于开始时间", driver.latestToast())
        driver.spin("hour1", "0时")
        driver.clickText("结束时间")
        driver.spin("hour2", "23时")
        driver.click("tvConfirm")
        driver.settle(800)
        driver.click("tv_btm")
        assertEquals("请输入采样间隔", driver.latestToast())
        driver.back()
        // Tree diameters: at least one.
        assertTrue(driver.waitFor { driver.view("tvTreeDbh") != null })
        driver.click("tvTreeDbh")
        driver.click("tv_btm")
        assertEquals("请填写", driver.latestToast())
        driver.back()

        openWorkTab()
        driver.clickText("基站管理")
        driver.click("mapAddDevice")
        driver.click("tv_btn")
        assertEquals("请选择微基站", driver.latestToast())
    }

    /** A deployed camera opened for editing shows its saved remark, so saving it unchanged keeps the remark. */
    @Test
    fun aDeployedCameraOpensWithItsRemark() {
        start()
        val camera = DeployCameraBean(devId = "D8", uuid = "cam-8", deviceUuid = "dev-8", time = "2024-05-01")
            .apply { remark = "朝向溪流" }
        driver.open("/device/DeploysCameraFragment", Bundle().apply { putSerializable("deploy_camera", camera) })
        assertTrue(driver.waitFor { driver.view("et_remark") != null })
        assertEquals("朝向溪流", (driver.view("et_remark") as TextView).text.toString())
    }

    /** An edited camera deployment keeps the time it was first stored. */
    @Test
    fun anEditedDeploymentKeepsItsCreationTime() {
        start()
        val vm = org.koin.java.KoinJavaComponent.get<com.elranix.lib_base.base.AppViewModelFactory>(
            com.elranix.lib_base.base.AppViewModelFactory::class.java
        ).create(com.dravivia.module_work.viewmodel.InfraredCameraViewModel::class.java)
        val deploy = com.elranix.lib_base.data.bean.DeployBean(uuid = "dep-edit-1", name = "溪沟口")
        kotlinx.coroutines.runBlocking { vm.recycleDeployInfoUpdate(deploy) }
        val created = vm.getDeployEntities("dep-edit-1")!!.single().create_time
        Thread.sleep(1100) // stored times count whole seconds
        deploy.name = "溪沟口上游"
        kotlinx.coroutines.runBlocking { vm.recycleDeployInfoUpdate(deploy) }
        val stored = vm.getDeployEntities("dep-edit-1")!!.single()
        assertEquals("溪沟口上游", stored.name)
        assertEquals(created, stored.create_time)
    }

    /** A form download that fails (no connection) keeps the habitat form id the last download stored. */
    @Test
    fun aFailedFormDownloadKeepsTheHabitatForm() {
        start()
        download()
        val formId = habitat.store.HabitatFormStore.getToken()
        assertTrue(formId.isNotEmpty())
        val url = com.elranix.lib_base.AppConfig.getBaseUrl()
        com.elranix.lib_base.AppConfig.setBaseUrl("http://127.0.0.1:9/")
        var failed = false
        val sync = app.device.sync.HabitatFormSync()
        sync.executeCoreTask(sync.getInitCoreTask("form-retry")) { failed = true }
        assertTrue(driver.waitFor(40000) { failed })
        com.elranix.lib_base.AppConfig.setBaseUrl(url)
        assertEquals(formId, habitat.store.HabitatFormStore.getToken())
    }

    /** A deployed camera opened for editing shows its photos, and saving it keeps them. */
    @Test
    fun anEditedCameraKeepsItsPhotos() {
        start()
        val camera = DeployCameraBean(devId = "D8", uuid = "cam-8", deviceUuid = "dev-8", time = "2024-05-01")
            .apply { imgUrl = listOf(com.elranix.lib_base.data.bean.MediaBean(url = "/sdcard/DCIM/cam-8.jpg")) }
        driver.open("/device/DeploysCameraFragment", Bundle().apply { putSerializable("deploy_camera", camera) })
        assertTrue(driver.waitFor { driver.view("tv_btn") != null })
        val page = driver.current
        driver.click("tv_btn")
        val saved = org.robolectric.Shadows.shadowOf(page).resultIntent.getSerializableExtra("deploy_camera") as DeployCameraBean
        assertEquals(listOf("/sdcard/DCIM/cam-8.jpg"), saved.imgUrl?.map { it.url })
    }
}
