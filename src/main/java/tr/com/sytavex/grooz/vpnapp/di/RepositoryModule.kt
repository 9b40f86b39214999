/*
 * Binds the VpnRepository interface to VpnRepositoryImpl in the singleton component, so injecting
 * the interface yields the implementation without a hand-written provider.
 */
package tr.com.sytavex.grooz.vpnapp.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tr.com.sytavex.grooz.vpnapp.data.VpnRepositoryImpl
import tr.com.sytavex.grooz.vpnapp.domain.repository.VpnRepository

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {
    @Binds
    abstract fun provideVpnRepository(
        vpnRepositoryImpl: VpnRepositoryImpl
    ): VpnRepository
}
