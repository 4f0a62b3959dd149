package com.elranix.lib_base.base.callback

import com.google.android.material.tabs.TabLayout

// 两个 Tab 回调默认空实现，子类只需实现其余回调
abstract class TabSelectedAdapter : TabLayout.OnTabSelectedListener {
    /**
     * Subclasses must still supply every other TabLayout.OnTabSelectedListener member.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
