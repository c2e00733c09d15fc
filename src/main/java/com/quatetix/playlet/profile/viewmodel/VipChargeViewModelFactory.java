/*
 * Dagger factory that builds VipChargeViewModel objects from a ProfileRepository provider.
 */
package com.quatetix.playlet.profile.viewmodel;

import com.quatetix.playlet.profile.model.ProfileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VipChargeViewModelFactory implements dagger.internal.Factory<VipChargeViewModel> {
  private final javax.inject.Provider<ProfileRepository> modelProvider;

  public VipChargeViewModelFactory(javax.inject.Provider<ProfileRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public VipChargeViewModel get() {
    // Fetches the repository from the provider on each call, so each get yields a fresh view
    // model, and the provider decides whether the repository is shared.
    return newInstance(modelProvider.get());
  }

  public static VipChargeViewModelFactory create(javax.inject.Provider<ProfileRepository> modelProvider) {
    return new VipChargeViewModelFactory(modelProvider);
  }

  /**
   * Builds the view model directly from a repository that has already been resolved.
   */
  public static VipChargeViewModel newInstance(ProfileRepository model) {
    return new VipChargeViewModel(model);
  }
}
