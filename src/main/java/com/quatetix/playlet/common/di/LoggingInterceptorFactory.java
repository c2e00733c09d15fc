/*
 * Hands Dagger the LoggingInterceptor from NetworkModule.provideLoggingInterceptor; it has no
 * dependencies, so one factory instance, created on first use of the holder, serves every create
 * call.
 */
package com.quatetix.playlet.common.di;

import com.quatetix.playlet.common.interceptor.LoggingInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LoggingInterceptorFactory implements Factory<LoggingInterceptor> {

  @Override
  public LoggingInterceptor get() {
    return provide();
  }

  public static LoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Nothing is cached here: every get reaches the module again, and a null result throws instead
   * of being passed on.
   */
  public static LoggingInterceptor provide() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLoggingInterceptor());
  }

  private static final class InstanceHolder {
    private static final LoggingInterceptorFactory INSTANCE = new LoggingInterceptorFactory();
  }
}
