/*
 * Hilt modules that register VipChargeViewModel. One binds it into the view-model map in the
 * ViewModelComponent. The other adds the same class-name string to the key set in the
 * ActivityRetainedComponent. Because the key set and the map key must agree, the two strings have
 * to match exactly.
 */
package com.quatetix.playlet.profile.viewmodel;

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
    topLevelClass = VipChargeViewModel.class
)
public final class VipChargeViewModelModule {
  private VipChargeViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class VipChargeBindingModule {
    private VipChargeBindingModule() {
    }

    /**
     * Maps the injected view model under its class-name key, so Hilt's factory can construct it on
     * request.
     */
    @Binds
    @IntoMap
    @StringKey("com.quatetix.playlet.profile.viewmodel.VipChargeViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindVipChargeViewModel(VipChargeViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class VipChargeKeyModule {
    private VipChargeKeyModule() {
    }

    /**
     * Adds the key to the set Hilt consults to decide which view models it builds.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideVipChargeKey() {
      return "com.quatetix.playlet.profile.viewmodel.VipChargeViewModel";
    }
  }
}
