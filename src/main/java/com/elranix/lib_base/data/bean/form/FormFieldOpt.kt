/*
 * Models a form field option that can nest further options through children, forming a tree.
 * Companion helpers parse Gson JSON into one option or a list, wrap plain text as an option, and
 * clone an option without children; parse failures print the stack trace and return null.
 */
package com.elranix.lib_base.data.bean.form

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class FormFieldOpt (
    var id: String? = "",
    var code: String? = null,
    var name: String? = null,
    var sort: Int = 0,
    var label: String? = null,
    var value: String? = null,
    var remark: String? = null,
    var children: List<FormFieldOpt>? = null,
    var isSealed: Int = 0,
    var parent: String? = null,
    var tenantId: String? = null,
    var isDeleted: Int = 0,
    var parentName: Any? = null,
    var hasChildren: Boolean = false,
    var index: Int = 0,
    var geo: Geo? = null
) : java.io.Serializable{

    /**
     * Outside the constructor, so excluded from equals, hashCode, copy and toString.
     */
    var preNode: FormFieldOpt? = null

    companion object {
        /**
         * 对象转集合
         */
        fun arrayOptionsFromData(str: String?): List<FormFieldOpt>? {
            return try {
                if (str == null) {
                    // Null input gives an empty list, as does an empty string via "[]"; malformed
                    // JSON gives null.
                    return emptyList()
                }
                val listType = object : TypeToken<java.util.ArrayList<FormFieldOpt?>?>() {}.type
                Gson().fromJson<List<FormFieldOpt>>(if (str.isEmpty()) "[]" else str, listType)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * 字符串转对象
         */
        fun objectFromData(str: String?): FormFieldOpt? {
            try {
                // Text neither starting with "{" nor ending with "}" is taken as a plain value:
                // "Red" becomes an option whose name, label and value are all "Red".
                if (str != null && !(str.endsWith("}") || str.startsWith("{"))) {
                    return FormFieldOpt(name = str, label = str, value = str, id = "")
                }
                return Gson().fromJson(if (str == null || str.isEmpty()) "{}" else str, FormFieldOpt::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

        /**
         * 拷贝（不含子节点）
         * @param opt FormFieldOpt
         * @return FormFieldOpt
         */
        fun toCopy(opt: FormFieldOpt): FormFieldOpt {
            // Children become null and preNode is not copied; geo stays shared.
            val stuObj = FormFieldOpt(
               opt.id,opt.code,opt.name,opt.sort,opt.label,opt.value,opt.remark,null,opt.isSealed,opt.parent,opt.tenantId,opt.isDeleted,opt.parentName,opt.hasChildren,opt.index,opt.geo
            )
            return stuObj
        }
    }
}
