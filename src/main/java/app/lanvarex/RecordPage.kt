package app.lanvarex

/**
 * One page of natural-disaster list rows, and whether another page may follow.
 */
data class RecordPage(
    val records: List<LanvaRex>?,
    val hasMore: Boolean
)
