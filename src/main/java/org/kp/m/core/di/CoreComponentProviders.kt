/*
 * Resolves the app-wide CoreComponent by requiring the application context to implement
 * CoreComponentProvider; any other context throws IllegalStateException instead of returning null.
 */
package org.kp.m.core.di

import android.content.Context

fun provideCoreComponent(applicationContext: Context): CoreComponent {
    return if (applicationContext is CoreComponentProvider) {
        return applicationContext.coreComponent
    } else
        throw IllegalStateException("The application context you have passed does not implement CoreComponentProvider")
}

/**
 * The same lookup under the name most callers use (CoreComponentProviders.provideCoreComponent).
 */
object CoreComponentProviders {
    /**
     * Compiles to a static method, so Java callers need no INSTANCE.
     */
    @JvmStatic
    fun provideCoreComponent(applicationContext: Context): CoreComponent =
        org.kp.m.core.di.provideCoreComponent(applicationContext)
}
