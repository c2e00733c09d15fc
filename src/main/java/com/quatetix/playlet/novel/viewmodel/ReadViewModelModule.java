/*
 * Hilt wiring for ReadViewModel in two Dagger modules. The key-set module, installed in the
 * activity-retained component, adds the view model's class name to Hilt's view model key set; the
 * bind module, installed in the view-model component, maps the same string to ReadViewModel as a
 * ViewModel. The two strings have to match for the view model to be found by its key.
 */
package com.quatetix.playlet.novel.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = ReadViewModel.class
)
public final class ReadViewModelModule {
  private ReadViewModelModule() {
  }

  @dagger.Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class ReadKeySetModule {
    private ReadKeySetModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "com.quatetix.playlet.novel.viewmodel.ReadViewModel";
    }
  }

  @dagger.Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class ReadViewModelBindModule {
    private ReadViewModelBindModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.quatetix.playlet.novel.viewmodel.ReadViewModel")
    public abstract ViewModel bindViewModel(ReadViewModel readViewModel);
  }
}
