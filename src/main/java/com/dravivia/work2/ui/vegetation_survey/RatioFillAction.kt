/*
 * Randomly selects a share of the grid's quadrats while the button is disabled, then flags the
 * area as changed.
 */
package com.dravivia.work2.ui.vegetation_survey

import android.widget.TextView

internal class RatioFillAction(
    private val btn: TextView,
    private val fragment: VegetationQuadratSettingFragment,
) : Function1<Double, Unit> {
    override fun invoke(value: Double) {
        btn.isEnabled = false
        // Item count times the ratio is truncated, e.g. 25 items at 0.3 selects 7; with no adapter
        // or data the count is 0.
        fragment.randomSelect((fragment.quadratAdapter?.data?.size?.times(value))?.toInt() ?: 0)
        btn.isEnabled = true
        fragment.areaChange = true
    }
}
