package com.dravivia.erange

import com.dravivia.module_main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Patrol, projects, dynamic forms and species, from the start: login, the work tab's menu items
 * (or a route the app opens), the screen, input and action, and the result on the screen and at
 * the backend stand-in.
 */
class SpeciesJobsTest : AppTest() {

    private fun loggedIn(): AppDriver {
        return AppDriver().launchLoggedIn()
    }

    /** Waits until the screen shows all [wanted] texts; fails with what it shows. */
    private fun AppDriver.shows(vararg wanted: String) {
        val ok = waitFor { texts().containsAll(wanted.toList()) }
        assertTrue("${current.javaClass.simpleName} shows ${wanted.toList()}: ${texts()} (toast ${latestToast()})", ok)
    }

    /** A JPEG photo in the gallery: a dark bird on a light ground. */
    private fun photo(prefix: String): java.io.File {
        val image = java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, if (x in 20..44 && y in 16..48) 0x303030 else 0xE0E0D0)
        return java.io.File.createTempFile(prefix, ".JPG").apply { javax.imageio.ImageIO.write(image, "jpg", this) }
    }

    /** Clicks the view with this id name, or the list item (its nearest clickable parent) that holds it. */
    private fun AppDriver.clickItemOf(idName: String) {
        var v = view(idName) ?: error("no view '$idName' on ${current.javaClass.simpleName}")
        while (!v.isClickable) v = v.parent as android.view.View
        v.performClick()
        settle()
    }

    private fun workTab(driver: AppDriver) {
        driver.clickText(driver.current.getString(R.string.main_tab_work))
        driver.waitFor { driver.texts().contains("巡护任务") }
    }

    /** The work tab lists the patrol, project and species entries; the patrol tasks open in list and calendar views. */
    @Test
    fun workTabListsThePartsMenusAndOpensPatrolTasks() {
        val driver = loggedIn()
        workTab(driver)
        for (item in listOf("巡护任务", "记录列表", "历史调查", "物种速记", "事件管理", "物种图鉴")) {
            assertTrue("work tab shows $item: ${driver.texts()}", driver.scrollToText(item))
        }
        driver.clickText("巡护任务")
        driver.shows("列表视图", "月历视图")
    }

    /** The create form holds a task back until its name, then its priority, are given, and says which is missing. */
    @Test
    fun createTaskAsksForNameThenPriority() {
        val driver = loggedIn()
        workTab(driver)
        driver.clickText("巡护任务")
        assertTrue("the create button: ${driver.texts()}", driver.waitFor { driver.view("add") != null })
        driver.click("add")
        assertTrue(driver.waitFor { driver.view("etTaskName") != null })
        driver.click("tvOk")
        assertEquals("请输入任务名称", driver.latestToast())
        driver.type("etTaskName", "东线巡护")
        driver.settle(900) // the button takes one click in 800 ms
        driver.click("tvOk")
        assertEquals("请选择任务优先级", driver.latestToast())
    }

    /** Personal statistics (mine tab) show this month's record counts and the year's months from the stand-in. */
    @Test
    fun personalStatisticsShowTheStandInsCounts() {
        val driver = loggedIn()
        driver.clickText(driver.current.getString(R.string.main_tab_mine))
        driver.click("tvTrackList")
        assertTrue(driver.waitFor { driver.texts().any { it.startsWith("统计时间") } })
        driver.settle(1000)
        // The counts' totals row (no form) is the month's total: the form and patrol records the surveyor saved at the
        // stand-in (other tests of this class may have saved some).
        val saved = savedRecords()
        assertEquals(saved.toString(), (driver.view("tvCount") as android.widget.TextView).text.toString())
    }

    /** A shorthand is not submitted without a species. */
    @Test
    fun shorthandNeedsItsSpecies() {
        val driver = loggedIn()
        workTab(driver)
        driver.clickText("物种速记")
        driver.clickText("+ 新增速记")
        assertTrue(driver.waitFor { driver.view("tvOk") != null })
        driver.click("tvOk")
        assertEquals("请添加物种", driver.latestToast())
    }

    /** The form records open with the user's and everyone's tabs; the rankings (mine tab) with their four measures. */
    @Test
    fun formRecordsAndRankingsOpenWithTheirTabs() {
        val driver = loggedIn()
        workTab(driver)
        driver.clickText("记录列表")
        driver.shows("我的记录", "所有人记录")
        driver.back()
        driver.clickText(driver.current.getString(R.string.main_tab_mine))
        driver.click("llRecordRank")
        driver.shows("巡护里程", "巡护时长", "巡护天数", "提交表单")
    }

    /** Turned (the screen rebuilt), the form records' map mode still reaches the page shown. */
    @Test
    fun formRecordsMapModeHoldsOnATurnedScreen() {
        val driver = loggedIn()
        workTab(driver)
        driver.clickText("记录列表")
        driver.shows("我的记录", "所有人记录")
        driver.current.recreate()
        assertTrue(driver.waitFor { driver.view("refresh") != null })
        driver.click("toolbar_right_icon2")
        assertTrue(driver.waitFor { driver.view("refresh") == null })
    }

    /** Turned (the screen rebuilt), a project's record list still takes the map mode on the page shown. */
    @Test
    fun projectRecordsMapModeHoldsOnATurnedScreen() {
        val driver = loggedIn()
        download(driver)
        workTab(driver)
        assertTrue(driver.scrollToText("鸟类多样性监测"))
        driver.clickText("鸟类多样性监测")
        driver.shows("项目详情")
        driver.clickText("记录列表")
        driver.shows("我的记录", "所有人记录")
        driver.current.recreate()
        assertTrue(driver.waitFor { driver.view("refresh") != null })
        driver.click("toolbar_right_icon2")
        assertTrue(driver.waitFor { driver.view("refresh") == null })
    }

    /** After the download, the work tab lists the seeded project; it opens with its forms. */
    @Test
    fun projectFromTheWorkTabOpensWithItsForms() {
        val driver = loggedIn()
        download(driver)
        workTab(driver)
        assertTrue("project in ${driver.texts()}", driver.scrollToText("鸟类多样性监测"))
        driver.clickText("鸟类多样性监测")
        driver.shows("项目详情", "样线调查")
    }

    /** The history (by default the last six months) lists the project that ended before today, not the running one. */
    @Test
    fun endedProjectIsListedInTheHistory() {
        val driver = loggedIn()
        download(driver)
        workTab(driver)
        assertTrue(driver.scrollToText("历史调查"))
        driver.clickText("历史调查")
        assertTrue("ended in ${driver.texts()}", driver.waitFor { driver.texts().contains("兽类本底调查") })
        assertFalse(driver.texts().contains("鸟类多样性监测"))
    }

    /** The projects page (/project/ProjectsFragment; nothing in the app opens it): running projects by default, the ended one when filtered so; a row opens its detail. */
    @Test
    fun projectSearchFiltersByStatusAndOpensTheDetail() {
        val driver = loggedIn()
        download(driver)
        driver.open("/project/ProjectsFragment")
        assertTrue(driver.waitFor { driver.texts().contains("鸟类多样性监测") })
        assertFalse(driver.texts().contains("兽类本底调查"))
        driver.click("toolbar_right_icon")
        driver.clickTop("tvStatus")
        driver.clickText("已结束")
        driver.clickTop("tv_confirm")
        assertTrue(driver.waitFor { driver.texts().contains("兽类本底调查") })
        assertFalse(driver.texts().contains("鸟类多样性监测"))
        driver.clickText("兽类本底调查")
        driver.shows("项目详情")
    }

    /** Project 910 (its id within the seeded 9100's), running, with one team, saved at the stand-in as the web console saves it. */
    private fun saveProject910() {
        post("proj/save", """{"id":"910","name":"鸟类迁徙监测","desc":"迁徙调查","startDate":"2026-01-01",
            "endDate":"2027-12-31","state":1,"status":2,"schedule":[],
            "forms":[{"id":"9200","name":"样线调查","type":"RECORD","prop":"proj","status":2}],
            "teams":[{"id":"9130","name":"东线组","members":[{"user_id":"1001","name":"王护林"}]}]}""")
    }

    /** A project's teams come with the download; its detail lists the team with its members. */
    @Test
    fun projectDetailListsItsTeamAndMembers() {
        val d = loggedIn()
        saveProject910()
        download(d)
        workTab(d)
        assertTrue(d.scrollToText("鸟类迁徙监测"))
        d.clickText("鸟类迁徙监测")
        d.shows("项目详情", "东线组", "王护林")
        backend("proj/delete?id=910")
    }

    /** The form and patrol records saved at the stand-in. */
    private fun savedRecords(): Int {
        fun total(path: String) = com.google.gson.JsonParser.parseString(backend(path)).asJsonObject["data"].asJsonObject["total"].asInt
        return total("data/record/page?current=1&size=1") + total("patrol/record/list?current=1&size=1")
    }

    /** From the map tab, a walk is started and its task popup opened. */
    private fun openWalkTaskPopup(d: AppDriver) {
        d.clickText(d.current.getString(R.string.main_tab_map))
        d.allowBackgroundTracking()
        d.click("ll_start_walk")
        d.clickText("继续")
        d.click("llPatrolTask")
    }

    /** Runs the full download from Settings, as a surveyor does before going out. */
    private fun download(driver: AppDriver) {
        driver.clickText(driver.current.getString(R.string.main_tab_mine))
        driver.click("iv_set_config")
        driver.click("ll_sync_data")
        driver.click("tvConfirm")
        assertTrue(driver.waitFor(60000) { driver.latestToast() == "同步完成" })
        driver.settle(3500) // the finished download tells the work tab 3 s later to reload its menus
        driver.back()
    }

    /**
     * On a track of the project (after the download), the record menu opens the project's form:
     * its header page, then the record page, each with a field filled and saved.
     */
    private fun saveProjectRecord(d: AppDriver, note: String) {
        openProjectRecord(d)
        d.type("etMutliLine", note)
        d.click("tvOk")
    }

    /** On a track of the project (after the download and [downloaded]), the project form's header saved, its record page open. */
    private fun openProjectRecord(d: AppDriver, downloaded: () -> Unit = {}) {
        d.feedLocation(30.25, 120.15)
        download(d)
        downloaded()
        openWalkTaskPopup(d)
        d.clickTopText("鸟类多样性监测")
        d.click("tvRightOk")
        d.click("tv_confirm")
        d.feedLocation(30.251, 120.151)
        d.click("ll_walk_addrecord")
        d.clickText("样线调查")
        d.shows("表头#样线信息", "天气")
        d.type("etMutliLine", "晴")
        d.click("tvOk")
        d.shows("描述", "数量：")
        assertFalse("the header's field only on its page: ${d.texts()}", d.texts().contains("天气"))
    }

    /** A form's species field opens the species selector; the species picked there shows in the field. */
    @Test
    fun speciesSelectorReturnsItsChoiceToTheForm() {
        val d = loggedIn()
        openProjectRecord(d)
        d.clickText("物种")
        d.shows("白鹭", "苍鹭")
        d.type("etSearch", "苍")
        assertTrue(d.texts().toString(), d.waitFor { d.texts().contains("苍鹭") && !d.texts().contains("白鹭") })
        d.clickText("苍鹭")
        d.clickText("Confirm")
        d.shows("物种", "苍鹭")
        // /species/SelectorFragment: the family field lists the families of its collection; the pick returns to the form.
        assertTrue(d.scrollToText("科"))
        d.clickText("科")
        d.shows("选择物种", "鹭科")
        d.clickText("鹭科")
        d.clickText("Save")
        d.shows("样线调查", "科")
    }

    /** A record's photo shows in the patrol photo album; from the record it is saved to a species collection. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the crop decodes and encodes the photo
    fun recordPhotoShowsInTheAlbumAndIsSavedToACollection() {
        val d = loggedIn()
        openProjectRecord(d)
        assertTrue(d.scrollToText("照片"))
        // The user lets the app read the gallery's photos.
        org.robolectric.Shadows.shadowOf(d.current.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        d.clickItemOf("ivCamera")
        val egret = photo("EGRET_")
        d.pickMedia(egret)
        d.clickItemOf("iv")
        d.clickText("Share")
        d.shows("保存至物种图鉴")
        d.click("tv_collect_value")
        d.clickTopText("湿地鸟类图鉴")
        d.click("tv_species_value")
        d.clickTopText("白鹭(Egretta garzetta)")
        d.click("tv_btn")
        assertEquals("保存成功", d.latestToast())
        val saved = backend("collection/ass-image/list")
        assertTrue(saved, saved.contains("\"colId\":\"9301\"") && saved.contains("\"collectionId\":\"9300\"") && saved.contains("/files/"))
        // AI recognition of the same photo, from the gallery, names the species saved with it; the choice fills the field.
        d.back()
        org.robolectric.Shadows.shadowOf(d.current.application).grantPermissions(android.Manifest.permission.CAMERA)
        assertTrue(d.scrollToText("物种"))
        // The AI icon of the species field's row (other rows share its layout).
        val row = d.viewWithText("物种")!!.parent as android.view.ViewGroup
        (0 until row.childCount).map { row.getChildAt(it) }
            .single { it.id != android.view.View.NO_ID && it.resources.getResourceEntryName(it.id) == "iconAiSpecies" }.performClick()
        d.settle()
        d.click("btnAlbum")
        d.pickMedia(egret)
        d.shows("白鹭", "Egretta garzetta")
        d.clickText("白鹭")
        d.click("btnConfirm")
        d.shows("物种", "白鹭")
        // The record saved, its photo shows in the album the map opens.
        d.click("tvOk")
        assertEquals("记录保存成功", d.latestToast())
        d.click("tvBack")
        d.click("tvPatrolPhoto")
        val day = java.time.LocalDate.now()
        d.shows("${day.year}年", "${day.monthValue}月", "${day.monthValue}月${day.dayOfMonth}日", "©测试巡护员")
    }

    /** My schedule (opened by its route) shows the month's weeks and the project's schedule from the stand-in. */
    @Test
    fun myScheduleShowsTheProjectsSchedule() {
        val d = loggedIn()
        d.open("/mine/MyScheduleFragment")
        val month = java.time.YearMonth.now()
        val firstWeekEnd = month.atDay(1).with(java.time.DayOfWeek.SUNDAY)
        val week = "%02d.01-%02d.%02d".format(month.monthValue, month.monthValue, firstWeekEnd.dayOfMonth)
        d.shows("%d.%02d".format(month.year, month.monthValue), "$week 日程", "鸟类多样性监测", "监测起始时间：08:00-11:00")
    }

    /** A record's sub-form page saves a sub-record, which is stored with its parent. */
    @Test
    fun subFormRecordIsSavedWithItsParent() {
        val d = loggedIn()
        openProjectRecord(d)
        d.clickText("样方")
        d.shows("样方", "数量：")
        d.type("numTxt", "12")
        d.click("tvOk")
        assertEquals("子表单记录保存成功", d.latestToast())
        d.shows("样线调查", "样方")
        d.click("tvOk")
        assertEquals("记录保存成功", d.latestToast())
        assertTrue(d.waitFor { backend("data/record/page?current=1&size=10").contains("SUBRECORD") })
        val records = com.google.gson.JsonParser.parseString(backend("data/record/page?current=1&size=10"))
            .asJsonObject["data"].asJsonObject["records"].asJsonArray.map { it.asJsonObject }
        val sub = records.single { it["type"].asString == "SUBRECORD" }
        val parent = records.single { it["type"].asString == "RECORD" }
        assertEquals(parent["uuid"].asString, sub["puuid"].asString)
        assertTrue(sub.toString(), sub["fields"].toString().contains("12"))
        assertTrue(parent.toString(), parent["fields"].toString().contains(sub["uuid"].asString))
    }

    /**
     * A project form's record, header and body filled, is saved and stored at the stand-in;
     * the project's record list shows it, its detail shows the value, and an edit is stored.
     */
    @Test
    fun projectFormRecordIsSavedListedAndEdited() {
        val d = loggedIn()
        saveProjectRecord(d, "三只白鹭")
        assertEquals("记录保存成功", d.latestToast())
        assertTrue(d.waitFor { backend("data/record/page?current=1&size=10").contains("\"value\":[\"三只白鹭\"]") })
        val stored = backend("data/record/page?current=1&size=10")
        assertTrue(stored, stored.contains("\"type\":\"HEADRECORD\"") && stored.contains("\"value\":[\"晴\"]"))
        d.click("tvBack")
        workTab(d)
        d.clickText("鸟类多样性监测")
        d.shows("项目详情")
        d.clickText("记录列表")
        // Everyone's records (the second tab, from the stand-in) list it too.
        assertTrue(d.texts().toString(), d.waitFor { d.texts().count { it == "样线调查" } == 2 })
        d.clickText("样线调查")
        d.shows("三只白鹭", "编辑")
        d.clickText("编辑")
        d.type("etMutliLine", "五只白鹭")
        d.click("tvOk")
        assertEquals("记录修改成功，转让后台提交", d.latestToast())
        assertTrue(d.waitFor { backend("data/record/page?current=1&size=10").contains("\"value\":[\"五只白鹭\"]") })
    }

    /** The user's records of project 910 leave out the record of project 9100, whose id holds 910. */
    @Test
    fun projectRecordListKeepsToItsOwnProject() {
        val d = loggedIn()
        saveProject910()
        saveProjectRecord(d, "两只池鹭")
        d.click("tvBack")
        workTab(d)
        d.clickText("鸟类迁徙监测")
        d.shows("项目详情")
        d.clickText("记录列表")
        d.shows("我的记录", "所有人记录")
        d.settle(2000)
        assertFalse(d.texts().toString(), d.texts().contains("样线调查"))
        // What this test saved at the stand-in goes again, so that the other tests find their own records alone.
        fun page() = backend("data/record/page?current=1&size=10")
        assertTrue(d.waitFor { page().contains("两只池鹭") })
        com.google.gson.JsonParser.parseString(page()).asJsonObject["data"].asJsonObject["records"].asJsonArray
            .filter { it.toString().contains("两只池鹭") }.forEach { backend("data/record/delete?uuid=${it.asJsonObject["uuid"].asString}") }
        backend("proj/delete?id=910")
    }

    /**
     * A task filled in full is saved at the stand-in and listed, unpublished; its detail ranks its member.
     */
    @Test
    fun createdTaskIsSavedListedAndRanksItsMember() {
        val d = loggedIn()
        createTask(d)
        val stored = backend("patrol/mission/list?current=1&size=10")
        assertTrue(stored, stored.contains("\"name\":\"东线巡护\"") && stored.contains("\"shiftId\":\"9400\""))
        // A second task is listed with the first.
        addTask(d, "西线巡护")
        assertTrue(d.texts().toString(), d.scrollToText("东线巡护"))
        // Its detail, from the list, ranks its member in the track, record and patrol rankings.
        d.clickText("东线巡护")
        d.shows("任务详情", "轨迹排行榜", "记录排行榜", "巡护次数排行榜", "测试巡护员")
        // Published, the task is patrolled from the map with a patrol log, stored with its form and place.
        d.clickText("Release")
        d.shows("执行中")
        d.back()
        d.back()
        d.feedLocation(30.25, 120.15)
        openWalkTaskPopup(d)
        d.clickTopText("东线巡护")
        d.click("tvRightOk")
        d.click("tv_confirm")
        d.feedLocation(30.251, 120.151)
        d.click("ll_walk_addrecord")
        d.clickText("巡护日志")
        d.type("etMutliLine", "巡查东线")
        d.click("tvOk")
        assertEquals("记录保存成功", d.latestToast())
        fun logs() = backend("patrol/record/list?current=1&size=10")
        assertTrue(logs(), d.waitFor { logs().contains("巡查东线") })
        assertTrue(logs(), logs().contains("\"formId\":\"9210\"") && logs().contains("\"latitude\":30.251"))
        // The task's record ranking counts it; its record list (the user's and everyone's) lists it.
        d.click("tvBack")
        workTab(d)
        d.clickText("巡护任务")
        d.clickText("东线巡护")
        d.shows("记录数", "1")
        d.clickText("记录列表")
        assertTrue(d.texts().toString(), d.waitFor { d.texts().count { it == "巡护日志" } == 2 })
        d.back()
        d.back()
        d.back()
        // The user's statistics count it with the form records; the rankings by records list the user.
        d.clickText(d.current.getString(R.string.main_tab_mine))
        d.click("tvTrackList")
        val saved = savedRecords()
        assertTrue(d.waitFor { (d.view("tvCount") as? android.widget.TextView)?.text?.toString() == saved.toString() })
        d.back()
        d.click("llRecordRank")
        d.clickText("提交表单")
        d.shows("记录数", "1", "测试巡护员")
    }

    /** A saved task is edited and published from its detail; the list shows it running, the stand-in holds it published. */
    @Test
    fun taskIsEditedAndPublished() {
        val d = loggedIn()
        createTask(d)
        d.clickText("东线巡护")
        d.shows("任务详情", "东线巡护", "未发布")
        d.clickText("Edit")
        d.type("etTaskName", "东线夜巡")
        d.click("tvOk")
        d.clickTop("tv_confirm")
        d.shows("任务详情", "东线夜巡", "未发布")
        d.clickText("Release")
        d.shows("东线夜巡", "执行中")
        val stored = backend("patrol/mission/list?current=1&size=10")
        assertTrue(stored, stored.contains("\"name\":\"东线夜巡\"") && stored.contains("\"status\":2"))
        d.back()
        d.shows("东线夜巡", "待执行")
        // A new download reads the task's schedule (its shift) from the stand-in.
        val schedules = backend("patrol/mission-info/list?current=1&size=100")
        assertTrue(schedules, schedules.contains("\"shiftId\":\"9400\""))
        // After logging in again and a new download, the list offers the task's start, its detail its schedule.
        d.back()
        logInAgain(d, "surveyor", "Survey@2024")
        workTab(d)
        d.clickText("巡护任务")
        d.shows("东线夜巡", "待执行", "Start patrol")
        d.clickText("东线夜巡")
        d.shows("任务详情", "白班(08:00-17:00)", "Start patrol", "surveyor", "巡护日志")
        assertTrue(d.texts().toString(), (d.view("tvReleaseTime") as android.widget.TextView).text.isNotEmpty())
        // The map's task popup offers it.
        d.back()
        d.back()
        d.feedLocation(30.25, 120.15)
        openWalkTaskPopup(d)
        d.shows("东线夜巡")
    }

    /** Logs out from Settings, logs in as this user and runs the full download. */
    private fun logInAgain(d: AppDriver, user: String, password: String) {
        d.clickText(d.current.getString(R.string.main_tab_mine))
        d.click("iv_set_config")
        d.click("tv_logout")
        d.click("tv_confirm")
        assertTrue(d.waitFor(20000) { d.view("et_mobile") != null })
        d.logIn(user, password)
        // logIn stops at the first toast, and an earlier step's toast is still the latest one.
        val loggedIn = d.waitFor(20000) { d.onMain() }
        assertTrue("${d.latestToast()}; ${d.current.javaClass.simpleName} shows ${d.texts()}", loggedIn)
        download(d)
    }

    /**
     * After the download, a task filled in full (name, priority, dates, a patrol group with its member, line,
     * day and shift, a form with its report flow) is saved; the list shows it unpublished.
     */
    private fun createTask(d: AppDriver) {
        download(d)
        workTab(d)
        d.clickText("巡护任务")
        addTask(d, "东线巡护")
    }

    /** From the task list, a task of this name filled in full is saved; the list shows it unpublished. */
    private fun addTask(d: AppDriver, name: String) {
        assertTrue(d.waitFor { d.view("add") != null })
        d.click("add")
        d.type("etTaskName", name)
        d.click("llPriorityHigh")
        d.click("llExecuteDate")
        d.clickTop("tvConfirm")
        d.click("llPatrolUser")
        d.clickTopText("测试巡护员")
        d.clickTop("btnOk")
        d.click("llPatrolArea")
        d.clickTopText("东线样线一")
        d.clickTop("btnOk")
        d.click("llPatrolDates")
        d.clickTopText(java.time.LocalDate.now().dayOfMonth.toString())
        d.clickTopText("Ok")
        d.click("llPatrolShift")
        d.clickTopText("白班")
        d.click("llPatrolForm")
        d.clickTopText("巡护日志")
        d.click("llPatrolUploadProcess")
        d.clickTopText("巡护上报流程")
        d.click("tvOk")
        d.clickTop("tv_confirm")
        d.shows(name, "未发布", "白班(08:00-17:00)")
    }

    /**
     * A shorthand of a species with a rule, its form filled, is submitted and stored at the stand-in; from the
     * user's records it is applied for identification: the stand-in holds the request and "my applications" lists it;
     * another user, after the download, finds it waiting for identification.
     */
    @Test
    fun shorthandIsSubmittedThenAppliedForIdentification() {
        val d = loggedIn()
        download(d)
        workTab(d)
        d.clickText("物种速记")
        d.feedLocation(30.25, 120.15)
        d.clickText("+ 新增速记")
        d.click("tvAdd")
        d.clickText("苍鹭")
        d.clickText("Confirm")
        d.clickText("苍鹭")
        d.shows("速记内容", "数量：")
        d.type("numTxt", "3")
        d.click("tvOk")
        d.shows("新增速记", "已填写")
        d.click("tvOk")
        d.clickTopText("确定")
        d.shows("我的记录", "苍鹭")
        fun stored() = backend("species-rule/record/list?current=1&size=10")
        assertTrue(stored(), d.waitFor { stored().contains("\"col_id\":\"9302\"") && stored().contains("\"if_iden\":0") })
        d.clickText("苍鹭")
        d.shows("记录详情", "3", "否")
        d.click("tvApplyIden")
        d.shows("是")
        assertTrue(stored(), d.waitFor { stored().contains("\"if_iden\":1") })
        d.back()
        d.back()
        d.clickText("物种速记")
        d.clickText("我的申请")
        assertTrue(d.texts().toString(), d.waitFor { d.texts().count { it == "苍鹭" } == 2 })
        // Approvals: "waiting for my identification" lists the other users' applications, not the user's own
        // (its rows open nothing: no screen opens the detail's identify mode).
        fun auths() = (d.find { (it as? androidx.recyclerview.widget.RecyclerView)?.adapter is
            com.lanlemex.species.adapter.SampleMultiAdapter } as? androidx.recyclerview.widget.RecyclerView)
            ?.let { (it.adapter as com.lanlemex.species.adapter.SampleMultiAdapter).data.map { item -> item.name } }
        d.clickText("待我鉴定")
        d.settle(1500)
        assertEquals(emptyList<String>(), auths())
        d.back()
        logInAgain(d, "expert", "Expert@2024")
        workTab(d)
        d.clickText("物种速记")
        d.clickText("待我鉴定")
        assertTrue(auths().toString(), d.waitFor { auths() == listOf("苍鹭") })
    }

    /** The literature filter's species opens the species selector (/base/SelectorSpeciesOnLineFragment); the pick filters the list. */
    @Test
    fun literatureFilterPicksASpecies() {
        val d = loggedIn()
        workTab(d)
        assertTrue(d.scrollToText("文献查看"))
        d.clickText("文献查看")
        d.shows("保护区鸟类多样性调查", "湿地植被演替研究")
        d.click("toolbar_right_icon")
        d.clickTop("tvRefSpecies")
        d.clickText("白鹭")
        d.clickText("Confirm")
        d.shows("白鹭")
        d.clickTop("tv_confirm")
        assertTrue(d.texts().toString(), d.waitFor { d.texts().contains("保护区鸟类多样性调查") && !d.texts().contains("湿地植被演替研究") })
    }

    // ---- Event management
    /**
     * An event is not reported without its type; one reported with the saved record is listed, and its detail
     * shows the values and the flow waiting.
     */
    private fun reportEvent(d: AppDriver, remark: String) {
        assertTrue(d.waitFor { backend("data/record/page?size=10").contains("一头野猪") })
        workTab(d)
        d.clickText("事件管理")
        d.clickText("+ 事件上报")
        d.click("tv_btn")
        assertEquals(d.current.getString(com.dravivia.species.R.string.work_report_type_null_toast), d.latestToast())
        d.click("tv_type_value")
        d.clickTopText("野生动物肇事")
        d.clickTop("tv_confirm")
        d.click("tvAddRel")
        d.clickText("样线调查")
        d.click("tvOK")
        d.type("et_remark", remark)
        d.click("tv_btn")
        d.shows("野生动物肇事", "样线调查", "处理中")
        d.clickText("野生动物肇事")
        d.shows("上报详情", "野生动物肇事", remark, "测试巡护员", "样线调查", "发起人", "测试巡护员 处理中")
    }

    private fun storedEvent(remark: String) = com.google.gson.JsonParser.parseString(backend("flow-service/event/page?size=100&queryType=1"))
        .asJsonObject["data"].asJsonObject["records"].asJsonArray.map { it.asJsonObject }.single { it["remark"].asString == remark }

    /** The stored event is commented and approved. */
    @Test
    fun eventIsReportedCommentedAndApproved() {
        val d = loggedIn()
        saveProjectRecord(d, "一头野猪")
        d.click("tvBack")
        reportEvent(d, "野猪踩坏农田")
        assertTrue(storedEvent("野猪踩坏农田").toString().let { it.contains("\"status\":1") && it.contains("样线调查") })
        d.click("commentBg")
        d.type("etComment", "已通知保护站")
        d.clickTop("tvOK")
        d.shows("测试巡护员 评论", "评论内容：已通知保护站")
        d.click("okBg")
        d.clickTopText(d.current.getString(com.dravivia.species.R.string.ok))
        assertTrue(d.waitFor { d.latestToast() == "审核成功" } && d.scrollToText("测试巡护员 已通过"))
        assertEquals(2, storedEvent("野猪踩坏农田")["status"].asInt)
        d.back()
        d.shows("野生动物肇事", "已完成")
    }

    /** A rejection ends one event, the reporter's withdrawal another (neither is offered again); a third goes back to its reporter. */
    @Test
    fun eventIsRejectedWithdrawnOrRolledBack() {
        val d = loggedIn()
        saveProjectRecord(d, "一头野猪")
        d.click("tvBack")
        reportEvent(d, "围栏破损")
        d.click("refuseBg")
        d.type("etRemark", "非保护区范围")
        d.clickTop("tvOK")
        assertTrue(d.waitFor { d.latestToast() == "拒绝成功" } && d.scrollToText("测试巡护员 拒绝") && d.scrollToText("备注：非保护区范围"))
        assertTrue(d.view("okBg") == null && d.view("cancelBg") == null && d.view("commentBg") != null)
        d.back()
        d.back()
        reportEvent(d, "发现盗猎痕迹")
        d.click("cancelBg")
        d.clickTopText(d.current.getString(com.dravivia.species.R.string.ok))
        assertTrue(d.waitFor { d.latestToast() == "撤销成功" && d.view("commentBg") != null && d.view("cancelBg") == null })
        d.back()
        d.shows("已撤销", "已拒绝")
        d.back()
        reportEvent(d, "投食点需调整")
        d.click("backBg")
        d.clickTop("tvBackUser")
        d.clickTopText("发起人")
        d.clickTop("tv_confirm")
        d.type("etRemark", "补充照片")
        d.clickTop("tvOK")
        assertTrue(d.waitFor { d.latestToast() == "回退成功" } && d.scrollToText("测试巡护员 回退 发起人"))
        assertEquals(listOf(4, 3, 5), listOf("围栏破损", "发现盗猎痕迹", "投食点需调整").map { storedEvent(it)["status"].asInt })
    }

    /** The species book lists the reserve's collection; it opens with its species, and a species with its taxonomy. */
    @Test
    fun speciesBookOpensACollectionAndASpecies() {
        val d = loggedIn()
        download(d)
        workTab(d)
        assertTrue(d.scrollToText("物种图鉴"))
        d.clickText("物种图鉴")
        d.shows("湿地鸟类图鉴", "2 种")
        d.clickText("湿地鸟类图鉴")
        d.shows("白鹭", "苍鹭", "Egretta garzetta")
        d.clickText("白鹭")
        d.shows("基本信息", "物种描述", "地理分布", "白鹭", "Egretta garzetta", "Ardeidae", "Family name label")
        d.back()
        d.settle(2200) // the list opens the detail once in 2.1 s
        d.clickText("苍鹭")
        d.shows("基本信息", "苍鹭", "Ardea cinerea", "Ardeidae")
    }

    /** The species selector finds a species by the pinyin of its name's first character (from the download). */
    @Test
    fun speciesSelectorFindsASpeciesByItsFirstPinyin() {
        val d = loggedIn()
        openProjectRecord(d)
        d.clickText("物种")
        d.shows("白鹭", "苍鹭")
        d.type("etSearch", "cang")
        assertTrue(d.texts().toString(), d.waitFor { d.texts().contains("苍鹭") && !d.texts().contains("白鹭") })
    }

    /** A form's location, saved once, is handed to the map when tapped again; saved there unchanged, the field keeps it though the device has moved on. */
    @Test
    fun aSavedFormLocationIsKeptWhenItsMapIsSavedAgain() {
        val d = loggedIn()
        openProjectRecord(d)
        d.clickText("位置")
        d.settle(1500)
        d.click("save")
        d.settle(1500)
        assertTrue(d.texts().toString(), d.waitFor { d.texts().any { it.startsWith("30.251") } })
        d.feedLocation(30.26, 120.16)
        d.clickText("位置")
        d.settle(1500)
        d.click("save")
        d.settle(1500)
        assertTrue(d.texts().toString(), d.waitFor { d.texts().any { it.startsWith("30.251") } })
        assertFalse(d.texts().toString(), d.texts().any { it.startsWith("30.26") })
    }

    /** A form's rating field whose attribute gives the star count without its captions opens with the data error, not a crash. */
    @Test
    fun aRatingFieldWithoutItsCaptionsShowsTheDataError() {
        val d = loggedIn()
        openProjectRecord(d) {
            // The form's time field, as the stand-in's form would give a 5-star rating with no "texts".
            app.dao.FormDao().executeSql("update data_form set field_str = replace(field_str, " +
                "'\"type\":\"TIME\",\"ext_attr\":\"{}\"', '\"type\":\"RATE\",\"ext_attr\":\"{\\\"max\\\":5}\"') where form_id = '9200'")
        }
        assertEquals("数据错误（文本数组长度和最大星数值不匹配）", d.latestToast())
    }

    /** "Waiting for my identification" shows six items a page; pulled up, the next page is added below them. */
    @Test
    fun identificationListAddsItsNextPage() {
        val d = loggedIn()
        for (i in 1..7) post("species-rule/record",
            """{"uuid":"auth-$i","col_id":"9302","if_iden":1,"create_user":"other","record_time":"2026-12-0$i 09:00:00"}""")
        try {
            download(d)
        } finally {
            post("species-rule/record/delete", """{"uuids":[${(1..7).joinToString(",") { "\"auth-$it\"" }}]}""")
        }
        workTab(d)
        d.clickText("物种速记")
        d.clickText("待我鉴定")
        val rv = d.find { (it as? androidx.recyclerview.widget.RecyclerView)?.adapter is
            com.lanlemex.species.adapter.SampleMultiAdapter } as androidx.recyclerview.widget.RecyclerView
        val adapter = rv.adapter as com.lanlemex.species.adapter.SampleMultiAdapter
        assertTrue(adapter.data.size.toString(), d.waitFor { adapter.data.size == 6 })
        (rv.parent as com.scwang.smart.refresh.layout.SmartRefreshLayout).autoLoadMore()
        assertTrue(adapter.data.map { it.name }.toString(), d.waitFor { adapter.data.size == 7 })
    }
}
