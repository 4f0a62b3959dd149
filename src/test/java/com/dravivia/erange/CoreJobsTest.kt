package com.dravivia.erange

import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.webkit.WebView
import android.widget.ImageView
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.luck.lib.camerax.widget.CaptureButton
import com.luck.lib.camerax.widget.TypeButton
import android.widget.TextView
import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.config.StoragePaths
import app.db.DbHelper
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import com.elranix.lib_base.sync.jobtimer.JobAlarmReceiver
import com.dravivia.module_work2.R as W2
import com.dravivia.module_main.R
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.mvvm.ui.NotifyDeepLinkHandlerActivity
import com.google.gson.JsonObject
import com.j256.ormlite.dao.Dao
import com.google.gson.JsonParser
import io.reactivex.plugins.RxJavaPlugins
import me.devilsen.czxing.view.ScanView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/** The jobs around the start, the mine tab and the shared screens, each from the launcher and a login against the stand-in. */
class CoreJobsTest : AppTest() {

    private val baseUrl = StubServer.start()
    private val app get() = RuntimeEnvironment.getApplication()

    private fun start(): AppDriver = AppDriver().launchLoggedIn()

    /** A record as the stand-in keeps it, read with the app's own token. */
    private fun stored(path: String): JsonObject {
        val conn = URL(baseUrl + "fmate/v4/" + path).openConnection() as HttpURLConnection
        conn.setRequestProperty("Blade-Auth", UserCache.getToken())
        return JsonParser.parseString(conn.inputStream.reader().readText()).asJsonObject.getAsJsonObject("data")
    }

    /** The mine tab's settings button. */
    private fun settings(d: AppDriver) {
        d.clickText("Tab mine")
        d.click("iv_set_config")
    }

    /** Settings → sync data → download, until the app reports it done; back on the main screen. */
    private fun download(d: AppDriver) {
        settings(d)
        d.click("ll_sync_data")
        d.click("tvConfirm")
        assertTrue(d.waitFor(60000) { d.latestToast() == "同步完成" })
        d.back()
    }

    private fun text(driver: AppDriver, id: String) = (driver.view(id) as TextView).text.toString()

    /** The text of the view with this id in the list row that shows [text]. */
    private fun inRow(driver: AppDriver, text: String, id: Int): String {
        var row: View = driver.viewWithText(text)!!
        while (row.findViewById<TextView>(id) == null) row = row.parent as View
        return row.findViewById<TextView>(id).text.toString()
    }

    /**
     * The download fills the local databases; the mine page shows the user from them. The new name and
     * avatar (cropped square) are saved at the stand-in; the name shows after a restart, which refreshes the token.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun fullDownloadThenProfileNameShowsOnTheMinePageAfterRestart() {
        val d = start()
        download(d)
        assertTrue(UserCache.isInitSuccess())
        d.clickText("Tab mine")
        val name = stored("user/info").get("realName").asString
        assertTrue(d.waitFor { text(d, "tvUserName") == name })

        d.click("llUserInfo")
        d.click("llUserName")
        d.type("et_input", "王巡护")
        d.click("tv_confirm")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val picture = java.io.File(app.getExternalFilesDir(null), "wide.png")
        picture.outputStream().use { Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        d.click("llUserIcon")
        d.pickMedia(picture)
        d.clickText("保存")
        assertTrue(d.waitFor { stored("user/info").get("realName").asString == "王巡护" })
        val avatar = URL(stored("user/info").get("avatar").asString).readBytes()
        val square = android.graphics.BitmapFactory.decodeByteArray(avatar, 0, avatar.size)
        assertEquals(300, square.width)
        assertEquals(300, square.height)
        val token = UserCache.getToken()
        d.launch()
        assertTrue(d.waitFor { d.onMain() })
        assertTrue(UserCache.getToken().let { it.isNotEmpty() && it != token })
        d.clickText("Tab mine")
        assertTrue(d.waitFor { text(d, "tvUserName") == "王巡护" })
    }

    /** The privacy notice's policy link opens the policy page; back on the notice, consent goes on. */
    @Test
    fun privacyPolicyPageOpensFromTheConsentNotice() {
        val d = AppDriver()
        d.launch()
        d.click("tvRule2")
        assertTrue(d.texts().contains("隐私政策"))
        assertEquals("file:///android_asset/app_privacy.html", shadowOf(d.view("webView") as WebView).lastLoadedUrl)
        d.back()
        d.click("tvAgrees")
        assertTrue(d.waitFor { d.view("et_mobile") != null })
    }

