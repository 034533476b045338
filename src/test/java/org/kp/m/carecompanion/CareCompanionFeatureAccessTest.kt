package org.kp.m.carecompanion

import android.app.Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.carecompanion.di.CareCompanionModule
import org.kp.m.carecompanion.viewmodel.CareCompanionViewEvent
import org.kp.m.carecompanion.viewmodel.CareCompanionViewModel
import org.kp.stubs.backend.BackendServer
import org.kp.testing.answering
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 45, care companion: after the member signs in to the chart library, the care companion view model (as its
 * module provides it, with the app's chart-library wrapper as the feature access) opens the features the
 * member's chart account allows (to-do, education) and refuses the one it doesn't (track my health).
 */
@RunWith(RobolectricTestRunner::class)
class CareCompanionFeatureAccessTest {

    private var server: BackendServer? = null

    @Before
    fun startBackEnd() {
        server = ChartSignIn.startBackEnd()
    }

    @After
    fun stopBackEnd() {
        server?.stop()
    }

    @Test
    fun allowedFeaturesOpenAndTheOthersAreRefused() {
        assertEquals(Activity.RESULT_OK, ChartSignIn.signIn(RuntimeEnvironment.getApplication()))
        val viewModel = CareCompanionModule.provideCareCompanionViewModel(
            answering(), CareCompanionModule.provideMyChartFeatureAccessPermission(), answering(),
            CareCompanionModule.provideMyChartLoginAccess(), answering(), answering()
        ) as CareCompanionViewModel

        val opened = listOf("TO_DO", "EDUCATION", "TRACK_MY_HEALTH").map { feature ->
            viewModel.onCareCompanionFeatureClick(feature)
            viewModel.viewEvents.value?.getContentIfNotHandled()
        }

        assertEquals(
            listOf(
                CareCompanionViewEvent.LaunchAlreadyReceivedFluShotDialog, CareCompanionViewEvent.AttachmentCallback,
                CareCompanionViewEvent.ErrorShown
            ),
            opened
        )
    }
}
