/*
 * Builds TopUpViewModel objects for Dagger from a ProfileRepository provider. Every get() call
 * asks the provider for a repository and passes it to newInstance(), which returns a new view
 * model. Nothing is cached in this class.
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
public final class TopUpViewModelFactory implements Factory<TopUpViewModel> {
  private final Provider<ProfileRepository> modelProvider;

  public TopUpViewModelFactory(Provider<ProfileRepository> model) {
    this.modelProvider = model;
  }

  public static TopUpViewModelFactory create(Provider<ProfileRepository> model) {
    return new TopUpViewModelFactory(model);
  }

  public static TopUpViewModel newInstance(ProfileRepository model) {
    return new TopUpViewModel(model);
  }

  @Override
  public TopUpViewModel get() {
    return newInstance(modelProvider.get());
  }
}
