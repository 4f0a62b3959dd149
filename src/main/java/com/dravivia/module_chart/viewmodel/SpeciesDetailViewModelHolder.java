/*
 * Holds a SpeciesDetailViewModel in a public final field and implements the Callback interface
 * without adding methods of its own.
 */
package com.dravivia.module_chart.viewmodel;

import callback.Callback;

public final class SpeciesDetailViewModelHolder implements Callback {
    public final SpeciesDetailViewModel viewModel;

    public SpeciesDetailViewModelHolder(SpeciesDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
