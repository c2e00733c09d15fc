/*
 * Hilt module that turns the app's Retrofit instance into the browsing network service interface.
 */
package browsingdi

import com.quatetix.playlet.browsing.model.service.BrowsingService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object BrowsingModule {

    @Provides
    @Singleton
    fun provideBrowsingService(retrofit: Retrofit): BrowsingService {
        // One Retrofit-built service is shared by every browsing repository.
        return retrofit.create(BrowsingService::class.java)
    }

}