    /** Settings back up the databases (a file), upload (with an error's log) to the stand-in, check the version. */
    @Test
    fun settingsBackUpUploadErrorLogAndCheckVersion() {
        val d = start()
        settings(d)
        // The backup is a new file in the backup folder (uploaded, then removed from it).
        val folder = java.nio.file.Paths.get(StoragePaths.instance.getFilesDbBackupPath())
        val backups = folder.fileSystem.newWatchService().also { folder.register(it, java.nio.file.StandardWatchEventKinds.ENTRY_CREATE) }
        d.click("llDbBack")
        assertTrue(d.waitFor { d.latestToast() == "APP数据库备份成功" })
        assertTrue(backups.poll(10, java.util.concurrent.TimeUnit.SECONDS)!!.pollEvents().any { it.context().toString().endsWith("_orm.db") })
        RxJavaPlugins.onError(IllegalStateException("core-jobs test error"))
        d.settle(1000)
        d.click("ll_sync_upload_data")
        assertEquals("已触发后台自动上传...", d.latestToast())
        assertTrue(d.waitFor {
            stored("err-log/list").getAsJsonArray("records").any { it.asJsonObject.get("err_msg")?.asString?.contains("core-jobs test error") == true }
        })
        d.click("ll_check_version")
        assertTrue(d.waitFor { d.latestToast() == "操作成功" })
    }

    /** 5 s after the start a release published at the stand-in is offered, downloaded and handed to the installer. */
    @Test
    fun aPublishedReleaseIsOfferedDownloadedAndInstalled() {
        val d = start()
        post("files/tenant-100001/erange-1.0.1.apk", "", "package".toByteArray(), "PUT")
        post("app/version/publish", """{"version_no":"1.0.1","desc":"轨迹修复","url":"${baseUrl}files/tenant-100001/erange-1.0.1.apk"}""")
        try {
            assertTrue(d.waitFor { d.texts().any { it.endsWith("轨迹修复") } })
            d.click("tv_confirm")
            assertTrue(d.waitFor { d.latestToast() == "下载完成,请操作安装" })
            assertEquals("package", java.io.File(app.externalCacheDir, app.getString(R.string.app_name) + "_1.0.1.apk").readText())
            assertEquals("application/vnd.android.package-archive", d.outsideIntents.last().type)
        } finally {
            post("app/version/publish", "{}")
        }
    }

    /**
     * The coordinate format chosen is kept; after a download that brought a record, log out clears the token
     * and shows the login screen.
     */
    @Test
    fun coordinateFormatIsKeptThenLogOut() {
        val d = start()
        post("data/record-v2", "{\"uuid\":\"a9-record\",\"name\":\"样地调查\",\"form_id\":\"f-1\",\"fields\":[]}")
        download(d)
        val records: Dao<FormRecord, String> = DbHelper.getInstance().getDao(FormRecord::class.java)
        assertTrue(records.queryForId("a9-record") != null)
        d.settle(1000)
        settings(d)
        d.click("ll_LngLatShowFormat")
        d.clickText("Degrees, minutes")
        d.click("tv_confirm")
        assertEquals("Degrees, minutes", text(d, "tvLngLatShowFormat"))
        d.back()
        d.settle(1000)
        d.click("iv_set_config")
        assertEquals("Degrees, minutes", text(d, "tvLngLatShowFormat"))
        // A marker drawn offline is not yet uploaded: log out shows the upload hint until it is.
        val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        d.back()
        d.clickText("Tab map")
        network.setActiveNetworkInfo(null)
        for (id in listOf("marker_drawer", "dot", "save_marker", "llType", "tvConfirmText", "save")) d.click(id)
        d.back()
        settings(d)
        network.setActiveNetworkInfo(online)
        d.click("tv_logout")
        d.click("tv_confirm")
        assertTrue(d.texts().toString(), d.waitFor { d.texts().contains("Title") })
        assertTrue(d.waitFor(20000) { d.view("et_mobile") != null })
        assertEquals("", UserCache.getToken())
    }

