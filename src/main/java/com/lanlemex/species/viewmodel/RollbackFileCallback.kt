/*
 * Pairs each uploaded file URL with the file name cut from the local path at the same index. It
 * then calls rollbackReportStatic with that list, the remark and the rollback target nodes. Like
 * the report-submit callbacks, it relies on fileUrlList and files lining up by position with
 * filePathList.
 */
package com.lanlemex.species.viewmodel

import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.ReportInfoBean
import com.elranix.lib_base.data.bean.RollbackListBean
import com.elranix.lib_base.data.ormlite_db.table.Contact
import java.io.File

internal class RollbackFileCallback(
    private val filePathList: List<MediaBean>,
    private val files: List<String>,
    private val viewModel: EventManagerViewModel,
    private val id: String,
    private val eventId: String,
    private val processId: String,
    private val remark: String,
    private val backToNode: List<RollbackListBean>,
    private val copyToUsers: List<Contact>,
    private val imageUrls: List<String>
) : (List<String>) -> Unit {

    override fun invoke(fileUrlList: List<String>) {
        val fileList = ArrayList<ReportInfoBean.ProcessNode.FileData>()
        // The count comes from filePathList, so a shorter fileUrlList or files list throws an
        // index error.
        for (i in filePathList.indices) {
            val url = fileUrlList[i]
            val path = files[i]
            // Keeps the text after the last separator, so /d/e/photo.png gives photo.png; a path
            // with no separator is kept unchanged.
            val name = path.substring(path.lastIndexOf(File.separatorChar) + 1)
            fileList.add(ReportInfoBean.ProcessNode.FileData(url, name))
        }
        viewModel.rollbackReportStatic(id, eventId, processId, remark, backToNode, copyToUsers, imageUrls, fileList)
    }
}
