/*
 * Builds SettingViewModel objects for Dagger from a provider of ProfileRepository. get() fetches a
 * repository each time and forwards it to newInstance(), producing a new view model per call.
 * Sharing of the repository is decided by the provider's binding, not here.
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
public final class SettingViewModelFactory implements Factory<SettingViewModel> {
  private final Provider<ProfileRepository> modelProvider;

  public SettingViewModelFactory(Provider<ProfileRepository> model) {
    this.modelProvider = model;
  }

  public static SettingViewModelFactory create(Provider<ProfileRepository> model) {
    return new SettingViewModelFactory(model);
  }

  public static SettingViewModel newInstance(ProfileRepository model) {
    return new SettingViewModel(model);
  }

  @Override
  public SettingViewModel get() {
    return newInstance(modelProvider.get());
  }
}
