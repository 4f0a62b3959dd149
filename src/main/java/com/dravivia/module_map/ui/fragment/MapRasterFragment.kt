/*
 * Lists raster layers in a vertical RecyclerView with thin horizontal dividers. The list is loaded
 * in initView and loaded again each time the fragment becomes visible. The observer replaces the
 * adapter's list with each non-null result.
 */
package com.dravivia.module_map.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.list.LineDividerDecoration
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.base.ui.BaseFragment
import com.dravivia.module_map.adapter.RasterAdapter
import com.dravivia.module_map.databinding.MapFragmentMarkerBinding
import com.dravivia.module_map.viewmodel.MapLayerViewModel

@Route(path = "/map/MapRasterFragment")
class MapRasterFragment : BaseFragment<MapFragmentMarkerBinding, MapLayerViewModel>() {
    private var rasterAdapter: RasterAdapter? = null
    override fun initView() {
        rasterAdapter = RasterAdapter()
        with(binding.rvLayer) {
            adapter = rasterAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(LineDividerDecoration(context, 1f, LineDividerDecoration.LineDrawMode.HORIZONTAL))
        }
        rasterAdapter!!.setLongClickListener()
        viewModel.loadRasterList()
    }
    override fun initAdapter() {
        viewModel.layerData.rasterData.observe(this) {
            it?.apply { rasterAdapter?.setList(it) }
        }
    }

    override fun onVisible() {
        super.onVisible()
        // The guard skips a reload when onVisible fires before the view is ready, since initView
        // already starts the first load.
        if(!isViewReady()) return
        viewModel.loadRasterList()
    }

    override fun isFullScreen(): Boolean = false

}
