/*
 * Pairs one page of fish survey plot items with whether more follow.
 */
package app.survey

data class FishSurveyPlotListData(
    val dataList: MutableList<FishSurveyPlotAdapterData>?,
    val hasMore: Boolean
)
