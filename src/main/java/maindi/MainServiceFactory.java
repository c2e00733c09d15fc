/*
 * The Dagger factory behind MainModule's provider method. get pulls Retrofit from its provider
 * each time and hands it to the static provide, which calls the module and throws if the module
 * returns null. The class holds no instance, so every get builds a new service; here the singleton
 * scope is metadata only.
 */
package maindi;

import com.quatetix.playlet.main.model.service.MainService;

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
public final class MainServiceFactory implements Factory<MainService> {
  private final Provider<Retrofit> retrofitProvider;

  public MainServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MainService get() {
    return provide(retrofitProvider.get());
  }

  public static MainServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new MainServiceFactory(retrofitProvider);
  }

  public static MainService provide(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(MainModule.INSTANCE.provideMainService(retrofit));
  }
}
