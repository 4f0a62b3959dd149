/*
 * Wraps one page of record items with more-data and load-success flags.
 */
package app.survey

data class SelleNexRecordListAdapterData(
    val dataList: MutableList<SelleNexRecordAdapterData>?,
    val hasMore: Boolean = false,
    val loadSuccess: Boolean = true
)
