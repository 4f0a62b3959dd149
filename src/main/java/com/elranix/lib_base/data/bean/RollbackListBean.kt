package com.elranix.lib_base.data.bean

import json.JsonFieldName

import java.io.Serializable

/**
 * The text field is read from the JSON key "proUserDetail".
 */
class RollbackListBean(
    val id: String, // ID
    @JsonFieldName("proUserDetail")
    val text: String
) :Serializable
