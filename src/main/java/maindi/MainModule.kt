/*
 * A Hilt module in the app-wide component that supplies MainService; Retrofit implements the
 * interface, and the singleton scope keeps the first built instance.
 */
package maindi

import com.quatetix.playlet.main.model.service.MainService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object MainModule {

    @Provides
    @Singleton
    fun provideMainService(retrofit: Retrofit): MainService {
        // One Retrofit-built service is shared by every main repository.
        return retrofit.create(MainService::class.java)
    }

}
