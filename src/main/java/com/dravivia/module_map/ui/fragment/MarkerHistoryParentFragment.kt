/*
 * Hosts three marker history pages, for points, lines and polygons, in a tab-driven pager and
 * sends one shared date filter and search text to all of them. initArguments reads the starting
 * type and registers the file picker; setupViews then builds or reuses the pages and selects the
 * starting tab, so it depends on initArguments having run first. Search edits and the date drawer
 * both call applyFilter with the latest filterParam and query. A picked file goes on as a Uri to
 * the KML import page.
 */
package com.dravivia.module_map.ui.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.adapter.FragmentStateListAdapter
import com.elranix.lib_base.base.ext.setFragmentRightIcon2
import com.elranix.lib_base.base.ext.setFragmentRightText
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.popwindow.DateFilterDrawerPop
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.FilterParam
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.dravivia.module_map.R
import com.dravivia.module_map.databinding.MapFragmentMarkerHistoryParentBinding
import com.dravivia.module_map.viewmodel.MarkerHistoryViewModel
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

@Route(path = "/map/MarkerHistoryFragment")
class MarkerHistoryParentFragment :
    BaseFragment<MapFragmentMarkerHistoryParentBinding, MarkerHistoryViewModel>() {

    //获取KML文件跳转进入fragment会使用到这个
    private lateinit var fileSelectLauncher: ActivityResultLauncher<Intent>
    /**
     * Page to open first, from the "type" argument; anything other than LineString or Polygon,
     * including null, opens the Point page.
     */
    private var initialType: String? = null
    /**
     * Shared date filter, replaced only when the drawer returns a non-null result and reused by
     * every search change.
     */
    private var filterParam: FilterParam = DateFilterDrawerPop.createDefaultParam()
    /**
     * Pages in fixed order Point, LineString, Polygon; the same list backs the pager adapter and
     * applyFilter.
     */
    private val fragments: ArrayList<MarkerHistoryFragment> = arrayListOf()

    override fun bindListeners() {
        super.bindListeners()
        // A close-UI event posted on the bus finishes this page.
        LiveBusCenter.observeCloseUiEvent(this) {
            finishPage()
        }

        binding.search.addTextChangedListener(object : DebouncedTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // Reads the field rather than s, trims it, and keeps the current date filter, so
                // typing never resets the date range.
                val query = binding.search.text.toString().trim()
                applyFilter(filterParam, query)
            }

        })
    }

    override fun initArguments() {
        // Clearing both dates means no date limit applies until the drawer sets one.
        filterParam.endDate = null
        filterParam.startDate = null

        arguments?.apply {
            initialType = getString("type")
        }


        // Registered here so the launcher exists before launchFileSelector uses it; that lateinit
        // read fails if this has not run.
        fileSelectLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode != RESULT_OK) return@registerForActivityResult
                // A cancelled pick or a result without a Uri leaves the page as it is.
                val data: Uri = result.data?.data ?: return@registerForActivityResult
                val bundle = Bundle()
                bundle.putParcelable("uri", data)
                // The import page receives the chosen file's Uri under the key "uri".
                navigateTo("/map/KmlImportFragment", bundle)
            }
    }

    override fun setupViews() {
        setFragmentTitle("参考标记记录")
        setFragmentRightText(
            "KML导入",
            R.color.app_main_green
        ) { launchFileSelector() }
        setFragmentRightIcon2(R.mipmap.icon_screen_black) { showFilterDrawer() }
        binding.search.addTextChangedListener(SearchTextWatcher())
        // Page order is fixed: 0 Point, 1 LineString, 2 Polygon. Tab indices and the initialType
        // checks below depend on it. A page the pager restored with this fragment (its tag is "f"
        // and its position) is reused, so applyFilter reaches the page that is shown.
        fragments.add(childFragmentManager.findFragmentByTag("f0") as? MarkerHistoryFragment ?: MarkerHistoryFragment().apply {
            arguments = Bundle().apply {
                putString(
                    "type",
                    "Point"
                )
            }
        }
        )
        fragments.add(childFragmentManager.findFragmentByTag("f1") as? MarkerHistoryFragment ?: MarkerHistoryFragment().apply {
            arguments = Bundle().apply {
                putString(
                    "type",
                    "LineString"
                )
            }
        }
        )
        fragments.add(childFragmentManager.findFragmentByTag("f2") as? MarkerHistoryFragment ?: MarkerHistoryFragment().apply {
            arguments = Bundle().apply {
                putString(
                    "type",
                    "Polygon"
                )
            }
        }
        )
        // Swiping is off, so only tab selection or initialType changes the page.
        binding.viewPager2.setUserInputEnabled(false)
        // Keeps one page on each side of the shown one alive in the pager.
        binding.viewPager2.offscreenPageLimit = 1
        binding.viewPager2.adapter = FragmentStateListAdapter(
            childFragmentManager, lifecycle, fragments
        )
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Pages are chosen by matching tab text against string resources, not by tab position;
            // any unmatched text falls back to page 0.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val text = tab?.text
                if (text == resources.getString(R.string.map_tab_history_mark_polygon)) {
                    binding.viewPager2.currentItem = 2
                    binding.tabLayout.getTabAt(2)?.select()
                    return
                }
                if (text == resources.getString(R.string.map_tab_history_mark_line)) {
                    binding.viewPager2.currentItem = 1
                } else {
                    binding.viewPager2.currentItem = 0
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        // Starts on the page named by initialType, e.g. "Polygon" gives page 2 and tab 2.
        if (initialType == "LineString") {
            binding.viewPager2.currentItem = 1
            binding.tabLayout.getTabAt(1)?.select()
        } else if (initialType == "Polygon") {
            binding.viewPager2.currentItem = 2
            binding.tabLayout.getTabAt(2)?.select()
        } else {
            binding.viewPager2.currentItem = 0
            binding.tabLayout.getTabAt(0)?.select()
        }
    }

    private fun launchFileSelector() {
        //下面我们在手机中选择所有文件
        val intent =
            Intent().setType("*/*").setAction(Intent.ACTION_GET_CONTENT)
        fileSelectLauncher.launch(Intent.createChooser(intent, "Select a file"))
    }


    private fun showFilterDrawer() {
        // Opens the date drawer from the right, seeded with the current filterParam; a null result
        // keeps the old filter and skips refiltering.
        XPopup.Builder(context)
            .popupPosition(PopupPosition.Right)
            .asCustom(DateFilterDrawerPop(this, { filter ->
                if (filter != null) {
                    filterParam = filter
                    applyFilter(filterParam, binding.search.text.toString())
                }
            }, filterParam, "记录时间"))
            .show()
    }

    /**
     * Pushes the same filter and query to all three pages, including those not on screen; query
     * may be null.
     */
    fun applyFilter(newFilter: FilterParam, query: String?) {
        fragments.forEach {
            it.applyFilter(newFilter, query)
        }

    }
}
