/*
 * Shows a user's profile read-only. readArguments takes "user_id". initView then shows a loading
 * indicator and asks the view model for that user. observeData hides the indicator when userDetail
 * emits and fills in the fields, with "- -" for any missing value.
 */
package com.dravivia.module_mine.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.UserBean
import com.elranix.lib_base.util.CommonUtils
import com.dravivia.module_mine.R
import com.dravivia.module_mine.databinding.MineUserInfoDetailFragmentBinding
import com.dravivia.module_mine.viewmodel.UserInfoViewModel

@Route(path = "/mine/UserDetailFragment")
class UserDetailFragment : BaseFragment<MineUserInfoDetailFragmentBinding, UserInfoViewModel>() {

    /**
     * Null when the argument is absent; in that case no request is made and no loading indicator
     * is shown.
     */
    private var userId: String? = null

    // ==================== 初始化 ====================

    override fun initView() {
        super.initView()
        setFragmentTitleRes(R.string.mine_user_detail_title)

        userId?.let {
            showLoading()
            viewModel.loadUser(it)
        }
    }

    override fun readArguments() {
        super.readArguments()
        arguments?.let {
            userId = it.getString("user_id")
        }
    }

    // ==================== 数据观察 ====================

    override fun observeData() {
        super.observeData()
        viewModel.userDetail.observe(this) { bean ->
            dismissLoading()
            bean?.let { showUserInfo(it) }
        }
    }

    // ==================== UI 更新 ====================

    private fun showUserInfo(bean: UserBean) {
        binding.apply {
            tvMobile.text = bean.mobile ?: "- -"
            // The avatar is decoded at 80dp square and center-cropped; a failed load shows the
            // default avatar.
            Glide.with(requireActivity())
                .load(bean.avatar)
                .error(R.mipmap.default_avatar)
                .override(SizeUtils.dp2px(80f), SizeUtils.dp2px(80f))
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(ivUserAvatar)

            tvUserName.text = bean.realName ?: "- -"
            tvUserEmail.text = bean.email ?: "- -"
            tvUserSex.text = bean.sexName ?: "- -"
            tvUserBirthday.text = bean.birthday ?: "- -"
            tvUserNumber.text = bean.code ?: "- -"
            tvUserRole.text = bean.roleName ?: "- -"
            // Posts are joined with "、", so ["A","B"] becomes "A、B"; a null or empty list shows "-
            // -".
            tvUserPos.text = if (!bean.posts.isNullOrEmpty()) bean.posts.orEmpty().joinToString("、") else "- -"
            tvUserDept.text = bean.deptName ?: "- -"
        }
    }
}
