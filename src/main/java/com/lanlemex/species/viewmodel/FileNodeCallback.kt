/*
 * Pairs each uploaded file URL with the file name taken from the local path at the same index. It
 * then passes that list, together with the captured report fields, to submitReportStatic on the
 * view model.
 */
package com.lanlemex.species.viewmodel

import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.ReportInfoBean
import com.elranix.lib_base.data.ormlite_db.table.Contact
import java.io.File

internal class FileNodeCallback(
    private val filePathList: List<MediaBean>,
    private val files: List<String>,
    private val viewModel: EventManagerViewModel,
    private val id: String,
    private val eventId: String,
    private val processId: String,
    private val comment: String,
    private val copyToUsers: List<Contact>,
    private val imageUrls: List<String>
) : (List<String>) -> Unit {

    override fun invoke(fileUrlList: List<String>) {
        val fileList = ArrayList<ReportInfoBean.ProcessNode.FileData>()
        // The loop runs over filePathList's size, so fileUrlList and files must each hold at least
        // that many entries or indexing throws.
        for (i in filePathList.indices) {
            val url = fileUrlList[i]
            val path = files[i]
            // Keeps the text after the last separator, so /a/b.jpg gives b.jpg; with no separator
            // lastIndexOf returns -1 and the whole path is kept.
            val name = path.substring(path.lastIndexOf(File.separatorChar) + 1)
            fileList.add(ReportInfoBean.ProcessNode.FileData(url, name))
        }
        viewModel.submitReportStatic(id, eventId, processId, comment, copyToUsers, imageUrls, fileList)
    }
}
