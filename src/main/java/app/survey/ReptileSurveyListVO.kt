/*
 * One list of reptile survey items, possibly null, with a hasMore flag.
 */
package app.survey

data class ReptileSurveyListVO(val dataList:List<ReptileSurveyRecordAdapterVO>?,val hasMore:Boolean)
