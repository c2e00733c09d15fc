/*
 * Dagger factory for the string key that marks BonusHistoryViewModel as a Hilt view model. Both
 * get and provideKey return the key module's constant and throw if it is null. create returns one
 * shared instance.
 */
package com.quatetix.playlet.profile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BonusHistoryKeyProvider implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static BonusHistoryKeyProvider create() {
    return BonusHistoryKeyProvider.SingletonHolder.INSTANCE;
  }

  public static String provideKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(BonusHistoryViewModelModule.BonusHistoryKeyModule.provideBonusHistoryKey());
  }

  /**
   * The holder class is initialised on first use, so the single instance is built lazily when
   * create is first called.
   */
  private static final class SingletonHolder {
    private static final BonusHistoryKeyProvider INSTANCE = new BonusHistoryKeyProvider();
  }
}
