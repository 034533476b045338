/*
 * Dagger module whose two @Binds methods make RequestExecutor resolve to RequestHandlerWrapperImpl
 * and NetworkMonitor resolve to NetworkMonitorImpl. Being abstract, the module builds nothing
 * itself, so each implementation must be injectable or provided elsewhere in the graph.
 */
package org.kp.mdk.kpmario.library.core.di

import dagger.Binds
import dagger.Module
import org.kp.mdk.kpmario.library.core.remote.NetworkMonitor
import org.kp.mdk.kpmario.library.core.remote.NetworkMonitorImpl
import org.kp.mdk.kpmario.library.core.remote.RequestExecutor
import org.kp.mdk.kpmario.library.core.remote.RequestHandlerWrapperImpl

/**
 * Binds the remote repository's collaborators to their implementations (see
 * DaggerEnvironmentComponent: RequestHandlerFactory and NetworkMonitorFactory).
 */
@Module
abstract class SharedModule {
    @Binds
    abstract fun bindRequestExecutor(requestHandlerWrapper: RequestHandlerWrapperImpl): RequestExecutor

    @Binds
    abstract fun bindNetworkMonitor(networkMonitor: NetworkMonitorImpl): NetworkMonitor
}
