/*
 * Builds SearchViewModel instances for Dagger by asking a provider for a HomeRepository at each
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
public final class SearchViewModelFactory implements Factory<SearchViewModel> {
  /**
   * Held as a provider, so the repository is fetched only when a view model is built.
   */
  private final javax.inject.Provider<HomeRepository> modelProvider;

  public SearchViewModelFactory(javax.inject.Provider<HomeRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchViewModel get() {
    // Each call constructs a new view model around whatever repository the provider returns.
    return newInstance(modelProvider.get());
  }

  public static SearchViewModelFactory create(javax.inject.Provider<HomeRepository> modelProvider) {
    return new SearchViewModelFactory(modelProvider);
  }

  /**
   * Static so a caller already holding a repository can build the view model without a factory.
   */
  public static SearchViewModel newInstance(HomeRepository model) {
    return new SearchViewModel(model);
  }
}
