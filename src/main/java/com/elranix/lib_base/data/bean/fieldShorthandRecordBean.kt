/*
 * Holds a shorthand record that Gson fills from JSON, mapping the keys record_uuid and record_id
 * onto camelCase fields.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName

class fieldShorthandRecordBean {

    @field:SerializedName("record_uuid")
    var recordUuid: String? = null

    @field:SerializedName("record_id")
    var recordId: String? = null
    var type: String? = null
    var subRecordDetail: MutableList<SpShorthandRecordBean>? = null
}
