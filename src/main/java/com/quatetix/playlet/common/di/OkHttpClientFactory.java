/*
 * Builds the OkHttpClient from the two interceptors through NetworkModule.provideOkHttpClient;
 * RetrofitFactory in turn feeds this client into Retrofit, which LoginServiceFactory uses for the
 * login service. The interceptors come in as providers and are only asked for when get runs, so
 * they exist before the client that wraps them. Each create returns a new factory, since it holds
 * those providers.
 */
package com.quatetix.playlet.common.di;

import com.quatetix.playlet.common.interceptor.HeaderInterceptor;
import com.quatetix.playlet.common.interceptor.LoggingInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HeaderInterceptor> requestInterceptorProvider;
  private final Provider<LoggingInterceptor> httpLoggingInterceptorProvider;

  public OkHttpClientFactory(Provider<HeaderInterceptor> requestInterceptorProvider, Provider<LoggingInterceptor> httpLoggingInterceptorProvider) {
    this.requestInterceptorProvider = requestInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provide(requestInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
  }

  public static OkHttpClientFactory create(Provider<HeaderInterceptor> requestInterceptorProvider, Provider<LoggingInterceptor> httpLoggingInterceptorProvider) {
    return new OkHttpClientFactory(requestInterceptorProvider, httpLoggingInterceptorProvider);
  }

  /**
   * Callers that already hold both interceptors can build the client here without providers; a
   * null client from the module throws.
   */
  public static OkHttpClient provide(HeaderInterceptor requestInterceptor, LoggingInterceptor httpLoggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(requestInterceptor, httpLoggingInterceptor));
  }
}
