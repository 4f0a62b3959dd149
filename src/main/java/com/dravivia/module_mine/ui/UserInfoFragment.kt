/*
 * Lets the signed-in user view and edit their profile name, avatar and record code prefix, then
 * save them through MineViewModel. On start it fetches the user, copies it into a UserResp draft
 * and fills the views. The name dialog, the avatar picker with its crop screen, and the code field
 * each write into that draft. Avatar editing runs in order: pick one image, open the crop screen
 * with request code 205, then read the cropped file back in onActivityResult. Values emitted by
 * viewModel.user close the loading dialog and refresh the views and the loaded model.
 */
package com.dravivia.module_mine.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.ext.setFragmentRightText
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseBindingFragment
import com.blankj.utilcode.util.ActivityUtils
import com.elranix.lib_base.extension.loadImage
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.core.observeResult
import com.elranix.lib_base.pictureselector.PictureHelper
import com.dravivia.base.model.resp.org.UserResp
import com.dravivia.module_mine.R
import com.dravivia.module_mine.databinding.MineFragmentUserInfoBinding
import com.dravivia.module_mine.viewmodel.MineViewModel
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import com.yalantis.ucrop.util.FileUtils
import app.config.UrcopStorage
import app.contacts.ContactUiModel
import app.nav.RouteNavigator
import java.io.File
import java.util.ArrayList
import com.lxj.xpopup.XPopup

@Route(path = "/mine/UserInfoFragment")
class UserInfoFragment : BaseBindingFragment<MineFragmentUserInfoBinding, MineViewModel>() {

