/*
 * Shows the installed app's version name and checks for a newer release when that version text is
 * tapped. The tap shows a loading indicator and calls the view model's version check, and both the
 * success and error branches dismiss it before doing anything else. A successful reply is then
 * either reported as current through a toast or passed to the update dialog.
 */
package com.dravivia.mbs.ui

import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.AppVersionBean
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.core.observeResult
import com.elranix.lib_base.util.AppUpdateUtil
import com.dravivia.mbs.databinding.MbsAppSettingFragmentBinding
import com.dravivia.mbs.viewmodel.MbsDeviceModel

@Route(path = "/mbs/MbsAppSettingFragment")
class AppSettingFragment : BaseFragment<MbsAppSettingFragmentBinding, MbsDeviceModel>() {

    override fun initView() {
        super.initView()

        setFragmentTitle("应用设置")

        binding?.tvVersion?.text = AppUtils.getAppVersionName()
    }

    override fun initData() {
        super.initData()

    }

    override fun initListener() {
        super.initListener()

        binding?.tvVersion?.clickWithTrigger {
            showLoading("检查新版本")

            viewModel.checkVersion(AppUtils.getAppPackageName(), "").observeResult(this@AppSettingFragment) {
                onSuccess {
                    dismissLoading()
                    // A reply whose success flag is false still arrives in onSuccess, so that flag
                    // is checked separately from request errors.
                    if (it.success) {
                        handleAppVersion(it)
                    } else {
                        showError(it.msg ?: "检查新版本失败")
                    }
                }
                onError {
                    dismissLoading()
                    showError(it.msg ?: "检查新版本失败")
                }
            }
        }
    }

    private fun handleAppVersion(bean: BaseBean<AppVersionBean>) {
        val data = bean.data
        // The update check receives the possibly null data. When no update is needed, the view
        // model's loading state is cleared and the server message, or a default text, is toasted.
        if (!AppUpdateUtil.isUpdateRequired(data)) {
            viewModel.setLoading(false)
            showToast(bean.msg ?: "已是最新版本")
            return
        }

        // apply runs only when data is non-null, so the dialog is never given a null bean.
        data?.apply {
            AppUpdateUtil.showUpdateDialog(
                requireActivity() as AppCompatActivity,
                this,
                false,
                false,
                {},
                {},
                { false }
            )
        }
    }

}
