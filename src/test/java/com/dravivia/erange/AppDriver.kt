package com.dravivia.erange

import android.app.Activity
import android.content.pm.PermissionGroupInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.launcher.ARouter
import com.dravivia.module_login.ui.SplashActivity
import com.elranix.lib_base.base.ui.BaseDBVMActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** What the backend stand-in answers the logged-in user for a read of `fmate/v4/<path>` (its text). */
fun backend(path: String): String {
    val connection = java.net.URL(System.getProperty(App.PROP_BASE_URL) + "fmate/v4/" + path).openConnection() as java.net.HttpURLConnection
    connection.setRequestProperty("Blade-Auth", com.elranix.lib_base.UserCache.getToken())
    return connection.inputStream.bufferedReader().readText()
}

/** A record (or a file) saved at the stand-in with the app's token, as another device would save it. */
fun post(path: String, json: String, body: ByteArray = json.toByteArray(), method: String = "POST") {
    val conn = java.net.URL(System.getProperty(App.PROP_BASE_URL) + path.replace(Regex("^(?!files/)"), "fmate/v4/")).openConnection() as java.net.HttpURLConnection
    conn.requestMethod = method
    conn.doOutput = true
    conn.setRequestProperty("Blade-Auth", com.elranix.lib_base.UserCache.getToken())
    conn.setRequestProperty("Content-Type", "application/json")
    conn.outputStream.use { it.write(body) }
    org.junit.Assert.assertTrue(conn.inputStream.reader().readText().contains("\"code\":200"))
}

/**
 * Drives the app under Robolectric the way a user would: starts the launcher activity, starts
 * each activity the app asks for, finds views by their resource names, types and clicks.
 * Used by the start command ([StartApp]) and the start tests.
 */
class AppDriver {
    companion object {
        private val live = ArrayList<AppDriver>()

        /** Ends what every driver of the test started ([end]): the test's process ends. */
        fun endAll() {
            live.forEach { it.end() }
            live.clear()
        }
    }

    init {
        live.add(this)
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private var controller: ActivityController<out Activity>? = null

    /** The activities started so far, the current one last. */
    private val started = ArrayList<ActivityController<out Activity>>()

    /** The activity on top: the last one the app started (its new instance once recreated). */
    val current: Activity get() = controller!!.get()

    fun launch(): Activity {
        addPlatformPermissionGroups()
        // A device's primary external storage volume (all-files access is asked against it); it is mounted from the
        // process's start (MountedEnvironment).
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("emulated/0")
        // As in a new process, the picture selector's guard against a double tap holds no earlier tap: it keeps the
        // last one's SystemClock time in a static field, and the clock starts again with each test.
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime")
            .apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        started.add(controller!!)
        settle()
        return current
    }

    /**
     * The platform's permission groups, as a device defines them in the "android" package (group, label string,
     * icon drawable); Robolectric's package manager holds none, and PermissionX's dialogs show their label and icon.
     */
    private fun addPlatformPermissionGroups() {
        val packageManager = shadowOf(app.packageManager)
        val system = Resources.getSystem()
        for ((group, label, icon) in listOf(
            Triple("LOCATION", "location", "perm_group_location"), Triple("CAMERA", "camera", "perm_group_camera"),
            Triple("MICROPHONE", "microphone", "perm_group_microphone"),
            Triple("STORAGE", "storage", "perm_group_storage"), Triple("PHONE", "phone", "perm_group_phone_calls"),
            Triple("CONTACTS", "contacts", "perm_group_contacts"),
            Triple("CALENDAR", "calendar", "perm_group_calendar"),
            Triple("SENSORS", "sensors", "perm_group_sensors"), Triple("SMS", "sms", "perm_group_sms"),
            Triple("CALL_LOG", "calllog", "perm_group_call_log"),
            Triple("ACTIVITY_RECOGNITION", "activityRecognition", "perm_group_activity_recognition"),
            Triple("NEARBY_DEVICES", "nearby_devices", "perm_group_nearby_devices"),
            Triple("NOTIFICATIONS", "notifications", "ic_notifications_alerted"),
            Triple("READ_MEDIA_AURAL", "readMediaAural", "perm_group_read_media_aural"),
            Triple("READ_MEDIA_VISUAL", "readMediaVisual", "perm_group_read_media_visual"))) {
            packageManager.addPermissionGroupInfo(PermissionGroupInfo().apply {
                name = "android.permission-group.$group"
                packageName = "android"
                labelRes = system.getIdentifier("permgrouplab_$label", "string", "android")
                this.icon = system.getIdentifier(icon, "drawable", "android")
            })
        }
    }

    /**
     * Runs the main looper (with its clock) and lets background threads answer for [realMs] real
     * milliseconds, starting each activity the app starts on the way.
     */
    fun settle(realMs: Long = 300) {
        val end = System.currentTimeMillis() + realMs
        // The app's clock also moves on by at least realMs, however slow the machine (a loaded one gives few rounds).
        var idled = 0L
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            idled += 50
            followStartedActivities()
            followStartedServices()
            // A recreated activity (e.g. after the app applies its language) is resumed but not
            // yet shown in a window.
            controller?.let { if (!it.get().isFinishing && !it.get().window.decorView.isAttachedToWindow) it.visible() }
            // An activity that finished itself (with a result, as a picker or scanner does) returns to the one under it.
            if (started.size > 1 && current.isFinishing) closeCurrent()
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end || idled < realMs)
    }

