/*
 * Holds a field's extra attributes decoded by Gson from JSON, with companion helpers that parse
 * one object or an array.
 */
package com.elranix.lib_base.data.bean.form

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable

class FormFieldAttr : Serializable {
    var collection: String = ""

    /**
     * These val properties get values only when Gson writes the fields by reflection, and
     * otherwise stay empty.
     */
    val geom_type: String = ""
    val form_id: String = ""
    val form_prop: String = ""

    var value: String = ""

    /**
     * The default range of 0 to 99999 applies when the JSON omits maxValue or minValue.
     */
    var maxValue: Int = 99999

    var minValue: Int = 0

    var step: Double = 0.00
    var format: String = ""

    var units: ArrayList<String>? = null
        private set

    val placeholder: String = ""
    var prepend: String = ""
    var append: String = ""

    val options: List<FormFieldOpt> = arrayListOf()
    var max_select = 0

    var min_select = 0

    var controls = false
        private set

    var maxlength = 0
        private set

    var precision=0

    companion object {
        /**
         * suffixCode：后缀单位key
         * prefixCode：前缀单位key
         */
        val KEY_PREFIX_CODE = "prefixCode"
        val KEY_SUFFIX_CODE = "suffixCode"

        /**
         * value：值的key
         * units：单位key
         */
        val KEY_VALUE = "value"
        val KEY_UNITS = "units"

        /**
         * A null or empty string is replaced by "[]", so the result is an empty list rather than
         * null.
         */
        fun arrayFieldAttrBeanFromData(str: String?): List<FormFieldAttr> {
            val listType = object : TypeToken<ArrayList<FormFieldAttr>>() {}.type
            return Gson().fromJson(
                if (str?.isNotEmpty() == true) str else "[]",
                listType
            )
        }

        /**
         * Null or empty input parses "{}", giving an instance with every default, such as maxValue
         * 99999.
         */
        fun objectFromData(str: String?): FormFieldAttr {
            return Gson().fromJson(
                if (str?.isNotEmpty() == true) str else "{}",
                FormFieldAttr::class.java
            )
        }
    }
}
