/*
 * Hilt module that supplies a single VpnDataShared for the app, built from the application
 * context, so every injection point shares it.
 */
package tr.com.sytavex.grooz.core_shared.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import tr.com.sytavex.grooz.core_shared.data.VpnDataShared

@Module
@InstallIn(SingletonComponent::class)
class SharedModule {
    @Provides
    @Singleton
    fun provideSharedData(@ApplicationContext app: Context): VpnDataShared = VpnDataShared(app)
}
