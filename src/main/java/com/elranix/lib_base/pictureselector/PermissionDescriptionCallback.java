/*
 * Connects the camera's permission-explanation callbacks to PermissionDescriptionUtil. When a
 * permission is requested, an explanation banner is added to the camera's container, and it is
 * removed again when the request is dismissed.
 */
package com.elranix.lib_base.pictureselector;

import android.content.Context;
import android.view.ViewGroup;

import com.luck.lib.camerax.listener.OnSimpleXPermissionDescriptionListener;

/**
 * 权限 说明
 */
public class PermissionDescriptionCallback implements OnSimpleXPermissionDescriptionListener {

    @Override
    public void onDismiss(ViewGroup container) {
        PermissionDescriptionUtil.removePermissionDescription(container);
    }

    @Override
    public void onPermissionDescription(Context context, ViewGroup container, String permission) {
        // Passes true as the video-mode flag, so the banner gets RelativeLayout params and
        // microphone wording for RECORD_AUDIO. The single permission is wrapped in a one-element
        // array because the util reads only index 0.
        PermissionDescriptionUtil.addPermissionDescription(true, container, new String[]{permission});
    }
}
