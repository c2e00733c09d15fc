package com.quatetix.playlet.novel.viewmodel;

import com.quatetix.playlet.novel.model.NovelRepository2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReadViewModelFactory implements Factory<ReadViewModel> {
  private final Provider<NovelRepository2> provider;

  public ReadViewModelFactory(Provider<NovelRepository2> provider) {
    this.provider = provider;
  }

  @Override
  public ReadViewModel get() {
    return newInstance(provider.get());
  }

  public static ReadViewModelFactory create(Provider<NovelRepository2> provider) {
    return new ReadViewModelFactory(provider);
  }

  public static ReadViewModel newInstance(NovelRepository2 novelRepository2) {
    return new ReadViewModel(novelRepository2);
  }
}
