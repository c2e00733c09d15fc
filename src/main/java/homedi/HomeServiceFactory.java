/*
 * The Dagger factory behind HomeModule's provider method. get takes the Retrofit instance from its
 * provider on each call and passes it to the static provide, which calls the module and throws if
 * the module returns null. The factory keeps no instance, so each get builds a new service; here
 * the singleton scope appears only as metadata.
 */
package homedi;

import com.quatetix.playlet.home.model.service.HomeService;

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
public final class HomeServiceFactory implements Factory<HomeService> {
  private final Provider<Retrofit> retrofitProvider;

  public HomeServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeService get() {
    return provide(retrofitProvider.get());
  }

  public static HomeServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new HomeServiceFactory(retrofitProvider);
  }

  public static HomeService provide(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(HomeModule.INSTANCE.provideHomeService(retrofit));
  }
}
