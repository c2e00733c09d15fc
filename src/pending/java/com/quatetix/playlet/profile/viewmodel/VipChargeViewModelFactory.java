package com.quatetix.playlet.profile.viewmodel;

import com.quatetix.playlet.profile.model.ProfileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VipChargeViewModelFactory implements dagger.internal.e<VipChargeViewModel> {
  private final h6.a_2<ProfileRepository> modelProvider;

  public VipChargeViewModelFactory(h6.a_2<ProfileRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public VipChargeViewModel get() {
    return newInstance(modelProvider.get());
  }

  public static VipChargeViewModelFactory create(h6.a_2<ProfileRepository> modelProvider) {
    return new VipChargeViewModelFactory(modelProvider);
  }

  /**
   * Builds directly from a repository, with no provider involved.
   */
  public static VipChargeViewModel newInstance(ProfileRepository model) {
    return new VipChargeViewModel(model);
  }
}
