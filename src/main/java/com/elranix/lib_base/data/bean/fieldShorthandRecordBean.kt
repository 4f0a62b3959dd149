package com.elranix.lib_base.data.bean

import bf.c_2

class fieldShorthandRecordBean {

    @field:c_2("record_uuid")
    var recordUuid: String? = null

    @field:c_2("record_id")
    var recordId: String? = null
    var type: String? = null
    /**
     * Starts null and nothing here creates it, so check before adding items.
     */
    var subRecordDetail: MutableList<SpShorthandRecordBean>? = null
}
