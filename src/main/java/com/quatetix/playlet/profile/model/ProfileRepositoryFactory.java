/*
 * Dagger factory that builds a ProfileRepository around a ProfileService: get() takes a service
 * from the held provider each time, while newInstance lets a caller pass a service in directly.
 */
package com.quatetix.playlet.profile.model;

import com.quatetix.playlet.profile.model.service.ProfileService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/** Profile模块Repository工厂 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final Provider<ProfileService> serviceProvider;

  public ProfileRepositoryFactory(Provider<ProfileService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ProfileRepository get() {
    // No caching here: each call asks the provider for a service and wraps it in a new repository.
    return newInstance(serviceProvider.get());
  }

  public static ProfileRepositoryFactory create(Provider<ProfileService> serviceProvider) {
    return new ProfileRepositoryFactory(serviceProvider);
  }

  public static ProfileRepository newInstance(ProfileService service) {
    return new ProfileRepository(service);
  }
}
