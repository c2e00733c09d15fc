/*
 * Builds RefillHistoryViewModel objects for Dagger from a provider of ProfileRepository. Each
 * get() call asks the provider for a repository and hands it to newInstance(), so every call
 * yields a fresh view model. Whether that repository is shared between view models depends only on
 * how the provider is bound.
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
public final class RefillHistoryViewModelFactory implements Factory<RefillHistoryViewModel> {
  private final Provider<ProfileRepository> modelProvider;

  public RefillHistoryViewModelFactory(Provider<ProfileRepository> model) {
    this.modelProvider = model;
  }

  public static RefillHistoryViewModelFactory create(Provider<ProfileRepository> model) {
    return new RefillHistoryViewModelFactory(model);
  }

  public static RefillHistoryViewModel newInstance(ProfileRepository model) {
    return new RefillHistoryViewModel(model);
  }

  @Override
  public RefillHistoryViewModel get() {
    return newInstance(modelProvider.get());
  }
}
