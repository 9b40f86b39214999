/*
 * Hilt module that wires the VPN API client: a Gson, an OkHttpClient.Builder carrying
 * MyInterceptor, and a Retrofit service built from them. Each is a singleton, so every consumer
 * receives the same builder instance.
 */
package tr.com.sytavex.grooz.vpnapp.di

import android.content.Context
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tr.com.sytavex.grooz.groozlogin.data.remote.MyInterceptor
import tr.com.sytavex.grooz.vpnapp.data.remote.api.VpnApi

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {
    @Singleton
    @Provides
    fun provideGson(): Gson = Gson()

    /**
     * A builder is returned rather than a client. Each build call makes a separate client holding
     * the interceptors added so far, and every request from the VpnApi client passes through
     * MyInterceptor.
     */
    @Singleton
    @Provides
    fun provideOkHttpService(
        @ApplicationContext context: Context,
        interceptor: MyInterceptor,
    ): OkHttpClient.Builder = OkHttpClient.Builder().addInterceptor(interceptor)

    /**
     * The system property "grooz.vpnApi" (ending in "/") replaces the default base URL, e.g. for a
     * local server in runs and tests.
     */
    @Singleton
    @Provides
    fun provideVpnApi(
        gsonConverterFactory: GsonConverterFactory,
        okHttpClient: OkHttpClient.Builder,
    ): VpnApi = Retrofit.Builder()
        .baseUrl(System.getProperty("grooz.vpnApi") ?: VpnApi.API)
        .client(okHttpClient.build())
        .addConverterFactory(gsonConverterFactory)
        .build()
        .create(VpnApi::class.java)
}
