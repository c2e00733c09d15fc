/*
 * Dagger factory that builds ProfileViewModel objects from a ProfileRepository provider.
 */
package com.quatetix.playlet.profile.viewmodel;

import com.quatetix.playlet.profile.model.ProfileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileViewModelFactory implements dagger.internal.Factory<ProfileViewModel> {
  private final javax.inject.Provider<ProfileRepository> modelProvider;

  public ProfileViewModelFactory(javax.inject.Provider<ProfileRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The repository is fetched from the provider each time, so every get returns a new view
    // model, with sharing of the repository left to the provider's scope.
    return newInstance(modelProvider.get());
  }

  public static ProfileViewModelFactory create(javax.inject.Provider<ProfileRepository> modelProvider) {
    return new ProfileViewModelFactory(modelProvider);
  }

  /**
   * Constructs the view model directly from a repository that has already been resolved.
   */
  public static ProfileViewModel newInstance(ProfileRepository model) {
    return new ProfileViewModel(model);
  }
}
