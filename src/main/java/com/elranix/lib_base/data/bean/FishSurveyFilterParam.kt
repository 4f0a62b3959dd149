/*
 * Fish survey filter: an optional start and end time, plus lists of fish types, habitat types,
 * grids and creators.
 */
package com.elranix.lib_base.data.bean

import com.elranix.lib_base.data.ormlite_db.table.Contact
import java.util.Date

class FishSurveyFilterParam(var startTime: Date? = null, var endTime: Date? = null) {
    var fishTypes = ArrayList<String>()
    var habitatTypes = ArrayList<String>()
    var gridIds = ArrayList<String>()
    var createUserIds = ArrayList<String>()
    var createUsers = ArrayList<Contact>()
}
