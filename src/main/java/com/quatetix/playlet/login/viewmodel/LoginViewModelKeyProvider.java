/*
 * Supplies the LoginViewModel key string as a Dagger Factory. get() and provideKey() both call the
 * key module's static method and pass the result through a not-null check, so a null key fails at
 * injection time.
 */
package com.quatetix.playlet.login.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * 提供 ViewModel 的完全限定名称，作为 HiltViewModelMap.KeySet 中的键。
 */
@QualifierMetadata(
    value = "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@DaggerGenerated
@ScopeMetadata
public final class LoginViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static LoginViewModelKeyProvider getInstance() {
    return KeyProviderHolder.INSTANCE;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(LoginViewModelHiltModule.LoginViewModelKeyModule.provideLoginViewModelKey());
  }

  /**
   * The holder class defers creating the single stateless instance until getInstance first runs.
   */
  private static final class KeyProviderHolder {
    private static final LoginViewModelKeyProvider INSTANCE = new LoginViewModelKeyProvider();
  }
}
