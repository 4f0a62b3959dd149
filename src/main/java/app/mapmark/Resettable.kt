/*
 * Gives implementers one reset() with no arguments and no result.
 */
package app.mapmark

/** 轻量重置接口 */
interface Resettable {
    fun reset()
}
