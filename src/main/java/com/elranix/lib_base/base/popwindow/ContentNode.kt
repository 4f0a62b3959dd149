/*
 * Holds one node of a selection tree that can carry a department or a contact, with child nodes, a
 * selection flag and a level string.
 */
package com.elranix.lib_base.base.popwindow

import com.elranix.lib_base.data.bean.DepartmentBean
import com.elranix.lib_base.data.ormlite_db.table.Contact

data class ContentNode(
    val name: String,
    var type: Int,
    val dept: DepartmentBean? = null,
    var user: Contact? = null,
    var child: ArrayList<ContentNode> = ArrayList<ContentNode>(),
    var select: Boolean = false,
    var deptLevel: String = ""
) {
    companion object
}
