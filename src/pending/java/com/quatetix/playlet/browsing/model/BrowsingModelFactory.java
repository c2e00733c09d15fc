package com.quatetix.playlet.browsing.model;

import com.quatetix.playlet.browsing.model.service.BrowsingService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import h6.a_2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrowsingModelFactory implements Factory<BrowsingRepository> {
  private final a_2<BrowsingService> browsingServiceProvider;

  public BrowsingModelFactory(a_2<BrowsingService> browsingServiceProvider) {
    this.browsingServiceProvider = browsingServiceProvider;
  }

  @Override
  public BrowsingRepository get() {
    // Every call builds a new BrowsingRepository from whatever the provider yields. This factory
    // never keeps the instance.
    return newInstance(browsingServiceProvider.get());
  }

  public static BrowsingModelFactory create(a_2<BrowsingService> browsingServiceProvider) {
    return new BrowsingModelFactory(browsingServiceProvider);
  }

  public static BrowsingRepository newInstance(BrowsingService browsingService) {
    return new BrowsingRepository(browsingService);
  }
}
