/*
 * Turns getChildAt's null for a bad index into an IndexOutOfBoundsException.
 */
package app.anim

import android.view.View
import android.view.ViewGroup

fun ViewGroup.getChildAtOrThrow(index: Int): View {
    return getChildAt(index) ?: throw IndexOutOfBoundsException(
        "Index: $index, Size: ${childCount}"
    )
}
