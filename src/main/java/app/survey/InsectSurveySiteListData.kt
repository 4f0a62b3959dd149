/*
 * Holds one loaded batch of insect plot items; hasMore tells whether more follow.
 */
package app.survey

data class InsectSurveySiteListData(
    val dataList: List<InsectSurveySiteAdapterData>?,
    val hasMore: Boolean
)
