/*
 * Dagger factory that supplies HomeRepository instances. get takes a HomeService from the injected
 * provider and passes it to newInstance, which constructs the repository, so each get call yields
 * a new object. create is the static way to wire in the provider.
 */
package com.quatetix.playlet.home.model;

import com.quatetix.playlet.home.model.service.HomeService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeServiceFactory implements Factory<HomeRepository> {
  private final Provider<HomeService> serviceProvider;

  public HomeServiceFactory(Provider<HomeService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public HomeRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static HomeServiceFactory create(Provider<HomeService> serviceProvider) {
    return new HomeServiceFactory(serviceProvider);
  }

  public static HomeRepository newInstance(HomeService service) {
    return new HomeRepository(service);
  }
}
