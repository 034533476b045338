/*
 * Serves the enterprise-booking content pages, one flag and one session fact to the booking
 * screens. Every page getter reads the content property anew, so each call goes back to the local
 * source and returns null whenever it holds nothing. Nothing is kept in this class between calls.
 */
package org.kp.m.finddoctor.mycareteam.usecase

import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.CommonConfig
import org.kp.m.finddoctor.mycareteam.repository.local.MyCareTeamLocalSource
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.aem.EnterpriseBookingAemResponse

/**
 * The enterprise-booking content the care-team, slotting, review and confirmation screens read:
 * each page of the content the local source holds (the cached content, else the bundled copy).
 */
class MyCareTeamUseCaseImpl(
    private val sessionManager: SessionManager,
    private val localSource: MyCareTeamLocalSource
) : MyCareTeamUseCase {

    /**
     * A getter rather than a stored value, so each read sees what the local source holds at that
     * moment and may differ between two calls.
     */
    private val content: EnterpriseBookingAemResponse?
        get() = localSource.contentFromSharedPreferences

    override fun getAemEnterpriseBooking(): Single<DataResult<EnterpriseBookingAemResponse>> =
        Single.fromCallable {
            // The read runs when the Single is subscribed to, not when it is built. Null content
            // becomes an error result that carries no detail.
            content?.let { DataResult.Success(it) } ?: DataResult.Error()
        }

    override fun getDefaultAemConfirmationPage() = content?.confirmationPage

    override fun getCareTeamForMemberPage() = content?.careTeamForMemberPageCard

    override fun getDefaultCareTeamForMemberCommonContent() = content?.careTeamForMemberPage

    override fun getHowCanWeHelpYouPage() = content?.howCanWeHelpYouPage

    override fun getDefaultLandingPageCommonContent() = content?.reviewPage

    override fun getDefaultEnterpriseBookingCommon() = content?.enterpriseBookingCommon

    override fun getCancelPopup() = content?.cancelPopup

    override fun getEditPopup() = content?.editPopup

    override fun getDefaultAemCareTeamCard() = content?.careTeamCard

    override fun getAemClinicianInfoPage() = content?.careTeamClinicianInfoPage

    /**
     * Read straight from the local source, not from the content pages.
     */
    override fun getEnterPriseBookingAbodeFlagExperience(): String? = localSource.ebAbodeFlagExperience

    override fun getAemErrorData() = content?.errors

    override fun getDefaultProxyPicker() = content?.proxyPicker

    override fun getAemFilterPage() = content?.filterPage

    /**
     * With no signed-in user the answer is false rather than an error.
     */
    override fun isUserFormerMemberOrNonFormerMember(): Boolean =
        sessionManager.user?.let { CommonConfig.isUserFormerMemberOrNonMember(it) } ?: false

    override fun getDefaultSlottingPage() = content?.slottingPage
}
