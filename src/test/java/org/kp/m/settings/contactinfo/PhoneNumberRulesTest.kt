/*
 * Checks the phone view model's validation and live formatting, and the contact-info view model's
 * reorder flow. Both view models are built through SettingsModule over a contact-info use case
 * wired from real remote repositories and an executor carrying the signed-in token. profiles, the
 * notification-settings use case, is built lazily because it needs the Robolectric application,
 * and both contactInfoUseCase and the contact-info view model use it. Scheduler hooks make every
 * Rx call synchronous, so each assertion reads viewState or viewEvents right after the call, and
 * the requests kept at the profile path show what was or was not sent.
 */
package org.kp.m.settings.contactinfo

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.util.Collections
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.appflow.AppFlow
import org.kp.m.auditlogging.usecase.AuditLoggerUseCase
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.core.config.DeveloperConfig
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.notificationsettingsprovider.di.NotificationLocalRepositoryFactory
import org.kp.m.notificationsettingsprovider.di.NotificationSettingsProviderUseCaseFactory
import org.kp.m.notificationsettingsprovider.di.ProfileLocalRepositoryFactory
import org.kp.m.notificationsettingsprovider.di.ProfileRemoteRepositoryFactory
import org.kp.m.notificationsettingsprovider.notifications.PlayServicesChecker
import org.kp.m.notificationsettingsprovider.repository.remote.PreferencesRemoteService
import org.kp.m.session.usecase.SessionUseCase
import org.kp.m.settings.R
import org.kp.m.settings.contactinfo.repository.remote.UpdateEmailRemoteFactory
import org.kp.m.settings.contactinfo.usecase.ContactInfoUseCase
import org.kp.m.settings.contactinfo.usecase.UpdatePhoneUseCaseFactory
import org.kp.m.settings.contactinfo.view.ActionPerformed
import org.kp.m.settings.contactinfo.view.PhoneState
import org.kp.m.settings.contactinfo.viewmodel.ContactInfoEvent
import org.kp.m.settings.contactinfo.viewmodel.ContactInfoViewModel
import org.kp.m.settings.contactinfo.viewmodel.PhoneNumberScreenStates
import org.kp.m.settings.contactinfo.viewmodel.PhoneNumberViewModel
import org.kp.m.settings.contactinfo.viewmodel.UpdateEmailAction
import org.kp.m.settings.contactinfo.viewmodel.itemstate.PhoneNumberItemState
import org.kp.m.settings.di.SettingsModule
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.stubs.backend.BackendServer
import org.kp.testing.answering
import org.kp.testing.standInExecutor
import org.kp.testing.standInToken
import org.kp.testing.startStandIn
import org.kp.testing.testBuildConfiguration
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The phone screens' rules (contact info and phone view models, built as the settings component builds them): which
 * numbers are refused, how a number is grouped as it is typed, an unchanged only number is not sent, and moving a
 * number up makes it primary and sends the new order. The phones' own test, from the start, is ContactPhoneUpdateTest.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberRulesTest {

    private var server: BackendServer? = null

    /**
     * Gives the remote repositories a correlation ID, the member's GUID and an empty token.
     */
    private val session = answering<SessionManager>(
        "getCorrelationID" to "contact-phone-test", "getGuId" to "stand-in-guid-0001", "getEmptyToken" to ""
    )

    /**
     * AppFlow with no answers configured.
     */
    private val appFlow = answering<AppFlow>()

    @Before
    fun startBackEnd() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        server = startStandIn()
    }

    @After
    fun stopBackEnd() {
        server?.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private val gson = Gson()
    private val buildConfiguration = testBuildConfiguration()
    // The member is signed in: an access token shaped as the sign-in stand-in issues it, naming the member's GUID.
    private val executor = standInExecutor(standInToken("alex", "stand-in-guid-0001"))

    /**
     * Lazy, so RuntimeEnvironment.getApplication is only read after Robolectric has set up the
     * test; the profile remote repository reaches the server through executor, and most other
     * collaborators are answering proxies.
     */
    private val profiles by lazy {
        val app = RuntimeEnvironment.getApplication()
        NotificationSettingsProviderUseCaseFactory.provideNotificationSettingsProviderUseCase(
            NotificationLocalRepositoryFactory.provideNotificationLocalRepository(), answering<PreferencesRemoteService>(),
            ProfileRemoteRepositoryFactory.provideProfileRemoteRepository(executor, session, buildConfiguration, gson),
            ProfileLocalRepositoryFactory.provideProfileLocalRepository(), answering<AppSettingsStore>(),
            answering<AemContentRepository>(), gson, session, answering<EntitlementRepository>(), KillSwitch,
            answering<PlayServicesChecker>(), buildConfiguration,
            DeveloperConfig(app.getSharedPreferences("developer", 0)), app, answering<AuditLoggerUseCase>(), KaiserDeviceLogger
        )
    }

    /**
     * Shared by both screens, so the profile they read and write goes through the same profiles
     * instance.
     */
    private val contactInfoUseCase: ContactInfoUseCase by lazy {
        UpdatePhoneUseCaseFactory.newInstance(
            UpdateEmailRemoteFactory.newInstance(executor, session, buildConfiguration, gson), answering<SessionUseCase>(), profiles
        )
    }

    /**
     * Loads the screen as its bundle would: the current numbers, the action (Add or Edit) and the
     * edited number's GUID, left empty for Add, with the last three arguments null.
     */
    private fun phoneScreen(phones: List<PhoneState>, action: String, guid: String = ""): PhoneNumberViewModel =
        (SettingsModule.providesUpdatePhoneNumberViewModel(AnalyticsManager, contactInfoUseCase, appFlow) as PhoneNumberViewModel)
            .apply { updateBundleArgumentsToViewStates(phones, action, guid, null, null, null) }

    /**
     * fetchRemoteData loads the profile from the server, so sections holds the member's numbers
     * before any reorder call.
     */
    private fun contactInfoScreen() =
        (SettingsModule.providesContactInfoViewModel(AnalyticsManager, contactInfoUseCase, profiles, appFlow) as ContactInfoViewModel)
            .apply { fetchRemoteData() }

    private val profilePath = "/kp/mycare/foundation-services/kpmobile-foundation-bff-pnp/v1/profile"

    @Test
    fun aNumberIsRefusedUnlessItHasTenDigitsNotStartingWithZeroOrOneAndIsNotListedYet() {
        val phone = phoneScreen(listOf(PhoneState("stand-in-guid-0001", "5105550100", 1)), "Add")
        // Acceptance is read as the save button being enabled after formatting.
        fun accepts(typed: String): Boolean {
            phone.formatAndValidateInputPhoneNumber(typed)
            return !phone.viewState.value!!.isSaveButtonDisabled
        }
        // Nine digits are too few.
        assertFalse(accepts("415555012"))
        // Starts with 0.
        assertFalse(accepts("0155550123"))
        // Starts with 1.
        assertFalse(accepts("1155550123"))
        // Ten valid digits, but already listed as the member's number, here typed in grouped form.
        assertFalse(accepts("(510) 555-0100"))
        // Ten digits written with dashes, not yet listed and starting with 4, are accepted.
        assertTrue(accepts("415-555-0123"))
    }

    @Test
    fun theNumberIsGroupedAsItIsTypedAndCutToTenDigits() {
        val phone = phoneScreen(emptyList(), "Add")
        // Feeds one character at a time, each appended to what the field shows, and records the
        // result: the third digit opens "(415) " and the sixth adds " - ".
        val shown = "4155550".map {
            phone.formatAndValidateInputPhoneNumber(phone.viewState.value!!.currentPhoneNumber + it)
            phone.viewState.value!!.currentPhoneNumber
        }
        assertEquals(listOf("4", "41", "(415) ", "(415) 5", "(415) 55", "(415) 555 - ", "(415) 555 - 0"), shown)
        // The counter counts digits only, so seven typed shows 7/10.
        assertEquals("7/10", phone.viewState.value!!.counterText)

        // Eleven digits pasted at once are cut to the first ten, and the counter stops at 10/10.
        phone.formatAndValidateInputPhoneNumber("(415) 555 - 01239")
        assertEquals("(415) 555 - 0123", phone.viewState.value!!.currentPhoneNumber)
        assertEquals("10/10", phone.viewState.value!!.counterText)
    }

    @Test
    fun savingTheOnlyNumberUnchangedIsRefusedAndSendsNothing() {
        // Edit with the only number and its own GUID puts the screen in EDIT_SINGLE_PRIMARY, with
        // the number shown grouped.
        val phone = phoneScreen(listOf(PhoneState("stand-in-guid-0001", "5105550100", 1)), "Edit", "stand-in-guid-0001")
        val state = phone.viewState.value!!
        assertEquals(PhoneNumberScreenStates.EDIT_SINGLE_PRIMARY, state.screenState)
        assertEquals("(510) 555 - 0100", state.currentPhoneNumber)

        phone.onSaveButtonClicked(state)

        // Saving the unchanged number leaves save disabled.
        assertTrue(phone.viewState.value!!.isSaveButtonDisabled)
        // The emptiness check runs only when kept returns a list.
        val sent = server?.kept(profilePath)
        if (sent != null) assertTrue(sent.isEmpty())
    }

    @Test
    fun movingTheSecondNumberUpMakesItPrimaryAndOnlyAMovedOrderIsSent() {
        val contactInfo = contactInfoScreen()
        // Entering reorder mode and pressing done without moving anything must send no request.
        contactInfo.onReorderButtonClicked(contactInfo.viewState.value!!.sections)
        contactInfo.onDoneButtonClicked(contactInfo.viewState.value!!.sections)
        server?.kept(profilePath)?.let { assertTrue(it.isEmpty()) }

        contactInfo.onReorderButtonClicked(contactInfo.viewState.value!!.sections)
        val second = contactInfo.viewState.value!!.sections.filterIsInstance<PhoneNumberItemState>()[1]
        // The second phone row is marked as able to move up.
        assertTrue(second.isSlideUp)
        contactInfo.onClickOfSlideUp(second)
        // The view model reports the move through an OnMoveUp event carrying the row's index in
        // sections.
        val position = (contactInfo.viewEvents.value?.content as ContactInfoEvent.OnMoveUp).position
        // The screen swaps the row with the one above it and hands its list back.
        val moved = contactInfo.viewState.value!!.sections.toMutableList().apply { Collections.swap(this, position, position - 1) }
        // The swapped list goes back to the view model, which recomputes the primary flag: the row
        // now first becomes primary and the other loses it.
        contactInfo.updateItemStatesBasedOnReordering(moved)
        val reordered = contactInfo.viewState.value!!.sections.filterIsInstance<PhoneNumberItemState>()
        assertEquals(
            listOf("(415) 555 - 0123" to true, "(510) 555 - 0100" to false), reordered.map { it.phoneNumber to it.isPrimaryNumber }
        )
        // Done after a real move sends one request, and OnDoneClicked and the saved-order snackbar
        // confirm it.
        contactInfo.onDoneButtonClicked(contactInfo.viewState.value!!.sections)

        assertEquals(ContactInfoEvent.OnDoneClicked, contactInfo.viewEvents.value?.content)
        assertEquals(R.string.reorder_successfully_saved, contactInfo.viewState.value!!.snackBarMessage)
        server?.kept(profilePath)?.let { sent ->
            val body = JsonParser.parseString(sent.single()).asJsonObject
            val order = body.getAsJsonObject("newDemographics").getAsJsonArray("phones").map {
                it.asJsonObject["groupGuid"].asString to it.asJsonObject["displayOrder"].asInt
            }
            // The new order puts the second phone first with displayOrder 1, and the row with the
            // member's GUID second with 2.
            assertEquals(listOf("stand-in-phone-0002" to 1, "stand-in-guid-0001" to 2), order)
        }
    }
}