    /**
     * Last model loaded from the view model. It prefills the name dialog and is kept in step with
     * values emitted by viewModel.user.
     */
    private var userInfo: ContactUiModel? = null
    /**
     * Draft sent on save. It starts empty, is filled by bindUserInfo, and is then changed by the
     * name dialog, the crop result and the code field.
     */
    private var userResp = UserResp()

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
    }

    override fun initView() {
        super.initView()
        setFragmentTitle("个人信息")

        setFragmentRightText("保存") {
            // The code field is read only here, so its trimmed text reaches the draft at save time
            // and typing alone changes nothing.
            val userCode = binding.etUserCode.text.toString().trim()
            // The check is on the draft, not the shown text. A name cleared in the dialog, or a
            // loaded user with no name, leaves realName null and blocks the save.
            if (TextUtils.isEmpty(userResp.realName)) {

                ToastUtils.showLong("请输入要修改的用户名称")

                return@setFragmentRightText
            }
            userResp.recordPrefix = userCode
            updateUserInfo()
        }
        observeUserInfo()

        binding.llUserName.clickWithTrigger {

            // The dialog is prefilled from the loaded model, not the draft, so a name typed but
            // not yet saved is not shown when the dialog is reopened.
            XPopup.Builder(requireContext()).dismissOnTouchOutside(true)
                .enableDrag(false).asInputConfirm(
                    "姓名", "",
                    this.userInfo?.realName ?: "",
                    null,
                    {
                        binding.tvName.text = it
                        // Blank input is stored as null. For example, "  " shows as blank text and
                        // makes the next save stop with the name prompt.
                        userResp.realName = if (it.isNullOrBlank()) null else it
                        it?.isBlank()
                    },
                    null,
                    R.layout._xpopup_center_impl_confirm
                ).show()
        }

        binding.llUserIcon.clickWithTrigger {
            PictureHelper.selectMediaForFragment(
                this,
                SelectMimeType.ofImage(),
                1,

                null,
                object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {

                        // A null or empty selection starts no crop, which keeps startCrop's read
                        // of the first item in range.
                        if (result != null && result.isNotEmpty()) {
                            startCrop(result)

                        }
                    }

                    override fun onCancel() {

                    }
                })
        }


    }

    override fun observeViewModel() {
        super.observeViewModel()

        // The lambda parameter shadows the field, so these lines read the emitted value, not the
        // draft.
        viewModel.user.observe(this) { userResp ->
            dismissLoading()
            onLoadingChanged(false)

            if (userResp != null) {
                userResp.realName?.let { binding.tvName.text = it }
                userResp.avatar?.let {
                    binding.avatar.loadImage(
                        it,
                        placeholder = R.mipmap.default_avatar
                    )
                }
                // Falls back to the previously loaded name and then to an empty string, so a
                // response without a name does not erase it. Nothing changes if no model has been
                // loaded.
                this.userInfo?.realName = userResp.realName ?: userInfo?.realName ?: ""

                this.userInfo?.recordCodePrefix = userResp.recordPrefix
                this.userInfo?.avatar = userResp.avatar
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 205 is the request code startCrop passes when opening the crop screen. Other codes are
        // ignored.
        when (requestCode) {
            // 头像裁剪返回
            205 -> {
                // Any other result, such as backing out of the crop screen, keeps the previous
                // avatar.
                if (resultCode == Activity.RESULT_OK) {

                    // The crop screen returns the output Uri under uCrop's extra key. Without it the
                    // avatar is left unchanged.
                    val resultUri: Uri? = data?.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)

                    if (resultUri == null) return

                    // The cropped Uri is turned into a filesystem path. If none resolves, avatar
                    // becomes null and the preview is left as it was.
                    userResp.avatar =
                        FileUtils.getPath(Utils.getApp(), resultUri)

                    userResp.avatar?.takeIf { it.isNotBlank() }?.let { path ->
                        Glide.with(requireActivity())
                            .load(File(path))
                            .placeholder(R.mipmap.default_avatar)
                            .into(binding.avatar)
                    }
                }
            }

        }
    }

    /**
     * Copies the loaded model into the draft and the views. Mobile and tenant come from UserCache
     * rather than from the model.
     */
    private fun bindUserInfo(userInfo: ContactUiModel) {
        this.userInfo = userInfo
        userResp.realName = userInfo.realName
        userResp.recordPrefix = userInfo.recordCodePrefix
        userResp.avatar = userInfo.avatar
        binding.avatar.loadImage(
            userInfo.avatar,
            placeholder = R.mipmap.default_avatar,
        )
        binding.tvName.text = userInfo.realName ?: ""

        binding.tvUserMobile.text = UserCache.getUserMobile()
        binding.tvUserTenant.text = UserCache.getTenantName()
        binding.etUserCode.setText(userInfo.recordCodePrefix ?: "")


    }

    private fun buildCropOptions(outputDir: String): UCrop.Options {
        val options = UCrop.Options().apply {

            setHideBottomControls(false)
            setFreeStyleCropEnabled(true)
            setShowCropFrame(true)
            setShowCropGrid(true)
            setCircleDimmedLayer(false)
            // Fixed 1:1 ratio, with output capped at 400 by 400 pixels.
            withAspectRatio(1f, 1f) // 固定 1:1 比例
            withMaxResultSize(400, 400)

            setCropOutputPathDir(outputDir)
            isCropDragSmoothToCenter(false)
            // GIF and WebP are listed as skipped types, and cropping them is forbidden.
            setSkipCropMimeType(
                PictureMimeType.ofGIF(),
                PictureMimeType.ofWEBP()
            )
            isForbidCropGifWebp(true)
            isForbidSkipMultipleCrop(true)
            setMaxScaleMultiplier(100f)
        }
        return options
    }

    private fun startCrop(medias: ArrayList<LocalMedia>) {
        // The caller passes a non-empty list and the picker allows one image, so only the first
        // item matters. realPath is used unless it is null or blank.
        val first = medias[0]
        val path = first.realPath
            ?.takeIf { it.isNotBlank() }
            ?: first.availablePath

        // Serves as both the crop output file's directory and the options' output directory. The
        // file name is CROP_ plus a DateUtils-generated name and ".jpeg".
        val outDir = UrcopStorage.getUrcopDir()
        val sourceUri = if (PictureMimeType.isContent(path)) {
            Uri.parse(path)
        } else {
            Uri.fromFile(File(path))
        }

        // 输出一个临时文件路径
        val destinationUri = Uri.fromFile(
            File(
                outDir,
                DateUtils.getCreateFileName("CROP_").toString() + ".jpeg"
            )
        )

        val options = buildCropOptions(outDir)
        // 启动 UCrop
        val crop = UCrop.of(sourceUri, destinationUri)
        options.setHideBottomControls(false)
        crop.withOptions(options)
        crop.setImageEngine(object : UCropImageEngine {
            override fun loadImage(context: Context, url: String, imageView: ImageView) {
                // Glide.with throws for a destroyed activity, so loading is skipped once the
                // context's activity is no longer alive.
                if (!ActivityUtils.isActivityAlive(context)) {
                    return
                }
                Glide.with(context).load(url).override(180, 180).into(imageView)
            }

            override fun loadImage(
                context: Context,
                url: Uri,
                maxWidth: Int,
                maxHeight: Int,
                call: UCropImageEngine.OnCallbackListener<Bitmap>
            ) {
                // Decodes a bitmap within the requested bounds and hands it to the crop screen. A
                // failed load reports null instead.
                Glide.with(context).asBitmap()
                    .load(url)
                    .override(maxWidth, maxHeight)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            call.onCall(resource)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            call.onCall(null)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            if (call != null) {
                                call.onCall(null)
                            }
                        }
                    })
            }
        })
        // The crop options travel as a bundle to the routed crop activity. Request code 205 must
        // match the case in onActivityResult.
        RouteNavigator.navigateForResult(
            this,
            "/mine/UCropActivity",
            crop.getCropOptionsBundle(),
            205
        )
    }


    private fun onLoadingChanged(isLoading: Boolean) {

    }

    private fun observeUserInfo() {
        // A successful but null result is ignored. An error shows a toast and leaves the views and
        // draft as they were.
        viewModel.getUser().observeResult(this) {
            onSuccess { userInfo ->
                userInfo?.let { updated ->
                    bindUserInfo(updated)

                }
            }
            onError {
                ToastUtils.showLong("获取用户信息失败")
            }
        }
    }

    private fun updateUserInfo() {
        // The fragment's own draft object is handed to the view model, so the edits made before
        // this call are what it receives.
        showLoading("更新用户信息")
        viewModel.updateUserInfo(this.userResp)
    }

}
