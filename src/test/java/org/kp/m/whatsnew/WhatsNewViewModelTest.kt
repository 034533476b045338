/*
 * Each test builds a WhatsNewViewModel with a fingerprint check that reports unavailable and a
 * settings store on a fake key store. It feeds in a WhatsNewModel of one to three features and
 * waits for the state the view model posts. The tests then call the button and back handlers with
 * page indexes and read each resulting navigation.
 */
package org.kp.m.whatsnew

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.FingerprintAvailability
import org.kp.m.commons.SettingsManagerImpl
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.whatsnew.viewmodel.WhatsNewFeatureModel
import org.kp.m.whatsnew.viewmodel.WhatsNewModel
import org.kp.m.whatsnew.viewmodel.WhatsNewNavigation
import org.kp.m.whatsnew.viewmodel.WhatsNewViewCopyModel
import org.kp.m.whatsnew.viewmodel.WhatsNewViewModel
import org.kp.m.whatsnew.viewmodel.WhatsNewViewState
import org.kp.mdk.kpconsumerauth.FakeAndroidKeyStore
import org.kp.mdk.log.KaiserDeviceLogger
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What's new on the home screen: the screen's pages are built from the release's features, the
 * buttons lead from page to page and home, and the screen is marked shown once its pages are up.
 */
@RunWith(RobolectricTestRunner::class)
class WhatsNewViewModelTest {

    /**
     * These texts reappear in the asserted state: "Terms apply." follows the first page's body
     * after "\n \n", and Close, Next, Previous and Home become button titles.
     */
    private val copy = WhatsNewViewCopyModel("Close", "Home", "Terms apply.", "Next", "Previous")

    private fun feature(n: Int) = WhatsNewFeatureModel("Body $n", "Feature $n", null, "label$n")

    /**
     * This is lazy so that the fake key store is installed before SettingsManagerImpl is first
     * fetched.
     */
    private val settings: AppSettingsStore by lazy {
        FakeAndroidKeyStore.install()
        SettingsManagerImpl.getInstance(RuntimeEnvironment.getApplication(), KaiserDeviceLogger)
    }

    private fun viewModel() = WhatsNewViewModel(
        KillSwitch, FingerprintAvailability { false }, settings, AnalyticsManager, KaiserDeviceLogger
    )

    /**
     * The state is not read on the spot. The loop idles the main looper and sleeps 10 ms between
     * polls, up to 200 times (about 2 s of sleep), and returns the first non-null state. If none
     * appears, the test fails with an AssertionError.
     */
    private fun WhatsNewViewModel.shown(model: WhatsNewModel): WhatsNewViewState {
        getWhatsNewState(model)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            whatsNewUpdateLiveData.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no what's new state")
    }

    /**
     * Each click is asserted right after it, because only the latest navigation value is read.
     */
    private fun WhatsNewViewModel.nextNavigation(): WhatsNewNavigation? =
        navigationLiveData.value?.contentIfNotHandled

    @Test
    fun threeFeaturesGiveThreePagesFromNextToHomeAndMarkTheScreenShown() {
        // The flag is reset first, so the later isWhatNewScreenShown check proves that building
        // the pages set it.
        settings.setWhatNewScreenShown(false)
        val viewModel = viewModel()
        val state = viewModel.shown(WhatsNewModel(listOf(feature(1), feature(2), feature(3)), "6.2", copy))

        assertEquals(listOf("Feature 1", "Feature 2", "Feature 3"), state.pages.map { it.title })
        assertEquals("Body 1\n \nTerms apply.", state.pages[0].body)
        assertTrue(state.showPageIndicator)
        assertEquals("Close", state.closeTitle)
        assertFalse(state.pages[0].isPrimaryButtonVisible)
        // For three pages, indexes 0 and 1 get Next and the last gets Home. The primary title is
        // empty on page 0 and Previous after it.
        assertEquals(listOf("Next", "Next", "Home"), state.pages.map { it.secondaryButtonTitle })
        assertEquals(listOf("", "Previous", "Previous"), state.pages.map { it.primaryButtonTitle })
        assertTrue(settings.isWhatNewScreenShown())

        viewModel.onSecondaryButtonClicked(0)
        assertEquals(WhatsNewNavigation.Next, viewModel.nextNavigation())
        viewModel.onPrimaryButtonClicked(1)
        assertEquals(WhatsNewNavigation.Previous, viewModel.nextNavigation())
        viewModel.onSecondaryButtonClicked(2)
        assertEquals(WhatsNewNavigation.Exit, viewModel.nextNavigation())
    }

    @Test
    fun aSingleFeatureHasOnlyTheHomeButtonAndNoPageIndicator() {
        val viewModel = viewModel()
        val state = viewModel.shown(WhatsNewModel(listOf(feature(1)), "6.2", copy))

        assertFalse(state.showPageIndicator)
        assertFalse(state.pages[0].isPrimaryButtonVisible)
        assertEquals("Home", state.pages[0].secondaryButtonTitle)
        // With one page, the hidden primary button at index 0 still yields Exit, not Previous.
        viewModel.onPrimaryButtonClicked(0)
        assertEquals(WhatsNewNavigation.Exit, viewModel.nextNavigation())
    }

    @Test
    fun tappingHomeOnASingleFeatureGoesHome() {
        val viewModel = viewModel()
        viewModel.shown(WhatsNewModel(listOf(feature(1)), "6.2", copy))

        viewModel.onSecondaryButtonClicked(0)
        assertEquals(WhatsNewNavigation.Exit, viewModel.nextNavigation())
    }

    @Test
    fun backOnTheFirstPageClosesAndOnALaterPageStepsBack() {
        val viewModel = viewModel()
        viewModel.shown(WhatsNewModel(listOf(feature(1), feature(2)), "6.2", copy))

        // No pageChangedTo call has been made yet, so the view model is on page 0 and back exits.
        // After moving to page 1, back steps to the previous page.
        viewModel.onBackButtonPressed()
        assertEquals(WhatsNewNavigation.Exit, viewModel.nextNavigation())

        viewModel.pageChangedTo(1)
        viewModel.onBackButtonPressed()
        assertEquals(WhatsNewNavigation.Previous, viewModel.nextNavigation())
    }
}
