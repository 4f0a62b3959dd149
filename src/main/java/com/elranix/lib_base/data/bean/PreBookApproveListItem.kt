/*
 * Carries one pre-booking approval entry: applicant contact details, requested service content and
 * times, review comments, status and audit fields.
 */
package com.elranix.lib_base.data.bean

/**
 * serviceDuration alone has no default, so Kotlin callers must always pass it.
 */
data class PreBookApproveListItem(
    val address: String? = null,
    val createDept: String? = null,
    val createTime: String? = null,
    val createUser: String? = null,
    val updateTime: String? = null,
    val updateUser: String? = null,
    val id: String? = null,
    val isDeleted: Int = 0,
    val mobile: String? = null,
    val name: String? = null,
    val openId: String? = null,
    val personDesc: String? = null,
    val reviewComments: String? = null,
    val serviceContent: List<String>? = null,
    val serviceDuration: Int,
    val serviceTime: List<String>? = null,
    val status: Int? = null,
    val tenantId: String? = null,
    val timeIntervel: String? = null
)
