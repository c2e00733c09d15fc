package com.quatetix.playlet.novel

import androidx.lifecycle.ViewModel
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.di.NetworkModule
import com.quatetix.playlet.login.model.LoginRepository
import com.quatetix.playlet.login.model.service.LoginService
import com.quatetix.playlet.novel.model.NovelRepository
import com.quatetix.playlet.novel.viewmodel.NovelViewModel
import com.tencent.mmkv.MMKV
import com.therouter.TheRouter
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import noveldi.NovelModule
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The application of the novel screen tests until the app's Hilt graph is joined: it sets
 * BaseApplication.instance, registers the router's services, and hands the screens' Hilt bases one
 * component that builds the novel view models over the real services (backend stand-in, signed in
 * as a visitor). No ObjectBox, so it runs on Arm too.
 */
class NovelTestApp : BaseApplication(), GeneratedComponentManager<Any> {
    private var token = ""

    val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        NetworkModule.provideRetrofit(client)
    }

    override fun onCreate() {
        instance = this
        MMKV.initialize(this)
        TheRouter.routerInject.addInterceptor(a.ServiceProvider__TheRouter__656210947())
    }

    fun signIn() {
        token = ""
        token = runBlocking { retrofit.create(LoginService::class.java).visitLogin().data!!.accessToken }
    }

    private val component: Any by lazy {
        val builders = HashMap<Class<*>, Any>()
        lateinit var component: Any
        fun builder(type: Class<*>): Any = builders.getOrPut(type) {
            lateinit var b: Any
            b = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, _ ->
                if (m.name == "build") component else b
            }
            b
        }
        val entryPoints = listOf(
            "dagger.hilt.internal.GeneratedComponent",
            "dagger.hilt.android.components.ActivityRetainedComponent",
            "dagger.hilt.android.components.ActivityComponent",
            "dagger.hilt.android.components.FragmentComponent",
            "dagger.hilt.android.components.ViewModelComponent",
            "dagger.hilt.android.ActivityRetainedLifecycle",
            "dagger.hilt.android.internal.managers.ActivityRetainedComponentManager\$ActivityRetainedComponentBuilderEntryPoint",
            "dagger.hilt.android.internal.managers.ActivityRetainedComponentManager\$ActivityRetainedLifecycleEntryPoint",
            "dagger.hilt.android.internal.managers.ActivityComponentManager\$ActivityComponentBuilderEntryPoint",
            "dagger.hilt.android.internal.managers.FragmentComponentManager\$FragmentComponentBuilderEntryPoint",
            "dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories\$ActivityEntryPoint",
            "dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories\$FragmentEntryPoint",
            "dagger.hilt.android.internal.lifecycle.HiltViewModelFactory\$ViewModelFactoriesEntryPoint",
            "com.quatetix.playlet.login.di.UserServiceImpl\$LoginEntryPoint",
            "com.quatetix.playlet.novel.ui.activity.NovelDetailActivityInjector",
        ).map { Class.forName(it) }.toTypedArray()
        component = Proxy.newProxyInstance(javaClass.classLoader, entryPoints) { _, m, _ ->
            when (m.name) {
                "retainedComponentBuilder", "activityComponentBuilder", "fragmentComponentBuilder" -> builder(m.returnType)
                "getActivityRetainedLifecycle" -> component
                "getLoginRepository" -> LoginRepository(retrofit.create(LoginService::class.java))
                "getHiltInternalFactoryFactory" -> InternalFactoryFactory::class.java
                    .getDeclaredConstructor(Set::class.java, ViewModelComponentBuilder::class.java)
                    .apply { isAccessible = true }
                    .newInstance(setOf(NovelViewModel::class.java.name),
                        builder(ViewModelComponentBuilder::class.java))
                "getHiltViewModelMap" -> mapOf<String, Provider<ViewModel>>(NovelViewModel::class.java.name to
                    Provider { NovelViewModel(NovelRepository(NovelModule.provideNovelService(retrofit))) })
                "toString" -> "NovelTestComponent"
                "hashCode" -> 0
                "equals" -> false
                else -> null
            }
        }
        component
    }

    override fun generatedComponent(): Any = component
}
