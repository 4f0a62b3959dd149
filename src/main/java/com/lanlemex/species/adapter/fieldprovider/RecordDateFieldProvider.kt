/*
 * Reuses the image-select edit provider for record dates, passing true and 22, and turns on
 * multi-select at construction.
 */
package com.lanlemex.species.adapter.fieldprovider

import com.elranix.lib_base.base.ui.BaseFragment
import com.lanlemex.species.viewmodel.RecordViewModel

class RecordDateFieldProvider(context: BaseFragment<*, *>, editable: Boolean, viewModel: RecordViewModel) :
    ImageSelectEditProvider(context, editable, viewModel, true, 22) {
    init {
        multiSelect = true
    }
}
