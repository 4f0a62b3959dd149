/*
 * Holds a batch of statistics rows, which may be null, plus a hasMore flag.
 */
package app.survey

data class FishSurveyStatisticsListData(
    val dataList: List<FishSurveyStatisticsAdapterData>?,
    val hasMore: Boolean,
)
