/*
 * Shows a plot's quadrats as a tappable grid, where each tap opens that quadrat's record.
 * initParam reads the arguments first. initView then checks the plot id, makes the scroll
 * container square to the grid's measured width after layout, and asks the view model to sync the
 * plot. The sampleAreaData observer fills the summary text, works out rows and columns from the
 * site and quadrat sizes, and calls generateQuadrat. quadratsData then supplies the list.
 * Rendering needs both the width and the list, so whichever of the layout listener or the
 * quadratsData observer sees both first does the render.
 */
package com.dravivia.work2.ui.vegetation_survey

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewTreeObserver
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.elranix.lib_base.base.ext.setFragmentRightText
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.SelleNexQuadratDTO
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2VegetationQuadratSetttingDetailBinding
import com.dravivia.work2.adapter.VegeQuadratGridAdapter
import com.dravivia.work2.viewmodel.SelleNexViewModel
import kotlin.math.ceil
import kotlin.math.min

@Route(path = "/work2/VegetationQuadratGridDetailFragment")
class VegetationQuadratGridDetailFragment :
    BaseFragment<Work2VegetationQuadratSetttingDetailBinding, SelleNexViewModel>() {

    private var groundUuid: String? = null
    private var groundType: String? = null
    private var trackUuid: String? = null
    private var adapter: VegeQuadratGridAdapter? = null
    private var layoutManager: GridLayoutManager? = null
    /**
     * Measured grid width in px. It stays zero until the first layout with a positive width, so it
     * also tells whether layout has happened.
     */
    private var viewWidth: Int = 0
    /**
     * Both counts are set by the sampleAreaData observer. renderQuadrats divides by the smaller of
     * the two and uses quadratColumns as the span count.
     */
    private var quadratRows = 0
    private var quadratColumns = 0
    /**
     * Holds the latest quadratsData list so the layout listener can render it if the data arrived
     * before the width was known.
     */
    private val quadrats = ArrayList<SelleNexQuadratDTO>()

    override fun initView() {
        super.initView()
        // Any groundType other than the three listed, including null, gets the forest title.
        setFragmentTitle(
            when (groundType) {
                "grass" -> "草地样地调查"
                "wetland" -> "湿地样地调查"
                "shrubbery" -> "灌丛样地调查"
                else -> "森林样地调查"
            }
        )
        // With no plot id nothing can load, so the screen leaves before it registers the layout
        // listener or starts the sync.
        if (TextUtils.isEmpty(groundUuid)) {
            showErrorToast(getString(R.string.arg_exception))
            back()
            return
        }
        setFragmentRightText("样地详情") {
            val bundle = Bundle().apply {
                putString("groundUuid", groundUuid)
                putString("groundType", groundType)
                putString("track_id", trackUuid)
            }
            startFragment(
                "/work2/VegetationSampleAreaDetailFragment",
                bundle
            )
        }

        // This listener runs on every layout pass until the grid first has a positive width. It
        // then sets the scroll container's height to that width and removes itself, so the resize
        // happens only once.
        binding.rv.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.rv.width > 0 && viewWidth == 0) {
                    viewWidth = binding.rv.measuredWidth
                    val layoutParams =
                        binding.nsRv.layoutParams
                    layoutParams.height = viewWidth
                    binding.nsRv.layoutParams = layoutParams
                    // This render path applies only when the quadrat list arrived before layout
                    // and nothing has been rendered yet.
                    if (adapter == null && quadrats.size > 0) {
                        renderQuadrats(quadrats)
                    }
                    binding.rv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
        // Loading stays visible until quadratsData arrives or the sampleAreaData observer rejects
        // the data.
        showLoading()
        mViewModel.syncGroundDetail(groundUuid.orEmpty(), groundType.orEmpty())
    }

    override fun initParam() {
        super.initParam()
        arguments?.apply {
            groundUuid = getString("groundUuid")
            groundType = getString("groundType")
            trackUuid = getString("track_uuid")
        }
    }

    private fun scrollNestedTo(binding: Work2VegetationQuadratSetttingDetailBinding) {
        binding.nsRv.fullScroll(130)
    }

    private fun renderQuadrats(list: List<SelleNexQuadratDTO>) {
        val binding = this.binding
        // With HORIZONTAL orientation the span count sets how many cells stack on the cross axis,
        // so quadratColumns cells fill each line before the grid extends sideways.
        layoutManager = GridLayoutManager(requireContext(), quadratColumns, RecyclerView.HORIZONTAL, false)
        binding.rv.layoutManager = layoutManager
        val space = requireContext().resources.getDimension(R.dimen.dp_2).toInt()
        // Cell size comes from the width minus the gaps, divided by the smaller side count. For
        // example, width 1000, 5 columns and a 4 px gap give 1000 - 16 = 984; with 3 rows that is
        // 984 / 3 = 328. The result is never below SizeUtils.dp2px(60f).
        var width = viewWidth - (quadratColumns - 1) * space
        width /= min(quadratRows, quadratColumns)
        if (width < SizeUtils.dp2px(60f)) {
            width = SizeUtils.dp2px(60f)
        }
        // renderQuadrats runs again on each quadratsData emission, so the decoration is added only
        // once to keep the spacing from stacking.
        if (binding.rv.itemDecorationCount <= 0) {
            binding.rv.addItemDecoration(GridSpaceItemDecoration(quadratColumns, space, space))
        }
        adapter = VegeQuadratGridAdapter(width, true).apply {
            setOnItemClickListener { _, _, position -> openQuadratRecord(position) }
        }
        binding.rv.adapter = adapter
        adapter?.setList(list)
        // Posting the scroll lets it run after the new cells have been laid out.
        binding.nsRv.post { scrollNestedTo(binding) }
    }

    private fun openQuadratRecord(position: Int) {
        val quadrat = adapter?.getItem(position) ?: return
        // Cells with quadratCode -1 open nothing.
        if (quadrat.quadratCode == -1) return
        val bundle = Bundle().apply {
            putString("groundUuid", groundUuid)
            putString("groundType", groundType)
            putString("quadratUuid", quadrat.uuid)
            putString("track_uuid", trackUuid)
            putInt("quadrat_num", quadrat.quadratCode)
        }
        startFragment("/work2/VegeSurveyQuadratRecordTabFragment", bundle)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.quadratsData.observe(this, Observer { list ->
            dismissLoading()
            // Each emission replaces the cached list. The grid renders immediately only if the
            // width is already known, otherwise the layout listener renders it later.
            quadrats.clear()
            list?.let { quadrats.addAll(it) }
            if (viewWidth > 0) renderQuadrats(list!!)
        })
        LiveBusCenter.observeRefreshDataEvent(this) {
            // A remove event with an empty key closes the screen, and every other refresh event
            // re-syncs the plot.
            if (it.actionCode == "remove" && TextUtils.isEmpty(it.key)) {
                back()
                return@observeRefreshDataEvent
            }
            mViewModel.syncGroundDetail(groundUuid.orEmpty(), groundType.orEmpty())
        }

        mViewModel.sampleAreaData.observe(this, Observer { data ->
            val ground = data?.ground
            // The data, its ground, and at least one stored quadrat are all required before any
            // sizes are used.
            if (data == null || ground == null || data.quadrats.isNullOrEmpty()) {
                showErrorToast(getString(R.string.arg_exception))
                dismissLoading()
                return@Observer
            }
            // A track id passed in the arguments takes priority, and the ground's id is used only
            // when none was given.
            if (TextUtils.isEmpty(trackUuid)) {
                trackUuid = ground.trackUuid
            }
            // Missing sizes count as zero and are rejected below, which also keeps the ceil
            // divisions from dividing by zero.
            val siteLength = ground.siteLength ?: 0
            val siteWidth = ground.siteWidth ?: 0
            val quadratLength = ground.quadratLength ?: 0
            val quadratWidth = ground.quadratWidth ?: 0
            if (siteLength == 0 || siteWidth == 0 || quadratLength == 0 || quadratWidth == 0) {
                showErrorToast(getString(R.string.arg_exception))
                dismissLoading()
                return@Observer
            }

            val binding = this.binding
            // For example, a 20 by 30 site shows "600m²".
            binding.tvArea.text = "${siteLength * siteWidth}m²"
            binding.tvQuadrate.text = "${quadratLength * quadratWidth}m²"
            // A missing latitude or longitude is shown as 0.0.
            binding.tvLoc.text = LocationUtils.formatLocationWithAltitude(ground.latitude ?: 0.0, ground.longitude ?: 0.0, ground.altitude)

            // Number of quadrats along the site's length and width
            quadratRows = ceil(siteLength * 1.0 / quadratLength).toInt()
            // For example, a 25 by 30 site with 10 by 10 quadrats gives rows ceil(2.5) = 3 and
            // columns ceil(3.0) = 3, because a partial quadrat still counts as one.
            quadratColumns = ceil(siteWidth * 1.0 / quadratWidth).toInt()
            // Rows and columns are set before this call, so they are ready whenever quadratsData
            // triggers a render.
            mViewModel.generateQuadrat(groundUuid.orEmpty(), quadratColumns, quadratRows, data.quadrats)
        })
    }
}
