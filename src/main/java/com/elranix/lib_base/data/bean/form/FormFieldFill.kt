/*
 * Carries one field's filled-in answer as a list of values of any type, plus optional extended
 * attributes.
 */
package com.elranix.lib_base.data.bean.form

import java.io.Serializable

/**
 * @desc 表单字段填写
 */
data class FormFieldFill(
    val field_id:String,
    val is_show:Boolean = true,
    val name:String,
    val type:String
):Serializable {
    var value: ArrayList<Any> = arrayListOf()
    var ext_attr:String? = null
    /**
     * Prints only name and value.
     */
    override fun toString(): String {
        return "FormFieldFill(name='$name', value=$value)"
    }
}
