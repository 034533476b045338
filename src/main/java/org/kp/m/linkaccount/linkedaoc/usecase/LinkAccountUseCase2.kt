/*
 * Requests account linking from the remote source. On success, it caches the linked accounts
 * locally and announces them, plus a linked status of true, before the result reaches the
 * subscriber.
 */
package org.kp.m.linkaccount.linkedaoc.usecase

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.linkaccount.linkedaoc.repository.remote.LinkAccountRemoteSource
import org.kp.m.linkaccount.linkedaoc.repository.remote.responsemodel.LinkedAccountsResponse
import org.kp.m.linkaccount.repository.local.AocLocalDataSource
import org.kp.m.linkaccount.usecase.AccountLinkingUseCase

class LinkAccountUseCase2(
    val linkedAccountRemoteRepository: LinkAccountRemoteSource,
    val linkedAccountLocalRepository: AocLocalDataSource,
    val linkingDataChangeNotifier: AccountLinkingUseCase
) :
    LinkAccountUseCase {
    override
    fun submitLinkAccountRequest(
    ): Single<DataResult<LinkedAccountsResponse>> {
        val resultSingle = linkedAccountRemoteRepository.linkAccount().doOnSuccess {

            // A remote DataResult.Error skips all three side effects and passes through unchanged.
            if (it is DataResult.Success) {
                linkedAccountLocalRepository.writeLinkedAOCAPIResponse(it.data.linkedAOCAccounts)
                linkingDataChangeNotifier.publishDataChangeForLinkedAccount(it.data.linkedAOCAccounts)
                linkingDataChangeNotifier.publishAccountLinkingStatus(true)
            }
        }.onErrorReturn {
            DataResult.Error(it)
        }

        return resultSingle
    }
}
