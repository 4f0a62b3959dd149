package breadcrumb

import com.elranix.lib_base.widget.breadcrumbs.BreadcrumbsView

/**
 * Reacts to taps on the levels of a [BreadcrumbsView]. [T] is the item type the bar holds.
 */
abstract class BreadcrumbCallback<T> {

    /** A level of the bar was tapped: show the names that can be picked there. */
    abstract fun showLevelPopup(breadcrumbsView: BreadcrumbsView, level: Int)

    /** A level of the bar was tapped twice in quick succession. */
    abstract fun onItemDoubleClick(item: T, level: Int)

    /**
     * Picks [itemName] in the level below [parentLevel] and drops every deeper level, so the
     * caller can push the levels that follow from the new pick. A parentLevel of -1 picks in the
     * first level.
     */
    open fun selectItem(breadcrumbsView: BreadcrumbsView, parentLevel: Int, itemName: String) {
        breadcrumbsView.selectItem(parentLevel + 1, itemName)
    }

    /** Lets the bar pass its items on without knowing [T]. */
    @Suppress("UNCHECKED_CAST")
    fun dispatchDoubleClick(item: Any?, level: Int) {
        onItemDoubleClick(item as T, level)
    }
}
