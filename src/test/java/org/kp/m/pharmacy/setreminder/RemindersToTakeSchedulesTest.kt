package org.kp.m.pharmacy.setreminder

import android.app.Activity
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import io.reactivex.schedulers.Schedulers
import java.net.ServerSocket
import java.nio.file.Paths
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.app.navigation.NavigationDestination
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.provider.KPDatabaseHelper
import org.kp.m.dashboard.view.DashboardActivity
import org.kp.m.domain.entitlements.EntitlementStore
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.pharmacy.data.model.PharmacyContentCache
import org.kp.m.pharmacy.landingscreen.view.LandingScreenActivity
import org.kp.m.pharmacy.medicationlist.view.MedicationListActivity
import org.kp.m.pharmacy.prescriptiondetails.view.PharmacyPrescriptionDetailActivity
import org.kp.m.pharmacy.prescriptiondetails.view.viewholder.ReminderChipViewHolder
import org.kp.m.pharmacy.reminderhistory.view.RemindersToTakeHistoryActivity
import org.kp.m.pharmacy.repository.local.PharmacyCacheStore
import org.kp.m.pharmacy.setreminder.view.SetReminderActivity
import org.kp.m.pharmacy.updatereminder.view.UpdateReminderActivity
import org.kp.m.remindertotakeprovider.repository.local.RemindersToTakeInfoDatabase
import org.kp.stubs.backend.BackendServer
import org.kp.testing.forgetTheSettingsStore
import org.kp.testing.loadTheMembersEntitlementsAndKillSwitches
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.unzipTheBundledLocationsDatabase
import org.kp.testing.useStandInEnvironment
import org.kp.testing.views
import org.kp.testing.waitFor
import org.kp.testing.useTheAppsWorkManager
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Reminders to take, from the start: in the app (KaiserApplication), the test member signed in with the
 * entitlements and kill switches the sign-in loads, the pharmacy opens from the home (LandingScreenRoute through the
 * app's navigator), its medication list lists the member's prescriptions, and Lisinopril's details show its reminder
 * to take from the back-end stand-in's schedules (switched on, at 8:00 AM and 8:00 PM); a time opens the set-reminder
 * screen, where the morning's Update opens the update screen and its time, changed to 9:00 AM, is saved (PUT
 * rttmschedule) and shown; then the evening time is unticked and the reminder saved. The morning's reminder work then
 * runs and posts its notification, whose Taken action records the dose, and the pharmacy's reminders to take show it
 * taken. Last, the details' reminder switched off goes to the stand-in as off, and its reminder work is called off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RemindersToTakeSchedulesTest {

    private var server: BackendServer? = null
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun signOutAndStopStandIn() {
        started.forEach { it.destroy() }
        KpSessionManager.getInstance().resetSession()
        EntitlementStore.getInstance().clearAndSetUser(null)
        server?.stop()
        WorkManagerImpl.setDelegate(null)
        RuntimeEnvironment.getApplication().getSharedPreferences("kp.loggin.records", Context.MODE_PRIVATE).edit().clear().commit() // no device owner left
        PharmacyCacheStore.pharmacyConfigurationResponse = null
        PharmacyContentCache.getInstance().clearPharmacyContentJsonResponse()
        KPDatabaseHelper.instance = null
        KillSwitch.clearFeaturesMap() // the kill switches the sign-in loaded, gone as in a new process
    }

    @Test
    fun aPrescriptionsDetailsShowItsReminderToTakeAndATimeIsSetAndSaved() {
        forgetTheSettingsStore()
        val app = startTheApp()
        // WorkManager runs work in the app's default process, and is this app's (an earlier test's stays otherwise)
        useTheAppsWorkManager(app)
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        signInTheStandInMember(app)
        loadTheMembersEntitlementsAndKillSwitches(app)
        // As the splash does at the start: the bundled locations database (the pharmacies) unzipped.
        unzipTheBundledLocationsDatabase(app)
        val home = Robolectric.buildActivity(DashboardActivity::class.java).setup().also { started += it }.get()
        waitFor(home, "Hi, Test")

        app.navigationComponent.providesNavigator().performNavigation(home, NavigationDestination.LaunchDestination2.LandingScreenRoute())
        val landing = open(home, LandingScreenActivity::class.java)
        waitFor({ "Medication list" in org.kp.testing.texts(landing) }) { "no Medication list on the pharmacy home" } // its rows laid out as scrolled to
        tap(landing, "Medication list")
        val list = open(landing, MedicationListActivity::class.java)
        waitFor(list, "LISINOPRIL 10 MG TABLET")
        tap(list, "LISINOPRIL 10 MG TABLET")
        val details = open(list, PharmacyPrescriptionDetailActivity::class.java)
        waitFor(details, "LISINOPRIL 10 MG TABLET", "8:00 AM", "8:00 PM")
        val switches = views(details.window.decorView).filterIsInstance<CompoundButton>().filter { it.isShown }
        assertTrue("the reminder to take is on", switches.any { it.isChecked })

        tap(details, "8:00 AM")
        val setReminder = open(details, SetReminderActivity::class.java)
        // The repeat row tells how often (the content's frequency text for a daily reminder).
        waitFor(setReminder, "Set reminder", "LISINOPRIL 10 MG TABLET", "Take 1 tablet by mouth once a day", "Every day", "Morning", "8:00 AM", "Evening", "8:00 PM")
        // The morning's Update opens the update screen (the schedule's name, time and note); its time set to 9:00 AM on
        // the time picker and saved goes to the stand-in (PUT rttmschedule), the screen closes, and the set-reminder
        // screen, handed the update screen's result (as the system does), shows the new time.
        tap(setReminder, "Update")
        val update = open(setReminder, UpdateReminderActivity::class.java)
        waitFor(update, "Update reminder", "Reminder name", "Morning", "Time", "8:00 AM", "Note", "With breakfast")
        tap(update, "8:00 AM")
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run { updateTime(9, 0); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        waitFor(update, "9:00 AM")
        tap(update, "Save")
        waitUntil("the update screen closes once saved") { update.isFinishing.takeIf { it } }
        val updated = server!!.kept("/kp/mycare/pharmacy-microservices/kpmobilebff-rtt/v1/rttmschedule").last()
        assertTrue(updated, updated.contains(""""scheduleId":"S1","time":"09:00:00""""))
        shadowOf(setReminder).receiveResult(update.intent, Activity.RESULT_CANCELED, null)
        waitFor(setReminder, "Morning", "9:00 AM", "Evening", "8:00 PM")
        // The evening time unticked and saved: the stand-in takes the schedules (rttmschedule), the screen closes and
        // the morning's reminder is left to come (the notification worker the app schedules).
        tap(setReminder, "Evening")
        tap(setReminder, "Done")
        val deadline = System.currentTimeMillis() + 10_000
        while (!setReminder.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("the set-reminder screen closes once saved", setReminder.isFinishing)
        val reminders = WorkManager.getInstance(app).getWorkInfosForUniqueWork("org.kp.m.remindertotakeprovider.workmanager.NOTIFICATION_UNIQUE_NAME").get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), reminders.map { it.state })

        // The morning's reminder comes: its work runs as the system's job scheduler starts it and posts the notification.
        WorkManagerImpl.getInstance(app).startWork(StartStopToken(WorkGenerationalId(reminders.single().id.toString(), reminders.single().generation)))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val reminder = waitUntil("the reminder is posted") { notifications.allNotifications.singleOrNull() }
        assertEquals("Morning medication reminder", shadowOf(reminder).contentTitle.toString())
        // Its Taken action: the app's receiver takes the notification away and records the dose.
        reminder.actions.single { it.title.toString() == "Taken" }.actionIntent.send()
        val userActions = RemindersToTakeInfoDatabase.getInstance(app).userActionConfigDao()
        waitUntil("the dose is recorded taken") {
            userActions.getUserActionByScheduleIdOrderByCreatedOn("S1").subscribeOn(Schedulers.io()).blockingGet()
                .takeIf { notifications.allNotifications.isEmpty() && it.map { a -> a.rxNumber to a.action } == listOf("1234567" to "1") }
        }
        // The pharmacy's reminders to take, today first: the morning's Lisinopril taken, the days before not. (The day
        // headings are not checked: the screen reads its day's date-time with millisecond digits, the host's clock
        // gives nanoseconds.)
        waitFor({ "Reminders to take" in org.kp.testing.texts(landing) }) { "no Reminders to take on the pharmacy home" } // its rows laid out as scrolled to
        tap(landing, "Reminders to take")
        val history = open(landing, RemindersToTakeHistoryActivity::class.java)
        val shown = waitFor(history, "Morning", "LISINOPRIL 10 MG TABLET", "LISINOPRIL 10 MG TABLET - Not taken")
        assertEquals("$shown", "LISINOPRIL 10 MG TABLET", shown[shown.indexOf("Morning") + 1])
        val doses = views(views(history.window.decorView).filterIsInstance<RecyclerView>().single()).filterIsInstance<ImageButton>()
        assertEquals(listOf("Taken", "Not taken"), doses.map { it.contentDescription.toString() }.take(2))
        // The details' reminder switched off: the stand-in takes the prescription's reminder as off (PUT rttmschedule).
        org.kp.testing.texts(details) // laid out tall: the rows below the first screenful are bound too
        val rows = views(details.window.decorView).filterIsInstance<RecyclerView>().flatMap { r -> (0 until r.childCount).map { r.getChildViewHolder(r.getChildAt(it)) } }
        rows.filterIsInstance<ReminderChipViewHolder>().single().binding.switchMaterial.performClick()
        waitUntil("the reminder goes off to the stand-in") {
            server!!.kept("/kp/mycare/pharmacy-microservices/kpmobilebff-rtt/v1/rttmschedule").last().takeIf { it.contains(""""rxNumber":"1234567"""") && it.contains(""""isRxActive":false""") }
        }
        // and the app calls off the reminder work it had queued for it (none of the member's schedules has an active reminder).
        waitUntil("the reminder's work is called off") {
            WorkManager.getInstance(app).getWorkInfosForUniqueWork("org.kp.m.remindertotakeprovider.workmanager.NOTIFICATION_UNIQUE_NAME").get()
                .takeIf { it.none { w -> w.state == WorkInfo.State.ENQUEUED } }
        }
    }

    @Test
    fun aScheduleUntickedTickedAndUntickedAgainIsSavedUnticked() {
        forgetTheSettingsStore()
        val app = startTheApp()
        useTheAppsWorkManager(app)
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        signInTheStandInMember(app)
        loadTheMembersEntitlementsAndKillSwitches(app)
        unzipTheBundledLocationsDatabase(app)
        val home = Robolectric.buildActivity(DashboardActivity::class.java).setup().also { started += it }.get()
        waitFor(home, "Hi, Test")
        app.navigationComponent.providesNavigator().performNavigation(home, NavigationDestination.LaunchDestination2.LandingScreenRoute())
        val landing = open(home, LandingScreenActivity::class.java)
        waitFor({ "Medication list" in org.kp.testing.texts(landing) }) { "no Medication list on the pharmacy home" }
        tap(landing, "Medication list")
        val list = open(landing, MedicationListActivity::class.java)
        waitFor(list, "LISINOPRIL 10 MG TABLET")
        tap(list, "LISINOPRIL 10 MG TABLET")
        val details = open(list, PharmacyPrescriptionDetailActivity::class.java)
        waitFor(details, "LISINOPRIL 10 MG TABLET", "8:00 AM", "8:00 PM")
        tap(details, "8:00 AM")
        val setReminder = open(details, SetReminderActivity::class.java)
        waitFor(setReminder, "Morning", "8:00 AM", "Evening", "8:00 PM")
        // The evening (S2), ticked as loaded: unticked, ticked again, unticked again; the last choice is what is saved.
        tap(setReminder, "Evening")
        tap(setReminder, "Evening")
        tap(setReminder, "Evening")
        tap(setReminder, "Done")
        waitUntil("the set-reminder screen closes once saved") { setReminder.isFinishing.takeIf { it } }
        val saved = server!!.kept("/kp/mycare/pharmacy-microservices/kpmobilebff-rtt/v1/rttmschedule").last()
        assertTrue(saved, saved.contains(""""unEnrollSchedules":["S2"]"""))
    }

    private fun <T : Any> waitUntil(what: String, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            value()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        throw AssertionError(what)
    }

    private fun <T : Activity> open(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().also { started += it }.get()
    }

    private fun tap(screen: Activity, text: String) {
        val view = views(screen.window.decorView).first { it is TextView && it.text?.toString() == text }
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(view: View): List<String> = views(view).filter { v -> v.isShown && v is TextView }
        .mapNotNull { (it as TextView).text?.toString()?.takeIf { t -> t.isNotBlank() } }
}
