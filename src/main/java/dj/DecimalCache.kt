/*
 * Holds a disabled flag and four empty per-thread DecimalFormat slots.
 */
package dj

import java.text.DecimalFormat

internal object DecimalCache {
    val enabled = false

    val locals = Array(4 * 1) { ThreadLocal<DecimalFormat>() }

}
