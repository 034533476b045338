package org.kp.m.dmc

import android.os.Looper
import com.google.gson.Gson
import io.reactivex.Single
import java.nio.file.Files
import java.nio.file.Paths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.appflow.AppFlow
import org.kp.m.dmc.emailcard.repository.remote.requestmodels.EmailCardDetail
import org.kp.m.dmc.emailcard.viewmodel.DmcCardType
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MembershipCardData
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MembershipCardResponse
import org.kp.m.dmc.memberidcard.usecase.MemberIDCardErrorState
import org.kp.m.dmc.memberidcard.usecase.MemberIdCardDataSource
import org.kp.m.dmc.memberidcard.usecase.models.MemberIdCardStateResponse
import org.kp.m.dmc.memberidcard.viewmodel.MemberCardIDViewState
import org.kp.m.dmc.memberidcard.viewmodel.MemberIdCardViewEvents
import org.kp.m.dmc.memberidcard.viewmodel.MemberIdCardViewModel
import org.kp.m.dmc.repository.remote.responsemodels.QrCodeContent
import org.kp.m.dmc.usecase.DmcUseCase
import org.kp.m.domain.models.proxy.Proxy
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mobile.core.DataResult
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 44, the member card screen's view model: the cards of the back-end stand-in's answer make the
 * screen's state (pager, QR button), a tap flips the shown card to its back and back again, and a
 * failed fetch shows the feature as unavailable.
 */
@RunWith(RobolectricTestRunner::class)
class MemberIdCardViewModelTest {

    private val cards: List<MembershipCardData> = Gson().fromJson(
        String(Files.readAllBytes(Paths.get("stubs/backend/data/kp/mycare/dmc-sts/dmc-bff-kpmobiledmc/v1/memcard.json"))),
        MembershipCardResponse::class.java
    ).membershipCardData!!

    private val default = QrCodeContent("Check in", "Show this code", "Member check-in")

    private val appFlow = object : AppFlow {
        override fun recordFlow(screenName: String?, categoryVal: String?, eventValue: String?) = true
        override fun enable(enable: Boolean) {}
    }

    private val dmc = object : DmcUseCase {
        override fun isMemberCheckInEnabled(membershipCardData: List<MembershipCardData>?) = true
        override fun shouldDisplayQuickTip() = false
        override fun setQuickTipDisplayed() {}
        override fun getEntitledProxies(): List<Proxy> = emptyList()
        override fun isProxyValid(membershipCardData: MembershipCardData?, proxy: Proxy?) = true
        override fun hasEntitlementForRelId(relationshipId: String?) = true
        override fun isDisplayPhotoEnabled() = false
    }

    private fun source(result: DataResult<MemberIdCardStateResponse>) = object : MemberIdCardDataSource {
        override fun getAllDmcDetails(qrCodeContent: QrCodeContent?) = Single.just(result)
        override fun getEmailContent(): Single<DataResult<EmailCardDetail>> = Single.never()
    }

    private fun MemberIdCardViewModel.loaded(): MemberCardIDViewState {
        getMemberIdCardData(default)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            viewState.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no member card state")
    }

    private fun MemberIdCardViewModel.nextEvent(): MemberIdCardViewEvents? = viewEvents.value?.getContentIfNotHandled()

    @Test
    fun cardsShowOnThePagerAndATapFlipsToTheBackAndFront() {
        val viewModel = MemberIdCardViewModel(
            AnalyticsManager, dmc,
            source(DataResult.Success(MemberIdCardStateResponse(MemberIDCardErrorState.NONE, cards, null))),
            KaiserDeviceLogger, appFlow
        )
        val state = viewModel.loaded()
        assertEquals(1, state.cardDataCount)
        assertFalse(state.hasError)
        assertTrue(state.isViewPagerVisible)
        assertFalse(state.isPageIndicatorVisible)
        assertTrue(state.isQrCodeButtonVisible)
        assertEquals("Check in", state.qrButtonText)

        viewModel.onFlipCardClicked(0)
        val toBack = viewModel.nextEvent() as MemberIdCardViewEvents.FlipDmcCard
        assertEquals(DmcCardType.DMC_BACK_CARD, toBack.dmcCardType)
        assertTrue(viewModel.viewState.value!!.isBackCardVisible)
        assertFalse(viewModel.viewState.value!!.isViewPagerVisible)

        // Before the email screen opens the card goes back to its front.
        viewModel.flipBackCardBeforeEmailNavigation()
        val toFront = viewModel.nextEvent() as MemberIdCardViewEvents.FlipDmcCard
        assertEquals(DmcCardType.DMC_FRONT_CARD, toFront.dmcCardType)
        assertTrue(viewModel.viewState.value!!.isViewPagerVisible)
    }

    @Test
    fun aFailedFetchShowsTheFeatureUnavailableWithoutCards() {
        val viewModel = MemberIdCardViewModel(
            AnalyticsManager, dmc, source(DataResult.Error(null)), KaiserDeviceLogger, appFlow
        )
        val state = viewModel.loaded()
        assertEquals(MemberIDCardErrorState.FEATURE_UNAVAILABLE, state.errorState)
        assertTrue(state.hasError)
        assertFalse(state.isViewPagerVisible)
        assertFalse(state.isQrCodeButtonVisible)
        assertFalse(state.isBackCardVisible)
    }
}
