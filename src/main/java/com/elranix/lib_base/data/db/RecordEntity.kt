/*
 * A form record stored through LitePal and passed around as Serializable, with the filled answers
 * kept as a JSON string in post_json. Constructor properties identify the record and carry its
 * submission data, while body properties hold audit and linkage metadata. subCount parses
 * post_json again on every read to count subform entries. equals and hashCode look only at
 * constructor properties, so records that differ only in body fields are equal and hash alike.
 */
package com.elranix.lib_base.data.db

import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.data.bean.RecordBean
import com.elranix.lib_base.data.bean.form.FormFieldFill
import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * Only tenant_id, record_id and post_json have no default and must be given. Other strings start
 * as null or empty, status starts at 0 and sync starts at 0.
 */
data class RecordEntity(
    var tenant_id: String,      //租户id
    var position_id: String? = null,      //岗位id
    var position_uuid: String? = null,
    var pro_id: String?="",         //项目id
    var form_id: String = "",       //表单id
    var record_id: String,      //记录id
    var uname: String? = null,
    var uuid: String? = null,
    var form_name: String? = null,
    var form_type: String? = null,
    var record_time: String? = null,
    var from_prop: String? = null,
    var user_id: String="",
    var status: Int? = 0,            // 1 直接提交  3 草稿
    var puuid: String? = null,
    var post_json: String,      //提交数据json
    var sync: Int = 0,        //同步状态
    ) : LitePalSupport(), Serializable {
    var create_dept: String? = null
    var create_time: String? = null
    var create_user: String? = null
    var is_deleted = 0
    @SerializedName("mission_id")
    var mission_id: String? = null  //任务id
    @SerializedName("track_uuid")
    var track_uuid: String? = null      //轨迹id
    var update_time: String? = null
    var update_user: String? = null

    /**
     * Nothing is cached, so each read parses the whole post_json.
     */
    val subCount: Int
        get() {
            // Each read yields a fresh detail object, so changing it never changes post_json.
            val detail: RecordBean.RecordDetail = RecordBean.RecordDetail.objectFromData(post_json)
            val list: MutableList<FormFieldFill> = mutableListOf<FormFieldFill>()
            // Only fields whose type is exactly "SUBFORM" count, because the comparison is
            // case-sensitive.
            detail.fields.forEach { field ->
                if(field.type=="SUBFORM"){
                    list.add(field)
                }
            }
            var subListSize=0
            // The result is the total number of value entries. For example, two SUBFORM fields
            // holding 2 and 3 entries give 5, and a form with no SUBFORM fields gives 0.
            list.forEach { field ->
                subListSize += field.value.size
            }
            return subListSize
        }

    /**
     * These overrides replace the ones the data class would generate. The body properties, such as
     * mission_id, track_uuid and the audit fields, take no part in equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecordEntity) return false
        if (tenant_id != other.tenant_id) return false
        if (position_id != other.position_id) return false
        if (position_uuid != other.position_uuid) return false
        if (pro_id != other.pro_id) return false
        if (form_id != other.form_id) return false
        if (record_id != other.record_id) return false
        if (uname != other.uname) return false
        if (uuid != other.uuid) return false
        if (form_name != other.form_name) return false
        if (form_type != other.form_type) return false
        if (record_time != other.record_time) return false
        if (from_prop != other.from_prop) return false
        if (user_id != other.user_id) return false
        if (status != other.status) return false
        if (puuid != other.puuid) return false
        if (post_json != other.post_json) return false
        if (sync != other.sync) return false
        return true
    }

    /**
     * The hash uses the same properties as equals, so equal records always hash alike. Each step
     * multiplies by 31, and a null value counts as 0.
     */
    override fun hashCode(): Int {
        var result = tenant_id.hashCode()
        result = 31 * result + (position_id?.hashCode() ?: 0)
        result = 31 * result + (position_uuid?.hashCode() ?: 0)
        result = 31 * result + (pro_id?.hashCode() ?: 0)
        result = 31 * result + form_id.hashCode()
        result = 31 * result + record_id.hashCode()
        result = 31 * result + (uname?.hashCode() ?: 0)
        result = 31 * result + (uuid?.hashCode() ?: 0)
        result = 31 * result + (form_name?.hashCode() ?: 0)
        result = 31 * result + (form_type?.hashCode() ?: 0)
        result = 31 * result + (record_time?.hashCode() ?: 0)
        result = 31 * result + (from_prop?.hashCode() ?: 0)
        result = 31 * result + user_id.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (puuid?.hashCode() ?: 0)
        result = 31 * result + post_json.hashCode()
        result = 31 * result + sync.hashCode()
        return result
    }

    /**
     * These are the two named values for status.
     */
    companion object {
        const val STATUS_DRAFT = 3
        const val STATUS_RECORD = 1
    }
}
