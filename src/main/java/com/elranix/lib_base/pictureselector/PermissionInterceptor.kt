/*
 * Answers the picture selector's permission checks and requests through PermissionX.
 * hasPermissions checks each permission against the fragment's context. requestPermission shows a
 * camera rationale before the system prompt and a settings dialog for permissions that can no
 * longer be requested, then reports the overall outcome to the selector's listener.
 */
package com.elranix.lib_base.pictureselector

import android.util.Log
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.R
import com.permissionx.guolindev.PermissionX
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.permissionx.guolindev.callback.RequestCallback

/**
 * 权限拦截器
 * 负责处理图片选择器所需的各种权限请求
 */
class PermissionInterceptor : OnPermissionsInterceptListener {

    /**
     * 显示权限说明弹窗
     */
    private fun showPermissionRationale(
        builderCamera: StringBuffer,
        scope: ExplainScope,
        deniedList: List<String>
    ) {
        scope.showRequestReasonDialog(deniedList, builderCamera.toString(), "确定", "取消")
    }

    /**
     * 显示被拒绝权限的设置弹窗
     */
    private fun showDeniedSettingsDialog(scope: ForwardScope, deniedList: List<String>) {
        scope.showForwardToSettingsDialog(deniedList, "你需要手动设置授予摄像头权限才能进行拍照片或录制视频", "确定", "取消")
    }

    /**
     * 判断权限是否已授予
     * @param fragment 上下文Fragment
     * @param permissions 权限列表
     * @return 是否所有权限都已授予
     */
    override fun hasPermissions(fragment: Fragment?, permissions: Array<out String>?): Boolean {
        // Without a fragment there is no context to check against, so the answer is not granted.
        if (null == fragment) {
            return false
        }
        var granted = true
        // A null or empty array leaves granted true; every permission is still checked and logged
        // even after one fails.
        permissions?.forEach { permission ->
            val isGranted =
                PermissionX.isGranted(fragment.requireContext(), permission)
            Log.e(PictureHelper.getTag(), "=====$permission=====$isGranted")
            if (!isGranted) {
                granted = false
            }
        }
        return granted
    }

    /**
     * 请求权限
     * @param fragment 上下文Fragment
     * @param permissions 权限列表
     * @param call 权限请求回调
     */
    override fun requestPermission(
        fragment: Fragment?,
        permissions: Array<out String>?,
        call: OnRequestPermissionListener?
    ) {
        if (null == fragment) {
            // A missing fragment reports failure at once without showing any dialog.
            call?.onCall(permissions, false)
            return
        }
        // An empty request counts as granted.
        if (permissions.isNullOrEmpty()) {
            call?.onCall(permissions, true)
            return
        }
        // The rationale text starts with the app name from resources and always speaks of the
        // camera, whatever permissions were asked for.
        val builderCamera = StringBuffer().apply {
            append(Utils.getApp().getString(R.string.app_name))
            append("需要获取此设备的摄像头权限进行拍照片或录制视频")
        }
        // explainReasonBeforeRequest shows the rationale before the system prompt, and
        // onForwardToSettings handles denials that can only be undone from the settings screen.
        PermissionX.init(fragment)
            .permissions(permissions.toList())
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope: ExplainScope, deniedList: List<String> ->
                showPermissionRationale(builderCamera, scope, deniedList)
            }
            .onForwardToSettings { scope: ForwardScope, deniedList: List<String> ->
                showDeniedSettingsDialog(scope, deniedList)
            }
            .request(object : RequestCallback {
                override fun onResult(
                    allGranted: Boolean,
                    grantedList: List<String>,
                    deniedList: List<String>
                ) {
                    // The original array is passed back along with allGranted, so a partial grant
                    // is reported as failure.
                    call?.onCall(permissions, allGranted)
                }
            })
    }
}
