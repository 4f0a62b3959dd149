/*
 * Shows either the privacy policy or the user agreement in a WebView, loading a bundled HTML asset
 * and setting the page title to match. The type argument picks the document, and the app's package
 * name picks the asset copy. Five listed packages get their own prefixed file; any other package
 * gets the generic one.
 */
package com.dravivia.module_login.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.mvvm.viewmodel.CommonViewModel
import com.dravivia.module_login.databinding.LoginProtocolPrivacyBinding

@Route(path = "/login/ProtocolPrivacyFragment")
class ProtocolPrivacyFragment :
    BaseFragment<LoginProtocolPrivacyBinding, CommonViewModel>() {
    override fun initView() {
        super.initView()
        // Without an arguments bundle, nothing loads and no title is set.
        val arguments = arguments ?: return
        val type = arguments.getString("type")
        // Only the exact string 1 selects the privacy policy; any other value, including a missing
        // type, falls through to the user agreement.
        if (type == "1") {
            setFragmentTitle("隐私政策")
            getBinding().webView.loadUrl(
                when (requireContext().packageName) {
                    "com.dravivia.eranger.bhsd" -> "file:///android_asset/bhsd_app_privacy.html"
                    "com.dravivia.eranger.swds" -> "file:///android_asset/swds_app_privacy.html"
                    "com.dravivia.eranger.rugen" -> "file:///android_asset/rugen_app_privacy.html"
                    "com.dravivia.eranger.jzs" -> "file:///android_asset/jzs_app_privacy.html"
                    "com.dravivia.eranger.nonggang" -> "file:///android_asset/nonggang_app_privacy.html"
                    else -> "file:///android_asset/app_privacy.html"
                }
            )
        } else {
            setFragmentTitle("用户协议")
            getBinding().webView.loadUrl(
                when (requireContext().packageName) {
                    "com.dravivia.eranger.bhsd" -> "file:///android_asset/bhsd_app_protocol.html"
                    "com.dravivia.eranger.swds" -> "file:///android_asset/swds_app_protocol.html"
                    "com.dravivia.eranger.rugen" -> "file:///android_asset/rugen_app_protocol.html"
                    "com.dravivia.eranger.jzs" -> "file:///android_asset/jzs_app_protocol.html"
                    "com.dravivia.eranger.nonggang" -> "file:///android_asset/nonggang_app_protocol.html"
                    else -> "file:///android_asset/app_protocol.html"
                }
            )
        }
    }
}
