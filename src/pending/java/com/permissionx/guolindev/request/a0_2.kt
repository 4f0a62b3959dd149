/*
 * Overlay permission step that runs only when a.E() is true; otherwise it just calls a(). From API
 * 23 it checks Settings.canDrawOverlays with a.g(). If overlays are not allowed, it calls a() when
 * a.s is null, or else hands SYSTEM_ALERT_WINDOW to a.s.onRequestResult.
 */
package com.permissionx.guolindev.request

import android.Manifest
import android.os.Build
import android.provider.Settings

class a0_2(permissionBuilder: s_2) : a_2(permissionBuilder) {

    override fun b(permissions: List<String>) {
        a.v(this)
    }

    override fun request() {
        if (a.E()) {
            if (a.j() >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(a.g())) {
                    if (a.s == null) {
                        a()
                    } else {
                        val permissions = ArrayList<String>()
                        permissions.add(Manifest.permission.SYSTEM_ALERT_WINDOW)
                        a.s!!.onRequestResult(c(), permissions)
                    }
                } else {
                    a()
                }
            } else {
                // Below API 23 the permission is added to a.l and removed from a.h before a().
                a.l.add(Manifest.permission.SYSTEM_ALERT_WINDOW)
                a.h.remove(Manifest.permission.SYSTEM_ALERT_WINDOW)
                a()
            }
        } else {
            a()
        }
    }
}
