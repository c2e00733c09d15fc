/*
 * Registers HomeViewModel with Hilt's view model lookup through two modules that must agree on one
 * key. The ViewModelComponent module binds the instance into a map keyed by class name, and the
 * ActivityRetainedComponent module adds that same name to a key set.
 */
package com.quatetix.playlet.home.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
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
    topLevelClass = HomeViewModel.class
)
public final class HomeViewModelHiltModule {
  /**
   * Private constructor keeps this outer class as a namespace only.
   */
  private HomeViewModelHiltModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class HomeViewModelBindsModule {
    private HomeViewModelBindsModule() {
    }

    /**
     * The key is the view model's fully qualified class name; moving or renaming the class means
     * updating it here and in provideHomeViewModelKey.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.quatetix.playlet.home.viewmodel.HomeViewModel")
    public abstract ViewModel bindHomeViewModel(HomeViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class HomeViewModelKeySetModule {
    private HomeViewModelKeySetModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideHomeViewModelKey() {
      // Must stay identical to the map key on bindHomeViewModel.
      return "com.quatetix.playlet.home.viewmodel.HomeViewModel";
    }
  }
}
