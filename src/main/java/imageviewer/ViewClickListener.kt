package imageviewer

import android.view.View

/**
 * Click callback receiving the tapped view, which is never null.
 */
interface ViewClickListener {
    /**
     * onViewClick
     *
     * @param view View
     */
    fun onViewClick(view: View)
}
