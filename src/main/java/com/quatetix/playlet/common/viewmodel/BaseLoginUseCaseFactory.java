/*
 * Dagger factory that produces AccountViewModel objects from a BaseLoginService. get asks the
 * provider for a service on every call and passes it to newInstance, so each call yields a fresh
 * view model. create only wraps the provider in a new factory.
 */
package com.quatetix.playlet.common.viewmodel;

import com.quatetix.playlet.common.service.BaseLoginService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseLoginUseCaseFactory implements Factory<AccountViewModel> {
  private final javax.inject.Provider<BaseLoginService> provider;

  public BaseLoginUseCaseFactory(javax.inject.Provider<BaseLoginService> provider) {
    this.provider = provider;
  }

  @Override
  public AccountViewModel get() {
    return newInstance(provider.get());
  }

  public static BaseLoginUseCaseFactory create(javax.inject.Provider<BaseLoginService> provider) {
    return new BaseLoginUseCaseFactory(provider);
  }

  public static AccountViewModel newInstance(BaseLoginService loginService) {
    return new AccountViewModel(loginService);
  }
}
