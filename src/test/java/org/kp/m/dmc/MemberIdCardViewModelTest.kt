/*
 * Builds MemberIdCardViewModel from hand-written fakes and reads the first view state it posts.
 * The fakes are an AppFlow that records nothing, a DmcUseCase with fixed answers, and a data
 * source whose result each test picks. The loaded helper starts the fetch, then alternates
 * draining the main looper with short sleeps until viewState has a value, so work scheduled off
 * the main thread can finish. With an error result, the state must report FEATURE_UNAVAILABLE and
 * hide the pager, the QR code button and the card back.
 */
package org.kp.m.dmc

import android.os.Looper
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.appflow.AppFlow
import org.kp.m.dmc.emailcard.repository.remote.requestmodels.EmailCardDetail
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MembershipCardData
import org.kp.m.dmc.memberidcard.usecase.MemberIDCardErrorState
import org.kp.m.dmc.memberidcard.usecase.MemberIdCardDataSource
import org.kp.m.dmc.memberidcard.usecase.models.MemberIdCardStateResponse
import org.kp.m.dmc.memberidcard.viewmodel.MemberCardIDViewState
import org.kp.m.dmc.memberidcard.viewmodel.MemberIdCardViewModel
import org.kp.m.dmc.repository.remote.responsemodels.QrCodeContent
import org.kp.m.dmc.usecase.DmcUseCase
import org.kp.m.domain.models.proxy.Proxy
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mobile.core.DataResult
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The member card screen's view model: a failed fetch shows the feature as unavailable. (The cards,
 * front and back, from the start: MemberCardScreenTest.)
 */
@RunWith(RobolectricTestRunner::class)
class MemberIdCardViewModelTest {

    /**
     * Handed to getAllDmcDetails through the view model; the fake source ignores it.
     */
    private val default = QrCodeContent("Check in", "Show this code", "Member check-in")

    private val appFlow = object : AppFlow {
        // Reports success for every recorded flow without storing anything.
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

    /**
     * getEmailContent never emits, so a request for email content stays pending instead of
     * producing a value.
     */
    private fun source(result: DataResult<MemberIdCardStateResponse>) = object : MemberIdCardDataSource {
        override fun getAllDmcDetails(qrCodeContent: QrCodeContent?) = Single.just(result)
        override fun getEmailContent(): Single<DataResult<EmailCardDetail>> = Single.never()
    }

    /**
     * Tries at most 200 rounds of an idle plus a 10 ms sleep, about two seconds plus idle time,
     * before it throws AssertionError. It returns the first non-null state, so any later state is
     * not seen.
     */
    private fun MemberIdCardViewModel.loaded(): MemberCardIDViewState {
        getMemberIdCardData(default)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            viewState.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no member card state")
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
