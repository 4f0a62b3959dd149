package com.elranix.lib_base.base.callback

import com.google.android.material.tabs.TabLayout

// 两个 Tab 回调默认空实现，子类只需实现其余回调
abstract class TabSelectedAdapter : TabLayout.d_2 {
    /**
     * Subclasses must still supply every other TabLayout.d_2 member.
     */
    override fun b(tab: TabLayout.g_2?) {}

    override fun c(tab: TabLayout.g_2?) {}
}
