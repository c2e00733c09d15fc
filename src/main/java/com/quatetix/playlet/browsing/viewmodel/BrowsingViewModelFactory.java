/*
 * Supplies BrowsingViewModel instances to Dagger by fetching a BrowsingRepository from the held
 * provider and passing it to the ViewModel constructor. Each get() builds a new ViewModel with a
 * freshly requested repository, while newInstance() builds one from a repository the caller
 * already has.
 */
package com.quatetix.playlet.browsing.viewmodel;

import com.quatetix.playlet.browsing.model.BrowsingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrowsingViewModelFactory implements Factory<BrowsingViewModel> {
  private final Provider<BrowsingRepository> modelProvider;

  public BrowsingViewModelFactory(Provider<BrowsingRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public BrowsingViewModel get() {
    // The repository is resolved per call, so whether two ViewModels share one depends on how the
    // provider is scoped.
    return newInstance(modelProvider.get());
  }

  public static BrowsingViewModelFactory create(Provider<BrowsingRepository> modelProvider) {
    return new BrowsingViewModelFactory(modelProvider);
  }

  public static BrowsingViewModel newInstance(BrowsingRepository model) {
    return new BrowsingViewModel(model);
  }
}
