/*
 * Wraps Android runtime-permission requests, settings-screen launches and a few status checks in
 * one stateless object. Each request method builds a permission list and an explanation string
 * that starts with the app name. It hands both to PermissionX through the given FragmentActivity,
 * or through the Fragment when the activity is null, and wires private dialog helpers into the
 * explain and forward-to-settings hooks. The outcome reaches the caller's RequestCallback.
 * Location requests can be chained: the foreground result passes through dispatchLocationResult,
 * which then asks for background location. The settings helpers try a specific screen and fall
 * back to the generic app-details page, and the status checks default to a fixed answer when the
 * query itself fails.
 */
package com.elranix.lib_base.util

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.R
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback

/**
 *description :主要管理权限申请和打开对应系统权限设置界面
 */
object PermissionUtil {
    @JvmField
    var TAG = "PermissionUtil"

    /**
     * Opens the platform app-details screen for the activity's package with no exception handling,
     * so an ActivityNotFoundException from startActivity reaches the caller.
     * openManufacturerSettings uses it as its final branch.
     */
    fun openAppSettings(activity: Activity) {
        val intent = Intent()
        // NEW_TASK starts the settings screen in its own task rather than on top of the calling
        // activity's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // ACTION_APPLICATION_DETAILS_SETTINGS reads the app to show from this package: scheme URI
        // built from the package name.
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(intent)
    }




    /**
     * Reads the notification switch for this package through reflection. It calls
     * NotificationManager's non-public getService, then areNotificationsEnabledForPackage(String,
     * int) on the returned service, passing the package name and the app's uid. Any exception
     * along the way makes it report true, so callers see "enabled" whenever the lookup cannot run.
     * That covers a missing method, denied access, a null service or a non-Boolean result.
     */
    fun areNotificationsEnabled(context: Context): Boolean {
        val appInfo = context.applicationInfo
        val pkg = context.applicationContext.packageName
        val uid = appInfo.uid
        try {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // getDeclaredMethod finds only methods declared on the exact runtime class, not
            // inherited ones. Setting isAccessible lifts the Java access check so a non-public
            // method can be invoked.
            val getServiceMethod = notificationManager.javaClass.getDeclaredMethod("getService")
            getServiceMethod.isAccessible = true
            val notificationService = getServiceMethod.invoke(notificationManager)
            // The lookup uses the runtime class of whatever getService returned, with the
            // parameters spelled as String and primitive int. Writing Int::class.java (boxed
            // Integer) here would not match an int parameter and would throw
            // NoSuchMethodException.
            val checkMethod = notificationService.javaClass.getDeclaredMethod(
                "areNotificationsEnabledForPackage",
                String::class.java,
                Int::class.javaPrimitiveType
            )
            checkMethod.isAccessible = true
            // invoke returns a boxed result. If the call returned null or a non-Boolean, the cast
            // throws and the catch below turns it into true.
            return checkMethod.invoke(notificationService, pkg, uid) as Boolean
        } catch (e: Exception) {
            return true
        }
    }

    //后台定时上报获取位置信息
    fun requestLocationPermissionIfNeeded(
        activity: FragmentActivity?,
        fragment: Fragment?,
        callback: RequestCallback
    ) {
        // Asks for location in two steps. If fine and coarse are already granted for the activity,
        // or else for the fragment, it goes straight to the background request. Otherwise it asks
        // for foreground location first and lets dispatchLocationResult request background access
        // only after a grant. The safe calls yield true only for a non-null host whose check
        // passes. With two null hosts it falls to the foreground branch, which requests nothing
        // and never calls the callback. requireContext throws IllegalStateException for a detached
        // fragment.
        if (activity?.let { hasLocationPermissions(it) } == true || fragment?.let {
                hasLocationPermissions(
                    it.requireContext()
                )
            } == true) {

            // The caller's callback is passed through unchanged, so it receives only the
            // background request's result. Below Android Q that result is an immediate grant with
            // empty lists.
            requestBackgroundLocation(activity, fragment,callback)
        } else {
            // The wrapping callback intercepts the foreground outcome so the caller gets a single
            // result: either the foreground denial or the later background outcome.
            requestForegroundLocation(
                activity,
                fragment,
                RequestCallback {granted,grantedPermissions,grantedListDenied->
                    dispatchLocationResult(activity,fragment,callback,granted,grantedPermissions,grantedListDenied)
                }
            )
        }
    }
    //后台定时上报获取位置信息
    fun requestLocationPermission(
        activity: FragmentActivity? = null,
        fragment: Fragment? = null,
        callback: RequestCallback
    ) {
        // Asks only for fine and coarse location and never follows up with a background request.
        // Both hosts default to null, so a caller must pass at least one, or the callback never
        // fires.
        requestForegroundLocation(
            activity,
            fragment,
            callback
        )
    }
    //监控位置这儿要使用后台定位权限
    fun requestBackgroundTrackingPermission(
        activity: FragmentActivity? = null,
        fragment: Fragment? = null,
        callback: RequestCallback
    ) {
        // The delegated request lists only fine and coarse location. What differs from
        // requestLocationPermission is the explanation and settings text shown to the user.
        requestBackgroundTrackingLocation(
            activity,
            fragment,
            callback
        )
    }
    /**
     * 权限是否足够的回掉调用
     */
    private fun dispatchLocationResult(
        activity: FragmentActivity?,
        fragment: Fragment?,
        callback: RequestCallback,
        granted: Boolean,
        grantedPermissions: List<String>,
        grantedListDenied: List<String>
    ) {
        // granted is PermissionX's all-granted flag. A partial grant, for example coarse allowed
        // but fine refused, therefore takes the else branch and ends the chain with false.
        if (granted) {
            // 再单独申请后台定位权限（给定位上报用）
            requestBackgroundLocation(activity, fragment,
                callback)
        } else {
            // 普通定位也没给，就直接返回之前的结果
            callback.onResult(
                false,
                grantedPermissions,
                grantedListDenied
            )
        }
    }

