/*
 * Shows four ranking pages in a ViewPager2 tied to a TabLayout with custom text tabs. Every page
 * is a RecordRankLevelFragment obtained from the router, and each page is given its tab index as
 * its stat type. A page-change callback restyles every tab whenever the selected page changes.
 * That callback is registered in initView and removed in onDestroyView. onViewCreated sizes the
 * status bar placeholder, which this immersive screen needs.
 */
package com.dravivia.patrol.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.extension.clickWithTrigger
import com.dravivia.patrol.R
import com.dravivia.patrol.adapter.PatrolRecordRankAdapter
import com.dravivia.patrol.databinding.PatrolRankLevelParentBinding
import com.dravivia.patrol.viewmodel.PatrolRecordViewModel
import com.google.android.material.tabs.TabLayoutMediator
import app.nav.RouteNavigator
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/patrol/RankLevelParentFragment")
class RankLevelParentFragment :
    BaseFragment<PatrolRankLevelParentBinding, PatrolRecordViewModel>() {
    private val lazyAdapter by lazy {
        PatrolRecordRankAdapter()
    }
    /**
     * The number of titles sets the page count, the offscreen limit and the number of tabs, and
     * each tab's index picks its title.
     */
    private val tabTitles = arrayOf("巡护里程", "巡护时长", "巡护天数", "提交表单")
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null


    override fun isImmersive(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        setFragmentTitle("排行榜")

        binding.ivClose?.clickWithTrigger {
            goBack()
        }
        // 设置ViewPager2的适配器
        binding.viewPager2.offscreenPageLimit=tabTitles.size
        binding.viewPager2.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int = tabTitles.size

            override fun createFragment(position: Int): Fragment {
                // 创建同一个Fragment类的实例，像是一个壳子，
                // 唯一的区别是传递给它的统计类型不同
                return (RouteNavigator.navigateByPath("/patrol/RecordRankLevelFragment") as RecordRankLevelFragment).apply {
                    this.setStatType(position)
                }
            }
        }

        // 将TabLayout与ViewPager2绑定
         tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout, binding.viewPager2
        ) { tab, position ->
            tab.setCustomView(createTabView(position))
        }
        // The callback captures this binding, which is why it is unregistered in onDestroyView.
        val tabBinding = binding
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Gives the selected tab the main background and white text, and every other tab
                // the grey rounded background and main text colour. When there are no tabs, the
                // loop does nothing.
                for (index in 0..tabBinding.tabLayout.tabCount - 1) {
                    val tab = tabBinding.tabLayout.getTabAt(index)
                    val customView = tab?.customView
                    // A tab without a custom view gives null and is skipped.
                    val tabTextView = customView as TextView?
                    if (tabTextView != null) {
                        tabTextView.background = Utils.getApp().getDrawable(
                            if (index == position) R.drawable.main_btn_bg else R.drawable.shape_gray_conner_4dp
                        )
                        tabTextView.setTextColor(
                            Utils.getApp().getColor(
                                if (index == position) R.color.white else R.color.text_main_color
                            )
                        )
                    }
                }
            }
        }
        binding.viewPager2.registerOnPageChangeCallback(pageChangeCallback!!)
        // Attaching makes the mediator build one tab per page, using createTabView for each.
        tabLayoutMediator?.attach()

    }
    override fun navigateBack() {
        // Sets up ImmersionBar again for this fragment when navigating back.
        ImmersionBar.with(this).init()
    }
    override fun initAdapter() {
        super.initAdapter()
    }



    override fun isFullScreen(): Boolean {
        return false
    }


    /**
     * 创建自定义tab View
     */
    private fun createTabView(position: Int): View {
        // The layout's root must be a TextView, because both this cast and the page-change
        // callback treat the custom view as one.
        val inflate =
            layoutInflater.inflate(R.layout.patrol_rankleval_parent_tab_item, null) as TextView
        inflate.text = tabTitles[position]
        return inflate

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (pageChangeCallback != null) {
            // Removed here so the ViewPager2 no longer holds a callback that refers to a destroyed
            // view's binding.
            binding.viewPager2.unregisterOnPageChangeCallback(pageChangeCallback!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sizes status_bar_view to match the status bar, since this screen draws under it.
        ImmersionBar.setStatusBarView(requireActivity(),view.findViewById(R.id.status_bar_view))
    }
}
