/*
 * Adds no behaviour of its own; it passes its arguments, plus false and 23, to
 * ImageSelectEditProvider.
 */
package com.lanlemex.species.adapter.fieldprovider

import com.elranix.lib_base.base.ui.BaseFragment
import com.lanlemex.species.viewmodel.RecordViewModel

class TextInputFieldProvider(context: BaseFragment<*, *>, isEditMode: Boolean, viewModel: RecordViewModel) :
    ImageSelectEditProvider(context, isEditMode,viewModel,false,23)
