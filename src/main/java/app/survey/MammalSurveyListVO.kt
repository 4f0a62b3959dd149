/*
 * Holds one loaded batch of mammal survey record items; hasMore tells whether more follow.
 */
package app.survey

data class MammalSurveyListVO(
    val dataList: List<MammalSurveyRecordAdapterVO>?,
    val hasMore: Boolean
)
