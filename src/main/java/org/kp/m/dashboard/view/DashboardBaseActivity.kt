/*
 * Base activity for dashboard screens that adds a logout step: it queues the member chat
 * disconnect work, waits for that work to succeed, then stops the wayfinding SDK, ends the session
 * and finishes.
 */
package org.kp.m.dashboard.view

import androidx.work.WorkInfo
import androidx.work.WorkManager
import javax.inject.Inject
import org.kp.m.commons.AppBaseActivity
import org.kp.m.memberserviceschat.chat.cancelScheduledWorker
import org.kp.m.memberserviceschat.connect.enqueueDisconnectMemberServiceChatWorkRequest
import org.kp.m.wayfinding.PointrManager

open class DashboardBaseActivity : AppBaseActivity() {

    @Inject lateinit var pointrWrapper: PointrManager

    // Disconnects member services chat and logs out once the disconnect work has succeeded
    fun executeLogout() {
        enqueueDisconnectMemberServiceChatWorkRequest(applicationContext, true)
        // The observer reads only the first WorkInfo under this unique name, and a null or empty
        // list is skipped.
        val disconnectStatusInfo = WorkManager.getInstance(this).getWorkInfosForUniqueWorkLiveData("org.kp.m.memberserviceschat.service.DISCONNECT_MEMBER_CHAT_WORKER_TAG")
        disconnectStatusInfo.observe(this, {
            val disconnectState = it?.firstOrNull()?.state
            if (disconnectState == WorkInfo.State.SUCCEEDED) {
                pointrWrapper.stopPointrSDK()
                sessionUtil.executeLogout(2, applicationContext)
                finish()
            }
        })
        // This runs at once, before the observed disconnect work has finished.
        cancelScheduledWorker(application.applicationContext)
    }
}
