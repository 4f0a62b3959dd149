/*
 * Holds one loaded batch of insect record items; hasMore tells whether more follow.
 */
package app.survey

data class InsectSurveyRecordListData(
    val dataList: List<InsectSurveyRecordAdapterData>?,
    val hasMore: Boolean
)
