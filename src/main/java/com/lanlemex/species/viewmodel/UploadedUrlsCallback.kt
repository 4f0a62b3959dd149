/*
 * Writes the uploaded URLs in order into the matching MediaBean entries in place. It then calls
 * approveRaw with the comment and the updated list.
 */
package com.lanlemex.species.viewmodel

import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.ormlite_db.table.Contact

internal class UploadedUrlsCallback(
    private val viewModel: EventManagerViewModel,
    private val eventId: String,
    private val comment: String,
    private val imageUrls: List<String>,
    private val filePathList: List<MediaBean?>,
    private val copyToUsers: List<Contact>
) : (List<String>) -> Unit {

    override fun invoke(fileUrlList: List<String>) {
        var i = 0
        for (url in fileUrlList) {
            // filePathList must be at least as long as fileUrlList; a null entry skips its URL but
            // still uses up an index.
            filePathList[i]?.url = url
            i++
        }
        viewModel.approveRaw(eventId, comment, imageUrls, filePathList, copyToUsers)
    }
}
