/*
 * Registers four view models in a map keyed by their class, so a single factory can build any of
 * them by class. Each abstract method binds a concrete type as ViewModel; Dagger reads the
 * methods' annotations and never calls them.
 */
package com.tools.screenshot.viewmodel;

import android.arch.lifecycle.ViewModel;

import app.doodle.common.arch.ViewModelKey;

import com.tools.screenshot.editing.image.EditViewModel;
import com.tools.screenshot.main.MainViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class ViewModelBindingModule {
  /**
   * Another view model is added by writing another method like these, with its own class as the
   * key.
   */
  @Binds
  @IntoMap
  @ViewModelKey(EditViewModel.class)
  public abstract ViewModel editViewModel(EditViewModel viewModel);

  @Binds
  @IntoMap
  @ViewModelKey(DeleteMediaViewModel.class)
  public abstract ViewModel deleteMediaViewModel(DeleteMediaViewModel viewModel);

  @Binds
  @IntoMap
  @ViewModelKey(RenameFileViewModel.class)
  public abstract ViewModel renameViewModel(RenameFileViewModel viewModel);

  @Binds
  @IntoMap
  @ViewModelKey(MainViewModel.class)
  public abstract ViewModel mainViewModel(MainViewModel viewModel);
}
