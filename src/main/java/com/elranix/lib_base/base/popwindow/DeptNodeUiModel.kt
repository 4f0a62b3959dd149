/*
 * Holds one department node for display, with nested child nodes, a selection flag and a level
 * string.
 */
package com.elranix.lib_base.base.popwindow

import com.elranix.lib_base.data.bean.DepartmentBean

data class DeptNodeUiModel(
    val name: String,
    var type: Int,
    val dept: DepartmentBean?,
    var child: ArrayList<DeptNodeUiModel> = ArrayList<DeptNodeUiModel>(),
    var select: Boolean = false,
    var deptLevel: String = ""
) {
    companion object
}
