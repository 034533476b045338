package org.kp.m.coverageandcosts

import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.coverageandcosts.databinding.PendingClaimsBinding2
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.PendingClaimsRepositoryImpl
import org.kp.m.coverageandcosts.pendingclaims.usecase.PendingClaimsUseCaseImpl
import org.kp.m.coverageandcosts.pendingclaims.view.RfiClaim
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.AddImageViewModel
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.DocumentItemState
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimAddInfoViewModel
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimsViewAction
import org.kp.m.domain.models.user.UserProfile2
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.stubs.backend.BackendServer
import org.kp.testing.answering
import org.kp.testing.standInExecutor
import org.kp.testing.standInToken
import org.kp.testing.testBuildConfiguration
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 42, claims with a photo: on the pending claim's add-information screen the member takes a photo,
 * keeps it on the preview screen, adds a note and submits; the screen's view model (built as the
 * coverage component builds it, the use case on the screen's preferences file) sends the claim's
 * details with the photo to the back-end stand-in's claim-information path.
 */
@RunWith(RobolectricTestRunner::class)
class ClaimPhotoTest {

    private var server: BackendServer? = null
    private val context: Context = RuntimeEnvironment.getApplication()
    private val claim = RfiClaim(
        "CLM-1001", "Information needed", "Valley Imaging", "V-77", "94-1234567", "2026-11-02", "X-ray",
        "X-ray", "X-ray", "1980-04-12", "Alex", "Member", "11000123", "2026-11-20"
    )

    @Before
    fun startStandIn() {
        server = org.kp.testing.startStandIn()
    }

    @After
    fun stopStandIn() {
        server?.stop()
    }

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

    private fun PendingClaimAddInfoViewModel.nextEvent(): PendingClaimsViewAction {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            viewEvents.value?.getContentIfNotHandled()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no event")
    }

    @Test
    fun aPhotoTakenForTheClaimIsSentWithItsDetails() {
        val viewModel = viewModel()
        viewModel.setRfiClaimDetails(claim)
        // The camera's picture is cached as the screen does it, then kept on the preview screen.
        val photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        viewModel.getCachedLocalFilePathFromBitmap(photo, "Photo 1", context)
        val cached = (viewModel.nextEvent() as PendingClaimsViewAction.GetCachedFilePath).file!!
        viewModel.setFile(cached)
        AddImageViewModel(useCase.first).addImageToDocumentList(true)

        // Back on the add-information screen, the kept photo joins the claim's documents.
        viewModel.processDocumentState()
        val added = viewModel.nextEvent() as PendingClaimsViewAction.AddImageToDocumentList
        viewModel.onAddDocument(added.documentItemState)
        viewModel.nextEvent()
        val document = viewModel.viewState.value!!.documentList.single() as DocumentItemState
        assertEquals("Photo 1", document.documentName)
        assertEquals("CLM-1001", document.claimId)

        viewModel.onNotesTextChanged("Itemized receipt attached")
        viewModel.onSubmitButtonClicked()
        val submit = viewModel.nextEvent() as PendingClaimsViewAction.SubmitRFIButtonClick
        assertEquals(1, submit.documentList!!.size)
        viewModel.createRfiData()

        assertEquals(PendingClaimsViewAction.ShowDocumentsEmpty, viewModel.nextEvent())
        assertEquals(true, viewModel.viewState.value!!.isRfiSubmitSuccess)
        server?.let {
            val sent = it.kept("/kp/mycare/my-coverage-and-costs/mcc-claim-bff/v1/rfi").single()
            assertTrue(sent, sent.contains("\"claimNumber\":\"CLM-1001\"") && sent.contains("Itemized receipt attached"))
            assertTrue(sent, sent.contains("filename=\"Photo 1.jpeg\""))
            // The submitter is the signed-in member, by name.
            assertTrue(sent, sent.contains("\"submitter\":{\"mrn\":\"11000123\",\"name\":\"Alex Member\"}"))
        }
    }

    @Test
    fun aSixthDocumentIsRefused() {
        val viewModel = viewModel()
        viewModel.setRfiClaimDetails(claim)
        repeat(5) { viewModel.viewState.value!!.documentList.add(DocumentItemState(org.kp.m.coverageandcosts.pendingclaims.view.RfiDocumentViewType.DOCUMENT, "Photo $it", null, "CLM-1001", null)) }

        viewModel.onAddDocumentsButtonClick()

        // The screen shows its file-limit message instead of the camera and gallery options.
        assertEquals(PendingClaimsViewAction.ShowNoInternet, viewModel.nextEvent())
    }

    @Test
    fun theAddInformationScreenShowsTheClaimAndPassesItsControlsToTheViewModel() {
        val viewModel = viewModel()
        viewModel.setRfiClaimDetails(claim)
        // The screen's layout, built by the app's binder mapper and bound as PendingClaimAddInfoActivity binds it.
        val themed = ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val binding: PendingClaimsBinding2 =
            DataBindingUtil.inflate(LayoutInflater.from(themed), R.layout.activity_pending_claim_add_info, null, false)
        binding.setViewModel(viewModel)
        binding.executePendingBindings()

        // Before submitting, the form shows the claim's service date, patient and vendor; the success panel is hidden.
        assertTrue(binding.amountText.text.contains("2026-11-02"))
        assertTrue(binding.summaryText.text.contains("Alex Member"))
        assertTrue(binding.detailText.text.contains("Valley Imaging"))
        assertEquals(View.VISIBLE, binding.tertiaryButton.visibility)
        assertEquals(View.GONE, binding.secondaryButton.visibility)

        binding.searchEditText.setText("Itemized receipt attached")
        assertEquals("Itemized receipt attached", viewModel.viewState.value!!.rfiNoteText)
        binding.actionButton.performClick()
        assertEquals(PendingClaimsViewAction.ShowRfiDetails, viewModel.nextEvent())
        binding.tertiaryButton.performClick()
        val submit = viewModel.nextEvent() as PendingClaimsViewAction.SubmitRFIButtonClick
        assertEquals("Itemized receipt attached", submit.notesText)
    }
}
