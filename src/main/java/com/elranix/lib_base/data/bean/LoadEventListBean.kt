/*
 * Paging request for an event list by status, whose filter list is serialized under the key
 * flowIds.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LoadEventListBean(
    val status: Int,
    val page: Int,
    val size: Int = DEF_PAGE_SIZE,
    @SerializedName("flowIds")
    val filterList: List<String> = emptyList()
) : Serializable {

    /**
     * Lets callers leave out size, which then falls back to DEF_PAGE_SIZE, which is 10.
     */
    constructor(status: Int, page: Int, filterList: List<String> = emptyList()) : this(status, page, DEF_PAGE_SIZE, filterList)

    companion object {
        const val DEF_PAGE_SIZE = 10
    }
}
