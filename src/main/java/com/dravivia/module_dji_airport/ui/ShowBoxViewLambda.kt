/*
 * Swaps the visible content: the box view container is shown and the given frame layout is hidden.
 */
package com.dravivia.module_dji_airport.ui

import android.view.View
import android.widget.FrameLayout
import com.dravivia.dji.airport.databinding.DjiairportProjectAirVideoLineMbsBoxViewBinding

internal class ShowBoxViewLambda(
    private val binding: DjiairportProjectAirVideoLineMbsBoxViewBinding,
) : (FrameLayout) -> Unit {
    override fun invoke(it: FrameLayout) {
        binding.clBoxView.visibility = View.VISIBLE
        // GONE takes the frame out of layout entirely, so the box view can use its space.
        it.visibility = View.GONE
    }
}
