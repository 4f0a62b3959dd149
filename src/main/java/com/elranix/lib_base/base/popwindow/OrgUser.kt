package com.elranix.lib_base.base.popwindow

import com.elranix.lib_base.data.ormlite_db.table.Contact

/**
 * User info of an organization
 *
 * @property user of class Contact
 */
data class OrgUser(
    val deptLevel: String,
    val user: Contact,
)
