/*
 * Carries three event-report permission flags, all false unless set.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable

data class EventReportApprovalAuth (
    var isApproval: Boolean = false, // 审批权限
    var isWithdraw: Boolean = false, // 撤回权限
    var isRollback: Boolean = false // 驳回权限
) : Serializable
