/*
 * Holds a batch of fungus rows, which may be null, plus a hasMore flag.
 */
package app.survey

data class FungusListData(
    val dataList: List<FungusAdapterData>?,
    val hasMore: Boolean,
)
