/*
 * Builds UnlockHistoryViewModel objects for Dagger from a provider of ProfileRepository. get()
 * requests a repository on each call and passes it to newInstance(), so each call returns a
 * distinct view model. Whether repositories are shared depends on how that provider is bound
 * elsewhere.
 */
package com.quatetix.playlet.profile.viewmodel;

import com.quatetix.playlet.profile.model.ProfileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnlockHistoryViewModelFactory implements Factory<UnlockHistoryViewModel> {
  private final Provider<ProfileRepository> modelProvider;

  public UnlockHistoryViewModelFactory(Provider<ProfileRepository> model) {
    this.modelProvider = model;
  }

  public static UnlockHistoryViewModelFactory create(Provider<ProfileRepository> model) {
    return new UnlockHistoryViewModelFactory(model);
  }

  public static UnlockHistoryViewModel newInstance(ProfileRepository model) {
    return new UnlockHistoryViewModel(model);
  }

  @Override
  public UnlockHistoryViewModel get() {
    return newInstance(modelProvider.get());
  }
}
