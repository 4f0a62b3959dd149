/*
 * A privacy settings page with two rows. Both rows open the same protocol screen, passing "type"
 * as "0" from the first row and "1" from the second.
 */
package com.dravivia.module_mine.ui

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.mvvm.viewmodel.CommonViewModel
import com.dravivia.module_mine.R
import com.dravivia.module_mine.databinding.MineFragmentPrivacyCenterBinding

@Route(path = "/mine/PrivacyCenterFragment")
class PrivacyCenterFragment : BaseFragment<MineFragmentPrivacyCenterBinding, CommonViewModel>() {

    override fun initView() {
        super.initView()
        setFragmentTitleRes(R.string.mine_setting_privacy)
        binding.llPrivacyProtocol.setOnClickListener {
            openPrivacyPolicy(it)
        }
        binding.llPrivacyProtocol2.setOnClickListener {
            openUserAgreement(it)
        }
    }

    /**
     * Uses the same route as openUserAgreement; only the "type" value passed in the bundle
     * differs.
     */
    private fun openPrivacyPolicy(v: View) {
        val bundle = Bundle()
        bundle.putString("type", "0")
        navigate("/login/ProtocolPrivacyFragment", bundle)
    }

    private fun openUserAgreement(v: View) {
        val bundle = Bundle()
        bundle.putString("type", "1")
        navigate("/login/ProtocolPrivacyFragment", bundle)
    }
}
