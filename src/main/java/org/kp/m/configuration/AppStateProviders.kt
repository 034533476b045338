/*
 * Reads app-state flags from the application context, not the passed context itself. Each function
 * throws IllegalStateException when that application context does not implement AppStateProvider.
 */
@file:JvmName("AppStateProviders")

package org.kp.m.configuration

import android.content.Context

fun provideIsApplicationInBackground(context: Context): Boolean {
    if (context.applicationContext !is AppStateProvider) {
        throw IllegalStateException("The context you have passed does not implement AppStateProvider")
    }
    return (context.applicationContext as AppStateProvider).isApplicationInBackground
}

fun provideIsSignInWebViewOpen(context: Context): Boolean {
    if (context.applicationContext !is AppStateProvider) {
        throw IllegalStateException("The context you have passed does not implement AppStateProvider")
    }
    return (context.applicationContext as AppStateProvider).isWebViewOpened
}
