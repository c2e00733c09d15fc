/*
 * Dagger factory for ProfileService: get() takes a Retrofit from the provider and hands it to
 * ProfileModule, which calls retrofit.create.
 */
package profiledi;

import com.quatetix.playlet.profile.model.service.ProfileService;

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
public final class ProfileServiceFactory implements Factory<ProfileService> {
  private final Provider<Retrofit> retrofitProvider;

  public ProfileServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileService get() {
    // This factory holds no instance; each get() runs the module, and so retrofit.create, again.
    return provide(retrofitProvider.get());
  }

  public static ProfileServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ProfileServiceFactory(retrofitProvider);
  }

  public static ProfileService provide(Retrofit retrofit) {
    // If the module returned null, checkNotNullFromProvides would throw NullPointerException
    // rather than inject null.
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideProfileService(retrofit));
  }
}
