/*
 * Supplies the string key under which NovelViewModel is entered in Hilt's view model key set, by
 * delegating to NovelKeySetModule.provideKey. The factory holds no state, so create hands out one
 * shared instance, which the JVM builds when the holder class is first loaded, on the first create
 * call.
 */
package com.quatetix.playlet.novel.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class NovelViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static NovelViewModelKeyProvider create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns the key from NovelKeySetModule, passed through Preconditions.checkNotNullFromProvides.
   */
  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(NovelViewModelModule.NovelKeySetModule.provideKey());
  }

  private static final class InstanceHolder {
    private static final NovelViewModelKeyProvider INSTANCE = new NovelViewModelKeyProvider();
  }
}
