/*
 * Holds a batch of water rows, which may be null, plus a hasMore flag.
 */
package app.survey

data class WaterListData(
    val dataList: List<WaterAdapterData>?,
    val hasMore: Boolean,
)
