package com.quatetix.playlet.profile.viewmodel;

import com.quatetix.playlet.profile.model.ProfileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyWalletViewModelFactory implements dagger.internal.e<MyWalletViewModel> {
  private final h6.a_2<ProfileRepository> modelProvider;

  public MyWalletViewModelFactory(h6.a_2<ProfileRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public MyWalletViewModel get() {
    return newInstance(modelProvider.get());
  }

  public static MyWalletViewModelFactory create(h6.a_2<ProfileRepository> modelProvider) {
    return new MyWalletViewModelFactory(modelProvider);
  }

  /**
   * Builds directly from a repository, with no provider involved.
   */
  public static MyWalletViewModel newInstance(ProfileRepository model) {
    return new MyWalletViewModel(model);
  }
}
