package org.kp.m.settings.datasharingandauth

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.settings.R
import org.kp.m.settings.datasharingandauth.viewmodel.DataSharingAndAuthAction
import org.kp.m.settings.datasharingandauth.viewmodel.DataSharingAndAuthWebViewModel
import org.kp.m.settings.di.SettingsModule
import org.kp.m.settings.webviewcommons.usecase.WebViewUrlUseCaseFactory
import org.kp.testing.testBuildConfiguration
import org.robolectric.RobolectricTestRunner

/**
 * Job 52, data sharing and authorizations: the data sharing screen's web view model, built as the
 * settings component builds it, loads a page given by its path under the app's web base, titles the
 * HIPAA authorization page as such, opens the authorization page in its own screen and leaves on the
 * authorization's exit link.
 */
@RunWith(RobolectricTestRunner::class)
class DataSharingAuthorizationPageTest {

    @Test
    fun theAuthorizationPageOpensInItsOwnScreenAndItsExitLinkLeaves() {
        val buildConfiguration = testBuildConfiguration()
        val web = buildConfiguration.environmentConfiguration.webBaseUrlForCurrentLocale
        val viewModel = SettingsModule.provideDataSharingAndAuthViewModel(
            WebViewUrlUseCaseFactory.newInstance(buildConfiguration), buildConfiguration
        ) as DataSharingAndAuthWebViewModel
        fun lastEvent() = viewModel.viewEvents.value?.content

        viewModel.loadTargetUrlInWebView("secure/data-sharing")
        assertEquals(DataSharingAndAuthAction.LoadDataSharingUrl("$web/secure/data-sharing"), lastEvent())
        viewModel.getActionBarTitle("$web/data-sharing-authorization/hipaa-authorization?step=1")
        assertEquals(R.string.hippa_auth, viewModel.viewState.value?.actionbarTitle)

        val authorization = "$web/data-sharing-authorization/hipaa-authorization"
        assertTrue(viewModel.handleUrlLoading(authorization))
        assertEquals(DataSharingAndAuthAction.LaunchDataSharingActivity(authorization), lastEvent())
        assertTrue(viewModel.handleUrlLoading("$web/hipaa_auth_exit"))
        assertEquals(DataSharingAndAuthAction.HipaaAuthExit, lastEvent())
        assertFalse(viewModel.handleUrlLoading("$web/secure/data-sharing"))
    }
}
