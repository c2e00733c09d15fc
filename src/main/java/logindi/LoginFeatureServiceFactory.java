/*
 * The Dagger factory behind LoginFeatureModule's provider method. get takes Retrofit from its
 * provider on every call and passes it to the static provide, which calls the module and throws if
 * the module returns null. Nothing is cached in this class, so each get creates a new service;
 * here the singleton scope is recorded only as metadata.
 */
package logindi;

import com.quatetix.playlet.login.model.service.LoginService;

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
public final class LoginFeatureServiceFactory implements Factory<LoginService> {
  private final Provider<Retrofit> retrofitProvider;

  public LoginFeatureServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginService get() {
    return provide(retrofitProvider.get());
  }

  public static LoginFeatureServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new LoginFeatureServiceFactory(retrofitProvider);
  }

  public static LoginService provide(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(LoginFeatureModule.INSTANCE.provideLoginService(retrofit));
  }
}
