/*
 * Dagger factory for the NovelService binding: it holds a Retrofit provider, and get() passes the
 * Retrofit it returns to NovelModule.provideNovelService.
 */
package noveldi;

import com.quatetix.playlet.novel.model.service.NovelService;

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
public final class NovelServiceFactory implements Factory<NovelService> {
  private final Provider<Retrofit> retrofitProvider;

  public NovelServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NovelService get() {
    // No instance is kept here; every get() asks the provider again and calls the module again.
    return provide(retrofitProvider.get());
  }

  public static NovelServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NovelServiceFactory(retrofitProvider);
  }

  public static NovelService provide(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // service is never injected.
    return Preconditions.checkNotNullFromProvides(NovelModule.INSTANCE.provideNovelService(retrofit));
  }
}
