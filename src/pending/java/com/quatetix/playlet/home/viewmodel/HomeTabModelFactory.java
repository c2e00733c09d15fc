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
  private final h6.a_2<HomeRepository> modelProvider;

  public HomeTabModelFactory(h6.a_2<HomeRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeTabModel get() {
    // modelProvider.get() runs on each call, not once in the constructor.
    return newInstance(modelProvider.get());
  }

  public static HomeTabModelFactory create(h6.a_2<HomeRepository> modelProvider) {
    return new HomeTabModelFactory(modelProvider);
  }

  public static HomeTabModel newInstance(HomeRepository model) {
    return new HomeTabModel(model);
  }
}
