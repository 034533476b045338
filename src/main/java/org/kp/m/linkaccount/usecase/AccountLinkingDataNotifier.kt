/*
 * Process-wide holder of three BehaviorSubjects for the linking status and the linked and unlinked
 * account lists. Publishers push values through the publish methods, and subscribers read the
 * status and unlinked subjects as plain Observables. Each subject replays its latest value to new
 * subscribers. clearBehaviorDataSubject resets all three to false or to empty lists rather than
 * completing them, so existing subscriptions stay live.
 */
package org.kp.m.linkaccount.usecase

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.kp.m.linkaccount.repository.remote.responsemodel.UnLinkedAccountResponse

object AccountLinkingDataNotifier : AccountLinkingUseCase {

    /**
     * Built by lazy on first access. create() gives no initial value, so a subscriber gets nothing
     * until something is published.
     */
    val unlinkedAOCSubject: BehaviorSubject<List<UnLinkedAccountResponse>> by lazy {
        BehaviorSubject.create()
    }
    val linkedAccountSubject: BehaviorSubject<List<Any>> by lazy {
        BehaviorSubject.create()
    }

    val linkingStatusSubject: BehaviorSubject<Boolean> by lazy {
        BehaviorSubject.create()
    }

    override fun clearBehaviorDataSubject() {
        publishAccountLinkingStatus(false)
        publishDataChangeForLinkedAccount(emptyList())
        publishDataChangeForUnlinkedAccount(emptyList())
    }

    override fun getAccountLinkingStatus(): Observable<Boolean> = linkingStatusSubject

    override fun getUnlinkedAOCDataChangeObservable():
        Observable<List<UnLinkedAccountResponse>> = unlinkedAOCSubject

    override fun publishAccountLinkingStatus(isLinked: Boolean) {
        linkingStatusSubject.onNext(isLinked)
    }

    override fun publishDataChangeForLinkedAccount(response: List<Any>) {
        linkedAccountSubject.onNext(response)
    }

    override fun publishDataChangeForUnlinkedAccount(response: List<UnLinkedAccountResponse>) {
        unlinkedAOCSubject.onNext(response)
    }
}