    /**
     *  判断定位权限是否足够
     */
    fun hasLocationPermissions(context: Context): Boolean {
        // Both fine and coarse must be granted. A user who allowed approximate location only,
        // which grants coarse alone, gets false here.
        return PermissionX.isGranted(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) && PermissionX.isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    //1.打开 appSetting 界面
    fun openAppDetailSettingsFromContext(context: Context) {
        // Failures to start the activity are swallowed with no log, so the caller cannot tell
        // whether settings opened.
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_REQUEST_SET_AUTOFILL_SERVICE
            // Only the last assignment to action takes effect, so the intent opens the app-details
            // screen.
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        } catch (_: Exception) {
        }
    }
    fun openSettingsFromFragment(fragment: Fragment) {
        try {
            // openAppDetailSettingsFromContext catches its own start failures. This catch is
            // reached only when requireContext throws, which happens when the fragment is not
            // attached.
            openAppDetailSettingsFromContext(fragment.requireContext())
        } catch (_: Exception) {
            openManufacturerSettings(fragment.requireActivity())
        }
    }
    // 检查是否开启通知权限
     fun checkNotificationEnabled(context: Context): Boolean {
        // Alias of areNotificationsEnabled, so it also answers true whenever the reflective lookup
        // fails.
        return areNotificationsEnabled(context)
    }
     /**
      * Opens the app's notification settings. If building or starting the intent throws, it falls
      * back to the screen chosen by openManufacturerSettings, whose failures are not caught here.
      */
     fun openNotificationSettings(context:Activity) {
        try {
            // 打开通知设置页面
            val intent = Intent()
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            // The package is supplied under two keys: app_package (with app_uid) and the literal
            // string that the platform's Settings.EXTRA_APP_PACKAGE constant holds, which
            // ACTION_APP_NOTIFICATION_SETTINGS reads.
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
            context.startActivity(intent)
        } catch (e: Exception) {
            openManufacturerSettings(context)
        }
    }
    // 打开电池优化设置
    fun openBatteryOptimizationSettings(fragment: Fragment) {
        // Branches on the current exemption state. An app already exempt from battery optimization
        // is sent to the general optimization list; a non-exempt app gets the per-app exemption
        // prompt.
        try {
            val context = fragment.requireContext()
            // requireContext throws for a detached fragment. That exception lands in the catch
            // below, whose retry is guarded as well.
            if (isIgnoringBatteryOptimizations2(context)) {
                // 如果已忽略电池优化，则打开电池优化设置
                fragment.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
            } else {
                // 如果未忽略电池优化，尝试请求忽略电池优化
                requestIgnoreBatteryOptimization(fragment)
            }
        } catch (e: Exception) {
            // Any failure retries the optimization list screen once, and a second failure is
            // ignored, so this method never throws.
            e.printStackTrace()
            // 出错时再尝试打开电池优化设置页面
            try {
                fragment.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
            } catch (ex: Exception) {
            }
        }
    }


