package app.lanvarex

/**
 * One page of invasive-species list rows, and whether another page may follow.
 */
data class RecordPageData(
    val dataList: List<RecordDetailVo>?,
    val hasMore: Boolean
)
