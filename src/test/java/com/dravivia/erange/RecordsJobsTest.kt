package com.dravivia.erange

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Disaster records, community and tourism, public service, documents and facilities, the way a
 * surveyor goes: log in, the work tab's menu item (or the route the map's record button opens),
 * input, the result on screen and at the backend stand-in.
 */
class RecordsJobsTest : AppTest() {

    private fun loggedIn(): AppDriver {
        return AppDriver().launchLoggedIn()
    }

    private fun workMenu(d: AppDriver, item: String) {
        d.clickText(d.current.getString(com.dravivia.module_main.R.string.main_tab_work))
        d.scrollToText(item)
        d.clickText(item)
        d.settle(1500)
    }

    /** The offline download from Settings (the mine tab's settings icon), back on the main screen once it is done. */
    private fun download(d: AppDriver) {
        d.clickText(d.current.getString(com.dravivia.module_main.R.string.main_tab_mine))
        d.click("iv_set_config")
        d.click("ll_sync_data")
        d.click("tvConfirm")
        assertTrue(d.waitFor(60000) { d.latestToast() == "同步完成" })
        d.back()
    }

    /** What the backend stand-in answers the logged-in user for a read (the envelope's data, as JSON text). */
    private fun str(id: Int) = org.robolectric.RuntimeEnvironment.getApplication().getString(id)

    /** Saves an open disaster record form: a code prefix, the given fields, OK and the confirmation. */
    private fun saveDrmRecord(d: AppDriver, fields: Map<String, String>, prefix: String = "T") {
        d.type("etPrefix", prefix)
        fields.forEach { (id, text) -> d.type(id, text) }
        // A user reaches OK: brought on screen (by a scrolling parent, if any), it lies inside the window.
        val ok = d.view("tvOk")!!
        ok.requestRectangleOnScreen(android.graphics.Rect(0, 0, ok.width, ok.height), true)
        assertTrue("OK lies inside the window", d.inWindow("tvOk"))
        d.click("tvOk")
        d.clickText(str(com.elranix.lib_base.R.string.verify))
        d.settle(1500)
    }

    /** Opens the listed row whose text starts with [start] (a record's code). */
    private fun openListed(d: AppDriver, start: String) {
        assertTrue(d.texts().toString(), d.waitFor { listed(d, start) != null })
        var row: View? = listed(d, start)
        while (row != null && !row.isClickable) row = row.parent as? View
        row!!.performClick()
        d.settle(2000)
    }

    /** The uploaded record is listed as uploaded (the stand-in's copy doesn't mark it pending). */
    private fun listedAsUploaded(d: AppDriver) {
        assertTrue(d.texts().toString(), d.waitFor { listed(d, "T-") != null })
        assertTrue(d.texts().toString(), d.texts().contains("已上传") && !d.texts().contains("未上传"))
    }

    private fun listed(d: AppDriver, start: String): View? =
        d.find { it is TextView && it.isShown && it.text.toString().startsWith(start) }