    /** The mine tab's tenant switch; the page and the session follow it. Back twice leaves. */
    @Test
    fun switchTenantShowsTheOtherTenant() {
        val d = start()
        d.clickText("Tab mine")
        d.click("llSwitchTenant")
        d.clickText("测试保护区")
        assertTrue(d.waitFor { d.texts().contains("测试保护区") })
        assertEquals("100002", UserCache.getTenantId())
        d.back()
        assertEquals(app.getString(R.string.main_press_again) + app.getString(R.string.app_name), d.latestToast())
        d.back()
        assertTrue(UserCache.isUserExit())
    }

    /** The notice list opens a notice, which is then read at the stand-in. */
    @Test
    fun noticeOpensAndIsMarkedRead() {
        val d = start()
        d.clickText("Tab mine")
        d.click("llNotice")
        assertTrue(d.waitFor { d.texts().contains("设备巡检通知") })
        d.clickText("设备巡检通知")
        assertTrue(d.waitFor { d.texts().contains("请于本月底前完成红外相机巡检。") })
        assertTrue(d.waitFor { stored("notice/detail?id=9002").get("read").asInt == 1 })
    }

    /** A pushed notice opens the deep-link activity, which asks for the download (the task is not offline). */
    @Test
    fun pushNoticeOpensTheDeepLinkActivity() {
        val d = start()
        val extras = mapOf("notify_id" to "9001", "bizType" to "m-404", "argType" to "patrol_mission")
        assertTrue(PushServiceFactory.deliver("巡护任务", "新的巡护任务", NotifyDeepLinkHandlerActivity::class.java.name, extras))
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(nm).allNotifications.last().contentIntent.send()
        d.settle()
        assertEquals("NotifyDeepLinkHandlerActivity", d.current.javaClass.simpleName)
        assertTrue(d.waitFor { d.latestToast() == "当前离线数据不含该任务，请下载数据" })
        assertTrue(d.view("tvConfirm") != null)
        assertTrue(d.waitFor { stored("notice/detail?id=9001").get("read").asInt == 1 })
        // Downloaded, a pushed project notice opens its project in the container.
        d.click("tvConfirm")
        assertTrue(d.waitFor(60000) { d.latestToast() == "同步完成" })
        d.settle(3500)
        assertTrue(PushServiceFactory.deliver("项目", "项目通知", NotifyDeepLinkHandlerActivity::class.java.name,
            mapOf("notify_id" to "9002", "bizType" to "9100", "argType" to "proj")))
        shadowOf(nm).allNotifications.last().contentIntent.send()
        d.settle()
        assertTrue(d.waitFor { d.current.javaClass.simpleName == "ContainerFragmentActivity" && d.texts().contains("鸟类多样性监测") })
    }

    /** The map's scanner refuses a code that is no form; a form code opens the form preview. */
    @Test
    fun scanningAFormCodeOpensTheFormPreview() {
        val d = start()
        d.click("btn_title_qr_code")
        assertEquals("QrActivity", d.current.javaClass.simpleName)
        assertTrue((d.view("surface_customize_view_scan") as ScanView).scan("{\"action\":\"other\"}"))
        d.settle()
        assertTrue(d.onMain())
        assertEquals("无效数据", d.latestToast())

        d.settle(1000)
        d.click("btn_title_qr_code")
        assertTrue((d.view("surface_customize_view_scan") as ScanView).scan("{\"action\":\"form\",\"id\":\"f-1\"}"))
        d.settle()
        val preview = shadowOf(app).peekNextStartedActivity()
            ?: d.current.intent
        assertEquals("/species/RecordAddDetailFragment", preview.getStringExtra("fragment"))
        assertEquals("f-1", preview.getBundleExtra("bundle")!!.getString("form_id"))
    }

