package app.mapmark

import com.elranix.lib_base.event.MapMarkOpenOrCloseEvent

/**
 * 标记面板配置。
 *
 * @param toggleKeys 参与联动的筛选器 key 列表
 * @param visible 按 key 判断是否可见，默认不可见
 * @param onOpen 面板打开时的回调，默认不做处理
 * @param onClose 面板关闭时的回调，默认不做处理
 * @param observers 需要联动的 LiveData + 渲染函数列表
 */
class MarkerPanelConfig(
    val toggleKeys: List<String>,
    val visible: (String) -> Boolean = { false },
    val onOpen: (MapHost, MapMarkOpenOrCloseEvent) -> Unit = { _, _ -> },
    val onClose: (MapHost, MapMarkOpenOrCloseEvent) -> Unit = { _, _ -> },
    val observers: List<MarkerBinding<*>> = emptyList(),
)
