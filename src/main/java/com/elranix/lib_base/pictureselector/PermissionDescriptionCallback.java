package com.elranix.lib_base.pictureselector;

import android.content.Context;
import android.view.ViewGroup;

import cg.j;

/**
 * 权限 说明
 */
public class PermissionDescriptionCallback implements j {

    @Override
    public void a(ViewGroup container) {
        PermissionDescriptionUtil.removePermissionDescription(container);
    }

    @Override
    public void b(Context context, ViewGroup container, String permission) {
        // Always passes video mode, so the banner gets RelativeLayout parameters whatever the
        // container is.
        PermissionDescriptionUtil.addPermissionDescription(true, container, new String[]{permission});
    }
}
