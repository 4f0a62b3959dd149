/*
 * Passes a view model's loading events to show and dismiss callbacks while the owner's lifecycle
 * is active.
 */
package com.dravivia.base.ext

import androidx.lifecycle.LifecycleOwner
import com.elranix.lib_base.mvvm.core.MvvmViewModel

fun MvvmViewModel.observeDialog(
    owner: LifecycleOwner,
    show: (String?) -> Unit,
    dismiss: () -> Unit
) {
    events.loading.observe(owner) { model ->
        if (model.loadingType == 1) {
            if (model.show) show(model.loadingMsg) else dismiss()
        }
    }
}
