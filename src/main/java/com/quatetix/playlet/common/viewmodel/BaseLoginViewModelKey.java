/*
 * Dagger factory for the string key that BaseLoginViewModelModule.KeySetModule adds to Hilt's
 * ViewModel key set. provideKey calls that module and fails if it returns null. create hands out
 * one shared instance, built when the nested holder class is first loaded.
 */
package com.quatetix.playlet.common.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BaseLoginViewModelKey implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static BaseLoginViewModelKey create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(BaseLoginViewModelModule.KeySetModule.provideKey());
  }

  private static final class InstanceHolder {
    private static final BaseLoginViewModelKey INSTANCE = new BaseLoginViewModelKey();
  }
}
