/*
 * Registers WatchPlayletViewModel with Hilt's view-model support through two nested modules.
 * ViewModelBindingModule, installed in the view-model component, puts the instance into a map
 * under the class's fully qualified name. ActivityRetainedKeyModule, installed in the
 * activity-retained component, adds that same name to a key set. Both entries use the same literal
 * string.
 */
package com.quatetix.playlet.watchplaylet.viewmodel;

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
    topLevelClass = WatchPlayletViewModel.class
)
public final class WatchPlayletViewModelModule {
  /**
   * The private constructor keeps outside code from creating this holder of nested modules.
   */
  private WatchPlayletViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    @Binds
    @StringKey("com.quatetix.playlet.watchplaylet.viewmodel.WatchPlayletViewModel")
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(WatchPlayletViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ActivityRetainedKeyModule {
    private ActivityRetainedKeyModule() {
    }

    /**
     * This static method is also called directly by WatchPlayletViewModelKeyFactory.createKey.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return "com.quatetix.playlet.watchplaylet.viewmodel.WatchPlayletViewModel";
    }
  }
}
