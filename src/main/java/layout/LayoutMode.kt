/*
 * Three layout choices: vertical, horizontal or grid arrangement.
 */
package layout

enum class LayoutMode {
    VERTICAL,
    HORIZONTAL,
    GRID
}
