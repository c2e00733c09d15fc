/*
 * Hands the ProfileViewModel key string to Dagger as a Factory of String. Both get() and the
 * static provideKey() read it from the key-set module and throw if that provider ever returns
 * null.
 */
package com.quatetix.playlet.profile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ProfileViewModelKeyFactory implements Factory<String> {
  public static ProfileViewModelKeyFactory create() {
    return ProfileViewModelKeyFactory.KeyFactoryHolder.INSTANCE;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(ProfileViewModelModule.ProfileViewModelKeySetModule.provideKey());
  }

  @Override
  public String get() {
    return provideKey();
  }

  private static final class KeyFactoryHolder {
    /**
     * The holder loads only when create() first runs, so this one shared instance is built lazily
     * and, by JVM class-initialization rules, just once.
     */
    private static final ProfileViewModelKeyFactory INSTANCE = new ProfileViewModelKeyFactory();
  }
}
