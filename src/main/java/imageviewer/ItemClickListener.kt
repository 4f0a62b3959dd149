package imageviewer

import android.app.Activity
import android.view.View

/**
 * Item tap callback; activity and rootView may both be null.
 */
interface ItemClickListener {
    /**
     * onItemClick
     *
     * @param activity Activity?
     * @param rootView View?
     * @param position Int
     */
    fun onItemClick(activity: Activity?, rootView: View?, position: Int)
}
