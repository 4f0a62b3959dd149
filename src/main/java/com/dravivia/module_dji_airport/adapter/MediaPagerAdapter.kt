/*
 * Supplies ViewPager2 pages, one MediaDetailFragment for each media entry. Each new page gets the
 * shared video option builder, its own position and entry, and the whole list. Created fragments
 * are recorded by position so callers can reach the fragment currently shown at a page.
 */
package com.dravivia.module_dji_airport.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjMediaDTO
import com.dravivia.module_dji_airport.ui.MediaDetailFragment
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import java.lang.ref.WeakReference

class MediaPagerAdapter(
    var fragmentActivity: FragmentActivity,
    var medias: MutableList<DjiAirportProjMediaDTO>,
    var gSYVideoHelperBuilder: GSYVideoOptionBuilder
) : FragmentStateAdapter(fragmentActivity) {
    companion object {
        val TAG: String = "AirportMediaDetailAdapter"
    }

    // Created pages by position, held weakly so the pager can release them
    val fragments: HashMap<Int, WeakReference<MediaDetailFragment>> = hashMapOf()
    /**
     * Returns null when no page was created at that position or when its fragment has already been
     * garbage collected.
     */
    fun getFragment(position: Int): MediaDetailFragment? {
        return fragments.get(position)?.get()
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = MediaDetailFragment()
        fragment.setVideoHelperBuilder(gSYVideoHelperBuilder)
        fragment.setMediaData(position, medias.get(position), medias)
        // Creating a page again at the same position replaces the earlier entry.
        fragments.put(position, WeakReference(fragment))
        return fragment
    }

    /**
     * The page count follows the mutable medias list, so the adapter must be notified after that
     * list changes.
     */
    override fun getItemCount(): Int {
        return medias.size
    }
}
