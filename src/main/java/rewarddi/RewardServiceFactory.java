/*
 * Dagger factory for RewardService: get() hands the Retrofit from its provider to RewardModule,
 * which builds the service with retrofit.create.
 */
package rewarddi;

import com.quatetix.playlet.reward.model.service.RewardService;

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
public final class RewardServiceFactory implements Factory<RewardService> {
  private final Provider<Retrofit> retrofitProvider;

  public RewardServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RewardService get() {
    // The factory keeps nothing; every get() calls the provider and the module anew.
    return provide(retrofitProvider.get());
  }

  public static RewardServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new RewardServiceFactory(retrofitProvider);
  }

  public static RewardService provide(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module gives null, so null is
    // never injected.
    return Preconditions.checkNotNullFromProvides(RewardModule.INSTANCE.provideRewardService(retrofit));
  }
}