    /** Work tab → staff management → staff list → add a user with a role; edit one: stored, listed and detailed. */
    @Test
    fun staffManagementEditsAUser() {
        val d = start()
        download(d)
        d.clickText("Tab work")
        d.clickText("人员管理")
        d.click("toolbar_right_text")
        val name = stored("user/info").get("realName").asString
        assertTrue(d.waitFor { d.texts().contains(name) })
        // A new user, with a department and a role picked from their lists.
        d.click("add")
        assertTrue(d.waitFor { d.view("etMobile") != null })
        d.type("etMobile", "13900139000")
        d.type("etPassword", "Ranger@2024")
        d.type("etUserName", "赵巡护")
        d.click("tvDept")
        d.clickText("巡护一队")
        d.clickTop("tvConfirm")
        d.settle(1000)
        d.click("tvRole")
        assertTrue("${d.latestToast()} ${d.texts()}", d.waitFor { d.viewWithText("巡护员") != null })
        d.clickText("巡护员")
        d.clickTop("tvConfirm")
        d.click("tvPos")
        assertTrue(d.waitFor { d.viewWithText("鉴定员") != null })
        d.clickTopText("巡护员")
        d.clickTop("tv_confirm")
        d.click("tvOk")
        assertTrue(d.waitFor { backend("user/list?account=13900139000").contains("\"roleId\":\"40001\"") })
        assertTrue(d.waitFor { d.texts().contains(name) && d.viewWithText("赵巡护") != null })
        val dept = com.dravivia.module_mine.R.id.tvDept
        val post = com.dravivia.module_mine.R.id.tvPost
        assertEquals(listOf("巡护一队", "巡护员"), listOf(inRow(d, "赵巡护", dept), inRow(d, "赵巡护", post)))
        d.clickInRow(name, "llEdit")
        assertTrue(d.waitFor { d.view("etUserName") != null && text(d, "etUserName") == name })
        d.type("etUserName", "李巡护")
        d.click("tvOk")
        assertTrue(d.waitFor { stored("user/detail?id=20001").get("realName").asString == "李巡护" })
        assertTrue(d.waitFor { d.texts().contains("李巡护") })
        // The edited user keeps the post the form did not touch.
        assertEquals(listOf("巡护一队", "巡护员"), listOf(inRow(d, "李巡护", dept), inRow(d, "李巡护", post)))
        d.clickText("李巡护")
        assertTrue(d.waitFor { d.view("tvUserName") != null && text(d, "tvUserName") == "李巡护" })
    }

    /**
     * The main screen schedules the upload work (every 15 minutes) and the exact sync alarm; every third
     * alarm, and the main screen's sync button, sync a record saved at the stand-in after a download that found none.
     */
    @Test
    fun everyThirdAlarmSyncsAChangeMadeAfterTheDownload() {
        val d = start()
        val workManager = WorkManager.getInstance(app) as WorkManagerImpl
        val work = workManager.getWorkInfosForUniqueWork("SyncWorker").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        var interval = 0L
        thread { interval = workManager.workDatabase.workSpecDao().getWorkSpec(work.id.toString())!!.intervalDuration }.join()
        assertEquals(15 * 60 * 1000L, interval)
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        fun alarm() = alarms.peekNextScheduledAlarm()!!.operation!!
        assertEquals(JobAlarmReceiver::class.java.name, shadowOf(alarm()).savedIntent.component!!.className)

        val record = "{\"uuid\":\"%s\",\"name\":\"样地调查\",\"form_id\":\"f-1\",\"record_time\":\"2026-12-01 10:00:00\",\"fields\":[]}"
        // The download finds no record.
        download(d)
        val records: Dao<FormRecord, String> = DbHelper.getInstance().getDao(FormRecord::class.java)
        Thread.sleep(1100)
        post("data/record-v2", record.format("b2-after"))
        repeat(2) {
            alarm().send()
            d.settle(500)
        }
        assertTrue(records.queryForId("b2-after") == null)
        alarm().send()
        assertTrue(d.waitFor { records.queryForId("b2-after") != null })
        Thread.sleep(1100)
        post("data/record-v2", record.format("b2-button"))
        d.click("syncTest")
        assertTrue(d.waitFor { records.queryForId("b2-button") != null })
    }

