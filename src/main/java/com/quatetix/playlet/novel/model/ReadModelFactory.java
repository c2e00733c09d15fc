/*
 * Dagger factory that supplies a ReadRepository built on a ReadService. get() asks the injected
 * provider for a service on each call and passes it to newInstance, which calls the repository
 * constructor directly. create only wraps a provider, and newInstance lets code that already holds
 * a service skip the provider.
 */
package com.quatetix.playlet.novel.model;

import com.quatetix.playlet.novel.model.service.ReadService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReadModelFactory implements Factory<ReadRepository> {
  private final Provider<ReadService> serviceProvider;

  public ReadModelFactory(Provider<ReadService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ReadRepository get() {
    // The repository is built with whatever service the provider returns at this moment; whether
    // that service is shared depends on how the provider is scoped.
    return newInstance(serviceProvider.get());
  }

  public static ReadModelFactory create(Provider<ReadService> serviceProvider) {
    return new ReadModelFactory(serviceProvider);
  }

  public static ReadRepository newInstance(ReadService service) {
    return new ReadRepository(service);
  }
}
