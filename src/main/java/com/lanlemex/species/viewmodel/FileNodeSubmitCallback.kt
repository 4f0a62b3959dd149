/*
 * Pairs each uploaded file URL with the file name taken from the local path at the same index. It
 * then passes that list, together with the remark and the other captured fields, to
 * submitRemarkData.
 */
package com.lanlemex.species.viewmodel

import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.ReportInfoBean
import com.elranix.lib_base.data.ormlite_db.table.Contact
import java.io.File

internal class FileNodeSubmitCallback(
    private val filePathList: List<MediaBean>,
    private val files: List<String>,
    private val viewModel: EventManagerViewModel,
    private val id: String,
    private val eventId: String,
    private val processId: String,
    private val remark: String,
    private val copyToUsers: List<Contact>,
    private val imageUrls: List<String>
) : (List<String>) -> Unit {

    override fun invoke(fileUrlList: List<String>) {
        val fileList = ArrayList<ReportInfoBean.ProcessNode.FileData>()
        // Bounded by filePathList's size, so fileUrlList and files must each be at least that long
        // or indexing throws.
        for (i in filePathList.indices) {
            val url = fileUrlList[i]
            val path = files[i]
            // Takes the name after the last separator, so /x/doc.pdf gives doc.pdf; a path without
            // one is kept whole.
            val name = path.substring(path.lastIndexOf(File.separatorChar) + 1)
            fileList.add(ReportInfoBean.ProcessNode.FileData(url, name))
        }
        viewModel.submitRemarkData(id, eventId, processId, remark, copyToUsers, imageUrls, fileList)
    }
}
