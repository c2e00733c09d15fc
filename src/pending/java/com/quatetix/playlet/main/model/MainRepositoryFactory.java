package com.quatetix.playlet.main.model;

import com.quatetix.playlet.main.model.service.MainService;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.e;

import h6.a_2;

/**
 * Every get() builds a new MainRepository; nothing is cached here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainRepositoryFactory implements e<MainRepository> {
  private final a_2<MainService> provider;

  public MainRepositoryFactory(a_2<MainService> provider) {
    this.provider = provider;
  }

  @Override
  public MainRepository get() {
    // Each call asks provider again for the service before constructing.
    return newInstance(provider.get());
  }

  public static MainRepositoryFactory create(a_2<MainService> provider) {
    return new MainRepositoryFactory(provider);
  }

  public static MainRepository newInstance(MainService mainService) {
    return new MainRepository(mainService);
  }
}
