/*
 * Dagger factory for WatchPlayletService: get() takes a Retrofit from the held provider and hands
 * it to WatchPlayletModule, which builds the service.
 */
package watchplayletdi;

import com.quatetix.playlet.watchplaylet.model.service.WatchPlayletService;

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
public final class WatchPlayletServiceFactory implements Factory<WatchPlayletService> {
  private final Provider<Retrofit> retrofitProvider;

  public WatchPlayletServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WatchPlayletService get() {
    // No instance is held here; each get() calls the provider and the module again.
    return provide(retrofitProvider.get());
  }

  public static WatchPlayletServiceFactory create(Provider<Retrofit> retrofitProvider) {
    // create only stores the provider; no Retrofit is requested before get().
    return new WatchPlayletServiceFactory(retrofitProvider);
  }

  public static WatchPlayletService provide(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(WatchPlayletModule.INSTANCE.provideWatchPlayletService(retrofit));
  }
}
