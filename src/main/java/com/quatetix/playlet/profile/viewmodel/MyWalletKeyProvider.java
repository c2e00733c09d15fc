/*
 * Dagger factory for the string key that marks MyWalletViewModel as a Hilt view model. get and
 * provideKey both return the key module's constant and throw if it is null.
 */
package com.quatetix.playlet.profile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MyWalletKeyProvider implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static MyWalletKeyProvider create() {
    return MyWalletKeyProvider.SingletonHolder.INSTANCE;
  }

  public static String provideKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(MyWalletViewModelModule.MyWalletKeyModule.provideMyWalletKey());
  }

  /**
   * Initialised on first access, so the single shared instance returned by create is built lazily.
   */
  private static final class SingletonHolder {
    private static final MyWalletKeyProvider INSTANCE = new MyWalletKeyProvider();
  }
}
