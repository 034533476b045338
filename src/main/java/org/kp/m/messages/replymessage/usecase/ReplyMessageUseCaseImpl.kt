/*
 * Fetches reply recipients and subjects for a relationship id from a remote repository and returns
 * them as a DataResult that never ends in an error signal. On success it maps the response into
 * recipient and subject models and stores them in the message store under that id, then passes the
 * result on unchanged. It also reads the logged-in user's region code from the session manager.
 */
package org.kp.m.messages.replymessage.usecase

import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.app.messages.MessageStore
import org.kp.m.messages.data.model.MessageSubject
import org.kp.m.messages.data.model.RecipientDetails
import org.kp.m.messages.data.model.bff.RecipientsAndSubjects
import org.kp.m.messages.data.model.bff.RecipientsResultWrapper
import org.kp.m.messages.replymessage.repository.ReplyRecipientsRepository
import org.kp.m.messages.replymessage.repository.responsemodel.MessageRecipientsResponse
import org.kp.mobile.core.DataResult

class ReplyMessageUseCaseImpl(
    private val replyMessageRemoteRepository: ReplyRecipientsRepository,
    private val messagesSingleton: MessageStore,
    private val kpSessionManager: SessionManager
) : ReplyMessageUseCase {

    override fun fetchLoggedInUserRegion(): String {
        // Read from the session manager on every call, so the value follows the current session
        // rather than one captured at construction.
        return kpSessionManager.loggedInUserRegion.kpRegionCode
    }

    /**
     * The cache is written only for DataResult.Success, keyed by relId; any other result leaves
     * an earlier entry in place.
     */
    override fun getAllRecipients(relId: String): Single<DataResult<MessageRecipientsResponse>> {
        return replyMessageRemoteRepository.getAllRecipients(relId)
            .doOnSuccess {
                // Cache the mapped recipients and subjects for this relationship
                if (it is DataResult.Success) {
                    val bffRecipientDetails = mapToBffRecipients(it.data)
                    messagesSingleton.setEpicBFFRecipients(
                        relId, RecipientsResultWrapper(
                            bffRecipientDetails
                        )
                    )
                }
            }
                    .onErrorReturn {
                        DataResult.Error(it)
                    }
    }

    /**
     * A null response, or a null list inside it, gives null recipients or subjects rather than
     * empty lists; an empty list maps to an empty list.
     */
    fun mapToBffRecipients(response: MessageRecipientsResponse?): RecipientsAndSubjects {

        val recipients = response?.messageRecipientsList?.map {
            RecipientDetails(
                it.isPcP,
                it.name,
                it.recipientID,
                it.outOfContactEndDate
            )
        }

        val subjects = response?.subjectsList?.map {
            MessageSubject(it.categoryID, it.title)
        }
        return RecipientsAndSubjects(recipients, subjects)

    }
}
