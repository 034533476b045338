/*
 * Loads the people and subjects a member can message for one relationship, and finds which proxies
 * may send such messages. Results come from the remote recipients source. On success they are
 * reshaped into recipient and subject models and stored in the message store under the same
 * relationship id, while the raw response still goes back to the caller. Proxy eligibility comes
 * from the current user session, filtered through the entitlement repository.
 */
package org.kp.m.messages.composeepicmessage.usecase

import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.DataResult
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.proxy.Proxy
import org.kp.app.messages.MessageStore
import org.kp.m.messages.composeepicmessage.repository.remote.ComposeEpicRecipientsRemoteSource
import org.kp.m.messages.composeepicmessage.repository.remote.responsemodel.MessageRecipientsResponse
import org.kp.m.messages.data.model.MessageSubject
import org.kp.m.messages.data.model.RecipientDetails
import org.kp.m.messages.data.model.bff.RecipientsAndSubjects
import org.kp.m.messages.data.model.bff.RecipientsResultWrapper

class ComposeEpicUseCaseImpl(
    private val epicMessageRemoteRepository: ComposeEpicRecipientsRemoteSource,
    private val messagesSingleton: MessageStore,
    private val entitlementsManager: EntitlementRepository,
    private val kpSessionManager: SessionManager
) : ComposeEpicQueryUseCase {

    /**
     * A null response, or a null list inside it, gives null for that list rather than an empty
     * one; remaining entries map one-to-one in order.
     */
    private fun MessageRecipientsResponse?.toBffRecipients(): RecipientsAndSubjects {
        val messageRecipients = this?.messageRecipientsList?.map {
            RecipientDetails(
                it.isPcP,
                it.name,
                it.recipientID,
                it.outOfContactEndDate
            )
        }
        val messageSubjects = this?.subjectsList?.map { MessageSubject(it.categoryID, it.title) }

        return RecipientsAndSubjects(messageRecipients, messageSubjects)
    }

    override fun getComposeEpicAllRecipients(relId: String): Single<DataResult<MessageRecipientsResponse>> {
        return epicMessageRemoteRepository.getAllRecipients(relId)
            .doOnSuccess {
                // Only Success results are cached; other results pass through without touching the
                // store.
                if (it is DataResult.Success) {
                    val recipientsAndSubjects = it.data.toBffRecipients()

                    messagesSingleton.setEpicBFFRecipients(relId, RecipientsResultWrapper(recipientsAndSubjects))
                }
            }
            .onErrorReturn {
                // Any upstream error, including one thrown while caching in doOnSuccess, becomes a
                // DataResult.Error, so the returned Single never fails.
                DataResult.Error(it)
            }
    }

    /**
     * Single.just reads the session and checks entitlements when this method is called, not on
     * subscription, and keeps the session's sorted order.
     */
    override fun getProxies(): Single<List<Proxy>> = Single.just(
        kpSessionManager.getUserSession().sortedProxyList
            .filter {
                entitlementsManager.hasEntitlement(it.relationshipId, Entitlement.KP_EPIC_OUTBOX)
            }
    )
}
