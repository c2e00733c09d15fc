package com.quatetix.playlet.profile.viewmodel;

import com.quatetix.playlet.profile.model.ProfileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BonusHistoryViewModelFactory implements dagger.internal.e<BonusHistoryViewModel> {
  private final h6.a_2<ProfileRepository> modelProvider;

  public BonusHistoryViewModelFactory(h6.a_2<ProfileRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public BonusHistoryViewModel get() {
    return newInstance(modelProvider.get());
  }

  public static BonusHistoryViewModelFactory create(h6.a_2<ProfileRepository> modelProvider) {
    return new BonusHistoryViewModelFactory(modelProvider);
  }

  /**
   * Builds directly from a repository, with no provider involved.
   */
  public static BonusHistoryViewModel newInstance(ProfileRepository model) {
    return new BonusHistoryViewModel(model);
  }
}