    /** Settles until [done] holds or [timeoutMs] of real time pass; returns whether it held. */
    fun waitFor(timeoutMs: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            settle(100)
            if (done()) return true
        }
        return done()
    }

    /** Intents for other apps (pickers, settings) that the app started, latest last. */
    val outsideIntents = ArrayList<android.content.Intent>()

    /** Answers the latest intent for another app with a result, as that app would. */
    fun answerOutside(resultCode: Int, data: android.content.Intent?) {
        val intent = outsideIntents.lastOrNull() ?: error("no outside intent was started")
        shadowOf(current).receiveResult(intent, resultCode, data)
        settle()
    }

    private fun followStartedActivities() {
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: return
            val name = intent.component?.className ?: run { outsideIntents.add(intent); null } ?: continue
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(name) as Class<out Activity>
            val request = requestOf(intent)
            controller = Robolectric.buildActivity(type, intent).setup()
            started.add(controller!!)
            request?.let { requests[controller!!] = it }
        }
    }

    /** For each activity started here: who asked for it (a fragment's id, or null) and its request code. */
    private val requests = HashMap<ActivityController<out Activity>, Pair<String?, Int>>()

    /**
     * The request an intent was just started with, read at once: Robolectric keeps one request per kind of
     * intent, so a later start of the same activity class (the container of every page) replaces it.
     */
    private fun requestOf(intent: android.content.Intent): Pair<String?, Int>? = runCatching {
        val thread = RuntimeEnvironment.getActivityThread() as android.app.ActivityThread
        val instrumentation = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowInstrumentation>(thread.instrumentation)
        val find = instrumentation.javaClass.getDeclaredMethod("getTargetAndRequestCodeForIntent", android.content.Intent::class.java)
        find.isAccessible = true
        val found = find.invoke(instrumentation, intent)!!
        fun field(name: String) = found.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(found)
        Pair(field("target") as String?, field("requestCode") as Int)
    }.getOrNull()

    /**
     * The back key: the activity on top handles it; when that finishes it, the one under it comes
     * to the front again.
     */
    fun back() {
        @Suppress("DEPRECATION") current.onBackPressed()
        settle()
    }

    /** Ends every activity started here, the top one first, and the services, as the end of the app's process does (their timers and sockets stop). */
    fun end() {
        for (c in started.reversed()) runCatching { if (!c.get().isDestroyed) c.pause().stop().destroy() }
        started.clear()
        for (s in services.values) runCatching { s.destroy() }
        services.clear()
    }

    /** Ends the current activity and resumes the one under it, handing it the result it set. */
    private fun closeCurrent() {
        val top = started.removeAt(started.size - 1)
        val result = shadowOf(top.get())
        if (!top.get().isDestroyed) top.pause().stop().destroy()
        while (started.size > 1 && started.last().get().isFinishing) started.removeAt(started.size - 1)
        controller = started.last().apply { pause().resume() }
        val request = requests.remove(top)
        if (request == null) {
            runCatching { shadowOf(current).receiveResult(top.intent, result.resultCode, result.resultIntent) }
        } else if (request.second >= 0) {
            // Only an activity started for a result hands one back, to whoever asked for it.
            shadowOf(current).internalCallDispatchActivityResult(request.first, request.second, result.resultCode, result.resultIntent)
        }
    }

    /** The services the app has started, running until it stops them. */
    private val services = HashMap<String, org.robolectric.android.controller.ServiceController<out android.app.Service>>()

    /** Creates each service the app starts (once) and hands it each start command; a stopped one is destroyed. */
    private fun followStartedServices() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            val name = intent.component?.className ?: continue
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(name) as Class<out android.app.Service>
            val service = services.getOrPut(name) { Robolectric.buildService(type, intent).create() }
            service.withIntent(intent).startCommand(0, services.size)
        }
        while (true) {
            val intent = shadowOf(app).nextStoppedService ?: break
            services.remove(intent.component?.className)?.destroy()
        }
        for ((name, service) in services.entries.toList()) {
            if (shadowOf(service.get()).isStoppedBySelf) services.remove(name)?.destroy()
        }
    }

    /**
     * A service of the app that its screens bind to: created here (the one instance its start
     * commands reach too) and answering bindService with its binder.
     */
    fun bindable(type: Class<out android.app.Service>) {
        val service = services.getOrPut(type.name) { Robolectric.buildService(type).create() }
        val component = android.content.ComponentName(app, type)
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.get().onBind(android.content.Intent(app, type)))
    }

    /** Opens a route: an activity route through ARouter, a fragment route in the container activity. */
    fun open(route: String, bundle: android.os.Bundle? = null) {
        val postcard = ARouter.getInstance().build(route)
        LogisticsCenter.completion(postcard)
        if (postcard.type == RouteType.ACTIVITY) {
            postcard.with(bundle).navigation(current)
        } else {
            (current as BaseDBVMActivity<*, *>).startContainerFragment(route, bundle)
        }
        settle()
    }

    /**
     * Logs in on the login screen with an account and password; when the account belongs to
     * several tenants, confirms the one the tenant picker preselects.
     */
    fun logIn(user: String, password: String) {
        // The tenant build's password tab, or the switch of the plain login screen.
        click(if (view("llLoginPwd") != null) "llLoginPwd" else "tv_login_type_switch")
        type("et_mobile", user)
        type("et_captcha_code", password)
        click("btn_login")
        waitFor { onMain() || latestToast() != null || view("tv_confirm") != null }
        if (view("tv_confirm") != null) {
            click("tv_confirm")
            waitFor { onMain() || latestToast() != null }
        }
    }

    /** From the launcher to the main screen: consent on the first run, then the stand-in's surveyor logs in. */
    fun launchLoggedIn(): AppDriver {
        launch()
        click("tvAgrees")
        waitFor { view("et_mobile") != null }
        logIn("surveyor", "Survey@2024")
        org.junit.Assert.assertTrue("login reaches the main screen (toast ${latestToast()}; ${current.javaClass.simpleName} shows ${texts()})", onMain())
        return this
    }

    fun onMain(): Boolean = current.javaClass.simpleName == "MainActivity"

    /** The windows of the current activity: its own (popups live in it), and a dialog above it. */
    private fun roots(): List<View> {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        return listOfNotNull(current.window.decorView, dialog)
    }

    fun find(match: (View) -> Boolean): View? = roots().firstNotNullOfOrNull { find(it, match) }

    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        }
        return null
    }

    /** A shown view with the given id name (as in the layouts), in any package's resources. */
    fun view(idName: String): View? = find { v ->
        v.id != View.NO_ID && v.isShown && runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() == idName
    }

    fun click(idName: String) {
        val v = view(idName) ?: error("no view '$idName' on ${current.javaClass.simpleName}")
        v.performClick()
        settle()
    }

    /** Clicks the topmost shown view with the given id name (a popup's, over the page's). */
    fun clickTop(idName: String) {
        val all = ArrayList<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v.id != View.NO_ID && runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() == idName) all.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        roots().forEach { walk(it) }
        (all.lastOrNull() ?: error("no view '$idName' on ${current.javaClass.simpleName}")).performClick()
        settle()
    }

    /** Clicks the topmost shown view with this text (a popup's row, over the page's), or its clickable parent. */
    fun clickTopText(text: String) {
        fun target(v: View?): View? = if (v == null || v.isClickable) v else target(v.parent as? View)
        val all = ArrayList<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text?.toString()?.trim() == text && target(v) != null) all.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        roots().forEach { walk(it) }
        target(all.lastOrNull() ?: error("no text '$text' on ${current.javaClass.simpleName}: ${texts()}"))!!.performClick()
        settle()
    }

    /**
     * Clicks the shown view whose text is [text] (or, when it can't be clicked itself, its nearest clickable
     * parent), scrolling the lists to it; a title with the same text that nothing can click is passed over.
     */
    fun clickText(text: String) {
        fun target(v: View?): View? = if (v == null || v.isClickable) v else target(v.parent as? View)
        if (!scrollToText(text)) error("no text '$text' on ${current.javaClass.simpleName}: ${texts()}")
        val v = find { it.isShown && it is TextView && it.text?.toString()?.trim() == text && target(it) != null }
        (target(v) ?: error("'$text' can't be clicked")).performClick()
        settle()
    }

    /**
     * Scrolls the shown lists and scroll views, from their top down, until a view with this text shows;
     * returns whether it does.
     */
    fun scrollToText(text: String, maxSteps: Int = 40): Boolean {
        fun shown() = find { it.isShown && it is TextView && it.text?.toString()?.trim() == text } != null
        fun scroll(direction: Int): Boolean {
            var moved = false
            find { v ->
                if (v.isShown && v is ViewGroup && v.canScrollVertically(direction)) {
                    v.scrollBy(0, direction * maxOf(if (direction < 0) v.height * 4 else v.height / 2, 1))
                    moved = true
                }
                false
            }
            settle(100)
            return moved
        }
        if (shown()) return true
        var up = 0
        while (up++ < maxSteps && scroll(-1)) continue
        repeat(maxSteps) {
            if (shown()) return true
            if (!scroll(1)) return shown()
        }
        return shown()
    }

    /**
     * Turns the topmost shown wheel (a NumberPicker) with this id name to the item showing [text], as a swipe
     * does: its value-change listener hears of it.
     */
    fun spin(idName: String, text: String) {
        val wheels = ArrayList<android.widget.NumberPicker>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is android.widget.NumberPicker && v.id != View.NO_ID &&
                runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() == idName) wheels.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        roots().forEach { walk(it) }
        val wheel = wheels.lastOrNull() ?: error("no wheel '$idName' on ${current.javaClass.simpleName}")
        val index = wheel.displayedValues?.indexOf(text) ?: -1
        if (index < 0) error("no item '$text' on wheel '$idName'")
        val set = android.widget.NumberPicker::class.java.getDeclaredMethod(
            "setValueInternal", Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType)
        set.isAccessible = true
        set.invoke(wheel, wheel.minValue + index, true)
        settle()
    }

    /**
     * The picture selector's gallery, where the user picks these files and confirms: the selector hands them
     * to the app's result listener and closes.
     */
    fun pickMedia(vararg files: File) {
        val config = com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig
        val picked = ArrayList(files.map { com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(app, it.path) })
        if (current.javaClass.name.startsWith("com.luck.picture")) current.finish()
        config.onResultCallListener.onResult(picked)
        settle()
    }

    /** Taps the map marker with this id on the shown map, as a finger on its icon does. */
    fun tapMarker(id: String) {
        val map = find { it is org.osmdroid.views.MapView && it.isShown } as? org.osmdroid.views.MapView
            ?: error("no map on ${current.javaClass.simpleName}")
        val marker = map.overlays.filterIsInstance<org.osmdroid.views.overlay.Marker>().firstOrNull { it.id == id }
            ?: error("no marker '$id' on the map")
        map.controller.setCenter(marker.position)
        settle()
        // The marker knows where its icon is once the map has drawn it.
        map.draw(Canvas(Bitmap.createBitmap(maxOf(map.width, 1), maxOf(map.height, 1), Bitmap.Config.ARGB_8888)))
        // The finger lands on the icon, which sits on or above its point.
        val at = map.projection.toPixels(marker.position, null)
        val event = (0..40 step 2).asSequence().map {
            android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, at.x.toFloat(), (at.y - it).toFloat(), 0)
        }.firstOrNull { marker.hitTest(it, map) } ?: error("marker '$id' is not shown")
        marker.onSingleTapConfirmed(event, map)
        settle()
    }

    /** Whether the view with this id name lies wholly inside the current window, with a height. */
    fun inWindow(idName: String): Boolean {
        val v = view(idName) ?: return false
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val window = current.window.decorView
        return v.height > 0 && at[1] >= 0 && at[1] + v.height <= window.height && at[0] + v.width <= window.width
    }

    /** A shown view showing exactly this text (a button with no id, an item of a list). */
    fun viewWithText(text: String): View? = find { it.isShown && it is TextView && it.text?.toString()?.trim() == text }

    /** Clicks the view with this id name in the row of the shown text (its nearest parent holding one), as a list row's switch. */
    fun clickInRow(text: String, idName: String) {
        fun named(v: View) = v.id != View.NO_ID && runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() == idName
        var row = viewWithText(text)?.parent as? ViewGroup ?: error("no text '$text' on ${current.javaClass.simpleName}: ${texts()}")
        while (find(row, ::named) == null) row = row.parent as? ViewGroup ?: error("no '$idName' beside '$text'")
        find(row, ::named)!!.performClick()
        settle()
    }

    /**
     * The device's GPS: grants the location permissions, switches the GPS provider on and reports
     * a fix at the given place through Robolectric's LocationManager.
     */
    /** The time of the last fix: at least six seconds pass between two fixes, and a fix is never older than its report
     *  (the app takes a last known fix only when it is at most seconds old by the real clock). */
    private var fixTime = 0L

    /** [network]: the network provider's fix, which a device reports besides the GPS's, coarser (30 m). */
    fun feedLocation(lat: Double, lng: Double, alt: Double = 100.0, network: Boolean = false) {
        val manager = app.getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager
        shadowOf(app).grantPermissions(
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true)
        // Time passes between two fixes, as it does outdoors (listeners take fixes at their interval).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        fixTime = maxOf(fixTime + 6000, System.currentTimeMillis())
        val provider = if (network) android.location.LocationManager.NETWORK_PROVIDER else android.location.LocationManager.GPS_PROVIDER
        val location = android.location.Location(provider).apply {
            latitude = lat
            longitude = lng
            altitude = alt
            accuracy = if (network) 30f else 5f
            speed = 1f
            time = fixTime
            elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(manager).simulateLocation(location)
        settle(100)
    }

    /**
     * What the keep-alive page asks the user to set on the device for a patrol track: battery
     * optimisation off and notifications on for the app.
     */
    fun allowBackgroundTracking() {
        shadowOf(app.getSystemService(android.os.PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // The app asks the notification service itself, where Robolectric's service answers false.
        val manager = app.getSystemService(android.app.NotificationManager::class.java)
        val getService = android.app.NotificationManager::class.java.getDeclaredMethod("getService").apply { isAccessible = true }
        val service = getService.invoke(manager)
        val type = Class.forName("android.app.INotificationManager")
        val enabled = java.lang.reflect.Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            if (method.name == "areNotificationsEnabledForPackage") true else method.invoke(service, *(args ?: emptyArray()))
        }
        android.app.NotificationManager::class.java.getDeclaredField("sService").apply { isAccessible = true }.set(null, enabled)
    }

    fun type(idName: String, text: String) {
        val v = view(idName) as? EditText ?: error("no text field '$idName' on ${current.javaClass.simpleName}")
        v.requestFocus() // a user taps the field first: some forms take the text only from a focused field
        v.setText(text)
        settle(400)
    }

    /** The texts a user sees: every shown text view's text (or hint when empty), in layout order. */
    fun texts(): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView) {
                val text = v.text?.toString()?.takeIf { it.isNotBlank() } ?: v.hint?.toString()?.takeIf { it.isNotBlank() }
                if (text != null) out.add(text.trim())
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        roots().forEach { walk(it) }
        return out
    }

    /** The latest toast's text: set on the toast, or on the message view of a toast with its own view. */
    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
        ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Draws the current activity's window into a PNG file. */
    fun screenshot(file: File) {
        val decor = current.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(decor.width, 1), maxOf(decor.height, 1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
