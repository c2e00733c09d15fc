/*
 * Builds ReadViewModel instances for Dagger. Each get asks the repository provider for a
 * ReadRepository and passes it to newInstance, which calls the constructor, so every call yields a
 * new view model; create only wraps a provider in a new factory.
 */
package com.quatetix.playlet.novel.viewmodel;

import com.quatetix.playlet.novel.model.ReadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReadViewModelFactory implements Factory<ReadViewModel> {
  private final Provider<ReadRepository> provider;

  public ReadViewModelFactory(Provider<ReadRepository> provider) {
    this.provider = provider;
  }

  @Override
  public ReadViewModel get() {
    return newInstance(provider.get());
  }

  public static ReadViewModelFactory create(Provider<ReadRepository> provider) {
    return new ReadViewModelFactory(provider);
  }

  public static ReadViewModel newInstance(ReadRepository novelRepository2) {
    return new ReadViewModel(novelRepository2);
  }
}
