/*
 * Hosts two child fragments in flContainer, a map view and a list view, and toggles between them
 * from the title bar's right icon. initView calls setupRightIcon, which first shows the child that
 * matches isMapMode and then installs an icon whose click flips isMapMode and calls setupRightIcon
 * again, so each tap both swaps the child and replaces the icon. currentFragment records the child
 * on screen so the next switch can hide it. Each child is looked up by tag, created only the first
 * time its mode is entered, and after that only shown or hidden.
 */
package com.dravivia.tour.ui

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.base.ext.setFragmentRightIcon
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.mvvm.viewmodel.CommonViewModel
import com.dravivia.tour.R
import com.dravivia.tour.databinding.TourResourceMainFragmentBinding

/**
 * 文旅资源主Fragment（列表/地图切换）
 */
@Route(path = "/tour/TourResourceMainFragment")
class TourResourceMainFragment : BaseFragment<TourResourceMainFragmentBinding, CommonViewModel>() {

    override fun initView() {
        super.initView()
        setFragmentTitleRes(R.string.tour_resource)
        binding.apply {
            setupRightIcon()
        }
    }

    /**
     * Starts false, so the first switchFragment call from initView shows the list child.
     */
    var isMapMode = false
    var currentFragment: Fragment? = null

    /**
     * 切换不同模式
     */
    @SuppressLint("CommitTransaction")
    private fun switchFragment() {
        // One transaction per switch, holding the add or show plus the hide of the previous child;
        // commitNow applies it at once, so the next findFragmentByTag already sees a fragment
        // added here.
        val beginTransaction = childFragmentManager.beginTransaction()

        if (isMapMode) {
            var listFragment =
                childFragmentManager.findFragmentByTag("PointMapFragment")
            // Null only the first time this mode is entered; adding the fragment with its tag lets
            // later switches find it and show it instead of creating a second instance.
            if (listFragment == null) {
                listFragment = TourResourceMapFragment()
                beginTransaction.add(R.id.flContainer, listFragment, "PointMapFragment")
                // currentFragment is null only on the very first switch, when no child has been
                // shown yet.
                if (currentFragment != null) {
                    beginTransaction.hide(currentFragment!!)
                }
                beginTransaction.commitNow()
                currentFragment = listFragment
            } else {
                if (currentFragment != null) {
                    beginTransaction.hide(currentFragment!!)
                }
                beginTransaction.show(listFragment)
                beginTransaction.commitNow()
                currentFragment = listFragment
            }
        } else {
            // Same steps as the map branch, using the list fragment and its own tag.
            var listFragment =
                childFragmentManager.findFragmentByTag("PointListFragment")
            if (listFragment == null) {
                listFragment = TourResourceListFragment()
                beginTransaction.add(R.id.flContainer, listFragment, "PointListFragment")
                if (currentFragment != null) {
                    beginTransaction.hide(currentFragment!!)
                }
                beginTransaction.commitNow()
                currentFragment = listFragment
            } else {
                if (currentFragment != null) {
                    beginTransaction.hide(currentFragment!!)
                }
                beginTransaction.show(listFragment)
                beginTransaction.commitNow()
                currentFragment = listFragment
            }
        }
    }

    /**
     * 根据当前状态设置右侧图标
     */
    private fun setupRightIcon() {
        // 切换fragment
        switchFragment()
        // The icon names the mode a tap switches to: the list icon while the map is shown, the map
        // icon while the list is shown.
        if (isMapMode) {
            setFragmentRightIcon(R.mipmap.icon_listmode_black) {
                // 切换到列表模式
                isMapMode = false
                setupRightIcon()
            }
        } else {
            setFragmentRightIcon(R.mipmap.icon_mapmode_black) {
                // 切换到地图模式
                isMapMode = true
                setupRightIcon()
            }
        }
    }
}
