/*
 * Turns each unlinked-AOC change event from the notifier into a fresh read of the unlinked-AOC
 * response stored locally. The emitted list is ignored, so even the empty list pushed on clear
 * yields whatever local storage holds.
 */
package org.kp.m.linkaccount.usecase

import io.reactivex.Observable
import org.kp.m.linkaccount.repository.local.AocLocalDataSource
import org.kp.m.linkaccount.repository.remote.responsemodel.UnLinkedAccountResponse

class LinkedAreaOfCareDataChangeUseCase(
    private val accountLinkingDataChangeNotifier: AccountLinkingUseCase,
    private val linkedAccountLocalRepository: AocLocalDataSource
) :
    LinkedAreaOfCareUseCase {

    override fun getLinkedAreaOfCareDataChangeObservable():
        Observable<List<UnLinkedAccountResponse>> = accountLinkingDataChangeNotifier
        .getUnlinkedAOCDataChangeObservable().map {
            linkedAccountLocalRepository.readUnLinkedAOCAPIResponse()
        }
}