    /**
     * A bird call's audio is recorded, picked, listed and uploaded with the record. Its place opens the Amap
     * web page with no map app, the Baidu app (WGS-84) once installed, the Amap app (GCJ-02) before it when both are.
     */
    @Test
    fun aRecordWithAudioAndItsPlaceInAnOutsideMap() {
        val d = start()
        download(d)
        d.feedLocation(30.5, 114.3)
        d.open("/work2/BirdsSurveyRecordAddFragment")
        assertTrue(d.waitFor { d.view("etSpeciesDes") != null })
        for ((field, option) in listOf("tvBirdTrace" to "鸣声", "tvBirdBehaviorType" to "觅食")) {
            d.click(field)
            d.clickText(option)
            if (d.view("tv_confirm") != null) d.clickTop("tv_confirm")
        }
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA)
        d.click("llAudioAdd")
        assertTrue(d.waitFor { d.viewWithText("录音") != null })
        d.settle(1500)
        d.clickText("录音")
        assertTrue(d.waitFor { d.current.javaClass.simpleName == "AudioRecordActivity" })
        d.click("ivStart")
        d.settle(2000)
        d.click("ivStart")
        assertTrue(d.waitFor { d.view("ivOk") != null })
        d.click("ivOk")
        assertTrue(d.waitFor { d.texts().contains("完成(1/9)") })
        d.clickText("完成(1/9)")
        assertTrue(d.waitFor { d.view("tvFileName") != null })
        assertTrue(text(d, "tvFileName").isNotEmpty())
        d.type("etPrefix", "GX")
        d.type("etSpeciesDes", "Garrulax canorus")
        d.click("tvOk")
        assertTrue(d.waitFor { d.latestToast() == d.current.getString(W2.string.work2_submit_success) })
        assertTrue(d.waitFor { Regex("\"audioUrl\":\\[\\{[^\\]]*\"url\":\"http").containsMatchIn(backend("investigate/bird-data/list")) })
        d.clickText("Tab work")
        d.clickText(app.getString(R.string.base_bird_survey_name))
        assertTrue(d.waitFor { d.texts().contains("Garrulax canorus") })
        d.clickText("Garrulax canorus")
        assertTrue(d.waitFor { d.view("tvPlace") != null })

