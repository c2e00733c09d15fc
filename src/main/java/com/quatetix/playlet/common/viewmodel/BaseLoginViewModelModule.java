/*
 * Registers BaseLoginViewModel with Hilt's ViewModel support in two parts. KeySetModule, in the
 * activity-retained component, adds the class name to the key set. ViewModelBindingModule, in the
 * ViewModel component, binds the view model into the ViewModel map under the same string. The two
 * strings must match, so that a key taken from the set also finds the binding in the map.
 */
package com.quatetix.playlet.common.viewmodel;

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
    topLevelClass = BaseLoginViewModel.class
)
public final class BaseLoginViewModelModule {
  private BaseLoginViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeySetModule {
    private KeySetModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "com.quatetix.playlet.common.viewmodel.BaseLoginViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.quatetix.playlet.common.viewmodel.BaseLoginViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(BaseLoginViewModel vm);
  }
}
