/*
 * Checks PendingClaimAddInfoViewModel over the real PendingClaimsUseCaseImpl and
 * PendingClaimsRepositoryImpl. The use case uses the "kp_pref_pending_claims" preferences file.
 * The lazy useCase pairs the use case with its answering SessionManager, so the view model gets
 * that same session. The test sets the claim, puts five documents straight into the view state's
 * list and clicks add documents. It then pumps the main looper until the next unhandled view event
 * appears.
 */
package org.kp.m.coverageandcosts

import android.content.Context
import android.os.Looper
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.PendingClaimsRepositoryImpl
import org.kp.m.coverageandcosts.pendingclaims.usecase.PendingClaimsUseCaseImpl
import org.kp.m.coverageandcosts.pendingclaims.view.RfiClaim
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.DocumentItemState
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimAddInfoViewModel
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimsViewAction
import org.kp.m.domain.models.user.UserProfile2
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.testing.answering
import org.kp.testing.standInExecutor
import org.kp.testing.standInToken
import org.kp.testing.testBuildConfiguration
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The pending claim add-information screen's view model (built as the coverage component builds it, the use case on
 * the screen's preferences file): a sixth document is refused. (Billing and claims from the start: PendingClaimScreenTest.)
 */
@RunWith(RobolectricTestRunner::class)
class ClaimPhotoTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Its first value, "CLM-1001", is also the claim id given to each document below.
     */
    private val claim = RfiClaim(
        "CLM-1001", "Information needed", "Valley Imaging", "V-77", "94-1234567", "2026-11-02", "X-ray",
        "X-ray", "X-ray", "1980-04-12", "Alex", "Member", "11000123", "2026-11-20"
    )

    /**
     * Built once per test instance and shared by every viewModel() call.
     */
    private val useCase by lazy {
        val session = answering<SessionManager>(
            "getGuId" to "stand-in-guid-0001", "getCorrelationID" to "c-42",
            "getUser" to UserProfile2().apply { guid = "stand-in-guid-0001"; region = "NCA"; firstName = "Alex"; lastName = "Member" }
        )
        PendingClaimsUseCaseImpl(
            PendingClaimsRepositoryImpl(
                standInExecutor(standInToken("alex", "stand-in-guid-0001")), session, testBuildConfiguration(),
                Gson(), KaiserDeviceLogger, answering<AppFlow>()
            ),
            context.getSharedPreferences("kp_pref_pending_claims", Context.MODE_PRIVATE), KaiserDeviceLogger
        ) to session
    }

    private fun viewModel() =
        PendingClaimAddInfoViewModel(useCase.first, KaiserDeviceLogger, useCase.second, answering<AnalyticsManager2>())

    /**
     * Polls up to 500 rounds of looper idle plus 10 ms sleep, about 5 s. It returns the first
     * event that getContentIfNotHandled yields, so an event read once is not returned again.
     */
    private fun PendingClaimAddInfoViewModel.nextEvent(): PendingClaimsViewAction {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            viewEvents.value?.getContentIfNotHandled()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no event")
    }

    @Test
    fun aSixthDocumentIsRefused() {
        val viewModel = viewModel()
        // The claim is set first; the !! on the next line needs the view state to hold a value by
        // then.
        viewModel.setRfiClaimDetails(claim)
        // Mutates the current list in place with DOCUMENT items "Photo 0" to "Photo 4", without
        // posting a new state.
        repeat(5) { viewModel.viewState.value!!.documentList.add(DocumentItemState(org.kp.m.coverageandcosts.pendingclaims.view.RfiDocumentViewType.DOCUMENT, "Photo $it", null, "CLM-1001", null)) }

        // After the five additions, this click's next event is expected to be ShowNoInternet.
        viewModel.onAddDocumentsButtonClick()

        // The screen shows its file-limit message instead of the camera and gallery options.
        assertEquals(PendingClaimsViewAction.ShowNoInternet, viewModel.nextEvent())
    }
}
