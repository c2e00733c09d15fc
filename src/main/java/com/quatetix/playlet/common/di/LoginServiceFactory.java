/*
 * Turns a Retrofit into the BaseLoginService through LoginModule.provideLoginService; because it
 * holds a dependency, create makes a new factory each time rather than sharing one.
 */
package com.quatetix.playlet.common.di;

import com.quatetix.playlet.common.service.BaseLoginService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LoginServiceFactory implements Factory<BaseLoginService> {
  private final Provider<Retrofit> retrofitProvider;

  public LoginServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BaseLoginService get() {
    // The Retrofit is taken from its provider only when get runs, so building this factory builds
    // no Retrofit; a null service from the module throws.
    return provide(retrofitProvider.get());
  }

  public static LoginServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new LoginServiceFactory(retrofitProvider);
  }

  public static BaseLoginService provide(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideLoginService(retrofit));
  }
}
