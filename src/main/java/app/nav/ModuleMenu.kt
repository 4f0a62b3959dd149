/*
 * Describes one menu entry with its route and optional bundle; children nest entries into a tree.
 */
package app.nav

import android.os.Bundle

/**
 * 模块菜单实体
 */
data class ModuleMenu(
        var show: Boolean = true,
        val name: String,
        val icon: Int = 0,
        val routePath: String,
        val relObject: Any? = null,
        val bundle: Bundle? = null,
        val navToActivity: Boolean = false
) {
    /**
     * Body properties are left out of equals, hashCode and copy.
     */
    var children = ArrayList<ModuleMenu>()
    var sortOrder: Int = 0
}
