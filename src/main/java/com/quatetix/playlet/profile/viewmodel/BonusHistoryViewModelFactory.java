/*
 * Dagger factory that builds BonusHistoryViewModel objects from a ProfileRepository provider.
 */
package com.quatetix.playlet.profile.viewmodel;

import com.quatetix.playlet.profile.model.ProfileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BonusHistoryViewModelFactory implements dagger.internal.Factory<BonusHistoryViewModel> {
  private final javax.inject.Provider<ProfileRepository> modelProvider;

  public BonusHistoryViewModelFactory(javax.inject.Provider<ProfileRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public BonusHistoryViewModel get() {
    // The repository is pulled from the provider on every call, so each get builds a new view
    // model, and the provider's scope decides whether the repository is shared.
    return newInstance(modelProvider.get());
  }

  public static BonusHistoryViewModelFactory create(javax.inject.Provider<ProfileRepository> modelProvider) {
    return new BonusHistoryViewModelFactory(modelProvider);
  }

  /**
   * Lets callers that already hold a repository build the view model without going through a
   * provider.
   */
  public static BonusHistoryViewModel newInstance(ProfileRepository model) {
    return new BonusHistoryViewModel(model);
  }
}
