/*
 * Builds a BrowsingRepository for Dagger by taking a BrowsingService from the held provider and
 * passing it to the repository constructor. get() asks the provider again on every call, so each
 * call builds a new repository. create() wraps a provider for wiring, and newInstance() builds a
 * repository directly from a service.
 */
package com.quatetix.playlet.browsing.model;

import com.quatetix.playlet.browsing.model.service.BrowsingService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrowsingModelFactory implements Factory<BrowsingRepository> {
  private final Provider<BrowsingService> browsingServiceProvider;

  public BrowsingModelFactory(Provider<BrowsingService> browsingServiceProvider) {
    this.browsingServiceProvider = browsingServiceProvider;
  }

  @Override
  public BrowsingRepository get() {
    // The dependency is fetched at call time, not at construction, so the provider is only used
    // when a repository is requested.
    return newInstance(browsingServiceProvider.get());
  }

  public static BrowsingModelFactory create(Provider<BrowsingService> browsingServiceProvider) {
    return new BrowsingModelFactory(browsingServiceProvider);
  }

  public static BrowsingRepository newInstance(BrowsingService browsingService) {
    return new BrowsingRepository(browsingService);
  }
}
