/*
 * Creates LoginViewModel instances for Dagger. get() takes a LoginRepository from the injected
 * provider and hands it to newInstance, which calls the constructor directly. The static create
 * and newInstance let generated component code build the factory or the view model without first
 * holding an instance.
 */
package com.quatetix.playlet.login.viewmodel;

import com.quatetix.playlet.login.model.LoginRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger 2 生成的代码
 * 该代码是根据 ViewModel 的构造函数生成的，用于创建 ViewModel 实例
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class LoginViewModelFactory implements Factory<LoginViewModel> {
  private final javax.inject.Provider<LoginRepository> modelProvider;

  public LoginViewModelFactory(javax.inject.Provider<LoginRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call asks the provider again and builds a new view model; nothing is cached here.
    return newInstance(modelProvider.get());
  }

  public static LoginViewModelFactory create(javax.inject.Provider<LoginRepository> modelProvider) {
    return new LoginViewModelFactory(modelProvider);
  }

  public static LoginViewModel newInstance(LoginRepository model) {
    return new LoginViewModel(model);
  }
}
