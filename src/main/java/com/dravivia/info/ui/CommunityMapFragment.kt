/*
 * Shows a single community on the map, read from the same "serializable_bean" argument that the
 * detail page uses. Tapping its marker navigates to the community detail tab route with the tapped
 * model in a new bundle. When usable coordinates exist, the map is moved to that point.
 */
package com.dravivia.info.ui

import android.os.Bundle
import com.elranix.lib_base.base.ui.BaseFragment
import com.dravivia.info.databinding.InfoCommunityDetailMapBinding
import com.dravivia.info.viewmodel.CommunityViewModel
import app.community.CommunityUiModel
import org.osmdroid.util.GeoPoint

class CommunityMapFragment : BaseFragment<InfoCommunityDetailMapBinding, CommunityViewModel>() {

    private var community: CommunityUiModel? = null

    override fun isToolbarEnabled(): Boolean = false

    override fun initView() {
        super.initView()
        binding.commonMap.initSimple()

        // Without an argument, the map is only initialised and shows no marker.
        community?.let { c ->
            binding.commonMap.showCommunities(listOf(c), false) { cc ->
                navigate("/community/CommunityDetailTabFragment", Bundle().apply {
                    putSerializable("serializable_bean", cc)
                })
            }
            val geo = c.geo
            // The map is not moved when geo is missing, when lat is null or exactly 0.0, or when
            // lng is null; e.g. lat 0.0 with lng 120.5 leaves the view unmoved.
            if (geo != null && geo.lat != null && geo.lat != 0.0 && geo.lng != null) {
                val p = GeoPoint(geo.lat ?: 0.0, geo.lng ?: 0.0)
                binding.commonMap.moveTo(p, 16.0)
            }
        }
    }

    override fun initArguments() {
        super.initArguments()
        arguments?.let { it ->
            val bean = it.getSerializable("serializable_bean")
            if (bean != null) {
                community = bean as CommunityUiModel
            }
        }
    }
}
