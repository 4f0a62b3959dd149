/*
 * Shows the patrol record list of all users, online only: it reports no offline mode, sets the
 * search key to "patrol", and warns with a toast on a non-clearing load when the page is on screen
 * without a network.
 */
package com.dravivia.patrol.ui

import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.dravivia.patrol.viewmodel.PatrolRecordViewModel

/**
 * 巡更记录
 * 所有人的记录
 */
@Route(path = "/patrol/PatrolFormRecordAllListFragment")
class PatrolFormRecordAllListFragment : RecordListFragment<BaseSmartRefreshBinding, PatrolRecordViewModel>() {

    /**
     * True from onResume until onStop, so the no-network toast only appears while this page is on
     * screen.
     */
    private var visible = false

    init {
        searchKey = "patrol"
    }

    @SuppressLint("MissingPermission")
    override fun intentLoadData(clear: Boolean) {
        if (!clear && visible && !NetworkUtils.isConnected()) {
            // 无网络时提示一下;
            showToast("请连接网络")
        }
        super.intentLoadData(clear)
    }

    override fun initView() {
        super.initView()
        tvEmpty?.setText("暂无数据,请确保网络可用")
    }

    override fun isOfflineMode(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        visible = true
    }

    override fun onStop() {
        super.onStop()
        visible = false
    }

}