    //    判断app是否已忽略电池优化
    fun isIgnoringBatteryOptimizations2(context: Context): Boolean {
        // Activity.POWER_SERVICE is the inherited Context.POWER_SERVICE constant. The method
        // returns true when the package is on the platform's battery-optimization whitelist.
        val powerManager = context.getSystemService(Activity.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

    // 申请忽略电池优化权限
    fun requestIgnoreBatteryOptimization(fragment: Fragment) {
        try {
            // This action takes a package: URI naming the app and shows a system prompt for that
            // one app. The platform honours it only for apps that declare
            // REQUEST_IGNORE_BATTERY_OPTIMIZATIONS. Errors are printed, not rethrown.
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
            fragment.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //打开华为权限设置界面
    fun openHuaweiPermissionSettings(activity: Activity) {
        // Targets an explicit activity of a device maker's system app by package and class name.
        // If that component is absent, startActivity throws and the method falls back to
        // openAppDetailSettings. The maker-specific helpers below repeat this try-then-fallback
        // shape, except the one that branches on Build.MODEL. Each passes the package name under
        // its own extra key.
        try {
            val intent = Intent()
            // Assigning flags replaces any existing flags with NEW_TASK rather than adding to
            // them.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("packageName", activity.applicationInfo.packageName)
            intent.setComponent(
                ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.MainActivity"
                )
            )
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // openAppDetailSettings catches its own start failure, so a missing maker screen ends
            // at most in printed stack traces.
            openAppDetailSettings(activity)
        }
    }

    //打开小米权限设置界面
    fun openXiaomiPermissionSettings(activity: Activity) {
        try {
            // Combines a maker-defined action string with an explicit component and passes the
            // package under the extra_pkgname key.
            val localIntent = Intent("miui.intent.action.APP_PERM_EDITOR")
            localIntent.putExtra("extra_pkgname", activity.packageName)
            localIntent.component = ComponentName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity"
            )
            activity.startActivity(localIntent)
        } catch (e: Exception) {
            e.printStackTrace()
            openAppDetailSettings(activity)
        }
    }

    //打开vivo 权限设置界面
    fun openVivoPermissionSettings(activity: Activity) {
        // Picks one of two screens in the same permission-manager app using substring matches on
        // Build.MODEL. This helper has no try/catch, so a failed start propagates to its caller,
        // including openManufacturerSettings and the catch blocks that call it.
        val model = Build.MODEL
        // && binds tighter than ||, so the test reads: (contains the first token and not its
        // A-suffixed variant) or contains the second token. A model containing the A-suffixed form
        // therefore takes the else branch unless it also contains the second token.
        if (model.contains("Y85") && !model.contains("Y85A") || model.contains("vivo Y53L")) {
            val intent = Intent()
            intent.setClassName(
                "com.vivo.permissionmanager",
                "com.vivo.permissionmanager.activity.PurviewTabActivity"
            )
            intent.putExtra("packagename", activity.packageName)
            intent.putExtra("tabId", "1")
            activity.startActivity(intent)
        } else {
            val intent = Intent()
            intent.setClassName(
                "com.vivo.permissionmanager",
                "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"
            )
            // The second screen is addressed by both class name and action. Both branches pass the
            // package under the lowercase packagename key.
            intent.setAction("secure.intent.action.softPermissionDetail")
            intent.putExtra("packagename", activity.packageName)
            activity.startActivity(intent)
        }
    }

    //打开oppo 权限设置界面
    fun openOppoPermissionSettings(activity: Activity) {
        // Same explicit-component pattern. NEW_TASK replaces any other flags, and a failed start
        // falls back to the app-details screen.
        try {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("packageName", activity.packageName)
            intent.setComponent(
                ComponentName(
                    "com.coloros.securitypermission",
                    "com.coloros.securitypermission.permission.PermissionAppAllPermissionActivity"
                )
            )
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            openAppDetailSettings(activity)
        }
    }

    //魅族打开权限设置界面
    fun openMeizuPermissionSettings(activity: Activity) {
        // Unlike the explicit-component helpers, this one resolves by action string alone.
        // Whichever installed activity declares that action handles it; if none does,
        // startActivity throws and the app-details fallback runs.
        try {
            val localObject = Intent("com.meizu.safe.security.SHOW_APPSEC")
            localObject.addCategory(Intent.CATEGORY_DEFAULT)
            localObject.putExtra("packageName", activity.packageName)
            activity.startActivity(localObject)
        } catch (e: Exception) {
            e.printStackTrace()
            openAppDetailSettings(activity)
        }
    }

    //LG打开权限设置界面
    fun openLgPermissionSettings(activity: Activity) {
        // ACTION_MAIN with an explicit component pointing at an inner class of the system Settings
        // app. The $ is escaped so Kotlin does not read it as a string template.
        try {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("packageName", activity.packageName)
            intent.setComponent(
                ComponentName(
                    "com.android.settings",
                    "com.android.settings.Settings\$AccessLockSummaryActivity"
                )
            )
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            openAppDetailSettings(activity)
        }
    }

    //索尼打开权限设置界面
    fun openSonyPermissionSettings(activity: Activity) {
        // Same explicit-component shape, with the package under the packageName key and the
        // app-details screen as the fallback.
        try {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("packageName", activity.packageName)
            intent.setComponent(
                ComponentName(
                    "com.sonymobile.cta",
                    "com.sonymobile.cta.SomcCTAMainActivity"
                )
            )
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            openAppDetailSettings(activity)
        }
    }

    /* 打开app详情*/
    fun openAppDetailSettings(activity: Activity) {
        // Builds the same app-details intent as openAppSettings, but without NEW_TASK. It catches
        // a failed start and prints it instead of rethrowing.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 打开各个不同系统的app设置界面
     */
    fun openManufacturerSettings(context: Activity) {
        // Dispatches on an exact, case-sensitive match of Build.MANUFACTURER. A value that differs
        // from a listed label only in letter case, or any unlisted maker, falls to the else
        // branch. That branch opens the generic app-settings screen and logs an error.
        val manufacturer = Build.MANUFACTURER
        when (manufacturer) {
            "HUAWEI" -> openHuaweiPermissionSettings(context)
            "vivo" -> openVivoPermissionSettings(context)
            "OPPO" -> openOppoPermissionSettings(context)
            "Xiaomi" -> openXiaomiPermissionSettings(context)
            "Meizu" -> openMeizuPermissionSettings(context)
            "LG" -> openLgPermissionSettings(context)
            "Sony" -> openSonyPermissionSettings(context)
            else -> {
                // Settings is opened before logging. openAppSettings does not catch, so a failed
                // start throws past the log line.
                openAppSettings(context)
                Log.e("goToSetting", "目前暂不支持此系统")
            }
        }
    }

    /**
     * 通用权限申请
     * @param requestReason  申请权限弹框提示文案
     */
    fun requestPermissionsWithReason(
        activity: FragmentActivity?,
        fragment: Fragment?,
        requestReason: String,
        permissions: List<String>,
        callback: RequestCallback,
    ) {
        // Generic request with a caller-supplied reason. The activity wins when both hosts are
        // given; with neither, nothing is requested and the callback is never called.
        // explainReasonBeforeRequest makes PermissionX show the reason dialog before the first
        // system prompt, not only after a denial. onForwardToSettings fires for permissions the
        // user has permanently denied and offers a jump to app settings.
        if (activity != null) {
            PermissionX.init(activity).permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { ray, deniedList ->
                    this.showPermissionRationaleForActivity(
                        requestReason,
                        ray,
                        deniedList
                    )
                }.onForwardToSettings { lay, deniedList ->
                    this.showPermissionSettingsForActivity(
                        lay,
                        deniedList
                    )
                }.request(callback)
        } else if (fragment != null) {
            // The fragment path mirrors the activity path. Its settings dialog carries the same
            // fixed multimedia message whatever permissions were passed in.
            PermissionX.init(fragment).permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { ray, deniedList ->
                    this.showPermissionRationaleForFragment(requestReason, ray, deniedList)
                }.onForwardToSettings { lay, deniedList ->
                    this.showPermissionSettingsForFragment(
                        lay,
                        deniedList
                    )
                }.request(callback)
        }
    }

    /**
     * 申请存储权限,申请参数必须给一个 申请入口的 fragment 或者 activity
     */
    fun requestStoragePermission(
        activity: FragmentActivity? = null,
        fragment: Fragment? = null,
        callback: RequestCallback,
    ) {
        // The list depends on the SDK level. On Android 13 and up it holds MANAGE_EXTERNAL_STORAGE
        // alone. On 11 to 12L it holds write, read and MANAGE_EXTERNAL_STORAGE, for example three
        // entries on API 31. Below 11 it holds write and read only.
        val permissions = mutableListOf<String>()
        // Android 13及以上申请所有文件访问权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            // Android 11及以上需要特殊处理
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            }
        }
        // The reason is the app name followed by a fixed sentence; an app named Foo yields Foo
        // immediately followed by the storage text. The StringBuffer is handed to the dialog
        // helper, which calls toString on it.
        val requestReason =
            StringBuffer().apply {
                append(Utils.getApp().getString(R.string.app_name))
                append("需要获取文件存储权限，存储文件数据")
            }
        // With an activity, the rationale dialog shows requestReason. The fragment branch calls
        // showStorageRationaleForFragment instead, which shows a fixed message without the
        // app-name prefix.
        if (activity != null) {
            PermissionX.init(activity).permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { ray, deniedList ->
                    this.showStorageRationaleForActivity(
                        requestReason,
                        ray,
                        deniedList
                    )
                }.onForwardToSettings { lay, deniedList ->
                    this.showStorageSettingsForActivity(
                        lay,
                        deniedList
                    )
                }.request(callback)
        } else if (fragment != null) {
            PermissionX.init(fragment).permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { ray, deniedList ->
                    this.showStorageRationaleForFragment(ray, deniedList)
                }.onForwardToSettings { lay, deniedList ->
                    this.showStorageSettingsForFragment(
                        lay,
                        deniedList
                    )
                }.request(callback)
        }
    }

    /**
     * 相机权限申请
     */
    fun requestCameraPermission(
        activity: FragmentActivity?,
        fragment: Fragment?,
        reason: String,
        callback: RequestCallback,
    ) {
        // Single-permission camera request. The caller's reason is appended directly after the app
        // name with no separator, so app name A and reason B produce the text AB.
        val permissions = mutableListOf<String>()
        permissions.add(Manifest.permission.CAMERA)
        val requestReason =
            StringBuffer().apply {
                append(Utils.getApp().getString(R.string.app_name))
                append(reason)
            }
        // Same host rule as the other requests: activity first, then fragment, and no callback
        // when both are null.
        if (activity != null) {
            PermissionX.init(activity).permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { ray, deniedList ->
                    this.showCameraRationaleForActivity(
                        requestReason,
                        ray,
                        deniedList
                    )
                }.onForwardToSettings { lay, deniedList ->
                    this.showCameraSettingsForActivity(
                        lay,
                        deniedList
                    )
                }.request(callback)
        } else if (fragment != null) {
            PermissionX.init(fragment).permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { ray, deniedList ->
                    this.showCameraRationaleForFragment(requestReason, ray, deniedList)
                }.onForwardToSettings { lay, deniedList ->
                    this.showCameraSettingsForFragment(
                        lay,
                        deniedList
                    )
                }.request(callback)
        }
    }

    //申请麦克风音频的权限，用于录音等需要麦克风权限的功能。
    //Android 系统上申请麦克风音频权限时，通常会连带申请存储权限
    fun requestRecordAudioPermission(
        activity: FragmentActivity?,
        fragment: Fragment?,
        callback: RequestCallback,
    ) {
        // With both hosts null it returns without calling the callback. After this check, a null
        // activity implies a non-null fragment, so the fragment!! calls below cannot hit null.
        if (activity == null && fragment == null) {
            return
        }
        // Only permissions not yet granted are added, so the list ends up with zero, one or two
        // entries. The context comes from the activity, or else from the fragment's
        // requireContext, which throws if the fragment is detached.
        val permissions = mutableListOf<String>()
        // 检查并添加录音权限
        if (!PermissionX.isGranted(
                activity ?: fragment!!.requireContext(),
                Manifest.permission.RECORD_AUDIO
            )) {
            permissions.add(Manifest.permission.RECORD_AUDIO)
        }

        // 检查并添加存储权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13, audio file access is checked via READ_MEDIA_AUDIO. Earlier releases
            // check WRITE_EXTERNAL_STORAGE instead.
            if (!PermissionX.isGranted(
                    activity ?: fragment!!.requireContext(),
                    Manifest.permission.READ_MEDIA_AUDIO
                )) {
                permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
            }

        } else {
            if (!PermissionX.isGranted(
                    activity ?: fragment!!.requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)

            }

        }
        // Used only when at least one permission is still missing and PermissionX is actually
        // called.
        val requestReason =
            StringBuffer().apply {
                append(Utils.getApp().getString(R.string.app_name))
                append("需要获取此设备的文件存储和麦克风权限进行录音功能")
            }
        // 请求权限
        if (permissions.isEmpty()) {
            // 已经拥有所有权限，直接回调成功
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // PermissionX is skipped here, so the result is built by hand from the pair this
                // SDK level checks. On Android 13 with both permissions already held, the callback
                // gets true, RECORD_AUDIO and READ_MEDIA_AUDIO as granted, and an empty denied
                // list.
                callback.onResult(
                    true,
                    listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO),
                    ArrayList()
                )
            } else {
                callback.onResult(
                    true,
                    listOf(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    ArrayList()
                )
            }

        } else {
            // Only the still-missing permissions are passed, so the callback's lists cover just
            // those, not the full pair reported on the already-granted path. If RECORD_AUDIO was
            // already granted, the granted list holds only the storage permission.
            if (activity != null) {
                PermissionX.init(activity)
                    .permissions(permissions)
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason { lax, deniedList ->
                        this.showRecordAudioRationaleForActivity(
                            requestReason,
                            lax,
                            deniedList
                        )
                    }
                    .onForwardToSettings { lay, deniedList ->
                        this.showRecordAudioSettingsForActivity(
                            lay,
                            deniedList
                        )
                    }.request(callback)
            } else if (fragment != null) {
                PermissionX.init(fragment)
                    .permissions(permissions)
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason { lax, deniedList ->
                        this.showRecordAudioRationaleForFragment(
                            requestReason,
                            lax,
                            deniedList
                        )
                    }
                    .onForwardToSettings { lay, deniedList ->
                        this.showRecordAudioSettingsForFragment(
                            lay,
                            deniedList
                        )
                    }.request(callback)
            }
        }
    }

    //申请扫码权限
    fun requestScanPermission(
        activity: FragmentActivity?,
        fragment: Fragment?,
        callback: RequestCallback,
    ) {
        // Requests only CAMERA, like requestCameraPermission, but with a fixed scanning reason and
        // scan-specific settings text.
        val permissions = mutableListOf<String>()
        // 添加摄像头权限
        permissions.add(Manifest.permission.CAMERA)
        val requestReason =
            StringBuffer().apply {
                append(Utils.getApp().getString(R.string.app_name))
                append("需要获取此设备的摄像头权限进行扫码功能")
            }
        if (activity != null) {
            PermissionX.init(activity)
                .permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { lax, deniedList ->
                    this.showScanRationaleForActivity(
                        requestReason,
                        lax,
                        deniedList
                    )
                }
                .onForwardToSettings { lay, deniedList ->
                    this.showScanSettingsForActivity(
                        lay,
                        deniedList
                    )
                }.request(callback)
        } else if (fragment != null) {
            PermissionX.init(fragment)
                .permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { lax, deniedList ->
                    this.showScanRationaleForFragment(
                        requestReason,
                        lax,
                        deniedList
                    )
                }
                .onForwardToSettings { lay, deniedList ->
                    this.showScanSettingsForFragment(
                        lay,
                        deniedList
                    )
                }.request(callback)
        }
    }

    // 检查此app 是否有后台定位权限
    fun hasBackgroundLocation(context: Context): Boolean {
        // From Android Q, background location is a separate permission and is the only one
        // checked. Below Q there is no such permission, so both fine and coarse must be granted.
        // The inner return in the if branch exits with that same value.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return PermissionX.isGranted(
                context,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        } else {
            PermissionX.isGranted(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) && PermissionX.isGranted(
                context, Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }
    }

    //申请后台定位权限
    fun requestBackgroundLocation(
        activity: FragmentActivity?,
        fragment: Fragment?,
        callback: RequestCallback,
    ) {
        // Below Q there is no background permission to ask for, so it reports success with empty
        // granted and denied lists without checking foreground location.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            callback.onResult(true, emptyList(), emptyList())
            return
        }
        // From Q on, only ACCESS_BACKGROUND_LOCATION is requested. The platform grants it only
        // alongside held foreground location, which is why requestLocationPermissionIfNeeded and
        // dispatchLocationResult call this after the foreground step.
        val permissions = mutableListOf<String>()
        // 后台定位权限
        permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val requestReason =
            StringBuffer().apply {
                append(Utils.getApp().getString(R.string.app_name))
                append("需要获取此设备后台定位权限，用于息屏后台轨迹记录")
            }
        // Host selection as elsewhere. With both hosts null the callback is never called, even on
        // the chained path from dispatchLocationResult.
        if (activity != null) {
            PermissionX.init(activity)
                .permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { lax, deniedList ->
                    this.showBackgroundLocationRationaleForActivity(
                        requestReason,
                        lax,
                        deniedList
                    )
                }
                .onForwardToSettings { lay, deniedList ->
                    this.showBackgroundLocationSettingsForActivity(
                        lay,
                        deniedList
                    )
                }.request(callback)
        } else if (fragment != null) {
            PermissionX.init(fragment)
                .permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { lax, deniedList ->
                    this.showBackgroundLocationRationaleForFragment(
                        requestReason,
                        lax,
                        deniedList
                    )
                }
                .onForwardToSettings { lay, deniedList ->
                    this.showBackgroundLocationSettingsForFragment(
                        lay,
                        deniedList
                    )
                }.request(callback)
        }
    }

    /**
     * Requests fine and coarse location together. requestLocationPermission calls it directly, and
     * requestLocationPermissionIfNeeded uses it as its first step.
     */
    fun requestForegroundLocation(
        activity: FragmentActivity?,
        fragment: Fragment?,
        callback: RequestCallback,
    ) {
        // Where the user can choose approximate location, granting coarse only makes PermissionX
        // report not-all-granted. dispatchLocationResult then stops the chain.
        val permissions = mutableListOf<String>()
        // 基本的定位权限（前台）
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)   // GPS定位
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION) // 网络定位
        val requestReason =
            StringBuffer().apply {
                append(Utils.getApp().getString(R.string.app_name))
                append("需要获取此设备的位置信息权限，用于显示用户位置和轨迹记录")
            }
        // Host choice: activity first, then fragment. With neither, there is no request and no
        // callback.
        if (activity != null) {
            PermissionX.init(activity)
                .permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { lax, deniedList ->
                    this.showForegroundLocationRationaleForActivity(
                        requestReason,
                        lax,
                        deniedList
                    )
                }
                .onForwardToSettings { lay, deniedList ->
                    this.showForegroundLocationSettingsForActivity(
                        lay,
                        deniedList
                    )
                }.request(callback)
        } else if (fragment != null) {
            PermissionX.init(fragment)
                .permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { lax, deniedList ->
                    this.showForegroundLocationRationaleForFragment(
                        requestReason,
                        lax,
                        deniedList
                    )
                }
                .onForwardToSettings { lay, deniedList ->
                    this.showForegroundLocationSettingsForFragment(
                        lay,
                        deniedList
                    )
                }.request(callback)
        }
    }

    /**
     * Same permission pair as requestForegroundLocation; only the reason and settings texts
     * differ, and they speak of periodic background reporting.
     */
    fun requestBackgroundTrackingLocation(
        activity: FragmentActivity?,
        fragment: Fragment?,
        callback: RequestCallback,
    ) {
        val permissions = mutableListOf<String>()
        // 基本的定位权限（前台）
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)   // GPS定位
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION) // 网络定位
        // The reason is the app name followed by the reporting-purpose sentence, shown in the
        // first explain dialog.
        val requestReason =
            StringBuffer().apply {
                append(Utils.getApp().getString(R.string.app_name))
                append("需要获取此设备的位置信息权限，用于后台定时上报用户位置以便管理员能够及时查看巡护人员所在位置和地图显示用户位置")
            }
        if (activity != null) {
            PermissionX.init(activity)
                .permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { lax, deniedList ->
                    this.showBackgroundTrackingRationaleForActivity(
                        requestReason,
                        lax,
                        deniedList
                    )
                }
                .onForwardToSettings { lay, deniedList ->
                    this.showBackgroundTrackingSettingsForActivity(
                        lay,
                        deniedList
                    )
                }.request(callback)
        } else if (fragment != null) {
            PermissionX.init(fragment)
                .permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { lax, deniedList ->
                    this.showBackgroundTrackingRationaleForFragment(
                        requestReason,
                        lax,
                        deniedList
                    )
                }
                .onForwardToSettings { lay, deniedList ->
                    this.showBackgroundTrackingSettingsForFragment(
                        lay,
                        deniedList
                    )
                }.request(callback)
        }
    }

    //申请定位及后台定位权限
    fun requestAllLocationPermissions(
        activity: FragmentActivity? = null,
        fragment: Fragment? = null,
        callback: RequestCallback,
    ) {
        // Asks for foreground location and, from Q, background location in one PermissionX request
        // instead of the two-step chain used by requestLocationPermissionIfNeeded. The list has
        // two entries below Q and three from Q.
        val permissions = mutableListOf<String>()
        // 基本的定位权限（前台）
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)   // GPS定位
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION) // 网络定位
        // 后台定位权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
        val requestReason =
            StringBuffer().apply {
                append(Utils.getApp().getString(R.string.app_name))
                append("需要获取此设备的位置信息及后台定位权限，用于显示用户位置")
            }
        // Host choice follows the same rule: activity first, fragment otherwise, and nothing at
        // all when both are null.
        if (activity != null) {
            PermissionX.init(activity)
                .permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { lax, deniedList ->
                    this.showAllLocationRationaleForActivity(
                        requestReason,
                        lax,
                        deniedList
                    )
                }
                .onForwardToSettings { lay, deniedList ->
                    this.showAllLocationSettingsForActivity(
                        lay,
                        deniedList
                    )
                }.request(callback)
        } else if (fragment != null) {
            PermissionX.init(fragment)
                .permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { lax, deniedList ->
                    this.showAllLocationRationaleForFragment(
                        requestReason,
                        lax,
                        deniedList
                    )
                }
                .onForwardToSettings { lay, deniedList ->
                    this.showAllLocationSettingsForFragment(
                        lay,
                        deniedList
                    )
                }.request(callback)
        }
    }

    /**
     * 通过添加一个悬浮窗 View 检测悬浮窗权限
     */
    fun checkFloatAlertByView(context: Context, defaultValue: Boolean): Boolean {
        //判断是否是主线程，为了避免有些手机在线程上出异常
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Off the main thread no window is attempted, and the caller's defaultValue is
            // returned as is.
            Log.e(TAG, "======checkFloatAlertByFloatAlert 在线程===")
            return defaultValue
        }
        // Probes overlay permission by trying to add a tiny window. If addView succeeds the method
        // reports true; if it throws, it reports defaultValue.
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val v = View(context)
        // A 1-by-1 window keeps the probe view practically invisible. Type, flags and format are
        // passed as raw integers.
        val layoutParams = WindowManager.LayoutParams(1, 1, 2038, 24, -2)
        v.layoutParams = layoutParams
        try {
            // Adding the view is the actual test: the window manager throws when it refuses the
            // window, and that path returns defaultValue.
            windowManager.addView(v, layoutParams)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            return defaultValue
        } finally {
            try {
                // finally runs on both exits, so the probe view is removed even after the catch
                // has returned defaultValue. Removal errors, such as the view never having been
                // added, are ignored.
                windowManager.removeViewImmediate(v)
            } catch (e2: Exception) {
            }
        }
        // Reached only when addView succeeded.
        return true
    }

    /**
     * 检测悬浮窗权限
     */
    fun canDrawOverlays(context: Context, defaultValue: Boolean): Boolean {
        // Settings.canDrawOverlays is the primary check. Only if it throws does the view probe
        // run, and the probe may itself fall back to defaultValue.
        return try {
            Settings.canDrawOverlays(context)
        } catch (e: Exception) {
            e.printStackTrace()
            // A main-thread caller gets the probe's answer here; any other thread gets
            // defaultValue straight back.
            checkFloatAlertByView(context, defaultValue)
        }
    }

    // 检查是否有悬浮窗权限
    fun checkOverlayPermission(context: Context, defaultValue: Boolean): Boolean {
        // Alias of canDrawOverlays with the same fallback chain.
        return canDrawOverlays(context, defaultValue)
    }



    /**
     * Each rationale helper passes deniedList to PermissionX's explain dialog with the reason text
     * and the same positive and negative labels. The positive button continues the request for
     * those permissions; the negative one ends it with them denied. Each helper is paired by name
     * with the request method that registers it.
     */
    private fun showAllLocationRationaleForActivity(
        requestReason: StringBuffer, lax: ExplainScope, deniedList: List<String>,
    ) {
        lax.showRequestReasonDialog(
            deniedList,
            requestReason.toString(), "确定", "取消"
        )
    }

    /**
     * Settings dialogs list the permanently denied permissions. On the positive button,
     * PermissionX opens the app's settings page and rechecks when the user returns. This text
     * covers foreground plus background location.
     */
    private fun showAllLocationSettingsForActivity(lay: ForwardScope, deniedList: List<String>) {
        lay.showForwardToSettingsDialog(
            deniedList,
            "你需要手动设置授予位置信息及后台定位的权限才能显示用户位置",
            "确定", "取消"
        )
    }

    /**
     * Fragment twin of the all-location rationale; the dialog shown is the same whichever host
     * made the request.
     */
    private fun showAllLocationRationaleForFragment(
        requestReason: StringBuffer, lax: ExplainScope, deniedList: List<String>,
    ) {
        lax.showRequestReasonDialog(
            deniedList,
            requestReason.toString(), "确定", "取消"
        )
    }

    /**
     * Fragment twin of the all-location settings dialog, with the same message.
     */
    private fun showAllLocationSettingsForFragment(lay: ForwardScope, deniedList: List<String>) {
        lay.showForwardToSettingsDialog(
            deniedList,
            "你需要手动设置授予位置信息及后台定位的权限才能显示用户位置",
            "确定", "取消"
        )
    }

    /**
     * Registered by requestForegroundLocation and shows its app-name-prefixed location reason.
     */
    private fun showForegroundLocationRationaleForActivity(
        requestReason: StringBuffer, lax: ExplainScope, deniedList: List<String>,
    ) {
        lax.showRequestReasonDialog(
            deniedList,
            requestReason.toString(), "确定", "取消"
        )
    }

    /**
     * Shown when fine or coarse location is permanently denied in the foreground request,
     * including the first step of requestLocationPermissionIfNeeded.
     */
    private fun showForegroundLocationSettingsForActivity(
        lay: ForwardScope,
        deniedList: List<String>,
    ) {
        lay.showForwardToSettingsDialog(
            deniedList,
            "你需要手动设置授予位置信息权限才能显示用户位置和轨迹记录",
            "确定", "取消"
        )
    }

    /**
     * Fragment twin of the foreground-location rationale.
     */
    private fun showForegroundLocationRationaleForFragment(
        requestReason: StringBuffer, lax: ExplainScope, deniedList: List<String>,
    ) {
        lax.showRequestReasonDialog(
            deniedList,
            requestReason.toString(), "确定", "取消"
        )
    }

    /**
     * Fragment twin of the foreground-location settings dialog, with the same message.
     */
    private fun showForegroundLocationSettingsForFragment(
        lay: ForwardScope,
        deniedList: List<String>,
    ) {
        lay.showForwardToSettingsDialog(
            deniedList,
            "你需要手动设置授予位置信息权限才能显示用户位置和轨迹记录",
            "确定", "取消"
        )
    }

    /**
     * Registered by requestBackgroundTrackingLocation, whose deniedList can hold only fine and
     * coarse location.
     */
    private fun showBackgroundTrackingRationaleForActivity(
        requestReason: StringBuffer, lax: ExplainScope, deniedList: List<String>,
    ) {
        lax.showRequestReasonDialog(
            deniedList,
            requestReason.toString(), "确定", "取消"
        )
    }

    /**
     * Its text names both map display and periodic background reporting of the user's position.
     */
    private fun showBackgroundTrackingSettingsForActivity(
        lay: ForwardScope, deniedList: List<String>,
    ) {
        lay.showForwardToSettingsDialog(
            deniedList,
            "您需要手动设置授予位置信息权限才能让地图显示用户位置和后台定时上报用户位置", "确定", "取消"
        )
    }

    /**
     * Fragment twin of the tracking rationale.
     */
    private fun showBackgroundTrackingRationaleForFragment(
        requestReason: StringBuffer, lax: ExplainScope, deniedList: List<String>,
    ) {
        lax.showRequestReasonDialog(
            deniedList,
            requestReason.toString(), "确定", "取消"
        )
    }

    /**
     * Fragment twin of the tracking settings dialog, with the same message.
     */
    private fun showBackgroundTrackingSettingsForFragment(
        lay: ForwardScope, deniedList: List<String>,
    ) {
        lay.showForwardToSettingsDialog(
            deniedList,
            "您需要手动设置授予位置信息权限才能让地图显示用户位置和后台定时上报用户位置", "确定", "取消"
        )
    }

    /**
     * Registered by requestBackgroundLocation, which reaches PermissionX only on Q and above, so
     * deniedList here can hold only ACCESS_BACKGROUND_LOCATION.
     */
    private fun showBackgroundLocationRationaleForActivity(
        requestReason: StringBuffer, lax: ExplainScope, deniedList: List<String>,
    ) {
        lax.showRequestReasonDialog(
            deniedList,
            requestReason.toString(), "确定", "取消"
        )
    }

    /**
     * Shown when background location is permanently denied; the message ties it to screen-off
     * track recording.
     */
    private fun showBackgroundLocationSettingsForActivity(
        lay: ForwardScope, deniedList: List<String>,
    ) {
        lay.showForwardToSettingsDialog(
            deniedList,
            "你需要手动设置授予后台定位权限才能实现息屏后台轨迹记录", "确定", "取消"
        )
    }

    /**
     * Fragment twin of the background-location rationale.
     */
    private fun showBackgroundLocationRationaleForFragment(
        requestReason: StringBuffer, lax: ExplainScope, deniedList: List<String>,
    ) {
        lax.showRequestReasonDialog(
            deniedList,
            requestReason.toString(), "确定", "取消"
        )
    }

    /**
     * Fragment twin of the background-location settings dialog.
     */
    private fun showBackgroundLocationSettingsForFragment(
        lay: ForwardScope, deniedList: List<String>,
    ) {
        lay.showForwardToSettingsDialog(
            deniedList,
            "你需要手动设置授予后台定位权限才能实现息屏后台轨迹记录", "确定", "取消"
        )
    }

    /**
     * Scan rationale for fragments; it receives the scanning reason built in
     * requestScanPermission.
     */
    private fun showScanRationaleForFragment(
        requestReason: StringBuffer, lax: ExplainScope, deniedList: List<String>,
    ) {
        lax.showRequestReasonDialog(
            deniedList,
            requestReason.toString(), "确定", "取消"
        )
    }

    /**
     * Camera settings text specific to scanning, separate from the shooting text used by the
     * camera helpers.
     */
    private fun showScanSettingsForFragment(lay: ForwardScope, deniedList: List<String>) {
        lay.showForwardToSettingsDialog(
            deniedList,
            "你需要手动设置授予摄像头拍照录像权限才能扫码",
            "确定", "取消"
        )
    }

    /**
     * Activity twin of the scan rationale.
     */
    private fun showScanRationaleForActivity(
        requestReason: StringBuffer, lax: ExplainScope, deniedList: List<String>,
    ) {
        lax.showRequestReasonDialog(
            deniedList,
            requestReason.toString(), "确定", "取消"
        )
    }

    /**
     * Activity twin of the scan settings dialog, with the same message.
     */
    private fun showScanSettingsForActivity(lay: ForwardScope, deniedList: List<String>) {
        lay.showForwardToSettingsDialog(
            deniedList,
            "你需要手动设置授予摄像头拍照录像权限才能扫码",
            "确定", "取消"
        )
    }

    /**
     * Receives only the still-missing subset of the audio and storage permissions as deniedList.
     */
    private fun showRecordAudioRationaleForFragment(
        requestReason: StringBuffer, lax: ExplainScope, deniedList: List<String>,
    ) {
        lax.showRequestReasonDialog(
            deniedList,
            requestReason.toString(), "确定", "取消"
        )
    }

    /**
     * The message names both storage and microphone even when deniedList holds only one of them.
     */
    private fun showRecordAudioSettingsForFragment(lay: ForwardScope, deniedList: List<String>) {
        lay.showForwardToSettingsDialog(
            deniedList,
            "你需要手动设置授予文件存储和麦克风权限才能录音功能",
            "确定", "取消"
        )
    }

    /**
     * Activity twin of the record-audio rationale.
     */
    private fun showRecordAudioRationaleForActivity(
        requestReason: StringBuffer, lax: ExplainScope, deniedList: List<String>,
    ) {
        lax.showRequestReasonDialog(
            deniedList,
            requestReason.toString(), "确定", "取消"
        )
    }

    /**
     * Activity twin of the record-audio settings dialog.
     */
    private fun showRecordAudioSettingsForActivity(lay: ForwardScope, deniedList: List<String>) {
        lay.showForwardToSettingsDialog(
            deniedList,
            "你需要手动设置授予文件存储和麦克风权限才能录音功能",
            "确定", "取消"
        )
    }

    /**
     * Camera rationale for fragments; the text is the app name plus the caller's reason from
     * requestCameraPermission.
     */
    private fun showCameraRationaleForFragment(
        requestReason: StringBuffer, lax: ExplainScope, deniedList: List<String>,
    ) {
        lax.showRequestReasonDialog(
            deniedList,
            requestReason.toString(), "确定", "取消"
        )
    }

    /**
     * Settings text for the general camera request, worded around taking photos.
     */
    private fun showCameraSettingsForFragment(lay: ForwardScope, deniedList: List<String>) {
        lay.showForwardToSettingsDialog(
            deniedList,
            "你需要手动设置授予摄像头拍照录像权限才能拍摄",
            "确定", "取消"
        )
    }

    /**
     * Activity twin of the camera rationale.
     */
    private fun showCameraRationaleForActivity(
        requestReason: StringBuffer, lax: ExplainScope, deniedList: List<String>,
    ) {
        lax.showRequestReasonDialog(
            deniedList,
            requestReason.toString(), "确定", "取消"
        )
    }

    /**
     * Activity twin of the camera settings dialog.
     */
    private fun showCameraSettingsForActivity(lay: ForwardScope, deniedList: List<String>) {
        lay.showForwardToSettingsDialog(
            deniedList,
            "你需要手动设置授予摄像头拍照录像权限才能拍摄",
            "确定", "取消"
        )
    }

    /**
     * The storage settings text for fragments is a generic message, while the activity twin names
     * file storage explicitly.
     */
    private fun showStorageSettingsForFragment(lay: ForwardScope, deniedList: List<String>) {
        lay.showForwardToSettingsDialog(
            deniedList,
            "你需要手动设置授予必要的权限",
            "确定", "取消"
        )
    }

    /**
     * Takes no reason parameter and shows a fixed storage message in the explain dialog in place
     * of the app-name-prefixed reason.
     */
    private fun showStorageRationaleForFragment(ray: ExplainScope, deniedList: List<String>) {
        ray.showRequestReasonDialog(
            deniedList,
            "你需要手动设置授予文件存储权限才能进行文件存储",
            "确定", "取消"
        )
    }

    /**
     * Storage settings dialog for the activity path, naming file storage.
     */
    private fun showStorageSettingsForActivity(lay: ForwardScope, deniedList: List<String>) {
        lay.showForwardToSettingsDialog(
            deniedList,
            "你需要手动设置授予文件存储权限才能进行文件存储",
            "确定", "取消"
        )
    }

    /**
     * Only the activity storage path shows the built reason with the app name.
     */
    private fun showStorageRationaleForActivity(
        requestReason: StringBuffer, ray: ExplainScope, deniedList: List<String>,
    ) {
        ray.showRequestReasonDialog(
            deniedList,
            requestReason.toString(), "确定", "取消"
        )
    }

    /**
     * Takes a plain String because requestPermissionsWithReason passes the caller's text
     * unmodified, without the app-name prefix.
     */
    private fun showPermissionRationaleForFragment(
        requestReason: String, ray: ExplainScope, deniedList: List<String>,
    ) {
        ray.showRequestReasonDialog(
            deniedList,
            requestReason, "确定", "取消"
        )
    }

    /**
     * Activity twin of the generic rationale, showing the caller's text as given.
     */
    private fun showPermissionRationaleForActivity(
        requestReason: String, ray: ExplainScope, deniedList: List<String>,
    ) {
        ray.showRequestReasonDialog(deniedList, requestReason, "确定", "取消")
    }

    /**
     * The settings text for the generic request is fixed to multimedia viewing, whatever
     * permissions the caller passed.
     */
    private fun showPermissionSettingsForFragment(lay: ForwardScope, deniedList: List<String>) {
        lay.showForwardToSettingsDialog(
            deniedList,
            "你需要手动设置授予多媒体查看权限才能查看此设备多媒体信息",
            "确定", "取消"
        )
    }

    /**
     * Activity twin of the generic settings dialog, with the same fixed message.
     */
    private fun showPermissionSettingsForActivity(lay: ForwardScope, deniedList: List<String>) {
        lay.showForwardToSettingsDialog(
            deniedList,
            "你需要手动设置授予多媒体查看权限才能查看此设备多媒体信息",
            "确定", "取消"
        )
    }
}
