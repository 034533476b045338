/*
 * Schedules and cancels the one-time disconnect worker under a single unique work name, passing
 * along whether the request came from logout.
 */
package org.kp.m.memberserviceschat.connect

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import org.kp.m.memberserviceschat.chat.cancelScheduledWorker

const val memberServiceDisConnectChatWorkerTag =
    "org.kp.m.memberserviceschat.service.DISCONNECT_MEMBER_CHAT_WORKER_TAG"

fun enqueueDisconnectMemberServiceChatWorkRequest(
    appContext: Context, isCalledFromLogOut: Boolean) {
    // The worker reads this key with a false default, so the key must match the name used there.
    val whereToNavigate = Data.Builder().putBoolean("isCalledFromLogOut", isCalledFromLogOut).build()
    val disconnectWork = OneTimeWorkRequest.Builder(DisconnectMemberServiceChat::class.java)
        .addTag(memberServiceDisConnectChatWorkerTag)
        .setInputData(whereToNavigate)
        .build()
    // Both cancels run before enqueueing, so with KEEP the new request is not held back by an
    // earlier disconnect request under the same name.
    cancelDisconnectScheduledWorker(appContext)
    cancelScheduledWorker(appContext)
    WorkManager.getInstance(appContext).enqueueUniqueWork(
            memberServiceDisConnectChatWorkerTag,
            ExistingWorkPolicy.KEEP,
            disconnectWork
        )
}

fun cancelDisconnectScheduledWorker(appContext: Context) {
    WorkManager.getInstance(appContext).cancelUniqueWork(memberServiceDisConnectChatWorkerTag)
}
