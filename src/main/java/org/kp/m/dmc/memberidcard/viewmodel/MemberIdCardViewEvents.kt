package org.kp.m.dmc.memberidcard.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.dmc.emailcard.repository.remote.requestmodels.EmailCardDetail
import org.kp.m.dmc.emailcard.viewmodel.DmcCardType
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MembershipCardData

/**
 * Lists the one-off actions MemberIdCardViewModel asks its screen to perform: open check-in with
 * the card list, show a consent dialog with email details, report a failed email request, run the
 * error action, or flip to a given card side at a given index.
 */
sealed class MemberIdCardViewEvents : ViewModelMarker {
    data class ShowCheckInActivity(val memberIdCards: List<MembershipCardData>) : MemberIdCardViewEvents()
    data class ShowConsentDialog(val emailCardDetail: EmailCardDetail) : MemberIdCardViewEvents()
    object EmailCardFailed : MemberIdCardViewEvents()
    object ErrorAction : MemberIdCardViewEvents()
    data class FlipDmcCard(
        val memberIdCards: List<MembershipCardData>,
        val dmcCardType: DmcCardType,
        val currentIndex: Int
    ) : MemberIdCardViewEvents()
}
