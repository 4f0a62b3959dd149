package com.elranix.lib_base.widget.breadcrumbs.model

/**
 * One level of a breadcrumb bar: the names that can be picked at this level and the one picked.
 */
interface IBreadcrumbItem {

    /** The names offered at this level, in display order. */
    fun getItems(): List<String>

    /** The picked name, or "" when the level has no names. */
    fun getSelectedItem(): String

    /** Picks [name]; a name that is not offered leaves the selection unchanged. */
    fun setSelectedItem(name: String)
}
