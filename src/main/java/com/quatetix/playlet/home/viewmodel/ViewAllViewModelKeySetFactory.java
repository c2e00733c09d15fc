/*
 * Supplies ViewAllViewModel's key-set entry to Dagger by calling the key set module's provider
 * method and rejecting a null result.
 */
package com.quatetix.playlet.home.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewAllViewModelKeySetFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKeySetValue();
  }

  public static ViewAllViewModelKeySetFactory create() {
    // One shared instance is enough because the factory holds no state.
    return ViewAllViewModelKeySetHolder.INSTANCE;
  }

  public static String provideKeySetValue() {
    // checkNotNullFromProvides throws if the provider method returns null.
    return Preconditions.checkNotNullFromProvides(ViewAllViewModelHiltModule.ViewAllViewModelKeySetModule.provideViewAllViewModelKey());
  }

  /**
   * Loaded on the first create call, so the single instance is built lazily.
   */
  private static final class ViewAllViewModelKeySetHolder {
    private static final ViewAllViewModelKeySetFactory INSTANCE = new ViewAllViewModelKeySetFactory();
  }
}
