/*
 * Supplies two Retrofit-built services, NovelService and ReadService, each as its own app-wide
 * singleton. Both come from the same injected Retrofit, so they share its base URL and converters.
 */
package noveldi

import com.quatetix.playlet.novel.model.service.NovelService
import com.quatetix.playlet.novel.model.service.ReadService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object NovelModule {

    @Provides
    @Singleton
    fun provideNovelService(retrofit: Retrofit): NovelService {
        return retrofit.create(NovelService::class.java)
    }

    @Provides
    @Singleton
    fun provideReadService(retrofit: Retrofit): ReadService {
        return retrofit.create(ReadService::class.java)
    }

}
