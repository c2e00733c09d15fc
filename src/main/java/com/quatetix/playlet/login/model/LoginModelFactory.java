/*
 * Supplies LoginRepository instances for injection. get pulls a LoginService from the held
 * provider and passes it to newInstance, which builds a new repository on every call. create is
 * the static way to wrap a provider in a factory.
 */
package com.quatetix.playlet.login.model;

import com.quatetix.playlet.login.model.service.LoginService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class LoginModelFactory implements Factory<LoginRepository> {
  private final Provider<LoginService> loginServiceProvider;

  public LoginModelFactory(Provider<LoginService> loginServiceProvider) {
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public LoginRepository get() {
    return newInstance(loginServiceProvider.get());
  }

  public static LoginModelFactory create(Provider<LoginService> loginServiceProvider) {
    return new LoginModelFactory(loginServiceProvider);
  }

  public static LoginRepository newInstance(LoginService loginService) {
    return new LoginRepository(loginService);
  }
}
