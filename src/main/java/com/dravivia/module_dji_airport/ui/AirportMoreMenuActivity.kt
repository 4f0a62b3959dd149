/*
 * Hosts a bottom menu that swaps the screen between media, flight-line and flight-plan fragments
 * for one project. The starting index, project id and title come from the launching intent.
 * selectMenu must run before switchFragment on every change, because it stores the index that
 * switchFragment uses as a tag and that createFragment uses to pick a fragment. Fragments stay in
 * the fragment manager once added and are hidden or shown, never replaced.
 */
package com.dravivia.module_dji_airport.ui

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.elranix.lib_base.base.ui.BaseDBVMActivity
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.viewmodel.CommonViewModel
import com.dravivia.dji.airport.R
import com.dravivia.dji.airport.databinding.DjiairportWorkbenchLayoutBinding

/**
 * 绘制标签，更多拍摄，航线规划，飞行计划
 */
@Route(path = "/djiairport/AirportMoreMenuActivity")
class AirportMoreMenuActivity
    : BaseDBVMActivity<DjiairportWorkbenchLayoutBinding, CommonViewModel>() {

    // This initial value is kept only when there is no intent; otherwise a missing "index" extra
    // falls back to 1.
    private var selectedIndex = 2
    private var projectId = ""
    private var title = ""
    private var currentFragment: Fragment? = null

    override fun initParams() {
        super.initParams()
        intent?.let { intent ->
            selectedIndex = intent.getIntExtra("index", 1)
            projectId = intent.getStringExtra("project_id") ?: ""
            title = intent.getStringExtra("title") ?: ""
        }
    }

    // Returning false means the base class adds none of its own surrounding layout around this
    // binding.
    override fun hasBaseLayout(): Boolean =
        false

    override fun initView() {
        super.initView()
        // The workbench button closes this screen instead of switching fragments.
        binding.bottomMenu.flWorkbench?.clickWithTrigger {
            finish()//返回工作台
        }

        binding.bottomMenu.flLabel?.clickWithTrigger {//绘制标签
            selectMenu(1)
            switchFragment()
        }

        binding.bottomMenu.flImage?.clickWithTrigger {//更多拍摄
            selectMenu(2)
            switchFragment()
        }

        binding.bottomMenu.flAirLine?.clickWithTrigger {//航线规划
            selectMenu(3)
            switchFragment()
        }

        binding.bottomMenu.flAirPlan?.clickWithTrigger {//飞行计划
            selectMenu(4)
            switchFragment()
        }

        // 初始化菜单样式
        selectMenu(selectedIndex)
        // This shows the first fragment for the index that came in the intent, after the menu has
        // been highlighted.
        switchFragment()
    }

    @SuppressLint("CommitTransaction")
    private fun switchFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        // The tag is the menu index, so index 3 is stored as "3" and looked up again by that tag
        // when the user returns to it.
        val tag = selectedIndex.toString()
        var targetFragment = supportFragmentManager.findFragmentByTag(tag)
        // The current fragment is hidden first so that only one fragment stays visible.
        currentFragment?.let {
            transaction.hide(it)
        }
        if (targetFragment != null) {
            transaction.show(targetFragment).commit()
            currentFragment = targetFragment
        } else {
            val newFragment = createFragment()
            // For index 0, 1 or any index above 4 no fragment is created. The transaction still
            // hides the current fragment and commits, and currentFragment keeps pointing at the
            // hidden one.
            if (newFragment != null) {
                transaction.add(R.id.flContainer, newFragment, tag).commit()
                currentFragment = newFragment
            }
        }
    }

    // Each fragment receives the project id and title as arguments.
    fun createFragment(): Fragment? {
        return when (selectedIndex) {
            2 -> {
                AirportMediaTabFragment().apply {
                    arguments = Bundle().apply {
                        putString("project_id", projectId)
                        // The labelled receiver makes this use the activity's title field.
                        putString("title", this@AirportMoreMenuActivity.title)
                    }
                }
            }

            3 -> {
                AirportFlightLinesFragment().apply {
                    arguments = Bundle().apply {
                        putString("project_id", projectId)
                        putString("title", title)
                    }
                }
            }

            4 -> {
                AirportFlightPlansFragment().apply {
                    arguments = Bundle().apply {
                        putString("project_id", projectId)
                        putString("title", title)
                    }
                }
            }

            else -> null
        }
    }

    // 切换选中菜单并处理高亮
    private fun selectMenu(index: Int) {
        // The index is stored here because switchFragment and createFragment both read it.
        selectedIndex = index
        binding.bottomMenu.apply {
            // The two end buttons use rounded drawables, while the middle buttons only change
            // their background colour.
            flWorkbench.setBackgroundResource(
                if (index == 0) {
                    R.drawable.shape_fill_green_left_r4
                } else {
                    R.drawable.shape_fill_gray_left_r4
                }
            )
            flLabel.setBackgroundColor(
                ColorUtils.getColor(if (index == 1) R.color.app_main_green else R.color.black_oa)
            )
            flImage.setBackgroundColor(
                ColorUtils.getColor(if (index == 2) R.color.app_main_green else R.color.black_oa)
            )
            flAirLine.setBackgroundColor(
                ColorUtils.getColor(if (index == 3) R.color.app_main_green else R.color.black_oa)
            )
            flAirPlan.setBackgroundResource(
                if (index == 4) {
                    R.drawable.shape_fill_green_right_r4
                } else {
                    R.drawable.shape_fill_gray_left_r4
                }
            )
        }
    }

}
