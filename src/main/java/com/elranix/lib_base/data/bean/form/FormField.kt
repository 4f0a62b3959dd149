/*
 * Holds one form field as read from JSON by Gson, each constructor property bound to its
 * serialized key. Properties declared in the body are outside the data-class constructor, so
 * equals, hashCode, copy and toString ignore them. Those marked @Transient are skipped by Gson and
 * by Java serialization, so they come back empty and must be set again after each decode.
 */
package com.elranix.lib_base.data.bean.form

import com.elranix.lib_base.data.bean.GroupBean
import com.elranix.lib_base.data.bean.RecordBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @desc 表单字段
 */
data class FormField(
    @SerializedName("field_id") val field_id: String,
    @SerializedName("name") val field_name: String,
    @SerializedName("is_required") val required: Boolean,
    @SerializedName("tip") val tip: String,
    @SerializedName("display") val display: Boolean,
    @SerializedName("displaymode") val displaymode: String,
    @SerializedName("type") val field_type: String,
    @SerializedName("ext_attr") val field_ext_attr: String,
    @SerializedName("index") val field_index: Int
) : Serializable {
    @SerializedName("type_new")
    var fieldTypeNew:String?=null

    /**
     * 是否导入上次
     */
    var importLast:Boolean = false

    /**
     * 字段group
     */
    @Transient
    var fieldGroups:ArrayList<GroupBean> = arrayListOf()

    /**
     * 字段是子表单时，所包含字段
     */
    @Transient
    var groupFields:List<FormField>?=null

    /**
     * 字段是子表单时，首行值
     */
    var subFirstValue:String?=null

    /**
     * 字段附带填写记录内容
     */
    @Transient
    var recordDetail:RecordBean.RecordDetail?=null
}
