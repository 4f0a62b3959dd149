/*
 * Shows a vendor-specific autostart guide page and wires buttons to system settings screens.
 * initView checks RomPermissionHelper's vendor tests in order. It loads the chosen guide page into
 * the WebView and binds the autostart button to the matching settings opener. The floating-window
 * button is bound on every device.
 */
package com.elranix.lib_base.location

import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.databinding.BaseAutorunConfigHintBinding
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.viewmodel.CommonViewModel
import com.elranix.lib_base.util.RomPermissionHelper

/**
 * 后台自启动设置页面：按机型加载对应的设置指引，并提供跳转到相应设置页的按钮。
 */
@Route(path = "/base/AutoRunSettingFragment")
class AutoRunSettingFragment :
    BaseFragment<BaseAutorunConfigHintBinding, CommonViewModel>() {

    companion object {
        const val guideUrlPrimary = "https://notes.example/s/autorun-guide-1"
        const val guideUrlSecondary = "https://notes.example/s/autorun-guide-2"
        const val guideUrlTertiary= "https://notes.example/s/autorun-guide-3"
    }

    override fun initView() {
        super.initView()
        setFragmentTitle("轨迹记录重要提示")
        val binding = binding
        // Branches are tried top to bottom and only the first match runs. On a device matching
        // none, the WebView loads nothing and tvAutoRunSet gets no click handler.
        when {
            RomPermissionHelper.isXiaomi() || RomPermissionHelper.isRedmi() -> {
                binding.webView.loadUrl(guideUrlPrimary)
                binding.tvAutoRunSet.clickWithTrigger {
                    RomPermissionHelper.openPermissionSettings(requireActivity())
                }
            }

            // Vivo and Oppo open the general system settings instead of the permission settings
            // used for Xiaomi, Redmi, Huawei and Honor.
            RomPermissionHelper.isVivo() || RomPermissionHelper.isOppo() -> {
                binding.webView.loadUrl(guideUrlTertiary)
                binding.tvAutoRunSet.clickWithTrigger {
                    RomPermissionHelper.openSystemSettings(requireActivity())
                }
            }
            RomPermissionHelper.isHuawei() || RomPermissionHelper.isHonor() -> {
                binding.webView.loadUrl(guideUrlTertiary)
                binding.tvAutoRunSet.clickWithTrigger {
                    RomPermissionHelper.openPermissionSettings(requireActivity())
                }
            }
        }

        // 悬浮窗按钮点击事件
        binding.tvFloatWindowToSet.clickWithTrigger {
            // 跳转到悬浮窗权限设置页
            RomPermissionHelper.openOverlaySettings(requireActivity())
        }
    }
}
