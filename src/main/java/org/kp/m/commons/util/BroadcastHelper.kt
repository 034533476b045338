/*
 * Sends app-wide broadcasts: start and finish signals for network tasks, where the finish signal
 * carries an optional error text, and a delegate broadcast asking a receiver to open the
 * contact-us screen.
 */
@file:JvmName("BroadcastHelper")

package org.kp.m.commons.util

import android.content.Context
import android.content.Intent

fun broadcastTaskStarted(context: Context) {
    context.sendBroadcast(Intent("kp.intent.network.started"))
}

fun broadcastTaskCompleted(context: Context, errorMessage: String?) {
    val intent = Intent("kp.intent.network.finished")
    errorMessage?.let {
        intent.putExtra("kp.intent.network.error", it)
    }
    context.sendBroadcast(intent)
}

fun Context.sendBroadcastToOpenContactUsActivity() {
    val delegateBroadcast = Intent()

    delegateBroadcast.apply {
        action = "org.kp.m.receiver.delegate.release"
        addCategory("org.kp.m.receiver.main.release")
        putExtra("delegate", "CONTACT_US")
        putExtra("isAfterLogin", false)
        putExtra("kp.intent.generic.action.return_to_dashboard", false)
        putExtra("kp.intent.contact.us.from.webview", true)
        // Limits delivery to receivers in this app's own package.
        setPackage(packageName)
    }
    sendBroadcast(delegateBroadcast)
}
