/*
 * Write-settings permission step that runs only when a.F() is true; otherwise it just calls a().
 * From API 23 it checks Settings.System.canWrite with a.g(). If writing is not allowed, it calls
 * a() when a.s is null, or else hands WRITE_SETTINGS to a.s.onRequestResult.
 */
package com.permissionx.guolindev.request

import android.Manifest
import android.os.Build
import android.provider.Settings

class b0_2(permissionBuilder: s_2) : a_2(permissionBuilder) {

    override fun b(permissions: List<String>) {
        a.w(this)
    }

    override fun request() {
        if (a.F()) {
            if (a.j() >= Build.VERSION_CODES.M) {
                if (!Settings.System.canWrite(a.g())) {
                    if (a.s == null) {
                        a()
                    } else {
                        val permissions = ArrayList<String>()
                        permissions.add(Manifest.permission.WRITE_SETTINGS)
                        a.s!!.onRequestResult(c(), permissions)
                    }
                } else {
                    a()
                }
            } else {
                // Below API 23 the permission is added to a.l and removed from a.h before a().
                a.l.add(Manifest.permission.WRITE_SETTINGS)
                a.h.remove(Manifest.permission.WRITE_SETTINGS)
                a()
            }
        } else {
            a()
        }
    }
}
