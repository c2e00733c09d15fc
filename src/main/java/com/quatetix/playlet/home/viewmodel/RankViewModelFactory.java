/*
 * Builds RankViewModel instances for Dagger by asking a provider for a HomeRepository at each
 * request and passing it to the constructor.
 */
package com.quatetix.playlet.home.viewmodel;

import com.quatetix.playlet.home.model.HomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RankViewModelFactory implements Factory<RankViewModel> {
  /**
   * Held as a provider, so the repository is fetched only when a view model is built.
   */
  private final javax.inject.Provider<HomeRepository> modelProvider;

  public RankViewModelFactory(javax.inject.Provider<HomeRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public RankViewModel get() {
    // Each call constructs a new view model around whatever repository the provider returns.
    return newInstance(modelProvider.get());
  }

  public static RankViewModelFactory create(javax.inject.Provider<HomeRepository> modelProvider) {
    return new RankViewModelFactory(modelProvider);
  }

  /**
   * Static so a caller already holding a repository can build the view model without a factory.
   */
  public static RankViewModel newInstance(HomeRepository model) {
    return new RankViewModel(model);
  }
}
