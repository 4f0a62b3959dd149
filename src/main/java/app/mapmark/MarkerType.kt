package app.mapmark

/**
 * 一类地图标记的注册条目。
 *
 * @param type 筛选类型标识
 * @param clustererKey 集群 key，默认与 [type] 相同
 * @param enabled 是否启用，默认启用
 * @param visible 当前是否可见
 * @param loadPage 分页加载函数
 */
class MarkerType(
    val type: String,
    val toggleKey: String,
    val order: Int,
    val clustererKey: String = type,
    val enabled: Boolean = true,
    val visible: () -> Boolean,
    val loadPage: suspend (pageNo: Int, pageSize: Int) -> MapRecordPage,
)
