package org.kp.m.settings.mydocuments

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.settings.di.SettingsModule
import org.kp.m.settings.mydocuments.viewmodel.MyDocumentsEvent
import org.kp.m.settings.mydocuments.viewmodel.MyDocumentsViewModel
import org.kp.testing.testBuildConfiguration
import org.robolectric.RobolectricTestRunner

/**
 * Job 51, documents and paperless: the my-documents screen's view model, built as the settings
 * component builds it, opens the documents page of the section it is given, and the page's
 * go-paperless link opens the paperless screen (an icon tap and a link in the page give their own
 * events) while other links load in the page.
 */
@RunWith(RobolectricTestRunner::class)
class MyDocumentsPageTest {

    @Test
    fun theSectionsPageOpensAndItsGoPaperlessLinkOpensPaperless() {
        val web = testBuildConfiguration().environmentConfiguration.webBaseUrlForCurrentLocale
        val viewModel = SettingsModule.providesMyDocumentsViewModel(testBuildConfiguration(), AnalyticsManager) as MyDocumentsViewModel
        assertEquals("$web/secure/my-documents.mobile.html?display=webview", viewModel.getUrl())
        viewModel.setTargetSection("tax-forms", false, false, false)
        assertEquals("$web/secure/my-documents.mobile.html?display=webview&category=tax-forms", viewModel.getUrl())

        assertTrue(viewModel.handleShouldOverrideUrlLoading(false, "$web/secure/opengopaperless"))
        assertEquals(MyDocumentsEvent.GoPaperlessOpened, viewModel.viewEvents.value?.content)
        assertTrue(viewModel.handleShouldOverrideUrlLoading(true, "$web/secure/opengopaperless"))
        assertEquals(MyDocumentsEvent.GoPaperlessClicked, viewModel.viewEvents.value?.content)
        assertFalse(viewModel.handleShouldOverrideUrlLoading(false, "$web/secure/my-documents/viewer.mobile.html"))
    }
}
