/*
 * Registers with the router under a fixed path and supplies the navigation menu entry that opens
 * the video monitor list fragment; init does nothing.
 */
package com.dravivia.video_ctrl.provider

import android.content.Context
import app.nav.ModuleMenu
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.route.provider.INavMenuProvider
import com.dravivia.video_ctrl.R

@Route(path = "/videoControl/VideoControlNavMenuProvider")
class VideoControlNavMenuProvider : INavMenuProvider {
    override fun init(context: Context?) {

    }
    /**
     * includeHidden is ignored: each call returns a new single-entry list whose item is always
     * shown, whatever the caller asks for.
     */
    override fun getNavMenuItems(includeHidden: Boolean) : MutableList<ModuleMenu>? {
        return mutableListOf<ModuleMenu>().apply {
            //视频监控
            add(ModuleMenu(show = true, name = "视频监控", icon = R.mipmap.video_ctrl_icon_monitoring, routePath = "/videoControl/VideoControlListFragment"))
        }
    }
}
