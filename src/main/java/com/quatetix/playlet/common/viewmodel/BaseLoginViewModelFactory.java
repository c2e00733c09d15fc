/*
 * Dagger factory that builds a BaseLoginViewModel around an AccountViewModel. Each get call pulls
 * an AccountViewModel from the provider and constructs a new BaseLoginViewModel with it through
 * newInstance. create just wraps the provider in a factory.
 */
package com.quatetix.playlet.common.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseLoginViewModelFactory implements Factory<BaseLoginViewModel> {
  private final javax.inject.Provider<AccountViewModel> provider;

  public BaseLoginViewModelFactory(javax.inject.Provider<AccountViewModel> provider) {
    this.provider = provider;
  }

  @Override
  public BaseLoginViewModel get() {
    return newInstance(provider.get());
  }

  public static BaseLoginViewModelFactory create(javax.inject.Provider<AccountViewModel> provider) {
    return new BaseLoginViewModelFactory(provider);
  }

  public static BaseLoginViewModel newInstance(AccountViewModel accountViewModel) {
    return new BaseLoginViewModel(accountViewModel);
  }
}
