/*
 * Shows one tour resource: its overview text and its images in a one-column grid. The resource
 * arrives serialized in the fragment arguments and is read in initParam, which must run before
 * initView. If it is absent, no views are bound. The image adapter needs the list's measured
 * width, so it is built inside a one-time global-layout callback.
 */
package com.dravivia.tour.ui

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.adapter.GridImageSelectAdapter
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.TourResourceDTO
import com.dravivia.tour.R
import com.dravivia.tour.databinding.TourResourceDetailFragmentBinding
import com.dravivia.tour.viewmodel.TourResourceViewModel

@Route(path = "/tour/TourResourceDetailFragment")
class TourResourceDetailFragment :
    BaseFragment<TourResourceDetailFragmentBinding, TourResourceViewModel>() {
    var resource: TourResourceDTO? = null
    var adapter: GridImageSelectAdapter? = null

    override fun initParam() {
        super.initParam()
        arguments?.let {
            // The nullable cast turns a missing key into null, but a value of another type would
            // throw.
            val ser = it.getSerializable("serializable_bean") as TourResourceDTO?
            ser?.let {
                resource = it
            }
        }
    }

    override fun initView() {
        super.initView()
        setFragmentTitleRes(R.string.tour_resource)
        binding.apply {
            resource?.let {
                // A null overview shows as empty text, not as "null".
                tvDes.text = it.overview ?: ""
                // Turned off so the image list does not take scroll gestures from its parent.
                rvImage.isNestedScrollingEnabled = false
                // 等待列表测量完成后按其宽度创建适配器
                val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Read here because the width is zero until layout has measured the list.
                        val rvWidth = rvImage.measuredWidth

                        adapter = GridImageSelectAdapter(
                            fragment = this@TourResourceDetailFragment,
                            totalWidth = rvWidth,
                            columnCount = 1,
                            initialMode = ImageSelectAdapter.MODE_CAMERA,
                            onAddClick = { adapter, itemWidth ->

                            },
                            onDeleteClick = { index, adapter ->

                            }
                        )
                        // Set from inside the callback, which runs on a later layout pass, after
                        // the layout manager below has been assigned.
                        rvImage.setAdapter(adapter)

                        // Fills the grid with the resource's image URLs.
                        adapter?.setList(it.imgUrl)
                        // Removes itself so that later layout passes do not build a new adapter
                        // and reset the list.
                        rvImage.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
                rvImage.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
                rvImage.layoutManager = GridLayoutManager(requireContext(), 1)
            }
        }

    }
}
