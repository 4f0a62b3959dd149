/*
 * Shows a project's record list as an always-online source. The empty view asks for a working
 * network. A paging load while the screen is visible and offline shows a toast, and the normal
 * load still runs afterwards.
 */
package com.dravivia.module_map.ui.fragment

import android.annotation.SuppressLint
import com.blankj.utilcode.util.NetworkUtils
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.dravivia.project.viewmodel.ProjectRecordVModel

class AllProjectRecordFragment(): RecordListFragment<BaseSmartRefreshBinding, ProjectRecordVModel>() {

    /**
     * Set in onResume and cleared in onStop, so it is true only while the fragment is in the
     * foreground.
     */
    var resumed = false

    init {
        projectId = "proj"
    }


    override fun isOffline(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        tvEmpty?.text = "暂无数据,请确保网络可用"
    }

    @SuppressLint("MissingPermission")
    override fun intentLoadData(refresh: Boolean) {
        // Only paging loads warn; refreshes, and loads while stopped, pass through silently.
        if (!refresh && resumed && !NetworkUtils.isConnected()) {
            showToast("请连接网络")
        }
        super.intentLoadData(refresh)
    }

    override fun loadTypeArgument() {
        super.loadTypeArgument()
        arguments?.let {
            // Overrides the init value whenever arguments exist; a missing "type" key makes it
            // null.
            projectId = it.getString("type")
        }
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onStop() {
        super.onStop()
        resumed = false
    }
}
