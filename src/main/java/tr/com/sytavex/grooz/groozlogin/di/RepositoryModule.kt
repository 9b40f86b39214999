/*
 * Binds the LoginUserRepository interface to LoginUserRepositoryImpl, so any request for the
 * interface receives one singleton-scoped instance of the Inject-constructed implementation.
 */
package tr.com.sytavex.grooz.groozlogin.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import tr.com.sytavex.grooz.groozlogin.data.repository.LoginUserRepositoryImpl
import tr.com.sytavex.grooz.groozlogin.domain.repository.LoginUserRepository

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {

    @Binds
    @Singleton
    abstract fun bindLoginUserRepository(
        loginUserRepository: LoginUserRepositoryImpl
    ): LoginUserRepository


}
