package app.mapmark

/**
 * 地图分页记录结果，由 [MarkerType.loadPage] 返回。
 */
data class MapRecordPage(
    val points: List<RecordPoint> = emptyList(),
    val hasNext: Boolean = false,
)
