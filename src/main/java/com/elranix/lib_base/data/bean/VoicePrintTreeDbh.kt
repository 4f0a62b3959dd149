/*
 * Serializable holder of five optional trunk diameters, each null by default so unset slots stay
 * null.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable

data class VoicePrintTreeDbh(

    var dbh1: Int? = null,//树干直径1
    var dbh2: Int? =null,//树干直径2
    var dbh3: Int? =null,//树干直径3
    var dbh4: Int? =null,//树干直径4
    var dbh5: Int? =null//树干直径5

) : Serializable
