@file:JvmName("AppIntents")

package org.kp.m.core.intents

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * The system's details screen for this app, where the user grants permissions the app asked for
 * and was refused.
 */
fun IntentConstants.Companion.getKpAppSettings(context: Context): Intent =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
