/*
 * Context extensions that cast a system service to a requested type and report whether the package
 * manager lacks a feature.
 */
package com.brabevel.core.util.internal

import android.content.Context
import android.os.PowerManager

inline fun <reified T> Context.getService(serviceName: String): T = getSystemService(serviceName) as T

fun Context.isScreenInteractive(): Boolean = !(getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive

fun Context.missingSystemFeature(name: String) = !packageManager.hasSystemFeature(name)
