/*
 * Builds SalesRechargeViewModel objects for Dagger, taking a ProfileRepository from the stored
 * provider. get() pulls a repository on every call and passes it through newInstance(), so no view
 * model is cached here. Callers that already hold a repository can call newInstance() directly.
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
public final class SalesRechargeViewModelFactory implements Factory<SalesRechargeViewModel> {
  private final Provider<ProfileRepository> modelProvider;

  public SalesRechargeViewModelFactory(Provider<ProfileRepository> model) {
    this.modelProvider = model;
  }

  public static SalesRechargeViewModelFactory create(Provider<ProfileRepository> model) {
    return new SalesRechargeViewModelFactory(model);
  }

  public static SalesRechargeViewModel newInstance(ProfileRepository model) {
    return new SalesRechargeViewModel(model);
  }

  @Override
  public SalesRechargeViewModel get() {
    return newInstance(modelProvider.get());
  }
}
