/*
 * Hilt module in the singleton component that supplies RewardService, built by retrofit.create;
 * @Singleton keeps one instance per graph.
 */
package rewarddi

import com.quatetix.playlet.reward.model.service.RewardService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object RewardModule {

    @Provides
    @Singleton
    fun provideRewardService(retrofit: Retrofit): RewardService {
        // One Retrofit-built service is shared by the reward screens and dialogs.
        return retrofit.create(RewardService::class.java)
    }

}
