/*
 * Builds HomeTabModel instances for Dagger by asking a provider for a HomeRepository at each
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
public final class HomeTabModelFactory implements Factory<HomeTabModel> {
  /**
   * Held as a provider, so the repository is fetched only when a model is built.
   */
  private final javax.inject.Provider<HomeRepository> modelProvider;

  public HomeTabModelFactory(javax.inject.Provider<HomeRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeTabModel get() {
    // Each call constructs a new model around whatever repository the provider returns.
    return newInstance(modelProvider.get());
  }

  public static HomeTabModelFactory create(javax.inject.Provider<HomeRepository> modelProvider) {
    return new HomeTabModelFactory(modelProvider);
  }

  /**
   * Static so a caller already holding a repository can build the model without a factory.
   */
  public static HomeTabModel newInstance(HomeRepository model) {
    return new HomeTabModel(model);
  }
}
