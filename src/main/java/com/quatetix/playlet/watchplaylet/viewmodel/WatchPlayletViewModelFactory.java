/*
 * Builds WatchPlayletViewModel instances for Dagger. get() takes a repository from the injected
 * provider and passes it to newInstance, which calls the constructor. The static create and
 * newInstance let generated code build the factory or the model without an existing factory
 * instance.
 */
package com.quatetix.playlet.watchplaylet.viewmodel;

import com.quatetix.playlet.watchplaylet.model.WatchPlayletRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchPlayletViewModelFactory implements Factory<WatchPlayletViewModel> {
  private final Provider<WatchPlayletRepository> repositoryProvider;

  public WatchPlayletViewModelFactory(Provider<WatchPlayletRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
   public WatchPlayletViewModel get() {
    // The provider is asked again on every get(), so whether two view models share one repository
    // depends on how that provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static WatchPlayletViewModelFactory create(
      Provider<WatchPlayletRepository> repositoryProvider) {
    return new WatchPlayletViewModelFactory(repositoryProvider);
  }

  public static WatchPlayletViewModel newInstance(WatchPlayletRepository repository) {
    return new WatchPlayletViewModel(repository);
  }
}
