/*
 * Writes the uploaded URLs in order into the matching MediaBean entries in place. It then calls
 * submitBackToNode with the target node id and the updated list.
 */
package com.lanlemex.species.viewmodel

import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.ormlite_db.table.Contact

internal class RetryUrlsCallback(
    private val viewModel: EventManagerViewModel,
    private val eventId: String,
    private val backToNodeId: String,
    private val remark: String,
    private val imageUrls: List<String>,
    private val filePathList: List<MediaBean?>,
    private val copyToUsers: List<Contact>
) : (List<String>) -> Unit {

    override fun invoke(fileUrlList: List<String>) {
        var i = 0
        for (url in fileUrlList) {
            // filePathList must be at least as long as fileUrlList; a null entry discards its URL
            // while the index still moves on.
            filePathList[i]?.url = url
            i++
        }
        viewModel.submitBackToNode(
            eventId, backToNodeId, remark, imageUrls, filePathList, copyToUsers
        )
    }
}
