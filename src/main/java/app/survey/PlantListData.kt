/*
 * One list of plant items, possibly null, with a hasMore flag.
 */
package app.survey

data class PlantListData(val dataList:List<PlantAdapterData>?,val hasMore:Boolean)
