/*
 * Hilt module that builds the login API once per app from the shared Retrofit instance, so
 * BaseLoginService calls go through NetworkModule's OkHttp client and interceptors.
 */
package com.quatetix.playlet.common.di

import com.quatetix.playlet.common.service.BaseLoginService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object LoginModule {

    @Provides
    @Singleton
    fun provideLoginService(retrofit: Retrofit): BaseLoginService {
        return retrofit.create(BaseLoginService::class.java)
    }

}
