package app.mapmark

import com.elranix.lib_base.event.MapMarkOpenOrCloseEvent

/**
 * 标记面板配置。
 *
 * @param layerKeys 参与联动的筛选器 key 列表
 * @param readFlag 按 key 判断是否可见，默认不可见
 * @param clearFilter 面板打开时的回调，默认不做处理
 * @param onMarkerClick 面板关闭时的回调，默认不做处理
 * @param liveObservers 需要联动的 LiveData + 渲染函数列表
 */
class MarkerPanelConfig(
    val layerKeys: List<String>,
    val readFlag: (String) -> Boolean = { false },
    val clearFilter: (MapHost, MapMarkOpenOrCloseEvent) -> Unit = { _, _ -> },
    val onMarkerClick: (MapHost, MapMarkOpenOrCloseEvent) -> Unit = { _, _ -> },
    val liveObservers: List<MarkerBinding<*>> = emptyList(),
)
