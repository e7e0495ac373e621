package com.tools.screenshot.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import app.doodle.common.arch.ViewModelFactory;

import dagger.Provides;

import java.util.Map;

import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Provides the one ViewModelProvider.Factory built over the class-keyed view model map.
 */
@dagger.Module
public class ViewModelModule {
  @Provides
  @Singleton
  ViewModelProvider.Factory factory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new ViewModelFactory(creators);
  }
}
