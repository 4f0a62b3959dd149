/*
 * Holds a batch of specimen rows, which may be null, plus a hasMore flag.
 */
package app.survey

data class FishSurveySpecimenListData(
    val dataList: List<FishSurveySpecimenAdapterData>?,
    val hasMore: Boolean,
)
