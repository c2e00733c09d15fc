/*
 * Builds MainViewModel instances for a Dagger component: the component passes in a Provider of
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
public final class MainViewModelFactory implements Factory<MainViewModel> {
  /**
   * The provider is queried again on every get() call, so whether view models share one repository
   * depends on how MainRepository is scoped.
   */
  private final Provider<MainRepository> modelProvider;

  public MainViewModelFactory(Provider<MainRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(modelProvider.get());
  }

  public static MainViewModelFactory create(Provider<MainRepository> modelProvider) {
    return new MainViewModelFactory(modelProvider);
  }

  public static MainViewModel newInstance(MainRepository model) {
    return new MainViewModel(model);
  }
}
