/*
 * Serializable latitude, longitude and altitude point, with a name outside the constructor.
 */
package com.elranix.lib_base.data.bean.form

data class Geo (
    var lat: Double? = null,
    var lng: Double? = null,
    var alt: Double = 0.0
) : java.io.Serializable{

    var name: String? = ""
}
