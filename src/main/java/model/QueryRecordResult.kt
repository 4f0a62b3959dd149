/*
 * Carries one query page: a nullable list of beans, the page number and a more-results flag.
 */
package model

import com.elranix.lib_base.data.bean.RecordAndTaskBean

data class QueryRecordResult (
    val data: MutableList<RecordAndTaskBean>?,
    val currentPage: Int,
    val hasMore: Boolean,
)
