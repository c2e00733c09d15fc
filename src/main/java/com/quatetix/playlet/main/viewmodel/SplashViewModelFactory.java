/*
 * Builds SplashViewModel instances for a Dagger component: the component passes in a Provider of
 * MainRepository, and each get() pulls a repository from it and hands it to the constructor
 * through the static newInstance.
 */
package com.quatetix.playlet.main.viewmodel;

import com.quatetix.playlet.main.model.MainRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class SplashViewModelFactory implements Factory<SplashViewModel> {
  /**
   * The provider is queried again on every get() call, so whether view models share one repository
   * depends on how MainRepository is scoped.
   */
  private final Provider<MainRepository> modelProvider;

  public SplashViewModelFactory(Provider<MainRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(modelProvider.get());
  }

  public static SplashViewModelFactory create(Provider<MainRepository> modelProvider) {
    return new SplashViewModelFactory(modelProvider);
  }

  public static SplashViewModel newInstance(MainRepository model) {
    return new SplashViewModel(model);
  }
}
