/*
 * Reacts to a denied camera permission by showing a RemindDialog whose message depends on the
 * permission. Its button opens the app's settings page with the original request code and then
 * dismisses the dialog.
 */
package com.elranix.lib_base.pictureselector;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.luck.lib.camerax.listener.OnSimpleXPermissionDeniedListener;

import com.luck.picture.lib.dialog.RemindDialog;

import com.luck.lib.camerax.permissions.PermissionUtil;

/**
 * 权限拒绝 触发回调
 */
public class PermissionRemindInterceptor implements OnSimpleXPermissionDeniedListener {
    @Override
    public void onDenied(final Context context, String permission, final int requestCode) {
        String content;
        if (TextUtils.equals(permission, Manifest.permission.ACCESS_FINE_LOCATION)
                || TextUtils.equals(permission, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            content = "缺少定位权限\n水印合成将无法显示经纬度信息";
        } else if (TextUtils.equals(permission, Manifest.permission.RECORD_AUDIO)) {
            content = "缺少麦克风权限\n可能会导致录视频无法采集声音";
        } else {
            // Every permission other than location or audio, including the camera, gets the camera
            // message.
            content = "缺少相机权限" + "\n可能会导致不能使用摄像头功能";
        }

        RemindDialog dialog = RemindDialog.buildDialog(context, content);
        dialog.setButtonText("去设置");
        dialog.setButtonTextColor(0xff7D7DFF);
        dialog.setContentTextColor(0xff333333);
        dialog.setOnDialogClickListener(new RemindDialog.OnDialogClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the listener to be given an Activity context; requestCode is
                // forwarded so the settings result returns under the caller's request.
                PermissionUtil.goIntentSetting((Activity) context, requestCode);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
