/*
 * Hilt module that builds the network stack once per app: a Gson converter, an OkHttp client
 * carrying MyInterceptor, a Retrofit instance built on both, the two API interfaces created from
 * it, and the login use cases. Requests from each API go through the same client, so the
 * interceptor and the timeouts apply to every call.
 */
package tr.com.sytavex.grooz.groozlogin.di

import android.app.Application
import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import tr.com.sytavex.grooz.groozlogin.data.local.GroozDataStore
import tr.com.sytavex.grooz.groozlogin.data.remote.LoginAPI
import tr.com.sytavex.grooz.groozlogin.data.remote.MyInterceptor
import tr.com.sytavex.grooz.groozlogin.data.remote.TokenRefreshAPI
import tr.com.sytavex.grooz.groozlogin.data.repository.LoginUserRepositoryImpl
import tr.com.sytavex.grooz.groozlogin.domain.use_case.AnonymousUseCase
import tr.com.sytavex.grooz.groozlogin.domain.use_case.GetAzulaUserUseCase
import tr.com.sytavex.grooz.groozlogin.domain.use_case.LoginUserUseCase

@Module
@InstallIn(SingletonComponent::class)
object RemoteModule {

    @Provides
    @Singleton
    fun provideGsonConverterFactory(): GsonConverterFactory = GsonConverterFactory.create()

    /**
     * Hilt supplies Application from the singleton component, and the data store is the
     * GroozDataStore singleton from LocalModule.
     */
    @Provides
    @Singleton
    fun provideInterceptor(
        app: Application,
        groozDataStore: GroozDataStore,
    ): MyInterceptor = MyInterceptor(app, groozDataStore)

    /**
     * Connect and read timeouts are one minute each. A timeout surfaces as SocketTimeoutException,
     * which safeApiCallForRequest maps to ResourceError.SocketTimeOut.
     */
    @Provides
    @Singleton
    fun provideOkhttpClient(
        @ApplicationContext context: Context,
        interceptor: MyInterceptor,
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .connectTimeout(
                1,
                TimeUnit.MINUTES,
            )
            .readTimeout(
                1,
                TimeUnit.MINUTES,
            ).build()
    }

    /**
     * The base URL comes from the grooz.authApi system property when it is set, and from the
     * built-in address otherwise. Retrofit rejects a base URL whose path lacks a trailing slash.
     */
    @Provides
    @Singleton
    fun provideRetrofit(
        gsonConverterFactory: GsonConverterFactory,
        okHttpClient: OkHttpClient,
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(System.getProperty("grooz.authApi") ?: "https://auth.login-service.example/")
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()

    /**
     * Built from the shared Retrofit, so refresh calls also pass through MyInterceptor.
     */
    @Provides
    @Singleton
    fun provideTokenRefreshAPI(
        retrofit: Retrofit
    ): TokenRefreshAPI = retrofit.create(TokenRefreshAPI::class.java)


    @Provides
    @Singleton
    fun provideLoginAPI(
        retrofit: Retrofit
    ): LoginAPI = retrofit.create(LoginAPI::class.java)


    /**
     * These use cases depend on LoginUserRepositoryImpl directly, not on the LoginUserRepository
     * binding from RepositoryModule.
     */
    @Provides
    @Singleton
    fun provideLoginUserUseCase(
        loginUserRepository: LoginUserRepositoryImpl,
        groozDataStore: GroozDataStore
    ) = LoginUserUseCase(loginUserRepository, groozDataStore)

    @Provides
    @Singleton
    fun provideAnonyUserUseCase(
        loginUserRepository: LoginUserRepositoryImpl,
        groozDataStore: GroozDataStore
    ) = AnonymousUseCase(loginUserRepository, groozDataStore)
    @Provides
    @Singleton
    fun provideGetAzulaUserUseCase(
        loginUserRepository: LoginUserRepositoryImpl,
    ) = GetAzulaUserUseCase(loginUserRepository)

}
