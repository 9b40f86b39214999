/*
 * Hilt module in the singleton component that supplies app-wide local objects: the application
 * Context, a GroozDataStore and a GroozLogin, each created once.
 */
package tr.com.sytavex.grooz.groozlogin.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import tr.com.sytavex.grooz.groozlogin.data.local.GroozDataStore
import tr.com.sytavex.grooz.groozlogin.data.local.getDataStore
import tr.com.sytavex.grooz.groozlogin.domain.use_case.LoginUserUseCase
import tr.com.sytavex.grooz.groozlogin.utils.GroozLogin

@Module
@InstallIn(SingletonComponent::class)
object LocalModule {

    /**
     * Exposes the application context under the unqualified Context type.
     */
    @Provides
    @Singleton
    fun provideContext(@ApplicationContext app: Context): Context = app.applicationContext

    /**
     * Wraps the DataStore returned by the getDataStore extension on the application context, and
     * every injector shares this one store.
     */
    @Provides
    @Singleton
    fun provideGroozDataStore(
        @ApplicationContext app: Context,
    ): GroozDataStore {
        return GroozDataStore(app.getDataStore())
    }

    @Provides
    @Singleton
    fun provideGroozLogin(
        @ApplicationContext app: Context,
        loginUserUseCase: LoginUserUseCase,
    ): GroozLogin {
        return GroozLogin(app)
    }
}
