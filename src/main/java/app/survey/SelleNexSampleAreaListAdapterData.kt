/*
 * Holds a batch of sample-area rows; passing only the list gives hasMore false and loadSuccess
 * true.
 */
package app.survey

data class SelleNexSampleAreaListAdapterData(
    val dataList: List<SelleNexSampleAreaAdapterData>?,
    val hasMore: Boolean = false,
    val loadSuccess: Boolean = true
)
