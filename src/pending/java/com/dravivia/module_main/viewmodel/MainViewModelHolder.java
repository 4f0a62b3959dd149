package com.dravivia.module_main.viewmodel;

import callback.ViewModelCallback;

public final class MainViewModelHolder implements ViewModelCallback {
  public final MainViewModel viewModel;

  /**
   * Stores the given view model as is; nothing here checks it for null.
   */
  public MainViewModelHolder(MainViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
