/*
 * Decides whether the chat screen shows a banner about call-in or inpatient participants, and
 * which text that banner uses. hasCallInParticipant and hasInPatientParticipant scan the
 * participant list and store their results in two flags. getCallInTextId reads those flags later,
 * so one of the checks or shouldDisplayCallInBanner must run on the current list before the text
 * is fetched.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.chat

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.data.source.TasksRepository
import org.kp.consumer.android.ivvsharedlibrary.model.Participant
import org.kp.consumer.android.ivvsharedlibrary.util.Role

class ChatViewModel(private val tasksRepository: TasksRepository) : ViewModel() {

    private val job: CompletableJob = Job()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Each check resets its flag at the start, so both flags reflect only the most recent list
     * passed in.
     */
    private var inPatientFound = false
    private var callInFound = false
    val chatMessageMap: MutableMap<String, String> = mutableMapOf<String, String>()
    var selectedUser: Participant = Participant("Everyone", "", "", "Everyone", "", "", false, "",
            "", "", "", "", false, false, false, false)

    companion object {
        // Application ids treated as inpatient participants; ChatParticipantAdapter also hides
        // participants with these ids.
        val GET_WELL_INPATIENT_ID: String = "GET-WELL_MEMBER_WEB_APP"
        val ACESO_MEMBER_WEB_APP: String = "ACESO_MEMBER_WEB_APP"
    }


    /**
     * Example: a list with a DIAL_IN participant and no inpatient app sets only callInFound and
     * yields kp_chat_call_in_user_info, which is also returned when neither flag is set.
     */
    @StringRes
    fun getCallInTextId():  Int {
        return if (inPatientFound && callInFound) {
            R.string.kp_chat_inpatient_and_call_in_chat_warning
        } else if (inPatientFound) {
            R.string.kp_chat_inpatient_chat_warning
        } else {
            R.string.kp_chat_call_in_user_info
        }
    }

    /**
     * A null list leaves the flag false; the scan stops at the first call-in or interpreter role.
     */
    fun hasCallInParticipant(participants: List<Participant>?): Boolean {
        callInFound = false
        participants?.apply {
            for (participant in this) {
                if (participant.role == Role.DIAL_OUT.role
                        || participant.role == Role.DIAL_IN.role
                        || participant.role == Role.INTERPRETER_VIDEO.role
                        || participant.role == Role.INTERPRETER.role) {
                    callInFound = true
                    break
                }
            }
        }
        return callInFound
    }

    fun hasInPatientParticipant(participants: List<Participant>?): Boolean {
        inPatientFound = false
        participants?.apply {
            for (participant in this) {
                if (participant.applicationId == GET_WELL_INPATIENT_ID
                        || participant.applicationId == ACESO_MEMBER_WEB_APP) {
                    inPatientFound = true
                    break
                }
            }
        }
        return inPatientFound
    }

    fun shouldDisplayCallInBanner(participants: List<Participant>?): Boolean {
        // Kotlin's or is not short-circuiting, so both checks run and both flags are refreshed
        // even when the first returned true. The banner also requires selectedUser to be named
        // Everyone.
        return hasInPatientParticipant(participants).or(hasCallInParticipant(participants))
                && selectedUser.name == "Everyone"

    }
}
