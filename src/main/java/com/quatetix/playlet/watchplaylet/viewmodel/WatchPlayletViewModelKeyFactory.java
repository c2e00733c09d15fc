/*
 * Supplies the string key that registers the view model in Hilt's view-model key set. Both get()
 * and createKey() delegate to the module's provideViewModelKey, and create() returns one shared
 * instance.
 */
package com.quatetix.playlet.watchplaylet.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class WatchPlayletViewModelKeyFactory implements Factory<String> {
  @Override
   public String get() {
    return createKey();
  }

  public static WatchPlayletViewModelKeyFactory create() {
    return WatchPlayletViewModelKeyFactory.InstanceHolder.INSTANCE;
  }

  public static String createKey() {
    // checkNotNullFromProvides throws if the provides method yields null; here that method returns
    // a constant string.
    return Preconditions.checkNotNullFromProvides(WatchPlayletViewModelModule.ActivityRetainedKeyModule.provideViewModelKey());
  }

  /**
   * The holder class loads only on the first create() call, so the singleton is built lazily
   * without locking.
   */
  private static final class InstanceHolder {
    private static final WatchPlayletViewModelKeyFactory INSTANCE = new WatchPlayletViewModelKeyFactory();
  }
}
