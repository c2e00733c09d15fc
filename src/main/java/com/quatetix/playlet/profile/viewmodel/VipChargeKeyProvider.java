/*
 * Dagger factory for the string key that marks VipChargeViewModel as a Hilt view model. get and
 * provideKey both return the key module's constant and throw if it is null.
 */
package com.quatetix.playlet.profile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class VipChargeKeyProvider implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static VipChargeKeyProvider create() {
    return VipChargeKeyProvider.SingletonHolder.INSTANCE;
  }

  public static String provideKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(VipChargeViewModelModule.VipChargeKeyModule.provideVipChargeKey());
  }

  /**
   * Initialised on first use, so the single instance returned by create is created lazily.
   */
  private static final class SingletonHolder {
    private static final VipChargeKeyProvider INSTANCE = new VipChargeKeyProvider();
  }
}
