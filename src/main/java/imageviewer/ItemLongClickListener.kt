/*
 * Long-press callback for the item at a position, returning a Boolean.
 */
package imageviewer

import android.app.Activity
import android.view.View

interface ItemLongClickListener {
    fun onItemLongClick(activity: Activity?, rootView: View?, position: Int): Boolean
}
