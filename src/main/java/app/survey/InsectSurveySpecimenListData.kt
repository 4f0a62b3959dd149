/*
 * Holds one loaded batch of insect specimen items; hasMore tells whether more follow.
 */
package app.survey

data class InsectSurveySpecimenListData(
    val dataList: List<InsectSurveySpecimenAdapterData>?,
    val hasMore: Boolean
)
