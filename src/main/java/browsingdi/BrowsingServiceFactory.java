/*
 * Dagger factory backing BrowsingModule.provideBrowsingService. get() asks its Provider for a
 * Retrofit and passes it to the static provide. provide calls the module object and fails on a
 * null result. The factory keeps no instance itself and each get() builds a new service; the
 * singleton scope recorded in ScopeMetadata is applied by the component that wraps it.
 */
package browsingdi;

import com.quatetix.playlet.browsing.model.service.BrowsingService;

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
public final class BrowsingServiceFactory implements Factory<BrowsingService> {
  private final Provider<Retrofit> retrofitProvider;

  public BrowsingServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BrowsingService get() {
    // Retrofit is fetched at each call, not when the factory is built.
    return provide(retrofitProvider.get());
  }

  public static BrowsingServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new BrowsingServiceFactory(retrofitProvider);
  }

  public static BrowsingService provide(Retrofit retrofit) {
    // INSTANCE is how Java reaches the members of a Kotlin object.
    return Preconditions.checkNotNullFromProvides(BrowsingModule.INSTANCE.provideBrowsingService(retrofit));
  }
}