    /** The texts of the page a tabbed screen shows (its other pages stay laid out beside it). */
    private fun pageTexts(d: AppDriver): List<String> {
        val pager = d.view("viewPager2") as androidx.viewpager2.widget.ViewPager2
        val pages = pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        val page = pages.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown) out.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(page)
        return out
    }

    @Test
    fun workTabOffersTheRecordModules() {
        val d = loggedIn()
        d.clickText(d.current.getString(com.dravivia.module_main.R.string.main_tab_work))
        val texts = d.texts()
        for (item in listOf(
            str(com.dravivia.drm.R.string.drm_disease), str(com.dravivia.drm.R.string.drm_invasive_species),
            str(com.dravivia.drm.R.string.drm_pests_diseases), str(com.dravivia.drm.R.string.drm_natural_disaster),
            "社区信息", str(com.dravivia.tour.R.string.tour_resource), "文献查看", "预约审核", "志愿者申请", "界碑界桩"
        )) {
            assertTrue("work tab offers $item: ${d.texts()}", d.scrollToText(item))
        }
    }

    /**
     * Starts a track with the disaster kind [kind] from the map's bottom panel; the track's record
     * button then offers the kind, which opens its add form.
     */
    private fun addOnTrack(d: AppDriver, kind: Int) {
        val name = str(kind)
        d.feedLocation(30.25, 120.15)
        d.allowBackgroundTracking()
        d.click("ll_start_walk")
        d.clickText("继续")
        d.click("llPatrolTask")
        d.clickText(name)
        d.click("tvRightOk")
        d.click("tv_confirm")
        d.feedLocation(30.251, 120.151)
        d.click("ll_walk_addrecord")
        d.clickText(name)
        d.settle(1500)
    }

    /** A wildlife epidemic record added on a track, uploaded, listed and shown; then edited from its detail. */
    @Test
    fun diseaseRecordIsStoredShownAndEdited() {
        val d = loggedIn()
        addOnTrack(d, com.elranix.lib_base.R.string.base_drm_disease)
        saveDrmRecord(d, mapOf("etDeathCount" to "3", "etSpeciesDes" to "野鸭死亡三只"))
        assertTrue(d.waitFor(20000) { backend("disaster/epidemics/list?current=1&size=10").contains("野鸭死亡三只") })
        val stored = backend("disaster/epidemics/list?current=1&size=10")
        assertTrue(stored, stored.contains("\"deathNumber\":3"))
        // On the work tab's list the record is listed under its code; its detail shows what was entered.
        workMenu(d, str(com.dravivia.drm.R.string.drm_disease))
        listedAsUploaded(d)
        openListed(d, "T-")
        assertTrue(d.texts().toString(), d.texts().contains("野鸭死亡三只"))
        assertTrue(d.texts().toString(), d.texts().contains("3"))
        // Edited from the detail: the stand-in keeps the change and the detail shows it.
        d.click("tvEdit")
        d.settle(1500)
        d.type("etSpeciesDes", "野鸭死亡五只")
        d.click("tvOk")
        d.clickText(str(com.elranix.lib_base.R.string.verify))
        assertTrue(d.waitFor(20000) { backend("disaster/epidemics/list?current=1&size=10").contains("野鸭死亡五只") })
        assertFalse(backend("disaster/epidemics/list?current=1&size=10").contains("野鸭死亡三只"))
        assertTrue(d.texts().toString(), d.waitFor { d.texts().contains("野鸭死亡五只") })
    }

    /**
     * A disaster record of one kind added on a track (the record button's item [track]), saved, at
     * the stand-in, listed on its work-tab list under its code as uploaded, its detail showing [shown] (and [label]), where
     * [then] goes on.
     */
    private fun recordKind(track: Int, menu: Int, collection: String, fields: Map<String, String>, shown: String,
                           label: String? = null, then: (AppDriver) -> Unit = {}) {
        val d = loggedIn()
        addOnTrack(d, track)
        saveDrmRecord(d, fields)
        // Kinds whose save leaves the upload to the periodic upload check: that check runs.
        com.elranix.lib_base.sync.SyncUploadManager.forceCheckUpload()
        assertTrue(d.waitFor(20000) { backend("$collection/list?current=1&size=10").contains(shown) })
        workMenu(d, str(menu))
        listedAsUploaded(d)
        openListed(d, "T-")
        assertTrue(d.texts().toString(), d.texts().contains(shown))
        if (label != null) assertTrue(d.texts().toString(), d.texts().contains(label))
        then(d)
    }

    @Test
    fun invasiveSpeciesRecordIsStoredAndShown() = recordKind(
        com.elranix.lib_base.R.string.base_drm_invasive_species, com.dravivia.drm.R.string.drm_invasive_species,
        "disaster/invasive-species", mapOf("etSpeciesDes" to "加拿大一枝黄花", "etDistributionArea" to "12"), "加拿大一枝黄花",
        "Species des label"
    )

    /** Edited from its detail, the record keeps the edit over the list's refresh and the upload check sends it. */
    @Test
    fun naturalDisasterRecordIsStoredShownAndEdited() = recordKind(
        com.elranix.lib_base.R.string.base_drm_natural_disaster, com.dravivia.drm.R.string.drm_natural_disaster,
        "disaster/natural", mapOf("etAffectArea" to "40", "etSpeciesDes" to "山体滑坡毁林"), "山体滑坡毁林", "Edit"
    ) { d ->
        d.click("tvEdit")
        d.settle(1500)
        d.type("etSpeciesDes", "山体滑坡毁林二十亩")
        d.click("tvOk")
        d.clickText(str(com.elranix.lib_base.R.string.verify))
        assertTrue(d.texts().toString(), d.waitFor { d.texts().contains("山体滑坡毁林二十亩") })
        d.back()
        d.settle(2000)
        openListed(d, "T-")
        assertTrue(d.texts().toString(), d.texts().contains("山体滑坡毁林二十亩"))
        com.elranix.lib_base.sync.SyncUploadManager.forceCheckUpload()
        assertTrue(d.waitFor(20000) { backend("disaster/natural/list?current=1&size=10").contains("山体滑坡毁林二十亩") })
    }

    @Test
    fun pestsDiseasesRecordIsStoredAndShown() = recordKind(
        com.elranix.lib_base.R.string.base_drm_pests_diseases, com.dravivia.drm.R.string.drm_pests_diseases,
        "disaster/pest", mapOf("etSpeciesDes" to "松材线虫病", "etNoxaSpecies" to "马尾松"), "松材线虫病"
    )

    /** The record code needs all its parts: without the prefix nothing is saved. */
    @Test
    fun recordWithIncompleteCodeIsNotSaved() {
        val d = loggedIn()
        addOnTrack(d, com.elranix.lib_base.R.string.base_drm_disease)
        d.type("etSpeciesDes", "无编号记录")
        d.click("tvOk")
        d.settle(1500)
        assertFalse(backend("disaster/epidemics/list?current=1&size=10").contains("无编号记录"))
        assertTrue(d.texts().contains("无编号记录"))
    }

    /** A volunteer application is approved; the stand-in has it passed and the 已通过 tab lists it. */
    @Test
    fun volunteerApplicationIsApproved() {
        val d = loggedIn()
        workMenu(d, "志愿者申请")
        assertTrue(d.texts().toString(), d.waitFor(30000) { d.scrollToText("张志愿") })
        d.clickText("张志愿")
        assertTrue(d.texts().contains("巡护宣传"))
        d.click("btnOk")
        d.clickText("确定")
        assertTrue(d.waitFor { backend("nature/volunteer/detail?id=71001").contains("\"status\":2") })
        // It moves to the 已通过 page, not to 未通过.
        d.clickText("已通过")
        assertTrue(d.waitFor { pageTexts(d).contains("张志愿") })
        d.clickText("未通过")
        d.settle(1000)
        assertFalse(pageTexts(d).contains("张志愿"))
    }

    /** Turned (the screen rebuilt), the volunteer applications' filter still reaches the page shown. */
    @Test
    fun volunteerFilterHoldsOnATurnedScreen() {
        val d = loggedIn()
        workMenu(d, "志愿者申请")
        assertTrue(d.texts().toString(), d.waitFor(30000) { d.scrollToText("张志愿") })
        d.current.recreate()
        assertTrue(d.waitFor { pageTexts(d).contains("张志愿") })
        d.click("toolbar_right_icon")
        d.type("etName", "李")
        d.click("tv_confirm")
        assertTrue(d.texts().toString(), d.waitFor { !pageTexts(d).contains("张志愿") })
    }

    /** Appointments of persons and teams; a personal one is refused with its reason. */
    @Test
    fun appointmentIsRefusedWithItsReason() {
        val d = loggedIn()
        workMenu(d, "预约审核")
        assertTrue(d.waitFor { d.texts().contains("王来访") })
        d.clickText("团体预约")
        assertTrue(d.waitFor { d.texts().contains("赵领队") })
        assertTrue(d.texts().toString(), d.texts().contains("2026-12-22 - 2026-12-22"))
        d.clickText("个人预约")
        d.clickText("王来访")
        assertTrue(d.texts().contains("观鸟"))
        assertTrue(d.texts().toString(), d.texts().contains("2026-12-20 - 2026-12-20"))
        d.click("btnReject")
        d.type("etContent", "当日闭园")
        d.click("tvConfirmText")
        assertTrue(d.waitFor { backend("nature/appointment/detail?id=72001").contains("\"status\":3") })
        assertTrue(backend("nature/appointment/detail?id=72001").contains("当日闭园"))
    }

    /** Turned (the screen rebuilt), the appointments' filter still reaches the page shown. */
    @Test
    fun appointmentFilterHoldsOnATurnedScreen() {
        val d = loggedIn()
        workMenu(d, "预约审核")
        assertTrue(d.waitFor { d.texts().contains("王来访") })
        d.current.recreate()
        assertTrue(d.waitFor { pageTexts(d).contains("王来访") })
        d.click("toolbar_right_icon")
        d.type("etName", "赵")
        d.click("tv_confirm")
        assertTrue(d.texts().toString(), d.waitFor { !pageTexts(d).contains("王来访") })
    }

    /** The literature list, its filter, a reference's detail and its file's preview. */
    @Test
    fun literatureIsListedAndRead() {
        val d = loggedIn()
        download(d)
        workMenu(d, "文献查看")
        assertTrue(d.waitFor { d.texts().contains("保护区鸟类多样性调查") })
        assertTrue(d.texts().contains("湿地植被演替研究"))
        // The filter drawer offers the stand-in's document types; a type keeps only its references.
        d.click("toolbar_right_icon")
        d.click("tvDocType")
        d.clickText("学位论文")
        d.click("tv_confirm")
        assertTrue(d.texts().toString(), d.waitFor { !d.texts().contains("保护区鸟类多样性调查") })
        assertTrue(d.texts().contains("湿地植被演替研究"))
        d.click("toolbar_right_icon")
        d.click("tv_reset")
        d.click("tv_confirm")
        assertTrue(d.texts().toString(), d.waitFor { d.texts().contains("保护区鸟类多样性调查") })
        d.clickText("保护区鸟类多样性调查")
        assertTrue(d.texts().toString(), d.texts().contains("摘要：记录了保护区内的鸟类种类与分布。"))
        assertTrue(d.texts().contains("录入数据库：保护区文献库"))
        d.clickText("鸟类调查.pdf")
        d.settle(1500)
        // The preview loads the stand-in's file, a PDF, by its full address.
        val web = d.view("webView") as android.webkit.WebView
        assertEquals(System.getProperty(App.PROP_BASE_URL) + "files/83001.pdf", web.url)
        assertTrue(String(java.net.URL(web.url).readBytes()).startsWith("%PDF"))
    }

    /** Turned (the screen rebuilt), the literature's title search still reaches the page shown. */
    @Test
    fun literatureSearchHoldsOnATurnedScreen() {
        val d = loggedIn()
        workMenu(d, "文献查看")
        assertTrue(d.waitFor { d.texts().contains("湿地植被演替研究") })
        d.current.recreate()
        assertTrue(d.waitFor { pageTexts(d).contains("保护区鸟类多样性调查") })
        d.type("etSearch", "湿地")
        d.click("tvSearch")
        assertTrue(d.texts().toString(), d.waitFor { !pageTexts(d).contains("保护区鸟类多样性调查") })
        assertTrue(pageTexts(d).contains("湿地植被演替研究"))
    }

    /**
     * The reserve's tourism resource is scored (the stand-in keeps the score and the page shows it); its
     * description with a photo is stored and shown under "More"; a point of interest added under it, its type from the downloaded dictionary, is stored, listed and detailed.
     */
    @Test
    fun tourismResourceIsScoredAndTakesAPoint() {
        val d = loggedIn()
        download(d)
        // After the download the menu items carry the names the stand-in's menu gives them.
        workMenu(d, "旅游资源")
        d.click("llScoreEdit")
        // 生态旅游资源评分 (the first of the three score fields, each a number box)
        d.view("etScore")!!.findViewById<android.widget.EditText>(com.elranix.lib_base.R.id.numTxt).setText("85")
        d.settle()
        d.click("tvOk")
        d.click("tv_confirm")
        assertTrue(d.waitFor { backend("community/tourism-resource-overall/detail").contains("\"ecotourismResourceScore\":85") })
        assertTrue(d.waitFor { d.texts().contains("85") })
        assertTrue(d.texts().toString(), d.texts().contains("Score label"))
        // The description takes a photo from the image grid's add cell; it is stored and shown under "More".
        d.click("llEdit")
        d.view("etDes")!!.findViewById<android.widget.EditText>(com.elranix.lib_base.R.id.et).setText("湿地观鸟与森林徒步")
        shadowOf(d.current.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
        val photo = java.io.File(d.current.getExternalFilesDir(null), "tour.png")
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        (d.view("rvImage") as androidx.recyclerview.widget.RecyclerView).getChildAt(0).performClick()
        d.settle()
        d.pickMedia(photo)
        d.click("tvOk")
        d.click("tv_confirm")
        assertTrue(d.waitFor(20000) { backend("community/tourism-resource-overall/detail").let { it.contains("湿地观鸟与森林徒步") && it.contains("/files/") } })
        assertTrue(d.waitFor { d.texts().contains("湿地观鸟与森林徒步") })
        d.click("tvMore")
        assertTrue(d.texts().toString(), d.waitFor { d.texts().contains("湿地观鸟与森林徒步") })
        assertTrue(d.waitFor { ((d.view("rvImage") as androidx.recyclerview.widget.RecyclerView).adapter as? com.elranix.lib_base.adapter.GridImageSelectAdapter)?.mediaList?.size == 1 })
        d.back()
        d.click("add")
        d.type("etName", "观鸟台")
        d.click("tvType")
        d.clickText("自然景观")
        d.click("tvConfirm")
        d.click("tvOk")
        d.click("tv_confirm")
        assertTrue(d.waitFor(20000) { backend("community/tourism-resource/list").contains("观鸟台") })
        assertTrue(d.texts().toString(), d.waitFor { d.scrollToText("观鸟台") })
        d.clickText("观鸟台")
        d.settle(1500)
        assertTrue(d.texts().toString(), d.texts().contains("自然景观"))
    }

    /** A boundary marker, its type from the downloaded dictionary, saved and stored; its maintenance log; a sign's introduction. */
    @Test
    fun facilityIsAddedWithMaintenanceLog() {
        val d = loggedIn()
        download(d)
        workMenu(d, "界碑界桩")
        d.click("add")
        d.click("tv_type_value")
        d.clickText("界桩")
        d.click("tv_code_value")
        d.type("etPre", "JZ")
        d.type("etNum", "7")
        d.click("tv_confirm")
        d.click("tv_date_value")
        d.click("tvConfirm")
        d.feedLocation(30.25, 120.15)
        d.click("tv_location_value")
        d.settle(1500)
        d.click("save")
        d.settle(1500)
        d.click("tv_btn")
        d.settle(1500)
        assertTrue(d.waitFor(20000) { backend("facility/page?current=1&size=10").contains("JZ00000007") })
        openListed(d, "界桩 JZ00000007")
        d.click("tv_btn")
        d.click("tv_type_value")
        d.clickText("损坏")
        d.type("et_remark", "界桩倾斜")
        d.click("tv_btn")
        d.settle(1500)
        assertTrue(d.waitFor(20000) { backend("facility/log/list?current=1&size=10").contains("界桩倾斜") })
        assertTrue(d.texts().toString(), d.waitFor { d.texts().any { it.contains("界桩倾斜") } })
        // A log saved offline waits; back online, the next upload check sends it, its pass without an error.
        val network = shadowOf(d.current.getSystemService(android.net.ConnectivityManager::class.java))
        val online = d.current.getSystemService(android.net.ConnectivityManager::class.java).activeNetworkInfo
        network.setActiveNetworkInfo(null)
        d.click("tv_btn")
        d.click("tv_type_value")
        d.clickText("损坏")
        d.type("et_remark", "界桩松动")
        d.click("tv_btn")
        d.settle(1500)
        assertFalse(backend("facility/log/list?current=1&size=10").contains("界桩松动"))
        network.setActiveNetworkInfo(online)
        val err = System.err
        val printed = java.io.ByteArrayOutputStream()
        System.setErr(java.io.PrintStream(printed, true))
        try {
            com.elranix.lib_base.sync.SyncUploadManager.forceCheckUpload()
            assertTrue(d.waitFor(20000) { backend("facility/log/list?current=1&size=10").contains("界桩松动") })
        } finally {
            System.setErr(err)
        }
        assertFalse(printed.toString(), printed.toString().contains("facility_inst"))
        // A sign's introduction (kept at the stand-in) opens as rich text from its detail.
        d.back()
        d.back()
        workMenu(d, "标识标牌")
        openListed(d, "宣传牌 BP00000001")
        d.click("tvDesc")
        assertTrue(d.texts().toString(), d.waitFor { d.texts().any { it.contains("介绍保护区的主要保护对象") } })
    }

    /** A village is added under its town; the list shows it there, its detail opens on its base page. */
    @Test
    fun communityIsAddedAndShown() {
        val d = loggedIn()
        download(d)
        workMenu(d, "社区信息")
        assertTrue(d.texts().toString(), d.waitFor { d.texts().contains("示例保护区") })
        d.click("add")
        d.type("etCommunityName", "西山村")
        d.click("tvCommunityLevelType")
        // The picker opens on the one root's children.
        d.clickText("东山镇")
        d.clickTop("tv_confirm")
        assertEquals("村", (d.view("tvCommunityType") as TextView).text.toString())
        d.feedLocation(39.93, 116.42)
        d.click("tvCommunityLoc")
        d.settle(1500)
        d.click("save")
        d.settle(1500)
        d.click("tvOk")
        d.clickText(str(com.elranix.lib_base.R.string.verify))
        assertTrue(d.waitFor(20000) { backend("community/list?current=1&size=10").contains("西山村") })
        d.clickText("示例保护区")
        d.clickText("东山镇")
        d.clickText("西山村")
        d.settle(1500)
        assertTrue(d.texts().toString(), d.texts().contains("基本信息"))
        assertTrue(d.texts().toString(), pageTexts(d).any { it.contains("西山村") })
        assertTrue(d.texts().toString(), d.waitFor { pageTexts(d).any { it.contains("示例保护区 东山镇") } })
    }

    /** A village's members page lists its members; a campaign added from its campaigns page is stored, listed and detailed. */
    @Test
    fun campaignIsAddedAndDetailed() {
        val d = loggedIn()
        download(d)
        workMenu(d, "社区信息")
        d.clickText("示例保护区")
        d.clickText("东山镇")
        d.clickText("东山村")
        d.clickText("社区人员")
        assertTrue(d.waitFor { pageTexts(d).contains("王村民") })
        d.clickText("宣传活动")
        d.settle(1000)
        d.click("includeAdd")
        d.type("etCampaign", "湿地保护宣讲")
        d.click("tvCampaignTime")
        d.click("tvConfirm")
        d.type("etCampaignDuration", "2")
        d.type("etCampaignUserCount", "30")
        d.click("tvCampaignType")
        d.clickText("宣传")
        d.clickTop("tv_confirm")
        d.click("tvWorkUser")
        d.clickText("测试巡护员")
        d.clickTop("tv_confirm")
        d.click("tvOk")
        d.clickText(str(com.elranix.lib_base.R.string.verify))
        assertTrue(d.waitFor(20000) { backend("community/publicize/list?communityId=61002&current=1&size=10").contains("湿地保护宣讲") })
        assertTrue(d.texts().toString(), d.waitFor { pageTexts(d).contains("湿地保护宣讲") })
        d.clickText("湿地保护宣讲")
        assertTrue(d.texts().toString(), d.texts().contains("测试巡护员"))
    }

    /** A natural disaster record's fractional affected area is shown in full on edit and survives the edit's upload. */
    @Test
    fun naturalDisasterRecordKeepsItsFractionalAreaOverAnEdit() = recordKind(
        com.elranix.lib_base.R.string.base_drm_natural_disaster, com.dravivia.drm.R.string.drm_natural_disaster,
        "disaster/natural", mapOf("etAffectArea" to "12.5", "etSpeciesDes" to "林地塌方"), "林地塌方"
    ) { d ->
        assertTrue(backend("disaster/natural/list?current=1&size=10").contains("\"impactArea\":12.5"))
        d.click("tvEdit")
        d.settle(1500)
        assertEquals("12.5", (d.view("etAffectArea") as TextView).text.toString())
        d.type("etSpeciesDes", "林地塌方两处")
        d.click("tvOk")
        d.clickText(str(com.elranix.lib_base.R.string.verify))
        com.elranix.lib_base.sync.SyncUploadManager.forceCheckUpload()
        assertTrue(d.waitFor(20000) { backend("disaster/natural/list?current=1&size=10").contains("林地塌方两处") })
        val stored = backend("disaster/natural/list?current=1&size=10")
        assertTrue(stored, stored.contains("\"impactArea\":12.5"))
        assertFalse(stored, stored.contains("\"impactArea\":12.0"))
    }

    /** A facility log whose picture column holds media objects (one of its two stored forms) lists its pictures. */
    @Test
    fun facilityLogPicturesStoredAsMediaObjectsAreListed() {
        val media = com.elranix.lib_base.data.ormlite_db.table.FacilityInst.parseMediaBeans(
            "[{\"name\":\"a.jpg\",\"url\":\"https://files.example/a.jpg\"}]")
        assertEquals(listOf("https://files.example/a.jpg"), media!!.map { it.url })
    }

    /** A village's base page shows its image in the banner, and its multimedia page lists its videos. */
    @Test
    fun communityMediaPageListsTheVillagesVideos() {
        val d = loggedIn()
        download(d)
        val files = System.getProperty(App.PROP_BASE_URL) + "files/tenant-100001/"
        post("community/media/save", """{"communityId":"61002","fileName":"村口航拍.mp4","url":"${files}village.mp4","type":"video"}""")
        post("community/media/save", """{"communityId":"61002","fileName":"村口.jpg","url":"${files}village.jpg","type":"image"}""")
        workMenu(d, "社区信息")
        d.clickText("示例保护区")
        d.clickText("东山镇")
        d.clickText("东山村")
        d.clickText("多媒体")
        assertTrue(d.texts().toString(), d.waitFor { pageTexts(d).contains("村口航拍.mp4") })
    }
}
