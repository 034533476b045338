/*
 * Shared base for appointment list use cases that builds the fixed header rows placed above the
 * appointments and wraps repository results. `getNewApptPastVisitUiModel` produces the header, and
 * both the loading and access-denied states append one extra row to it. The dual-choice "message
 * shown" setting drives `shouldShowDelay` on both choice cards until `setDualChoiceMessageShown`
 * persists it. Kill-switch and entitlement answers come from the repository on every call.
 */
package org.kp.m.appts.domain

import io.reactivex.Single
import org.kp.m.appts.appointmentlist.view.viewholders.AppointmentViewType
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentFixedDataViewState
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentsOptionViewState
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentsScreenState
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentsViewState
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.AppointmentMedicalAndLabState
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.DualChoiceItemState
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.ErrorItemState
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.ItemState
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.ThreeTierChoiceItemState
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements
import org.kp.m.appts.data.model.appointments.IAppointment
import org.kp.m.appts.data.remote.AppointmentAemSource
import org.kp.m.commons.AppSettingsStore
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.aem.DualChoiceMessageModel
import org.kp.m.core.cache.CacheMetaState

abstract class AppointmentListBase(protected val settingsManager: AppSettingsStore,
                                   protected val aemUseCase: AppointmentsRepository,
                                   protected val appointmentAEMRepository: AppointmentAemSource,
                                   protected val appointmentskillSwitchAndEntitlementRepository: AppointmentEntitlements) : AppointmentListUseCase {

    /**
     * Always emits a ready-made `DataResult.Error` with `SYSTEM_ERROR`. No request is made.
     */
    protected fun <T : IAppointment> appointmentLoadingError() = Single.just(DataResult.Error(RemoteApiException(RemoteApiError.SYSTEM_ERROR)))

    /**
     * Adds the card only when dual choice is enabled. Its delay flag stays true until the message
     * is marked shown.
     */
    protected fun addDualChoiceItem(itemStateList: MutableList<ItemState>) {
        if (isDualChoiceFeatureEnabled) {
            itemStateList.add(
                DualChoiceItemState(
                    collapse = false,
                    shouldShowDelay = shouldShowDualChoiceMessage(),
                    dualChoiceMessageModel = aemUseCase.dualChoiceAppointmentData
                )
            )
        }
    }

    /**
     * The header rows come first, then the access-denied error row. Pull-to-refresh is turned off
     * for this state.
     */
    protected fun buildAccessDeniedUI(): Single<AppointmentsViewState> {
        val newApptPastVisitUiModel = getNewApptPastVisitUiModel()
        newApptPastVisitUiModel.add(ErrorItemState(AppointmentsScreenState.ACCESS_DENIED))
        return Single.just(AppointmentsViewState(itemStates = newApptPastVisitUiModel, shouldShowPullToRefresh = false))
    }

    /**
     * When the three-tier data is null, a placeholder model is used so the card is still added.
     */
    protected fun addThreeTierChoiceItem(itemStateList: MutableList<ItemState>) {
        if (isThreeTierChoiceFeatureEnabled()) {
            itemStateList.add(
                ThreeTierChoiceItemState(
                    collapse = false,
                    shouldShowDelay = shouldShowDualChoiceMessage(),
                    dualChoiceMessageModel = aemUseCase.threeTierChoiceAppointmentData ?: DualChoiceMessageModel(
                        "", "", "",
                        ""
                    )
                )
            )
        }
    }

    /**
     * Stays true until `setDualChoiceMessageShown` stores the flag.
     */
    protected fun shouldShowDualChoiceMessage() = !settingsManager.isAppointmentCenterDualChoiceMsgShown()

    /**
     * Re-queried from the repository on every read. The repository value is not cached.
     */
    protected val isDualChoiceFeatureEnabled: Boolean get() = appointmentskillSwitchAndEntitlementRepository.isDualChoiceEnabled()

    private fun isThreeTierChoiceFeatureEnabled(): Boolean = appointmentskillSwitchAndEntitlementRepository.isThreeTierChoiceEnabled()

    /**
     * The loading row goes last, below the header rows, so the header stays visible while data
     * loads.
     */
    override fun getLoadingStatus(): Single<AppointmentsViewState> {
        val viewStates = getNewApptPastVisitUiModel()
        viewStates.add(AppointmentFixedDataViewState(AppointmentViewType.ITEM_LOADING_REFRESH))
        return Single.just(
            AppointmentsViewState(
                itemStates = viewStates
            )
        )
    }

    /**
     * Row order is fixed as option row, dual-choice card, past visit, then the three-tier card.
     * For example, with dual choice and three-tier both enabled: [option, dual choice, past
     * visit]. With dual choice off and three-tier on: [option, past visit, three-tier].
     */
    protected fun getNewApptPastVisitUiModel(): MutableList<ItemState> {
        val itemStateList: MutableList<ItemState> = ArrayList()
        // With the redesign enabled, the combined medical-and-lab row carries the health-class
        // flag. Otherwise the plain new-appointment button row is used.
        if (appointmentskillSwitchAndEntitlementRepository.isScalRedesginEnabled()) {
            val isHealthClassEnabled = appointmentskillSwitchAndEntitlementRepository.isHealthClassEntitled()
            itemStateList.add(
                AppointmentMedicalAndLabState(
                    AppointmentViewType.SCAL_MEDICAL_AND_LAB_APPOINMENT,
                    appointmentskillSwitchAndEntitlementRepository.isMoreButtonRequired(),
                    isHealthClassEnabled
                )
            )
        } else {
            itemStateList.add(
                AppointmentsOptionViewState(
                    AppointmentViewType.NEW_APPOINTMENT_BUTTON,
                    appointmentskillSwitchAndEntitlementRepository.isMoreButtonRequired()
                )
            )
        }

        addDualChoiceItem(itemStateList)

        itemStateList.add(AppointmentFixedDataViewState(AppointmentViewType.PAST_VISIT))

        // Ensures at most one choice card appears: three-tier shows only when dual choice is off.
        if (!isDualChoiceFeatureEnabled) {
            addThreeTierChoiceItem(itemStateList)
        }
        return itemStateList
    }

    /**
     * A Success result is rewrapped as Partial when the cache state is PARTIAL, carrying the given
     * exception, which may be null. Every non-success result is replaced by the generic system
     * error, so its original error is not passed on. For example, Success([a, b]) with PARTIAL
     * gives Partial([a, b], exception).
     */
    protected fun <T : IAppointment> processResult(appointmentList: Single<DataResult<List<T>>>, cacheMetaState: CacheMetaState, exception: Throwable? = null): Single<DataResult<List<T>>> {
        return appointmentList.flatMap { result: DataResult<List<T>> ->
            if (result is DataResult.Success) {
                Single.just(if (cacheMetaState == CacheMetaState.PARTIAL) DataResult.Partial(result.data, exception) else DataResult.Success(result.data))
            } else
                appointmentLoadingError<T>()
        }
    }

    /**
     * Writes only when the flag is unset, so repeated calls don't rewrite the setting.
     */
    override fun setDualChoiceMessageShown() {
        if (!settingsManager.isAppointmentCenterDualChoiceMsgShown()) {
            settingsManager.setAppointmentCenterDualChoiceMsgShown(true)
        }
    }

}
