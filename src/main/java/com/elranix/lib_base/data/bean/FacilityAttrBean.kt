/*
 * Holds a facility's free-text intro, which stays null until it is set.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable

class FacilityAttrBean : Serializable {
    var intro: String? = null
}
