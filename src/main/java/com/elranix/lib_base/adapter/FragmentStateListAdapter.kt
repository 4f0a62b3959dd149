/*
 * Gives a ViewPager2 page adapter a fixed, caller-owned list of fragment instances; the page count
 * and the fragment for each position come straight from that list.
 */
package com.elranix.lib_base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentStateListAdapter(
    manager: FragmentManager,
    lifeCycle: Lifecycle,
    val mFragments: List<Fragment>
) : FragmentStateAdapter(manager, lifeCycle) {

    override fun createFragment(position: Int): Fragment {

        // Returns the stored instance, not a new one.
        return mFragments[position]
    }

    override fun getItemCount(): Int {
        return mFragments.size
    }

}
