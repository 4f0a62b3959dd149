/*
 * Click handler for the mark button: it disables the button, asks the view model to draw the
 * fragment's track and pointList onto the map's overlay manager, then enables it again only when
 * drawing reports success.
 */
package com.dravivia.module_map.ui.fragment

import androidx.appcompat.widget.LinearLayoutCompat
import com.dravivia.module_map.databinding.MapTrackDetailFragmentBinding

/**
 * 绘制轨迹点/标记按钮点击：调用 ViewModel 绘制到地图，并根据结果更新按钮可用状态。
 */
class GenerateMarkClick(
    private val binding: MapTrackDetailFragmentBinding,
    private val fragment: TrackDetailFragment
) : (LinearLayoutCompat) -> Unit {
    override fun invoke(it: LinearLayoutCompat) {
        binding.llGenerateMark.isEnabled = false
        val drawn =
            fragment.viewModel.drawTrackOnMap(fragment.track, fragment.mainMap?.getOverlayManager(), fragment.pointList)
        binding.llGenerateMark.isEnabled = drawn
    }
}
