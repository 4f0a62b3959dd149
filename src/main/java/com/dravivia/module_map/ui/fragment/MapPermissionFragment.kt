/*
 * Settings screen for continuous location tracking. It lets the user grant background location,
 * battery-optimisation exemption, notifications and overlay permission, and shows each status
 * live. One main-thread Handler drives two self-rescheduling tasks. statusRefreshTask, started in
 * initView, redraws the four status labels every 100 ms after a 500 ms start. permissionPollTask,
 * started from the location row, waits for foreground location and then asks for background
 * location. A notification with id 19 is shown in initData and removed in onDestroyView, and
 * onDestroy removes both tasks from the handler.
 */
package com.dravivia.module_map.ui.fragment

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.NavigationIntentUtil
import com.elranix.lib_base.util.NotificationHelper
import com.elranix.lib_base.util.PermissionUtil
import com.dravivia.module_map.R
import com.dravivia.module_map.databinding.MapPermissionBinding

/**
 * 【持续定位】权限设置页
 */
@Route(path = "/map/MapPermissionFragment")
class MapPermissionFragment : BaseFragment<MapPermissionBinding, MapPermissionViewModel>() {

    // 定时任务相关
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The Runnable is kept so the same instance can be removed later. initView removes any
     * previous one before creating a new one, so a rebuilt view does not run two refresh loops.
     */
    private var statusRefreshTask: Runnable? = null

    /**
     * Stays null until the location row is tapped while location permission is missing.
     */
    private var permissionPollTask: Runnable? = null

    override fun initData() {
        super.initData()

        // Uses the same id, 19, that onDestroyView later passes to removeNotification.
        NotificationHelper.showNotification(requireContext(), 19, null)
    }

    override fun initView() {
        super.initView()

        setFragmentTitle("【持续定位】权限设置")

        binding.run {
            llLocationTitle.clickWithTrigger {
                startLocationPolling()
            }
            llIgnorePowerTitle.clickWithTrigger {
                PermissionUtil.openBatteryOptimizationSettings(this@MapPermissionFragment)
            }
            llNotifyTitle.clickWithTrigger {
                PermissionUtil.openNotificationSettings(requireActivity())
            }
            llFloatWindowSetTitle.clickWithTrigger {
                NavigationIntentUtil.openOverlayPermissionSettings(requireContext())
            }
        }

        // 启动循环检测
        statusRefreshTask?.let { handler.removeCallbacks(it) }
        // Each run re-reads every permission and then reschedules itself. A change made in a
        // system settings screen therefore appears within about 100 ms of returning.
        statusRefreshTask = object : Runnable {
            override fun run() {
                refreshBatteryStatus()
                refreshLocationStatus()
                refreshBatteryStatus()
                refreshNotifyStatus()
                refreshFloatWindowStatus()
                handler.postDelayed(this, 100)
            }
        }
        handler.postDelayed(statusRefreshTask!!, 500)
    }

    private fun startLocationPolling() {
        // If location permission is already held, any running poll is cancelled and the background
        // request is made directly.
        if (PermissionUtil.hasLocationPermissions(requireContext())) {
            permissionPollTask?.let { handler.removeCallbacks(it) }
            launchPermissionRequest()
        } else {
            // 第一步：先请求前台定位权限
            PermissionUtil
                .requestForegroundLocation(null, this) { allGranted, _, _ ->
                    Log.e(logTag, "=====$allGranted=====")
                    if (allGranted) {
                        launchPermissionRequest()
                    } else {
                        PermissionUtil.openSettingsFromFragment(this)
                    }
                }

            permissionPollTask?.let { handler.removeCallbacks(it) }
            // The poll also catches foreground location granted outside the request callback, for
            // example from the settings page opened on denial. Once foreground is held but
            // background is not, it asks for background location and stops rescheduling.
            permissionPollTask = object : Runnable {
                override fun run() {
                    if (PermissionUtil.hasLocationPermissions(requireContext()) &&
                        !PermissionUtil.hasBackgroundLocation(requireContext())
                    ) {
                        launchPermissionRequest()
                        return
                    }
                    // Otherwise it checks again every 1000 ms. The first check runs 3000 ms after
                    // the tap.
                    handler.postDelayed(this, 1000)
                }
            }
            // 高频轮询：每隔1秒执行一次
            handler.postDelayed(permissionPollTask!!, 3000)
        }
    }

    /**
     * Both loops keep rescheduling themselves on the main-thread handler and call requireContext,
     * which throws once the fragment is detached, so they are removed before destruction.
     */
    override fun onDestroy() {
        statusRefreshTask?.let { handler.removeCallbacks(it) }
        permissionPollTask?.let { handler.removeCallbacks(it) }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        NotificationHelper.removeNotification(requireContext(), 19, "轨迹记录")
    }

    override fun onResume() {
        super.onResume()
    }

    private fun refreshLocationStatus() {
        // The label turns green only for background location; foreground location alone still
        // shows as not granted.
        val hasLocation = PermissionUtil.hasBackgroundLocation(requireActivity())
        binding.tvLocationStatus?.text = if (hasLocation) "已授权" else "未授权"
        val colors = ColorUtils.getColor(
            if (hasLocation) R.color.app_main_green else R.color.color_text_hint
        )
        binding.tvLocationStatus.setTextColor(colors)
    }

    private fun refreshBatteryStatus() {
        val isIgnore =
            PermissionUtil.isIgnoringBatteryOptimizations2(requireActivity())
        binding.tvBatteryStatus?.text =
            if (isIgnore) "已加入白名单" else "未加入白名单"
        val colors = ColorUtils.getColor(
            if (isIgnore) R.color.app_main_green else R.color.color_text_hint
        )
        binding.tvBatteryStatus.setTextColor(colors)
    }

    private fun refreshFloatWindowStatus() {
        val hasFloatWindow: Boolean =
            PermissionUtil.checkOverlayPermission(requireActivity(), false)
        binding.tvFloatWindowStatus?.setText(if (hasFloatWindow) "已授权" else "未授权")
        val isEnbale = ColorUtils.getColor(
            if (hasFloatWindow) R.color.app_main_green else R.color.color_text_hint
        )
        binding.tvFloatWindowStatus.setTextColor(isEnbale)
    }

    private fun refreshNotifyStatus() {
        val isEnbale =
            PermissionUtil.checkNotificationEnabled(requireActivity())
        binding.tvNotifyStatus?.text = if (isEnbale) "已授权" else "未授权"
        val statusColor = ColorUtils.getColor(
            if (isEnbale) R.color.app_main_green else R.color.color_text_hint
        )
        binding.tvNotifyStatus.setTextColor(statusColor)
    }

    private fun launchPermissionRequest() {
        // 第二步：再请求后台定位权限
        PermissionUtil.requestBackgroundLocation(null, this) { allGranted, _, _ ->
            if (allGranted) {
                refreshLocationStatus()
            } else {
                PermissionUtil.openSettingsFromFragment(this)
            }
        }
    }
}
