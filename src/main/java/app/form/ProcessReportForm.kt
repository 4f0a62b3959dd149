/*
 * Serializable report payload whose Gson names remark, pictures and files replace desc, imgUrlList
 * and fileUrlList; the selection lists passed in reduce to ids during init.
 */
package app.form

import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.data.bean.ReportInfoBean
import java.io.Serializable
import checkable.CheckableItem

class ProcessReportForm(val id: String? = null,
    val eventId: String? = null,
    val processId: String? = null,
    list: List<CheckableItem>?,
    @field:SerializedName("remark") val desc: String?,
    ccList: List<CheckableItem>,
    @field:SerializedName("pictures") val imgUrlList: List<String>,
    @field:SerializedName("files") val fileUrlList: List<ReportInfoBean.ProcessNode.FileData>
) : Serializable {

    var rollbackId: String? = null
    var ccToUserList: ArrayList<String> = ArrayList()

    /**
     * Only the first item of list becomes rollbackId, and null or empty leaves it null; every
     * ccList id is appended.
     */
    init {
        if (!list.isNullOrEmpty()) {
            rollbackId = list[0].getId()
        }
        for (p in ccList) {
            ccToUserList.add(p.getId())
        }
    }
}
