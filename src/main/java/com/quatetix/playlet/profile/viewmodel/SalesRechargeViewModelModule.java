/*
 * Registers SalesRechargeViewModel with Hilt under its class-name string. The binds module,
 * installed in the view-model component, places the injected instance into the view-model map
 * keyed by that string. The key-set module, installed in the activity-retained component,
 * contributes the same string to the key set; both literals must match exactly.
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
    topLevelClass = SalesRechargeViewModel.class
)
public final class SalesRechargeViewModelModule {
  private SalesRechargeViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class SalesRechargeViewModelBindsModule {
    private SalesRechargeViewModelBindsModule() {
    }

    /**
     * With no body, Dagger forwards this map entry to the SalesRechargeViewModel binding, so
     * construction happens in that class's factory.
     */
    @Binds
    @IntoMap
    @StringKey("com.quatetix.playlet.profile.viewmodel.SalesRechargeViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(SalesRechargeViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class SalesRechargeViewModelKeySetModule {
    private SalesRechargeViewModelKeySetModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "com.quatetix.playlet.profile.viewmodel.SalesRechargeViewModel";
    }
  }
}
