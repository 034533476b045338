/*
 * Assembles the initial state for the switch-doctor reasons screen as a one-shot Single of
 * KanaEmpanelemntDataModel. It reads the switch-doctor view options from the selected doctor's
 * cached response and checks feature access for the empanelment questionnaire. It also locates the
 * given termination reason in the reasons list and checks whether the session user's region is
 * "SCA". All of these values are computed eagerly when getInitialStateValues is called, before
 * anything subscribes.
 */
package org.kp.m.finddoctor.usecase

import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.finddoctor.FindDoctorCache
import org.kp.m.finddoctor.kanaempanelement.repository.remote.responsemodel.SwitchDoctorViewOptions
import org.kp.m.finddoctor.kanaempanelement.repository.remote.responsemodel.TerminationReason
import org.kp.m.finddoctor.usecase.model.KanaEmpanelemntDataModel
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel

internal class SwitchDoctorUseCaseImpl constructor(
    private val featureAccessManager: AccessLevelProvider,
    private val findDoctorSingleton: FindDoctorCache,
    private val kpSessionManager : SessionManager
) : KanaEmpanelmentInitialStateUseCase {

    override fun getInitialStateValues(terminationReason: TerminationReason?): Single<KanaEmpanelemntDataModel> {
        val switchDoctorViewOptions = getSwitchDoctorAEMContent()
        // A missing options object or list becomes an empty list, so the model always gets a
        // non-null reasons list.
        val switchReasonList = getSwitchDoctorAEMContent()?.switchDoctorReasonsList ?: emptyList()
        val featureEnabled = isFeatureEnabled()
        // indexOf compares with equals, so a null reason, a reason not in the list or a missing
        // list all give -1.
        val selectedPosition =  getSwitchDoctorAEMContent()?.switchDoctorReasonsList?.indexOf(terminationReason) ?: -1
        // The comparison is an exact, case-sensitive match on "SCA".
        val scalRegion = kpSessionManager.user.region == "SCA"
        val zp = Single.just(
            KanaEmpanelemntDataModel(
                switchDoctorViewOptions,
                featureEnabled,
                switchReasonList,
                selectedPosition,
                scalRegion
            )
        )
        return zp
    }

    /**
     * Returns null when no selected doctor response is cached or the response has no view options.
     */
    fun getSwitchDoctorAEMContent(): SwitchDoctorViewOptions? =
        findDoctorSingleton.getSelectedDoctorAEMResponse()?.switchDoctorViewOptions

    /**
     * Only GRANTED counts as enabled; any other access level returns false.
     */
    fun isFeatureEnabled(): Boolean =
        FeatureAccessLevel.GRANTED == featureAccessManager.getAccessLevel(Feature.KANA_EMPANELMENT_QUESTIONNAIRE)
}
