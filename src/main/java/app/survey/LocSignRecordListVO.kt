/*
 * Holds one loaded batch of sign-in record items; hasMore tells whether more follow.
 */
package app.survey

data class LocSignRecordListVO(
    val dataList: List<LocSignRecordAdapterVO>?,
    val hasMore: Boolean
)
