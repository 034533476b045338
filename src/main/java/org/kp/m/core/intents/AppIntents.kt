@file:JvmName("AppIntents")

package org.kp.m.core.intents

import android.content.Context
import android.content.Intent
import org.kp.m.commons.IntentFactory

/**
 * The system's details screen for this app, where the user grants permissions the app asked for
 * and was refused.
 */
fun IntentConstants.Companion.getKpAppSettings(context: Context): Intent =
    IntentFactory.buildIntentForLocationPermission(context.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

/**
 * The system's notification settings screen for this app (written from its caller, the pharmacy
 * reminder method sheet).
 */
fun IntentConstants.Companion.getKpAppNotificationSettings(context: Context): Intent =
    Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, context.packageName)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
