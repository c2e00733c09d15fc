/*
 * Dagger factory for a view-model key string. Both get and provideKey return the value of
 * UnlockSeriesViewModelModule.UnlockSeriesViewModelKeySetModule.provideKey() and throw if it is
 * null. create hands out one shared instance.
 */
package com.quatetix.playlet.profile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ProfileViewModelKeyProvider implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static ProfileViewModelKeyProvider create() {
    return ProfileViewModelKeyProvider.SingletonHolder.INSTANCE;
  }

  public static String provideKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(UnlockSeriesViewModelModule.UnlockSeriesViewModelKeySetModule.provideKey());
  }

  /**
   * Lazily initialised on first access, so the shared instance exists only once create has been
   * called.
   */
  private static final class SingletonHolder {
    private static final ProfileViewModelKeyProvider INSTANCE = new ProfileViewModelKeyProvider();
  }
}