        d.click("tvPlace")
        val web = d.outsideIntents.last().data!!
        assertEquals("uri.amap.com", web.host)
        val (lng, lat) = web.getQueryParameter("position")!!.split(",").map { it.toDouble() }
        assertTrue(lng > 114.3 && lat < 30.5 && lng - 114.3 < 0.01 && 30.5 - lat < 0.01)
        val packages = shadowOf(app.packageManager)
        for (name in listOf("com.baidu.BaiduMap", "com.autonavi.minimap")) {
            packages.installPackage(PackageInfo().apply { packageName = name; applicationInfo = ApplicationInfo().apply { packageName = name } })
            d.settle(1000)
            d.click("tvPlace")
            assertEquals(name, d.outsideIntents.last().`package`)
        }
        assertTrue(d.outsideIntents[1].data.toString().startsWith("baidumap://map/marker?location=30.5,114.3&"))
        assertEquals("$lat", d.outsideIntents[2].data!!.getQueryParameter("lat"))
    }

    /** A village campaign's picture (in the stand-in's file store) opens the media preview as page 1 of 1. */
    @Test
    fun aRecordsPictureOpensInThePreview() {
        val d = start()
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        post("files/tenant-100001/pub-1.png", "", png, "PUT")
        download(d)
        post("community/publicize/submit", """{"id":"pub-1","communityId":"61002","activityName":"护林宣传","activityImage":[{"url":"${baseUrl}files/tenant-100001/pub-1.png","name":"pub-1.png","type":"image"}]}""")
        d.clickText("Tab work")
        for (row in listOf("社区信息", "示例保护区", "东山镇", "东山村", "宣传活动", "护林宣传")) d.clickText(row)
        assertTrue(d.waitFor { d.view("ivBanner") != null })
        val banner = d.view("ivBanner")!!
        d.find { v -> v.isShown && v is ImageView && v.isClickable && generateSequence(v.parent) { it.parent }.any { it === banner } }!!.performClick()
        d.settle()
        assertTrue(d.waitFor { d.view("toolbarTittle") != null })
        assertEquals("1/1", text(d, "toolbarTittle"))
        // The page shows the picture, loaded from the stand-in.
        val pager = d.view("viewPager22")!!
        assertTrue(d.waitFor { d.find { v -> v is ImageView && v.drawable != null && generateSequence(v.parent) { it.parent }.any { it === pager } } != null })
    }

    /** The photo on the map's sign-in form, and on the saved sign-in's detail, opens the picture library's preview. */
    @Test
    fun aSignInPhotoOpensInThePreviewOnItsFormAndItsDetail() {
        val d = start()
        d.feedLocation(30.25, 120.15)
        download(d)
        fun preview() {
            d.click("iv")
            assertTrue(d.waitFor { d.view("title_bar") != null && d.texts().contains("1/1") })
            d.click("ps_iv_left_back")
            assertTrue(d.waitFor { d.view("title_bar") == null })
        }
        d.clickText("Tab map")
        d.click("locSignInLL")
        assertTrue(d.waitFor { d.view("tvSignEventType") != null })
        d.click("tvSignEventType")
        d.clickText("专项检查")
        if (d.view("tv_confirm") != null) d.clickTop("tv_confirm")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        (d.view("ivCamera")!!.parent as View).performClick()
        d.settle()
        d.pickMedia(java.io.File.createTempFile("SIGN_", ".JPG").apply { writeBytes(ByteArray(2048) { 7 }) })
        preview()
        d.settle(1000)
        d.click("tvOk")
        if (d.view("tv_confirm") != null) d.click("tv_confirm")
        assertTrue(d.texts().toString(), d.waitFor { d.view("locSignInLL") != null })
        d.click("locSignInLL")
        d.clickText("打卡历史")
        d.clickText("专项检查")
        preview()
    }

    /** The mine page counts this week's tracks and records at the stand-in; it lists the help videos. */
    @Test
    fun minePageCountsTheWeeksTracksAndRecordsAndListsTheVideos() {
        val d = start()
        val now = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(java.util.Date())
        post("data/track-main", """{"uuid":"q1-track","startTime":"$now","distance":2500,"duration":5400}""")
        post("data/record-v2", """{"uuid":"q1-record","formId":"f-1","formName":"样地调查"}""")
        d.clickText("Tab mine")
        d.click("tvWeekPatrol")
        assertTrue(d.waitFor { text(d, "tvTrackDistance") == "2Km" })
        assertEquals("1h30min", text(d, "tvTrackDuration"))
        d.click("tvWeekRecord")
        assertTrue(d.waitFor { d.texts().contains("样地调查") })
        d.click("llAppInstructions")
        assertTrue(d.waitFor { d.texts().contains("巡护轨迹操作说明") })
    }

    /** A record's photo cell → picker → watermark camera; the kept shot (a file) is watermarked, listed and uploaded. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPhotoFromTheWatermarkCameraIsListedOnTheRecord() {
        val d = start()
        d.open("/work2/AmphibianSurveyRecordAddFragment")
        assertTrue(d.waitFor { d.view("etSpeciesDes") != null })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // The add cell is the list's last item, shown as a camera.
        (d.view("ivCamera")!!.parent as View).performClick()
        assertTrue(d.waitFor { d.viewWithText("拍摄") != null })
        d.settle(1500)
        d.clickText("拍摄")
        assertTrue(d.waitFor { d.current.javaClass.simpleName == "PictureCameraActivity" })
        assertTrue(d.waitFor { d.find { it is CaptureButton && it.isShown && it.width > 0 } != null })
        val shutter = d.find { it is CaptureButton }!!
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, shutter.width / 2f, shutter.height / 2f, 0))
            d.settle(100)
        }
        // The shot is shown with a cancel and a keep button; keep is the right one.
        assertTrue(d.waitFor { d.find { it is TypeButton && it.isShown } != null })
        d.settle(1000)
        val capture = app.getExternalFilesDir(null)!!.parentFile!!.walk().single { it.isFile && it.name.endsWith(".jpeg") }.length()
        d.find { it is TypeButton && it.isShown && it.x > (it.parent as View).width / 2 }!!.performClick()
        assertTrue(d.waitFor { d.texts().any { it.startsWith("完成(1/") } })
        d.clickText(d.texts().first { it.startsWith("完成(1/") })
        val photos = (d.view("rvImage") as RecyclerView).adapter as ImageSelectAdapter
        assertTrue(d.waitFor { photos.data.any { it.url.isNotEmpty() } })
        val photo = java.io.File(photos.data.first { it.url.isNotEmpty() }.url).readBytes()
        assertTrue("watermarked ${photo.size} bytes, plain capture $capture", photo.size > capture)
        // The record is uploaded with its photo (at the stand-in's file store).
        d.type("etPrefix", "GX")
        d.type("etSpeciesDes", "Rana camera")
        d.click("tvOk")
        assertTrue(d.waitFor { Regex("\"imgUrl\":\\[\\{[^\\]]*\"url\":\"http").containsMatchIn(backend("investigate/amphibian-data/list")) })
    }

    /** A dictionary entry saved at the stand-in after the download arrives with the next sync (main screen's sync button). */
    @Test
    fun dictionaryEntryAddedAfterTheDownloadArrivesWithTheNextSync() {
        val d = start()
        download(d)
        val dicts: Dao<SystemDict, String> = DbHelper.getInstance().getDao(SystemDict::class.java)
        assertTrue(dicts.queryForId("9990") == null)
        Thread.sleep(1100)
        post("dict/save", "{\"id\":\"9990\",\"parent_id\":\"0\",\"code\":\"facility_status\",\"dict_key\":\"9\",\"dict_value\":\"倾倒\",\"sort\":9}")
        d.click("syncTest")
        assertTrue(d.waitFor { dicts.queryForId("9990") != null })
    }

    /** The user number typed on the staff form is the one the user's detail shows, and the form shows it again. */
    @Test
    fun staffFormKeepsTheUserNumber() {
        val d = start()
        download(d)
        d.clickText("Tab work")
        d.clickText("人员管理")
        d.click("toolbar_right_text")
        val name = stored("user/info").get("realName").asString
        assertTrue(d.waitFor { d.texts().contains(name) })
        d.clickInRow(name, "llEdit")
        assertTrue(d.waitFor { d.view("etUserName") != null && text(d, "etUserName") == name })
        d.type("etUserNumber", "HX-007")
        d.click("tvOk")
        assertTrue(d.waitFor { stored("user/detail?id=20001").get("code")?.asString == "HX-007" })
        assertTrue(d.waitFor { d.texts().contains(name) })
        d.clickText(name)
        assertTrue(d.waitFor { d.view("tvUserNumber") != null && text(d, "tvUserNumber") == "HX-007" })
        d.back()
        d.settle(1500)
        d.clickInRow(name, "llEdit")
        assertTrue(d.waitFor { d.view("etUserNumber") != null && text(d, "etUserNumber") == "HX-007" })
    }

    /** Four days after the last full download the app asks for a new one. */
    @Test
    fun fourDaysAfterTheLastDownloadAReinitIsRequired() {
        val d = start()
        download(d)
        assertTrue(UserCache.isInitSuccess())
        com.elranix.lib_base.util.MmkvStore.put("init_success_time", System.currentTimeMillis() - 4 * 86_400_000L)
        assertTrue(UserCache.shouldReinit())
    }

    /** The upgrade's download service, restarted by the system after it was killed (a sticky restart brings no intent), goes on. */
    @Test
    fun upgradeServiceRestartedWithoutIntentGoesOn() {
        start()
        val controller = org.robolectric.Robolectric.buildService(com.elranix.lib_base.server.UpgradeService::class.java).create()
        assertEquals(android.app.Service.START_STICKY, controller.get().onStartCommand(null, 0, 1))
        controller.destroy()
    }

    /** A form's icon is fetched once after the download, though the download's end looks for missing files twice. */
    @Test
    fun aFormsIconIsFetchedOnceAfterTheDownload() {
        val d = start()
        val fetches = java.util.concurrent.atomic.AtomicInteger()
        // The icon's server answers slowly, so the second look comes while the first fetch is under way.
        val icons = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0)
        icons.createContext("/") { ex -> fetches.incrementAndGet(); Thread.sleep(2000); ex.sendResponseHeaders(200, 4); ex.responseBody.use { it.write(byteArrayOf(1, 2, 3, 4)) } }
        icons.executor = java.util.concurrent.Executors.newCachedThreadPool()
        icons.start()
        try {
            post("form/save", """{"id":"9299","prop":"proj","name":"图标表单","desc":"","type":"RECORD","status":2,"field":{},"icon":"http://127.0.0.1:${icons.address.port}/icon.png"}""")
            download(d)
            assertTrue(d.waitFor { fetches.get() > 0 })
            d.settle(4000)
            assertEquals(1, fetches.get())
        } finally {
            post("form/delete", """{"id":"9299"}""")
            icons.stop(0)
        }
    }

    /**
     * The session lapses and the surveyor logs in to the other tenant: the first tenant's download
     * is then due again when the mine tab switches back to it.
     */
    @Test
    fun loginToAnotherTenantLeavesTheFirstToDownloadAgain() {
        val d = start()
        download(d)
        assertEquals("100001", UserCache.getTenantId())
        UserCache.setToken("")
        d.launch()
        assertTrue(d.waitFor { d.view("et_mobile") != null })
        d.click(if (d.view("llLoginPwd") != null) "llLoginPwd" else "tv_login_type_switch")
        d.type("et_mobile", "surveyor")
        d.type("et_captcha_code", "Survey@2024")
        d.click("btn_login")
        assertTrue(d.waitFor { d.view("tv_confirm") != null })
        d.clickText("测试保护区")
        d.click("tv_confirm")
        assertTrue(d.waitFor { d.onMain() && UserCache.getTenantId() == "100002" })
        d.clickText("Tab mine")
        d.click("llSwitchTenant")
        d.clickText("示例保护区")
        assertTrue(d.waitFor { UserCache.getTenantId() == "100001" })
        assertTrue(UserCache.shouldReinit())
    }

    /** A dictionary entry whose sort the app can't read as a number still arrives with its value. */
    @Test
    fun dictionaryEntryWithAnUnreadableSortKeepsItsValue() {
        val d = start()
        post("dict/save", """{"id":"9991","parent_id":"0","code":"facility_status","dict_key":"8","sort":20240501120000,"dict_value":"损毁"}""")
        try {
            download(d)
            val dicts: Dao<SystemDict, String> = DbHelper.getInstance().getDao(SystemDict::class.java)
            assertEquals("损毁", dicts.queryForId("9991")?.dic_value)
        } finally {
            post("dict/delete", """{"id":"9991"}""")
        }
    }
}
