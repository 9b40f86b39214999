/*
 * Hilt module that gives the whole app one shared AppPreferences, built over the application
 * Context's DataStore, and one shared RemoteConfig.
 */
package tr.com.sytavex.grooz.vpnapp.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import tr.com.sytavex.grooz.groozlogin.data.local.getDataStore
import tr.com.sytavex.grooz.vpnapp.common.helper.RemoteConfig
import tr.com.sytavex.grooz.vpnapp.data.AppPreferences
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
class DatabaseModule {
    @Singleton
    @Provides
    fun providePrefManager(@ApplicationContext app: Context) = AppPreferences(app.getDataStore())

    @Singleton
    @Provides
    fun provideRemoteConfig() = RemoteConfig()
}
