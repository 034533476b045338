/*
 * Works out, from one immutable snapshot, which parts of the member ID card screen to show and
 * how. A screen-wide error state wins over everything else. Card content then depends on how many
 * cards are loaded and which side the card type selects. The QR button also depends on the current
 * card's own error and on the QR flag.
 */
package org.kp.m.dmc.memberidcard.viewmodel

import org.kp.mobile.core.R
import org.kp.m.dmc.emailcard.viewmodel.DmcCardType
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MembershipCardData
import org.kp.m.dmc.memberidcard.usecase.MemberIDCardErrorState
import org.kp.m.dmc.memberidcard.usecase.MemberIdCardResources
import org.kp.m.dmc.repository.remote.responsemodels.QrCodeContent

data class MemberCardIDViewState (
    val cardDataCount: Int = 0,
    val isLoading: Boolean,
    val currentIndex: Int = 0,
    private val errorStateCurrentCard: MemberIdCardResources = MemberIDCardErrorState.NONE,
    private val isQrCodeEnabled: Boolean = false,
    val photoAnalytics: MutableMap<String, String> = HashMap(),
    val memberIdCards: List<MembershipCardData> = listOf(),
    val dmcCardType: DmcCardType = DmcCardType.DMC_FRONT_CARD,
    private val default: QrCodeContent,
    val errorState: MemberIdCardResources
) {
    val hasError = errorState != MemberIDCardErrorState.NONE
    val hasActionTextRes = errorState.actionTextRes != 0
    /**
     * Any screen-level error hides all card content, even when cards are loaded; a count of zero
     * hides it too.
     */
    private val hasCardData = !hasError && cardDataCount > 0
    /**
     * A front type shows only the pager, a back type only the back card, and any other value shows
     * both.
     */
    val isViewPagerVisible = hasCardData && dmcCardType != DmcCardType.DMC_BACK_CARD
    /**
     * Example: one loaded front card shows the pager with no indicator, because the indicator
     * needs at least two cards.
     */
    val isPageIndicatorVisible = isViewPagerVisible && cardDataCount > 1
    val isBackCardVisible = hasCardData && dmcCardType != DmcCardType.DMC_FRONT_CARD
    val currentCardNoError = hasCardData && errorStateCurrentCard == MemberIDCardErrorState.NONE
    /**
     * The QR button needs the pager on screen, the QR flag on, and no error on the currently
     * selected card.
     */
    val isQrCodeButtonVisible = isViewPagerVisible && isQrCodeEnabled && currentCardNoError
    val qrButtonText = default.qrCodeButtonText
    val backgroundColor = if (hasError) R.color.colorWhite else R.color.periglacial_blue
}
