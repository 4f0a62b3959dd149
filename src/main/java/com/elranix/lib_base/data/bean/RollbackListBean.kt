/*
 * Serializable rollback item; JSON key proUserDetail fills its text field.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RollbackListBean(
    val id: String, // ID
    @SerializedName("proUserDetail")
    val text: String
) :Serializable
