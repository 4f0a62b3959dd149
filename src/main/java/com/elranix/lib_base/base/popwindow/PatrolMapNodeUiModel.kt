/*
 * Tree node holding an optional department and patrol map, a mutable list of child nodes, a
 * selection flag and a level string.
 */
package com.elranix.lib_base.base.popwindow

import com.elranix.lib_base.data.bean.DepartmentBean
import com.elranix.lib_base.data.bean.PatrolMapBean

data class PatrolMapNodeUiModel(
    val name: String,
    var type: Int,
    val dept: DepartmentBean?,
    var patrolMap: PatrolMapBean?,
    var child: ArrayList<PatrolMapNodeUiModel> = arrayListOf(),
    var select: Boolean = false,
    var deptLevel: String = ""
) {
    companion object {}
}
