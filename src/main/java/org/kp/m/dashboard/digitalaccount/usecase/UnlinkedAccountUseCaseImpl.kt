/*
 * Builds the dashboard's unlinked-account section as a Single of DataResult paired with
 * Section.UNLINKED_ACCOUNT. When the entitlement checker reports account linking as off, it
 * returns an empty list at once. Otherwise it clears the local cache and the notifier's subject
 * and fetches from the remote source. On success it writes the fetched list to the local source
 * and publishes it before building rows. Every DataResult the remote Single emits becomes a
 * Success, so a failed fetch shows as an empty section rather than an error result.
 */
package org.kp.m.dashboard.digitalaccount.usecase

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive
import org.kp.m.dashboard.repository.local.EntitlementChecker
import org.kp.m.dashboard.view.Section
import org.kp.m.dashboard.view.viewholder.HeaderType
import org.kp.m.dashboard.view.viewholder.SubHeaderType
import org.kp.m.dashboard.view.viewholder.ViewMoreType
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.linkaccount.repository.local.AocLocalDataSource
import org.kp.m.linkaccount.repository.remote.UnlinkedAccountRemoteSource
import org.kp.m.linkaccount.repository.remote.responsemodel.UnLinkedAOCResponse
import org.kp.m.linkaccount.usecase.AccountLinkingUseCase

class UnlinkedAccountUseCaseImpl(
    val unlinkedAccountRepository: UnlinkedAccountRemoteSource,
    val linkedAccountLocalRepository: AocLocalDataSource,
    val accountLinkingDataChangeNotifier: AccountLinkingUseCase,
    val killSwitchAndEntitlementRepository: EntitlementChecker
) : DigitalAccountUseCase {
    override fun getUnlinkedAccountResponse(): Single<DataResult<*>> {
        return if (!killSwitchAndEntitlementRepository.isAccountLinkingEnabled()) {
            Single.just(DataResult.Success(Section.UNLINKED_ACCOUNT to emptyList<DashboardUiModel>()))
        } else {
            // Runs synchronously when this method is called, not when the returned Single is
            // subscribed, so the clearing happens even if the fetch is never subscribed.
            clearAccountLinkingCachedData()
            getUnlinkedAccountData()
        }
    }

    fun isEntitledtoKPWA(): Boolean = killSwitchAndEntitlementRepository.isEntitledtoKPWA()

    fun clearAccountLinkingCachedData() {
        linkedAccountLocalRepository.clearCachedResponse()
        accountLinkingDataChangeNotifier.clearBehaviorDataSubject()
    }

    fun getUnlinkedAccountData(): Single<DataResult<*>> =
        unlinkedAccountRepository.getUnlinkedAccount(isEntitledtoKPWA()).map {
        when (it) {
                is DataResult.Success -> {
                    DataResult.Success(Section.UNLINKED_ACCOUNT to processResponse(it))
                }
                else -> {
                    // Any non-Success result, such as access denied or an error result, becomes an
                    // empty Success; errors signalled through the Single itself are not mapped
                    // here.
                    DataResult.Success(Section.UNLINKED_ACCOUNT to emptyList<DashboardUiModel>())
                }
            }.exhaustive
    }

    // Caches the response and notifies observers before building the section items.
    fun processResponse(result: DataResult<*>): List<DashboardUiModel> {
        return if (result is DataResult.Success<*>) {
            // The same cast list, which may be null, goes to both the local source and the
            // notifier, so both hold what the rows were built from.
            linkedAccountLocalRepository.writeUnLinkedAOCAPIResponse((result.data as UnLinkedAOCResponse).unlinkedAOCResponse)
            accountLinkingDataChangeNotifier.publishDataChangeForUnlinkedAccount((result.data as UnLinkedAOCResponse).unlinkedAOCResponse)
            buildSections(result)
        } else {
            emptyList()
        }
    }

    /**
     * Only Success reaches here from processResponse, so the other branches return an empty list
     * only for direct callers.
     */
    fun buildSections(dataResult: DataResult<*>) =
        when (dataResult) {
            is DataResult.Success<*> -> extractSections(dataResult)
            is DataResult.AccessDenied<*> -> {
                emptyList()
            }
            else -> {
                emptyList()
            }
        }

    fun extractSections(dataResult: DataResult.Success<*>) =
        dataResult.data.let {
            val unlinkedAOCResponse = (it as UnLinkedAOCResponse).unlinkedAOCResponse?.size
            // The row count does not depend on the list size: one account or five both give the
            // same three rows, and a null or zero-size list gives none.
            when {
                unlinkedAOCResponse == null -> {
                    emptyList()
                }
                unlinkedAOCResponse == 0 -> {
                    emptyList()
                }
                else -> {
                    buildItems(createViewMoreItem())
                }
            }
        }

    fun buildItems(viewMoreItem: DashboardUiModel): List<DashboardUiModel> {
        val items = mutableListOf<DashboardUiModel>()
        // Rows are added as header, subheader, then view-more, and the returned list keeps that
        // order.
        items.add(
            DashboardUiModel.HeaderWithLeftAlignedIconUiModel(
                headerType = HeaderType.UNLINKED_ACCOUNT, isIconLeftAligned = true
            )
        )
        items.add(DashboardUiModel.SubHeaderRightAlignedUiModel(SubHeaderType.UNLINKED_ACCOUNT))
        items.add(viewMoreItem)
        return items
    }

    fun createViewMoreItem() =
        DashboardUiModel.UnLinkedAccountUiModel(ViewMoreType.UNLINKED_ACCOUNT)

}
