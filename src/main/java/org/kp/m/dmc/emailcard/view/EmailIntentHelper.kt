/*
 * Finds installed apps that handle ACTION_SENDTO for the given mailto URI, and builds the intent
 * that sends card images to one of them. A ResolveInfo from getEmailClients can be passed to
 * getIntentToSendDmcCardsOverEmail, which then targets that app's activity directly; passing null
 * leaves the target for the system to resolve.
 */
package org.kp.m.dmc.emailcard.view

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import java.util.ArrayList
import org.kp.m.dmc.emailcard.repository.remote.requestmodels.EmailCardDetail

fun Context.getEmailClients(emailAddress: String = "mailto:user@mail.example"): List<ResolveInfo> {
    val emialClient = Intent(Intent.ACTION_SENDTO)
    emialClient.data = Uri.parse(emailAddress)
    return this.packageManager.queryIntentActivities(emialClient, 0)
}

fun getIntentToSendDmcCardsOverEmail(emailClient: ResolveInfo?, files: List<Uri>, emailAddress: String, emailCardDetail: EmailCardDetail): Intent {
    return Intent(Intent.ACTION_SEND_MULTIPLE).apply {
        putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        putExtra(Intent.EXTRA_SUBJECT, emailCardDetail.emailSubjectLine)
        putExtra(Intent.EXTRA_TEXT, emailCardDetail.emailBodyContent)
        putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(files))
        type = "image/*"
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Lets the receiving app open the content URIs in EXTRA_STREAM without holding its own
        // permission.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        emailClient?.run {
            component = ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name)
        }
    }
}
