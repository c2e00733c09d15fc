/*
 * Dagger factory for the ReadService binding: get() takes a Retrofit from the held provider and
 * passes it to NovelModule.provideReadService.
 */
package noveldi;

import com.quatetix.playlet.novel.model.service.ReadService;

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
public final class ReadServiceFactory implements Factory<ReadService> {
  private final Provider<Retrofit> retrofitProvider;

  public ReadServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReadService get() {
    // Nothing is cached here, so each get() calls the provider and the module again.
    return provide(retrofitProvider.get());
  }

  public static ReadServiceFactory create(Provider<Retrofit> retrofitProvider) {
    // create only stores the provider; Retrofit is first requested when get() runs.
    return new ReadServiceFactory(retrofitProvider);
  }

  public static ReadService provide(Retrofit retrofit) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException instead of
    // injecting null.
    return Preconditions.checkNotNullFromProvides(NovelModule.INSTANCE.provideReadService(retrofit));
  }
}
