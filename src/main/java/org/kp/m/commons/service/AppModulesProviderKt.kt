/*
 * Casts a context to AppModulesProvider and throws ClassCastException when it isn't one.
 */
package org.kp.m.commons.service

import android.content.Context

fun Context.castToAllAppModulesProvider(): AppModulesProvider {
    return this as AppModulesProvider
}
