/*
 * Builds MainRepository objects for Dagger. get pulls a MainService from the held provider and
 * passes it to newInstance, which calls the constructor, so each get call returns a new
 * repository.
 */
package com.quatetix.playlet.main.model;

import com.quatetix.playlet.main.model.service.MainService;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainRepositoryFactory implements Factory<MainRepository> {
  private final Provider<MainService> provider;

  public MainRepositoryFactory(Provider<MainService> provider) {
    this.provider = provider;
  }

  @Override
  public MainRepository get() {
    return newInstance(provider.get());
  }

  /**
   * Only wraps the provider; no service is fetched until get is called.
   */
  public static MainRepositoryFactory create(Provider<MainService> provider) {
    return new MainRepositoryFactory(provider);
  }

  public static MainRepository newInstance(MainService mainService) {
    return new MainRepository(mainService);
  }
}
