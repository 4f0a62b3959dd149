/*
 * Serializable holder of five mutable strings, with value equality from being a data class.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable

data class RecordWaterTextConfig(
    var title: String,
    var recordTime: String,
    var recordDate: String,
    var relUser: String,
    var loc: String
) : Serializable
