/*
 * Provides the app-wide OkHttp client and Retrofit instance as singletons. HeaderInterceptor and
 * LoggingInterceptor come from their own providers and are injected into provideOkHttpClient.
 * provideRetrofit then wraps that client with the API base URL, the RxJava2 call adapter and the
 * Gson converter. Requests pass through the cache, header and logging interceptors in that order,
 * and an unauthorized reply is handed to TokenAuthenticator.
 */
package com.quatetix.playlet.common.di

import app.config2.AppConstants
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.interceptor.CacheInterceptor
import com.quatetix.playlet.common.interceptor.HeaderInterceptor
import com.quatetix.playlet.common.interceptor.HttpLogger
import com.quatetix.playlet.common.interceptor.LoggingInterceptor
import com.quatetix.playlet.common.interceptor.TokenAuthenticator
import com.quatetix.playlet.common.network.CachingDns
import com.quatetix.playlet.common.network.NetworkOkhttpUtil
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import json.GsonProvider
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@InstallIn(SingletonComponent::class)
@Module
object NetworkModule {

    @Singleton
    @Provides
    fun provideLoggingInterceptor(): LoggingInterceptor {
        val loggingInterceptor = LoggingInterceptor(HttpLogger())
        loggingInterceptor.setLevel(LoggingInterceptor.Level.BODY)
        return loggingInterceptor
    }

    @Singleton
    @Provides
    fun provideOkHttpClient(requestInterceptor: HeaderInterceptor,httpLoggingInterceptor: LoggingInterceptor): OkHttpClient {
        //设置缓存
        val cacheInterceptor = CacheInterceptor()
        val cacheFile = File(BaseApplication.instance.cacheDir, "HttpCache")
        // Disk cache of 1024 * 1024 * 10 = 10,485,760 bytes, stored in HttpCache under the app
        // cache directory.
        val cache = Cache(cacheFile, 1024L * 1024 * 10)
        val tokenAuthenticator = TokenAuthenticator()

        // Application interceptors run in the order added, so the logger sees the headers
        // HeaderInterceptor sets. The same CacheInterceptor is also a network interceptor, so it
        // rewrites Cache-Control on network responses before OkHttp stores them.
        return OkHttpClient.Builder()

            .authenticator(tokenAuthenticator) // 添加认证器

            .addInterceptor(cacheInterceptor)
            .addNetworkInterceptor(cacheInterceptor)
            // 添加请求拦截器
            .addInterceptor(requestInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .cache(cache)
            .dns(CachingDns())
            .retryOnConnectionFailure(true)
            .connectionPool(NetworkOkhttpUtil.createConnectionPool())
            .readTimeout(10000, TimeUnit.MILLISECONDS)
            .writeTimeout(10000, TimeUnit.MILLISECONDS)
            .connectTimeout(10000, TimeUnit.MILLISECONDS)
            .build()
    }

    @Singleton
    @Provides
    fun provideRequestInterceptor(): HeaderInterceptor {
        return HeaderInterceptor()
    }

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // The base URL is read once, when this singleton is first built.
        return Retrofit.Builder()
            .baseUrl(AppConstants.getApiBaseUrl())
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()))
            .build()
    }
}
