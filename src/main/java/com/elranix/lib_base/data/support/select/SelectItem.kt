/*
 * A checkable choice whose key serves as its id and whose name is its shown text.
 */
package com.elranix.lib_base.data.support.select

import java.io.Serializable

/**
 * 名称 + 键值的可选条目，key 即 id。
 */
open class SelectItem(var name: String, private var checked: Boolean, var key: String) : ISelectItem, Serializable {

    constructor(name: String, key: String) : this(name, false, key)

    override fun getId(): String = key

    override fun getDesc(): String = name

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    /**
     * setCheck, setSelect and setChecked all write the same checked flag, and isSelect reads it
     * just as isChecked does.
     */
    fun setCheck(check: Boolean) {
        checked = check
    }

    fun isSelect(): Boolean = checked

    fun setSelect(select: Boolean) {
        checked = select
    }

    override fun toString(): String = "SelectItem(name=$name, key=$key, checked=$checked)"
}
