/*
 * Registers a provider under a route path that builds menu entries. Each entry pairs a flag, a
 * label, an icon resource and the route of the screen it opens.
 */
package com.dravivia.module_work.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.route.provider.INavMenuProvider
import com.dravivia.module_work.R
import app.nav.ModuleMenu

@Route(path = "/device/DeviceNavMenuProvider")
class DeviceNavMenuProvider : INavMenuProvider {

	override fun init(context: Context?) {}

	override fun getNavMenuItems(showAll: Boolean): List<ModuleMenu>? {
		// Each call builds a new list, and the entries keep the order of the three add calls
		// below.
		return arrayListOf<ModuleMenu>().apply {
			ModuleMenu(
				true,
				"相机部署",
				R.mipmap.wk_icon_camera,
				"/device/DeploysFragment"
			).let(::add)
			ModuleMenu(
				true,
				"声纹监测",
				R.mipmap.wk_icon_voiceprint,
				"/work/VoicePrintMonitorMapFragment"
			).let(::add)
			ModuleMenu(
				true,
				"基站管理",
				R.mipmap.wk_icon_mdup,
				"/mbs/MbsDeviceMapFragment"
			).let(::add)
		}
	}
}
