/*
 * Exposes a checked state and a toggle() action for linked controls.
 */
package app.mapmark

/**
 * Toggle 控件联动接口。
 */
interface ToggleControl {
    val isChecked: Boolean
    fun toggle()
}
