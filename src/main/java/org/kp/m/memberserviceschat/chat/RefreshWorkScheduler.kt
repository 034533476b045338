/*
 * Enqueues a one-time WorkManager run of RefreshMemberServiceChat, first cancelling all work with
 * the same tag so a new call replaces pending requests. Failed runs retry with exponential backoff
 * starting at 10 seconds.
 */
package org.kp.m.memberserviceschat.chat

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

fun enqueueRefreshMemberServiceChatWorkRequest(appContext: Context, fromLogIn:Boolean = false , callingScreenFrom: String = "") {

    // The "isCalledFromLogIn" key carries callingScreenFrom, not the fromLogIn flag.
    val data: Data = Data.Builder()
        .putString("isCalledFromLogIn", callingScreenFrom)
        .build()
    val workRequestBuilder= OneTimeWorkRequest.Builder(RefreshMemberServiceChat::class.java)
            .addTag("org.kp.m.memberserviceschat.service.REFRESH_MEMBER_CHAT_WORKER_TAG")
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS).setInputData(data)

    if(fromLogIn)
        // After login the first run waits 10 seconds.
        workRequestBuilder.setInitialDelay(10000,TimeUnit.MILLISECONDS)

    cancelScheduledWorker(appContext)
    WorkManager.getInstance(appContext).enqueue(workRequestBuilder.build())
}

fun cancelScheduledWorker(appContext: Context) {
    WorkManager.getInstance(appContext).cancelAllWorkByTag("org.kp.m.memberserviceschat.service.REFRESH_MEMBER_CHAT_WORKER_TAG")
}
