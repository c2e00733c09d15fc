/*
 * Hands Dagger the HeaderInterceptor made by NetworkModule.provideRequestInterceptor. It needs no
 * inputs, so create always returns one shared factory, built lazily through the holder class.
 */
package com.quatetix.playlet.common.di;

import com.quatetix.playlet.common.interceptor.HeaderInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HeaderInterceptorFactory implements Factory<HeaderInterceptor> {

  @Override
  public HeaderInterceptor get() {
    return provide();
  }

  public static HeaderInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call asks the module anew and throws if it returns null; this class keeps no instance.
   */
  public static HeaderInterceptor provide() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRequestInterceptor());
  }

  private static final class InstanceHolder {
    private static final HeaderInterceptorFactory INSTANCE = new HeaderInterceptorFactory();
  }
}
