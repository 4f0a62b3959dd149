/*
 * Holds one MainViewModel in a public final field and passes it on as a Callback, adding no
 * methods of its own.
 */
package com.dravivia.module_main.viewmodel;

import callback.Callback;

public final class MainViewModelHolder implements Callback {
  public final MainViewModel viewModel;

  public MainViewModelHolder(MainViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
