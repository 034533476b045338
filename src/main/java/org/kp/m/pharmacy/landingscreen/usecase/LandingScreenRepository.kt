/*
 * Declares what the pharmacy landing screen draws on: network-backed calls returned as RxJava
 * Single or Observable, plus synchronous getters and setters for flags, entitlements and
 * preferences. Callers subscribe to a Single to start its work and read the Boolean members
 * directly when deciding what to show. No order of calls is fixed here, so each implementation
 * decides how state such as the selected proxy or the visit counter is kept.
 */
package org.kp.m.pharmacy.landingscreen.usecase

import io.reactivex.Observable
import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.domain.models.proxy.Proxy
import org.kp.app.navigation.NavigationDestination

interface LandingScreenRepository {

    fun getReadyForPickupQrCodeUrl(orderDetailsNumber: String): String

    fun fetchUserAddress(): Single<*>

    fun checkForDefaultAddressState(): Single<DataResult<*>>

    fun getPharmacyAemContentData(): Single<*>

    fun getRxActiveStatusWithMappingData(): Single<*>

    fun getMedicationsAndOrderDetails(): Single<*>

    fun getOrderDetailsByOrderNumber(orderNumber: String): Single<*>
    fun turnOnPharmacyNotifications(): Single<DataResult<*>>

    fun setReminderToTakeBannerDismissedAndDate(reminderId: String, isBannerDismissed: Boolean)

    /**
     * shouldRefresh is nullable and defaults to false, so implementations must handle null as well
     * as true and false.
     */
    fun getPrescriptionDetailsList(shouldRefresh: Boolean? = false): Single<*>

    fun saveSelectedProxy(selectedProxyId: String)

    fun isEntitledForTransferRx(): Boolean

    fun isBirthControlEntryPointVisible(): Boolean

    fun getRecentlyTransferredMessageIds(): String

    fun isEntitledForTempusWebview(): Boolean

    fun shouldShowProxySwitcher(): Boolean

    fun hasActiveProxy(): Boolean

    fun isEntitledForPharmacyRefills(): Boolean

    fun isEntitledForMedicationList(): Boolean

    fun isEntitledForOrderStatus(): Boolean

    fun launchTakeOverScreen(): Boolean

    fun shouldShowRefillReminderSection(): Boolean

    fun shouldShowRemindersToTakeSection(): Boolean

    fun isEntitledForChatWithPharmacy(): Boolean

    fun isChatWithKpEnabled(): Boolean

    fun getMemberServiceChatNavigation(): NavigationDestination

    fun getChatWithPharmacySessionActiveObservable(): Observable<Boolean>

    fun isMocaEnabled(): Boolean

    /**
     * The getter and setter pair lets callers read, change and store a visit count; the interface
     * itself never increments it.
     */
    fun getPharmacyLandingScreenVisitCounter(): Int

    fun setPharmacyLandingScreenVisitCounter(counter: Int)

    fun getSelectedProxyUser(): Proxy?

    fun isBannerDismissedThirtyDaysBack(): Boolean

    fun getDrugImageForSubscriber()

    fun setPharmacyBannerDismissedDateAndCount()

    fun getQualtricsProperties(): List<Pair<*, *>>

    fun showRecentRxTransfers(): Boolean

    fun getPharmacyUnReadMessageCountObservable(): Observable<Int>

    fun makePaymentCall(): Single<*>

    fun resetProxyAndMedListFlow()
}
