/*
 * Waits for the first layout pass in which the grid RecyclerView has a width, then builds the grid
 * once: it makes the scroll container square, installs a horizontal GridLayoutManager with
 * spacing, and creates the cell adapter sized from that width. The fragment's selectedCount acts
 * as the setup flag, since setup only runs while it is zero, and it is then set to the measured
 * width. The listener then removes itself, and item taps mark the area changed before selecting a
 * quadrat.
 */
package com.dravivia.work2.ui.vegetation_survey

import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2VegetationQuadratSetttingBinding
import com.dravivia.work2.adapter.VegeQuadratGridAdapter
import kotlin.math.min

internal class RecyclerLayoutListener(
    private val binding: Work2VegetationQuadratSetttingBinding,
    private val fragment: VegetationQuadratSettingFragment,
    private val recyclerView: RecyclerView,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Layout callbacks can fire before rv is measured; a zero width is skipped so a later pass
        // can retry.
        if (binding.rv.width > 0 && fragment.selectedCount == 0) {
            fragment.selectedCount = binding.rv.width
            // Giving nsRv a height equal to the width makes it square, and assigning layoutParams
            // back makes the view apply the new height.
            binding.nsRv.layoutParams = binding.nsRv.layoutParams.also {
                it.height = fragment.selectedCount
            }
            Log.e(fragment.logTag(), "======rvWith===" + fragment.selectedCount)
            fragment.gridLayoutManager = (
                GridLayoutManager(
                    fragment.requireContext(),
                    fragment.columnCount,
                    RecyclerView.HORIZONTAL,
                    false
                )
            )
            binding.rv.layoutManager = fragment.gridLayoutManager
            val space = recyclerView.context.resources.getDimension(R.dimen.dp_2).toInt()
            // Cell side is the width minus the gaps between columns, divided by the smaller of
            // rowCount and columnCount; width 600, 4 columns, 3 rows and a space of 4 give (600 -
            // 12) / 3 = 196.
            val size =
                (fragment.selectedCount - (fragment.columnCount - 1) * space) / min(
                    fragment.rowCount,
                    fragment.columnCount
                )
            binding.rv.addItemDecoration(GridSpaceItemDecoration(fragment.columnCount, space, space))
            // Cells are never narrower than 60dp in pixels; a smaller computed size is replaced by
            // that minimum.
            fragment.quadratAdapter = (
                VegeQuadratGridAdapter(
                    if (size < SizeUtils.dp2px(60f)) SizeUtils.dp2px(60f) else size
                )
            )
            fragment.quadratAdapter?.setOnItemClickListener(::onQuadratItemClick)
            binding.rv.adapter = fragment.quadratAdapter

            // Removing the listener stops later layout passes from rebuilding the grid and adding
            // another item decoration.
            recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    private fun onQuadratItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.areaChange = true
        fragment.selectQuadrat(position)
    }
}
