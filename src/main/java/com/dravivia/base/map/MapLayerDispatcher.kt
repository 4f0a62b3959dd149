/*
 * Turns each entry of GroundLayerCatalog into a MarkTypeCatalog, then routes work for marker-panel
 * keys to the catalog whose key set holds them. Open/close events, reloads (close then open) and
 * the initial pass over keys accepted by visibleFilter all go through the catalog's onOpen/onClose
 * with the shared host. observeAll separately subscribes every catalog's LiveData bindings to the
 * host lifecycle so that renderers redraw on each emission.
 */
package com.dravivia.base.map

import app.mapmark.MapHost
import app.mapmark.MarkerBinding
import com.elranix.lib_base.event.MapMarkOpenOrCloseEvent
import com.elranix.lib_base.mvvm.viewmodel.BaseMapViewModel
import mapmark.MarkTypeCatalog

/**
 * 地图标记面板分发中心
 * 按声明式配置绑定观察器、处理标记事件。
 */
class MapLayerDispatcher(private val host: MapHost) {

    /**
     * Built once for each dispatcher instance, from the full layer table: the open and close
     * callbacks of a MarkerPanelConfig are its clearFilter and onMarkerClick.
     */
    private val layers = GroundLayerCatalog.catalogs.map {
        // Converting layerKeys to a Set collapses duplicate keys.
        MarkTypeCatalog(it.layerKeys.toSet(), it.readFlag, it.clearFilter, it.onMarkerClick, it.liveObservers)
    }

    /**
     * 观察 LiveData，并把每次的数据交给渲染器
     */
    private fun <P> observeSource(
        descriptor: MarkerBinding<P>,
        viewModel: BaseMapViewModel,
    ) {
        val liveData = descriptor.liveData(viewModel)
        // Each call adds a new observer, so calling observeAll twice makes the renderer run twice
        // per emission.
        liveData.observe(host.lifecycleOwner) { value ->
            descriptor.renderer(host, value)
        }
    }

    /**
     * 处理标记面板开关事件，没有对应的标记类型时返回 false
     */
    fun dispatchMarkEvent(event: MapMarkOpenOrCloseEvent): Boolean {
        // The first catalog in table order that holds the key wins; a key listed in two catalogs
        // never reaches the second.
        val catalog = layers.find { catalog -> event.key in catalog.keys } ?: return false
        if (event.open) {
            catalog.onOpen(host, event)
        } else {
            catalog.onClose(host, event)
        }
        return true
    }

    /**
     * 重新加载某一标记类型：先关闭再打开；没有对应的标记类型时返回 false
     */
    fun reload(key: String): Boolean {
        val catalog = layers.find { catalog -> key in catalog.keys } ?: return false
        // Events are built here rather than received, with open set false then true, so onClose
        // always runs before onOpen.
        catalog.onClose(host, MapMarkOpenOrCloseEvent(key, false))
        catalog.onOpen(host, MapMarkOpenOrCloseEvent(key, true))
        return true
    }

    /**
     * 统一绑定所有标记类型的观察器
     */
    fun observeAll() {
        // The view model is read once and shared by every binding.
        val viewModel = host.viewModel
        layers.forEach { catalog ->
            catalog.observers.forEach { descriptor ->
                observeSource(descriptor = descriptor, viewModel = viewModel)
            }
        }
    }

    /**
     * 根据 visibleFilter 打开所有默认显示的标记面板。
     */
    fun applyInitialMarks() {
        layers.forEach { catalog ->
            catalog.keys.forEach { key ->
                if (catalog.visibleFilter.invoke(key)) {
                    val event = MapMarkOpenOrCloseEvent(key, true)
                    catalog.onOpen(host, event)
                }
            }
        }
    }
}
