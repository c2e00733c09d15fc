/*
 * A Hilt module in the app-wide component that supplies LoginService by letting Retrofit implement
 * the interface; the singleton scope means the instance built first is the one reused.
 */
package logindi

import com.quatetix.playlet.login.model.service.LoginService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object LoginFeatureModule {

    @Provides
    @Singleton
    fun provideLoginService(retrofit: Retrofit): LoginService {
        // One Retrofit-built service is shared by every login repository.
        return retrofit.create(LoginService::class.java)
    }

}
