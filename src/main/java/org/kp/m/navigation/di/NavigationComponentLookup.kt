/*
 * Gets the navigation component from the application context, which must implement
 * NavigationComponentProvider; any other context throws IllegalStateException. The top-level
 * function and the @JvmStatic method give Kotlin and Java the same entry point.
 */
package org.kp.m.navigation.di

import android.content.Context

fun provideNavigationComponent(applicationContext: Context): NavigationComponent =
    NavigationComponentLookup.provideNavigationComponent(applicationContext)

object NavigationComponentLookup {
    @JvmStatic
    fun provideNavigationComponent(applicationContext: Context): NavigationComponent {
        return when (applicationContext) {
            is NavigationComponentProvider -> applicationContext.navigationComponent
            else -> throw IllegalStateException("The application context you have passed does not implement NavigationComponentProvider")
        }
    }
}
