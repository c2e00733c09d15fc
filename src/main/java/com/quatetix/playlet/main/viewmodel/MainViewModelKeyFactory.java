/*
 * Supplies the MainViewModel key string for Hilt's view-model key set. create() returns one shared
 * instance, and provideKey() reads the string from MainViewModelKeyModule, failing if it is null.
 */
package com.quatetix.playlet.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MainViewModelKeyFactory implements Factory<String> {
  /**
   * The holder class delays building the shared instance until create() first touches it, and JVM
   * class initialization makes that happen exactly once.
   */
  private static final class InstanceHolder {
    private static final MainViewModelKeyFactory INSTANCE = new MainViewModelKeyFactory();
  }

  public static MainViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(MainViewModelModule.MainViewModelKeyModule.provideKey());
  }

  @Override
  public String get() {
    return provideKey();
  }
}
