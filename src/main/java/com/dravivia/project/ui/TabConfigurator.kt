/*
 * Labels the second pager tab as everyone's records and any other tab as the user's own, tagging
 * each tab with its position.
 */
package com.dravivia.project.ui

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

internal class TabConfigurator :
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = if(position == 1) "所有人记录" else "我的记录"
        tab.tag = position

    }
}
