package app.savedstate

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

/**
 * Combines a [LifecycleOwner]
 * with a [SavedStateRegistry].
 */
interface SavedStateRegistryOwner : LifecycleOwner {

    /**
     * The [SavedStateRegistry] owned by this SavedStateRegistryOwner
     */
    val savedStateRegistry: SavedStateRegistry
}
