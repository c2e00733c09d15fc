/*
 * Provides the BrowsingViewModel map-key string to Dagger by calling
 * BrowsingViewModelKeyModule.provideBrowsingViewModelKey and rejecting a null result. The factory
 * holds no state, so create() returns one shared instance from a holder class, and get() delegates
 * to provideKey().
 */
package com.quatetix.playlet.browsing.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BrowsingViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static BrowsingViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Null check on the value returned by the provides method
  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(BrowsingViewModelModule.BrowsingViewModelKeyModule.provideBrowsingViewModelKey());
  }

  /**
   * The holder is initialised on first access to INSTANCE, giving lazy, thread-safe creation
   * through JVM class initialisation.
   */
  private static final class InstanceHolder {
    private static final BrowsingViewModelKeyFactory INSTANCE = new BrowsingViewModelKeyFactory();
  }
}
