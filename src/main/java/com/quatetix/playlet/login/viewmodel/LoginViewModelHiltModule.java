/*
 * Registers LoginViewModel with Hilt's view-model lookup through two nested modules that share one
 * string key, the class's fully qualified name. The binds module puts the injected view model into
 * a map under that key inside ViewModelComponent. The key module adds the same string to a key set
 * in ActivityRetainedComponent. Both strings must match exactly for the lookup to pair them.
 */
package com.quatetix.playlet.login.viewmodel;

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

/**
 * Hilt 生成的注解服务模块，用于和ViewModel配置注入绑定
 */
@OriginatingElement(
    topLevelClass = LoginViewModel.class
)
public final class LoginViewModelHiltModule {
  private LoginViewModelHiltModule() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class LoginViewModelBindsModule {
    private LoginViewModelBindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.quatetix.playlet.login.viewmodel.LoginViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(LoginViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class LoginViewModelKeyModule {
    private LoginViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideLoginViewModelKey() {
      // Must stay identical to the @StringKey value on bindViewModel.
      return "com.quatetix.playlet.login.viewmodel.LoginViewModel";
    }
  }
}
