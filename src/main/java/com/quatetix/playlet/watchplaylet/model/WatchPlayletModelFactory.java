/*
 * Builds a WatchPlayletRepository around a WatchPlayletService for Dagger. get() asks the held
 * provider for a service on every call and passes it to newInstance, which calls the repository
 * constructor. create() wraps a provider in a new factory, and no scope is applied here, so each
 * get() yields a separate repository.
 */
package com.quatetix.playlet.watchplaylet.model;

import com.quatetix.playlet.watchplaylet.model.service.WatchPlayletService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchPlayletModelFactory implements Factory<WatchPlayletRepository> {
  private final Provider<WatchPlayletService> watchPlayletServiceProvider;

  public WatchPlayletModelFactory(Provider<WatchPlayletService> watchPlayletServiceProvider) {
    this.watchPlayletServiceProvider = watchPlayletServiceProvider;
  }

  @Override
  public WatchPlayletRepository get() {
    return newInstance(watchPlayletServiceProvider.get());
  }

  public static WatchPlayletModelFactory create(
      Provider<WatchPlayletService> watchPlayletServiceProvider) {
    return new WatchPlayletModelFactory(watchPlayletServiceProvider);
  }

  public static WatchPlayletRepository newInstance(WatchPlayletService watchPlayletService) {
    return new WatchPlayletRepository(watchPlayletService);
  }
}
