/*
 * Explains the keep-alive steps needed for background track recording as a list of hint cards,
 * each with text, screenshots and a numeric type. buildHintItems always includes the
 * floating-window card and puts at most one vendor card in front of it. The item-child click
 * listener maps the clicked card's type to a settings screen. The cancel button stores a flag in
 * MmkvStore before closing the activity, while the back button only closes it.
 */
package com.elranix.lib_base.location

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.IntentUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.R
import com.elranix.lib_base.adapter.KeepLiveHintAdapter
import com.elranix.lib_base.adapter.KeepLiveHintItem
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.databinding.BaseKeepLiveHintBinding
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.viewmodel.CommonViewModel
import com.elranix.lib_base.util.DeviceChecker
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.util.NavigationIntentUtil

/**
 * 保活说明页。
 */
@Route(path = "/base/KeepLiveHintFragment")
class KeepLiveHintFragment : BaseFragment<BaseKeepLiveHintBinding, CommonViewModel>() {

    override fun initView() {
        super.initView()
        setFragmentTitle("轨迹记录重要说明")

        // Nested scrolling is disabled, so the list does not dispatch nested scroll events to a
        // scrolling parent.
        binding.rv.isNestedScrollingEnabled = false
        val adapter = KeepLiveHintAdapter()
        adapter.setList(buildHintItems())
        adapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val item = adapter.getItem(position) as KeepLiveHintItem
            // 1: 华为/荣耀后台活动, 2: 悬浮窗, 3: oppo/vivo 高耗电, 4: 小米电池使用
            when (item.type) {
                1 -> NavigationIntentUtil.openHuaweiStartupSettings(requireContext())
                2 -> NavigationIntentUtil.openOverlayPermissionSettings(requireContext())
                // Type 3 is only built for Vivo or Oppo-family devices. Vivo is checked first, so
                // a device flagged as both opens system settings, and if neither flag holds the
                // click does nothing.
                3 -> {
                    if (DeviceChecker.isVivo) {
                        NavigationIntentUtil.openSystemSettings(requireContext())
                    } else if (DeviceChecker.isOppoFamily) {
                        NavigationIntentUtil.openPowerConsumptionSettings(requireContext())
                    }
                }
                4 -> openAppDetailsSettings()
            }
        }
        binding.rv.adapter = adapter
        // tvCancel and tvBack are nullable bindings, so a layout without them just skips the
        // handler.
        binding.tvCancel?.clickWithTrigger {
            // Saves the opt-out flag under keep_live_hint_off_on as true before finishing; tvBack
            // finishes without saving it.
            MmkvStore.put("keep_live_hint_off_on", true)
            requireActivity().finish()
        }
        binding.tvBack?.clickWithTrigger {
            requireActivity().finish()
        }
    }

    fun buildHintItems(): List<KeepLiveHintItem> {
        val items = ArrayList<KeepLiveHintItem>()
        items.add(
            KeepLiveHintItem(
                "开启悬浮窗权限，可尽量避免应用息屏或者切换到后台时，将本应用杀死，提高存活！",
                listOf(R.mipmap.float_window_set1, R.mipmap.float_window_set2),
                2
            )
        )
        // Vendor checks run in order and only the first match adds a card. It is inserted at index
        // 0 so it comes before the floating-window card. For example, on a Xiaomi device the types
        // are [4, 2], and on an unmatched vendor the list is just [2].
        when {
            DeviceChecker.isHonor || DeviceChecker.isHuawei -> items.add(
                0,
                KeepLiveHintItem(
                    "允许后台活动、允许自启动，否则华为/荣耀手机可能出现记录轨迹拉直线的情况",
                    listOf(R.mipmap.huawei_bg_run_permission1, R.mipmap.huawei_bg_run_permission2),
                    1
                )
            )
            DeviceChecker.isVivo || DeviceChecker.isOppoFamily -> items.add(
                0,
                KeepLiveHintItem(
                    "允许后台高耗电，否则oppo/vivo手机可能出现记录轨迹拉直线的情况",
                    listOf(
                        R.mipmap.oppo_high_power1,
                        R.mipmap.oppo_high_power2,
                        R.mipmap.oppo_high_power3,
                        R.mipmap.oppo_high_power4
                    ),
                    3
                )
            )
            DeviceChecker.isXiaomi -> items.add(
                0,
                KeepLiveHintItem(
                    "电池使用情况，允许后台运行和无限制,否则小米手机可能出现记录轨迹拉直线的情况",
                    listOf(
                        R.mipmap.xiaomi_power_use1,
                        R.mipmap.xiaomi_power_use2,
                        R.mipmap.xiaomi_power_use3
                    ),
                    4
                )
            )
        }
        return items
    }

    fun openAppDetailsSettings() {
        try {
            // Opens this app's system details page. Any exception from building or launching the
            // intent, such as no activity handling it, is printed and otherwise ignored.
            val intent = IntentUtils.getLaunchAppDetailsSettingsIntent(AppUtils.getAppPackageName())
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
