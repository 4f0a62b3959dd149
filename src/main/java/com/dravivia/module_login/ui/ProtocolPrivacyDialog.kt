/*
 * Shows a centered XPopup dialog with the protocol and privacy terms. The two rule links open
 * ProtocolPrivacyFragment in a container, passing type "0" or "1" to choose the text shown.
 * Disagreeing dismisses the dialog and runs unAgrees. Agreeing records consent in UserCache,
 * dismisses the dialog and runs agrees.
 */
package com.dravivia.module_login.ui

import android.os.Bundle
import android.view.View
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.ui.BaseDBVMActivity
import com.elranix.lib_base.extension.clickWithTrigger
import com.dravivia.module_login.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 隐私政策弹框
 *
 */
class ProtocolPrivacyDialog(
    val baseActivity: BaseDBVMActivity<*,*>,
    var unAgrees: () -> Unit,
    var agrees: () -> Unit
) : CenterPopupView(baseActivity) {
    override fun getImplLayoutId(): Int {
        return R.layout.login_protocol_privacy_view
    }

    override fun init() {
        super.init()
        findViewById<View>(R.id.tvRule1).clickWithTrigger {
            val bundle = Bundle()
            bundle.putString("type", "0")
            baseActivity?.let { it.startContainerFragment("/login/ProtocolPrivacyFragment", bundle) }
        }
        findViewById<View>(R.id.tvRule2).clickWithTrigger {
            val bundle = Bundle()
            bundle.putString("type", "1")
            baseActivity?.let { it.startContainerFragment("/login/ProtocolPrivacyFragment", bundle) }
        }
        findViewById<View>(R.id.tvUnAgrees).clickWithTrigger {
            dismiss()
            unAgrees?.invoke()
        }
        findViewById<View>(R.id.tvAgrees).clickWithTrigger {
            // Consent is stored before the callback runs, so SplashActivity's isRuleChecked test
            // skips this dialog on later launches.
            UserCache.setRuleChecked(true)
            dismiss()
            agrees?.invoke()
        }
    }
}
