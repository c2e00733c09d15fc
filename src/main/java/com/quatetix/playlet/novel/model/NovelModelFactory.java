/*
 * Dagger factory that supplies a NovelRepository built on a NovelService. get() asks the injected
 * provider for a service on each call and passes it to newInstance, which calls the repository
 * constructor directly. create only wraps a provider, and newInstance lets code that already holds
 * a service skip the provider.
 */
package com.quatetix.playlet.novel.model;

import com.quatetix.playlet.novel.model.service.NovelService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NovelModelFactory implements Factory<NovelRepository> {
  private final Provider<NovelService> serviceProvider;

  public NovelModelFactory(Provider<NovelService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NovelRepository get() {
    // The repository is built with whatever service the provider returns at this moment; whether
    // that service is shared depends on how the provider is scoped.
    return newInstance(serviceProvider.get());
  }

  public static NovelModelFactory create(Provider<NovelService> serviceProvider) {
    return new NovelModelFactory(serviceProvider);
  }

  public static NovelRepository newInstance(NovelService service) {
    return new NovelRepository(service);
  }
}
