/*
 * Registers MainViewModel with Hilt under its fully qualified class name in two places: a key set
 * in the activity-retained component, and a map from that same name to the view model in the
 * view-model component.
 */
package com.quatetix.playlet.main.viewmodel;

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
    topLevelClass = MainViewModel.class
)
public final class MainViewModelModule {
  private MainViewModelModule() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class MainViewModelKeyModule {
    private MainViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // This string must match the StringKey on bindViewModel character for character, because the
      // set entry and the map entry are paired only by this text.
      return "com.quatetix.playlet.main.viewmodel.MainViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class MainViewModelBindingModule {
    private MainViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.quatetix.playlet.main.viewmodel.MainViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(MainViewModel vm);
  }
}
