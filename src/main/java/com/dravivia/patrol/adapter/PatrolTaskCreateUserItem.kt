/*
 * Holds one editable patrol assignment block: the chosen users and map areas as mutable lists
 * given at construction, plus dates and a shift set later.
 */
package com.dravivia.patrol.adapter

import com.elranix.lib_base.base.popwindow.LevelPatrolMap
import com.elranix.lib_base.base.popwindow.OrgUser
import com.elranix.lib_base.data.ormlite_db.table.PatrolShift

class PatrolTaskCreateUserItem(
    /**
     * 巡护人
     */
    val users: ArrayList<OrgUser> = arrayListOf(),
    /**
     * 巡护区域，巡护地图
     */
    val maps: ArrayList<LevelPatrolMap> = arrayListOf()
) {

    var dates : List<String>? = null
    var shift : PatrolShift? = null
    /**
     * Equality and hashCode use only users and maps, so two blocks with the same people and areas
     * are equal even when their dates or shift differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PatrolTaskCreateUserItem) return false

        if (users != other.users) return false
        if (maps != other.maps) return false

        return true
    }

    override fun hashCode(): Int {
        var result = users.hashCode()
        result = 31 * result + maps.hashCode()
        return result
    }

    override fun toString(): String {
        return "PatrolTaskCreateUserItem(userList=$users, mapList=$maps)"
    }
}
