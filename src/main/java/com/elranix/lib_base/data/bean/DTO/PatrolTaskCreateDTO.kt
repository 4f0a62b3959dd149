/*
 * Serializable holder of optional dates and cycle interval. cycleUnit, name and level default to 0
 * or empty.
 */
package com.elranix.lib_base.data.bean.DTO

import java.io.Serializable
import java.util.Date

class PatrolTaskCreateDTO() : Serializable {
    var startDate: Date? = null
    var endDate: Date? = null
    var cycleIntv: Int? = null
    var cycleUnit: Int = 0
    var name = ""
    var level = ""
}
