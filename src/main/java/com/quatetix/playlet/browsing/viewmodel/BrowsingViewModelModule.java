/*
 * Registers BrowsingViewModel with Hilt's ViewModel support through two nested modules. The bind
 * module, installed in the ViewModel component, puts the ViewModel into the Hilt map under its
 * fully qualified class name. The key module, installed in the activity-retained component, adds
 * the same string to the key set that marks which names Hilt may create.
 */
package com.quatetix.playlet.browsing.viewmodel;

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
    topLevelClass = BrowsingViewModel.class
)
public final class BrowsingViewModelModule {
  /**
   * The outer class only groups the two modules and is never instantiated.
   */
  private BrowsingViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BrowsingViewModelBindModule {
    private BrowsingViewModelBindModule() {
    }

    /**
     * The map key here must match the string returned by provideBrowsingViewModelKey exactly, or
     * Hilt will not find this ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.quatetix.playlet.browsing.viewmodel.BrowsingViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindBrowsingViewModel(BrowsingViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class BrowsingViewModelKeyModule {
    private BrowsingViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideBrowsingViewModelKey() {
      return "com.quatetix.playlet.browsing.viewmodel.BrowsingViewModel";
    }
  }
}
