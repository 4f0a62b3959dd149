/*
 * Shows users with GPS positions and a header switch that turns user-location markers on the map
 * on or off. initView sets the toolbar, a gray background and the inflated switch header in flTop.
 * intentLoadData asks MineViewModel for GPS users, and the observer registered in initAdapter
 * fills the adapter.
 */
package com.dravivia.module_mine.ui

import android.view.ViewGroup
import android.widget.Switch
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ext.setFragmentRightText
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.event.MapMarkOpenOrCloseEvent
import com.dravivia.module_mine.R
import com.dravivia.module_mine.viewmodel.MineViewModel
import ui.mine.adapter.UserLocationAdapter

@Route(path = "/mine/UsersLocationManagerFragment")
class UserLocationFragment: BaseListFragment<BaseSmartRefreshBinding, MineViewModel>() {
    private val adapter by lazy { UserLocationAdapter() }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return adapter
    }

    /** The staff list opens from the toolbar's right text, so this list page keeps its toolbar. */
    override fun shouldKeepTitleBar(): Boolean = true

    /**
     * Every load, first or not, makes the same request, since isFirst is not used.
     */
    override fun intentLoadData(isFirst: Boolean) {
        mViewModel.loadGpsUsers()
    }

    override fun initView() {
        super.initView()
        setFragmentTitleRes(R.string.mine_user_list_title)
        // The right-hand toolbar text reuses the title string and opens the user list route.
        setFragmentRightText(getString(R.string.mine_user_list_title)){
            navigateTo("/mine/UserListFragment")
        }
        binding.root.setBackgroundColor(ColorUtils.getColor(R.color.main_bg_gray))
        (rv.layoutParams as ViewGroup.MarginLayoutParams).apply {
        }
        // 顶部用户位置开关
        val vTop = layoutInflater.inflate(R.layout.mine_user_loc_top_view, null, false)
        vTop?.findViewById<Switch>(R.id.swUserLoc)?.apply {
            // The stored preference is applied before the listener is attached, so restoring it
            // posts no event.
            isChecked = app.prefs.MapSettings.isUserLocEnabled()
            setOnCheckedChangeListener { _, isChecked ->
                app.prefs.MapSettings.setUserLocEnabled(isChecked)
                // The preference is saved first, then map observers receive the "UserLocation" key
                // with the new state.
                LiveBusCenter.postMapMarkOpenOrCloseEvent(
                    MapMarkOpenOrCloseEvent("UserLocation", isChecked)
                )
            }
        }
        flTop.addView(vTop)
    }

    override fun initAdapter() {
        super.initAdapter()
        // Each result ends the loading dialog and the refresh animation, and turns load more off.
        mViewModel.gpsUsers?.observe(this) {
            dismissLoading()
            refreshLayout.finishRefresh(true)
            refreshLayout.setEnableLoadMore(false)
            // Page 1 replaces the whole list with the result as is, even null; later pages append
            // only non-null results.
            if (pageIndex == 1) {
                adapter.setList(it)
            }else {
                it?.run {
                    adapter.addData(it)
                }
            }
        }
    }
}
