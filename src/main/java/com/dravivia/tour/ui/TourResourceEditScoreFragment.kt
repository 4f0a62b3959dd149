/*
 * Edits three integer scores of a tour resource: ecotourismResourceScore,
 * regionalEnvironmentalQualityScore and conditionalScore. The bean is read from the arguments in
 * initParams. initView configures three NumberEditText fields and fills them from the bean. OK
 * runs saveForm, hasResource and a confirm dialog before uploadResource. The
 * uploadResourceLiveData observer posts a reload UpdateEvent, shows a toast and closes the page
 * after one second on success, or shows the error message otherwise.
 */
package com.dravivia.tour.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.TourResourceDTO
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.event.UpdateEvent
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.widget.NumberEditText
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.dravivia.tour.R
import com.dravivia.tour.databinding.TourResourceEditScoreFragmentBinding
import com.dravivia.tour.viewmodel.TourResourceViewModel
import java.util.UUID

@Route(path = "/tour/TourResourceEditScoreFragment")
class TourResourceEditScoreFragment :
    BaseFragment<TourResourceEditScoreFragmentBinding, TourResourceViewModel>() {

    private var resource: TourResourceDTO? = null

    override fun initView() {
        super.initView()
        setFragmentTitleRes(R.string.tour_resource_edit_score)

        // 初始化数字输入框
        binding.etScore.setConfig(
            NumberEditText.InputMode.number,
            0,
            0.0,
            100.0,
            0,
            1,
            ""
        )
        // The three fields share the same setConfig arguments except the 100.0, 16.0 and 34.0
        // values.
        binding.etEnvScore.setConfig(
            NumberEditText.InputMode.number,
            0,
            0.0,
            16.0,
            0,
            1,
            ""
        )
        binding.etDevUseScore.setConfig(
            NumberEditText.InputMode.number,
            0,
            0.0,
            34.0,
            0,
            1,
            ""
        )

        binding.tvCancel.clickWithTrigger {
            finishPage()
        }
        binding.tvOk.clickWithTrigger {
            saveForm()
            // saveForm has just created a bean if none existed, so this check passes once saveForm
            // has run.
            if (hasResource()) {
                showConfirmDialog {
                    resource?.let {
                        // showLoading is paired with dismissLoading in the observer, which runs
                        // for both outcomes.
                        showLoading()
                        mViewModel.uploadResource(it)
                    }
                }
            }
        }

        // Unlike the image editor, there is no layout to wait for, so the fields are filled
        // directly. With no bean, they keep whatever setConfig left.
        populateScoreFields()
    }

    override fun initParams() {
        super.initParams()
        // The cast throws if the argument is a Serializable of another type.
        arguments?.getSerializable("serializable_bean")?.let {
            resource = it as TourResourceDTO
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.uploadResourceLiveData
            .observe(this) { result ->
                dismissLoading()
                if (result.success) {
                    // Here the reload event is posted before the toast, and the page closes after
                    // 1000 ms rather than the 1100 ms used by the description editor.
                    LiveBusCenter.postUpdateEvent(
                        UpdateEvent(
                            UpdateEvent.TYPE_RELOAD,
                            result.result
                        )
                    )
                    showToast(getString(R.string.submit_success))
                    binding.tvOk.postDelayed({
                        finishPage()
                    }, 1000L)
                } else {
                    // Falls back to the generic failure string when errMsg is null.
                    showToast(result.errMsg ?: getString(R.string.submit_failed))
                }
            }
    }

    /**
     * 填充评分字段
     */
    private fun populateScoreFields() {
        resource?.let {
            // 使用已设置的分数，如果没有则填0
            // 生态旅游资源评分
            binding.etScore.setText((it.ecotourismResourceScore ?: 0)?.toString())
            // 区域环境质量评分
            binding.etEnvScore.setText((it.regionalEnvironmentalQualityScore ?: 0)?.toString())
            // 开发利用条件评分
            binding.etDevUseScore.setText((it.conditionalScore ?: 0)?.toString())
        }
    }

    private fun hasResource(): Boolean {
        // Returns false only when there is no bean; the scores themselves are not checked.
        resource ?: return false
        return true
    }

    private fun saveForm() {
        // This is the same new-resource rule as the description editor: a random UUID in uuid, the
        // tenant, and the creating user.
        if (resource == null) {
            val newId = UUID.randomUUID().toString()
            resource = TourResourceDTO(
                uuid = newId,
                tenantId = UserCache.getTenantId(),
                createUser = UserCache.getUserId(),
            )
        }

        resource?.apply {
            // All three scores are overwritten from the fields on every save, even when unchanged,
            // so the fields are the source for everything sent to uploadResource.
            ecotourismResourceScore = binding.etScore.getValueInt()
            regionalEnvironmentalQualityScore = binding.etEnvScore.getValueInt()
            conditionalScore = binding.etDevUseScore.getValueInt()
        }
    }
}
