/*
 * Builds UnlockSeriesViewModel objects for Dagger from a stored provider of ProfileRepository.
 * Each get() call fetches a repository and passes it through newInstance(), creating a new view
 * model every time. newInstance() can also be called directly when a repository is already at
 * hand.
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
public final class UnlockSeriesViewModelFactory implements Factory<UnlockSeriesViewModel> {
  private final Provider<ProfileRepository> modelProvider;

  public UnlockSeriesViewModelFactory(Provider<ProfileRepository> model) {
    this.modelProvider = model;
  }

  public static UnlockSeriesViewModelFactory create(Provider<ProfileRepository> model) {
    return new UnlockSeriesViewModelFactory(model);
  }

  public static UnlockSeriesViewModel newInstance(ProfileRepository model) {
    return new UnlockSeriesViewModel(model);
  }

  @Override
  public UnlockSeriesViewModel get() {
    return newInstance(modelProvider.get());
  }
}
