/*
 * Names the SharedPreferences files the environment store opens.
 */
package org.kp.mdk.kpmario.library.core.di

enum class SharedPreferenceFiles(val key: String) {
    ENVIRONMENT("org.kp.mdk.kpmario.environment"),
}
