/*
 * Dagger factory that builds MyWalletViewModel objects from a ProfileRepository provider.
 */
package com.quatetix.playlet.profile.viewmodel;

import com.quatetix.playlet.profile.model.ProfileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyWalletViewModelFactory implements dagger.internal.Factory<MyWalletViewModel> {
  private final javax.inject.Provider<ProfileRepository> modelProvider;

  public MyWalletViewModelFactory(javax.inject.Provider<ProfileRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public MyWalletViewModel get() {
    // Reads the repository from the provider on each call, so every get yields a new view model,
    // and the provider decides whether the repository is shared.
    return newInstance(modelProvider.get());
  }

  public static MyWalletViewModelFactory create(javax.inject.Provider<ProfileRepository> modelProvider) {
    return new MyWalletViewModelFactory(modelProvider);
  }

  /**
   * Builds the view model directly from a repository that has already been resolved.
   */
  public static MyWalletViewModel newInstance(ProfileRepository model) {
    return new MyWalletViewModel(model);
  }
}
