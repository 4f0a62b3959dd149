/*
 * Side drawer that lets the user pick the map tile source and browse six layer tabs, and that
 * starts or resumes the offline download of the map it is given. onCreate builds the source grid
 * first and the tabs second. Each tab fragment comes from a route path, and the marker and project
 * fragments are kept so doAfterShow can refresh them every time the drawer opens. Picking a source
 * saves its position and key in MapSettings and applies it to the map before the drawer closes.
 */
package com.dravivia.module_map.widget

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.elranix.lib_base.adapter.FragmentStateListAdapter
import com.elranix.lib_base.data.source.MapTileSources
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.module_map.R
import com.dravivia.module_map.adapter.MapSourceAdapter
import com.dravivia.module_map.ui.fragment.MapMarkProjFragment
import com.dravivia.module_map.ui.fragment.MarkerFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.core.DrawerPopupView
import app.ui.list.LineDividerDecoration
import me.yokeyword.fragmentation.SupportFragment
import app.nav.RouteNavigator
import app.prefs.MapSettings

/**
 * The host fragment supplies the context, fragment manager and lifecycle for the pager; the map is
 * the one whose source and download this drawer drives.
 */
class MapDrawerPop(private val fragment: Fragment, private val map: MainMap) :
    DrawerPopupView(fragment.requireContext()) {

    private val mapSourceAdapter = MapSourceAdapter()
    private var markerFragment: MarkerFragment? = null
    private var projFragment: MapMarkProjFragment? = null
    /**
     * Runs on each opening; both fragments are null until initTabs has run in onCreate.
     */
    override fun doAfterShow() {
        super.doAfterShow()
        markerFragment?.fetchLayers()
        projFragment?.refreshProjects()
    }

    override fun getMaxWidth(): Int {
        return SizeUtils.dp2px(311f)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.map_drawerlayout_map2
    }

    private fun initTabs() {
        // Titles are matched to pages by position, so their order must follow fragmentArrayList.
        val tabTitles = arrayOf(
            "地图标记",
            "遥感影像",
            "其他图层",
            context.getString(R.string.base_special_investigation),
            context.getString(R.string.base_esa),
            context.getString(R.string.base_drm)
        )
        // Each result is cast with as, so a path that yields another type throws
        // ClassCastException here.
        markerFragment = RouteNavigator.navigateByPath("/map/MapMarkerFragment") as MarkerFragment
        val f1: SupportFragment = markerFragment!!
        val f2: SupportFragment = RouteNavigator.navigateByPath("/map/MapRasterFragment") as SupportFragment
        val f3: SupportFragment = RouteNavigator.navigateByPath("/map/MapMarkerOtherFragment") as SupportFragment
        projFragment = RouteNavigator.navigateByPath("/map/MapMarkProjFragment") as MapMarkProjFragment
        val f4:SupportFragment=projFragment!!
        val f5:    SupportFragment=RouteNavigator.navigateByPath("/map/MapMarkEsaFragment") as SupportFragment
        val f6:    SupportFragment=RouteNavigator.navigateByPath("/map/MapMarkDrmFragment") as SupportFragment
        val fragmentArrayList = arrayListOf( f1, f2, f3, f4, f5, f6)//此处是Fragment
        val viewPager: ViewPager2 = findViewById(R.id.view_pager)
        with(viewPager) {
            val tabLayout: TabLayout = this@MapDrawerPop.findViewById(R.id.tabLayout)
            //fixed 均匀分布 scrollable 向左滑动
            tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            // Pages are hosted by the activity's fragment manager but tied to the host fragment's
            // lifecycle.
            adapter =
                FragmentStateListAdapter(
                    fragment.requireActivity().supportFragmentManager, fragment.lifecycle,
                    fragmentArrayList
                )
            // One page on each side of the current one is kept alive.
            offscreenPageLimit = 1
            val mediator =
                TabLayoutMediator(
                    tabLayout,
                    viewPager
                ) { tab: TabLayout.Tab, position: Int -> tab.setText(tabTitles[position]) }
            mediator.attach()
        }
    }

    @SuppressLint("MissingPermission")
    private fun initSourceList() {
        val recyclerView = findViewById<RecyclerView>(R.id.rv_map_source)
        mapSourceAdapter.addChildClickViewIds(R.id.image_view)
        // A tap on the image view also posts the map source changed event; a tap elsewhere on the
        // item does the same saving and map update without that event.
        mapSourceAdapter.setOnItemChildClickListener { adapter, view, position ->

            NetworkUtils.isAvailableAsync { }

            val mapSourceBean = mapSourceAdapter.getItem(position)
            mapSourceAdapter.notifyDataSetChanged()
            MapSettings.setMapSource(position)
            MapSettings.setMapSourceKey(mapSourceBean.key)
            map.setMyTileSource(mapSourceBean)
            LiveBusCenter.postMapSourceChangedEvent(mapSourceBean)
            dismiss()
        }
        mapSourceAdapter.setOnItemClickListener { _, _, position ->

            NetworkUtils.isAvailableAsync { }

            val mapSourceBean = mapSourceAdapter.getItem(position)
            mapSourceAdapter.notifyDataSetChanged()
            MapSettings.setMapSource(position)
            MapSettings.setMapSourceKey(mapSourceBean.key)
            map.setMyTileSource(mapSourceBean)
            dismiss()
        }
        recyclerView.isNestedScrollingEnabled = false
        // Five columns with 8dp spacing, matching the span count of the grid layout manager below.
        recyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                5, LineDividerDecoration.dpToPx(recyclerView.context, 8f),
                0
            )
        )
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 5, RecyclerView.VERTICAL, false)
        recyclerView.adapter = mapSourceAdapter
        mapSourceAdapter.setList(MapTileSources.buildMapSources())
    }

    override fun onCreate() {
        super.onCreate()

        initSourceList()
        initTabs()
        //同步图层
        findViewById<TextView>(R.id.sync_text).clickWithTrigger {
            // While a download runs, the map's onDownloadStarted hook is called instead of opening
            // a second zoom dialog; the drawer closes either way.
            if (map.isDownloading) {
                map.onDownloadStarted()
            } else {
                map.showZoomSelectDialog()
            }
            dismiss()
        }
    }

    /**
     * Rebuilds the source list from scratch, replacing the adapter's items.
     */
    fun refreshSourceList() {
        mapSourceAdapter.setList(MapTileSources.buildMapSources())
    }
}
