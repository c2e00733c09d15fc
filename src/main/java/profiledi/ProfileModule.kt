/*
 * Hilt module in the singleton component that supplies ProfileService as a Retrofit-built
 * interface; @Singleton keeps one per application graph.
 */
package profiledi

import com.quatetix.playlet.profile.model.service.ProfileService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object ProfileModule {

    @Provides
    @Singleton
    fun provideProfileService(retrofit: Retrofit): ProfileService {
        // One Retrofit-built service is shared by every profile repository.
        return retrofit.create(ProfileService::class.java)
    }

}
