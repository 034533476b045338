package org.kp.m.appts.domain

import io.reactivex.Single
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferenceCategories
import org.kp.mobile.core.DataResult

/**
 * The NCAL appointment list use case with the notification-preference reads that
 * [AppointmentListRepository] answers (written from that class, its one implementer, which
 * overrides these members).
 */
interface AppointmentListProvider : AppointmentListUseCase {
    fun getNotificationPreferenceCategoriesList(): List<PreferenceCategories>
    fun fetchAEMContentForAppointmentReminders(): Single<DataResult<*>>
    fun fetchPreferencesForNotificationBanner(): Single<DataResult<*>>
    fun fetchAppointmentListPreferenceAemContents(): Single<Pair<DataResult<*>, Boolean>>
    fun isAppointmentPreferencesSubscribed(): Boolean
    fun isEligibleForNotification(): Boolean
    fun checkNotificationPreferenceEnabledForTextEmailAndSecureMessage(preferenceResponse: DataResult.Success<*>): Single<DataResult<*>>
}
