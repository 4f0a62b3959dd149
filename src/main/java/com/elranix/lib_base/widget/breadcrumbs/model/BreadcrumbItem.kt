package com.elranix.lib_base.widget.breadcrumbs.model

/**
 * A breadcrumb level over a fixed list of names. The first name is picked until another one is
 * chosen.
 */
class BreadcrumbItem(private val items: List<String>) : IBreadcrumbItem {

    private var selectedIndex = if (items.isEmpty()) -1 else 0

    override fun getItems(): List<String> = items

    /** Index of the picked name in [getItems], or -1 when the level has no names. */
    fun getSelectedIndex(): Int = selectedIndex

    override fun getSelectedItem(): String = items.getOrNull(selectedIndex) ?: ""

    override fun setSelectedItem(name: String) {
        val index = items.indexOf(name)
        if (index >= 0) {
            selectedIndex = index
        }
    }
}
