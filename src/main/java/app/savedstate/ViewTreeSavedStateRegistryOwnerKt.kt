package app.savedstate

import android.view.View
import androidx.savedstate.R

/**
 * Set the [SavedStateRegistryOwner] associated with this [View] subtree.
 *
 * @param savedStateRegistryOwner [SavedStateRegistryOwner] to set
 */
fun View.setViewTreeSavedStateRegistryOwner(savedStateRegistryOwner: SavedStateRegistryOwner?) {
    // Passing null replaces any owner stored under this tag for this view.
    setTag(R.id.view_tree_saved_state_registry_owner, savedStateRegistryOwner)
}
