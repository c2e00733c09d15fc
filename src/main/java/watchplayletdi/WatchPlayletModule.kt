/*
 * Hilt module in the singleton component that supplies WatchPlayletService through
 * retrofit.create; @Singleton keeps one instance for the whole application graph.
 */
package watchplayletdi

import com.quatetix.playlet.watchplaylet.model.service.WatchPlayletService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object WatchPlayletModule {

    @Provides
    @Singleton
    fun provideWatchPlayletService(retrofit: Retrofit): WatchPlayletService {
        // One Retrofit-built service is shared by every episode-player repository.
        return retrofit.create(WatchPlayletService::class.java)
    }

}
