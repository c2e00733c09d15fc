/*
 * Builds NovelViewModel instances for Dagger. Each get asks the repository provider for a
 * NovelRepository and passes it to newInstance, which calls the constructor, so every call yields
 * a new view model; create only wraps a provider in a new factory.
 */
package com.quatetix.playlet.novel.viewmodel;

import com.quatetix.playlet.novel.model.NovelRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NovelViewModelFactory implements Factory<NovelViewModel> {
  private final Provider<NovelRepository> provider;

  public NovelViewModelFactory(Provider<NovelRepository> provider) {
    this.provider = provider;
  }

  @Override
  public NovelViewModel get() {
    return newInstance(provider.get());
  }

  public static NovelViewModelFactory create(Provider<NovelRepository> provider) {
    return new NovelViewModelFactory(provider);
  }

  public static NovelViewModel newInstance(NovelRepository novelRepository) {
    return new NovelViewModel(novelRepository);
  }
}
