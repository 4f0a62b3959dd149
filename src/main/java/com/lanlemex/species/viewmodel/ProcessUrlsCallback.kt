/*
 * Writes the uploaded URLs in order into the matching MediaBean entries in place. It then calls
 * submitBackEvent with that updated list.
 */
package com.lanlemex.species.viewmodel

import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.ormlite_db.table.Contact

internal class ProcessUrlsCallback(
    private val viewModel: EventManagerViewModel,
    private val eventId: String,
    private val remark: String,
    private val imageUrls: List<String>,
    private val filePathList: List<MediaBean?>,
    private val copyToUsers: List<Contact>
) : (List<String>) -> Unit {

    override fun invoke(fileUrlList: List<String>) {
        var i = 0
        for (fileUrl in fileUrlList) {
            // filePathList must be at least as long as fileUrlList; a null entry drops its URL but
            // the index still advances.
            filePathList[i]?.url = fileUrl
            i++
        }
        viewModel.submitBackEvent(eventId, remark, imageUrls, filePathList, copyToUsers)
    }
}
