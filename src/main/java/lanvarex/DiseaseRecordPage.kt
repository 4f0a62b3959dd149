package lanvarex

/**
 * One page of disease list rows, and whether another page may follow.
 */
data class DiseaseRecordPage(
    val list: List<DiseaseRecordItem>?,
    val hasMore: Boolean
) {
    val isLastPage: Boolean
        get() = !hasMore
}
