/*
 * Holds one NewRecordViewModel in a final field and exposes it as a Callback implementation.
 */
package com.dravivia.module_work.viewmodel;

import callback.Callback;

public final class NewRecordViewModelHolder implements Callback {
    public final NewRecordViewModel viewModel;

    public NewRecordViewModelHolder(NewRecordViewModel newRecordViewModel) {
        this.viewModel = newRecordViewModel;
    }
}
