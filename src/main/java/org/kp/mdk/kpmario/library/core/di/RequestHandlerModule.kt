package org.kp.mdk.kpmario.library.core.di

import dagger.Module
import dagger.Provides
import org.kp.kpnetworking.dispatcher.DefaultDispatcher
import org.kp.kpnetworking.dispatcher.DispatcherRegistry

/***
 * RequestHandlerModule is a Dagger module that provides the network request handling
 * infrastructure for the entire application
 *
 * This module provides:
 * - A configured DefaultDispatcher instance for making network requests
 *
 * The module is provided with application scope to ensure a single
 * instance is used throughout the app.
 */
@Module
abstract class RequestHandlerModule {
    companion object{
        /***
         * Provides the request handler initialised with a default builder.
         * @return A configured instance of DefaultDispatcher
         */
        @JvmStatic
        @Provides
        @ApplicationScope
        fun provideRequestHandler(): DefaultDispatcher {
            // Annotated @ApplicationScope, so within a component of that scope the registry is
            // initialised once, not on every injection.
            return DispatcherRegistry.init(DefaultDispatcher.DefaultDispatcherBuilder())
        }
    }
}
