package org.kp.m.appts

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import java.net.ServerSocket
import java.net.URL
import java.nio.file.Paths
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.app.navigation.NavigationDestination
import org.kp.consumer.android.ivvsharedlibrary.features.VideoFragment
import org.kp.kpnetworking.dispatcher.DispatcherRegistry
import org.kp.m.appts.appointmentdetail.epic.view.EpicAppointmentDetailsActivity
import org.kp.m.appts.appointmentdetail.epic.view.EpicAppointmentInviteGuestActivity
import org.kp.m.appts.appointmentlist.view.activities.AppointmentsListActivity
import org.kp.m.appts.databinding.InvitedGuestInfoBinding
import org.kp.m.appts.epicvideovisit.view.VideoVisitActivity
import org.kp.m.appts.presentation.activity.epic.PexipLegalConsentActivity
import org.kp.m.appts.presentation.fragment.epic.InviteGuestFragment
import org.kp.m.appts.util.VideoVisitConfigLoader
import org.kp.m.commons.KpSessionManager
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.stubs.backend.BackendServer
import org.kp.testing.ConferenceStandIn
import org.kp.testing.loadTheMembersEntitlementsAndKillSwitches
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.tap
import org.kp.testing.testBuildConfiguration
import org.kp.testing.texts
import org.kp.testing.useStandInEnvironment
import org.kp.testing.views
import org.kp.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * Joining a video visit: for the signed-in stand-in member with visits today (todayuser), the appointment list shows today's video visit from
 * the back-end stand-in; its details offer Join, which opens the consent; once the member accepts, the visit is
 * registered with the video visit service (the stand-in) and the app's video visit screen starts the video-visit
 * library's visit with the conference stand-in (at the conference address of the app's environment), whose waiting
 * room sets the visit up; leaving the visit (back, then Yes) ends it and closes the screen. The details also invite a
 * guest: the form refuses a malformed email, sends the guest to the stand-in and hands its answer back to the details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class JoinVideoVisitTest {

    private var server: BackendServer? = null
    private var conference: ConferenceStandIn? = null

    @After
    fun signOutAndStopStandIns() {
        KpSessionManager.getInstance().resetSession()
        server?.stop()
        conference?.stop()
    }

    @Test
    fun theMemberJoinsTodaysVideoVisitFromTheListAndLeavesIt() {
        val port = ServerSocket(0).use { it.localPort }
        conference = ConferenceStandIn.start(URL(testBuildConfiguration(port).environmentConfiguration.pexipConfiguration.getPexipConferenceUrl()))
        DispatcherRegistry.instance = null // as in a fresh process: the app registers its dispatcher as it starts, trusting what the device trusts then
        val app = startTheApp()
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port)
        signInTheStandInMember(app, guid = TODAY_MEMBER)
        loadTheMembersEntitlementsAndKillSwitches(app) // HCO features, view and manage visits; no feature killed
        // the video-visit content the home loads when the sign-in opens it (DashboardActivity.onCreate)
        VideoVisitConfigLoader(app, null, KpSessionManager.getInstance(), app.buildConfiguration, KaiserDeviceLogger).runVVConfigurationTask(false)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        conference!!.bindTheTokenRefreshService(app)

        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        NavigationComponentLookup.provideNavigationComponent(app).providesNavigator()
            .performNavigation(home.get(), NavigationDestination.BillingCommand.LaunchAppointmentsList(false))
        val list = Robolectric.buildActivity(AppointmentsListActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup()
        waitFor { "Ana Lopez, MD" in texts(list.get().window.decorView) }
        tap(textView(list.get().window.decorView, "Ana Lopez, MD")!!)
        val details = Robolectric.buildActivity(EpicAppointmentDetailsActivity::class.java, shadowOf(list.get()).nextStartedActivity).setup()
        waitFor { "Join" in texts(details.get().window.decorView) }
        tap(textView(details.get().window.decorView, "Join")!!)

        val consentIntent = shadowOf(details.get()).nextStartedActivity
        assertEquals(PexipLegalConsentActivity::class.java.name, consentIntent.component?.className)
        val consent = Robolectric.buildActivity(PexipLegalConsentActivity::class.java, consentIntent).setup()
        waitFor { "Agree" in texts(consent.get().window.decorView) }
        tap(textView(consent.get().window.decorView, "Agree")!!)
        var visitIntent: Intent? = null
        waitFor { shadowOf(consent.get()).nextStartedActivity?.also { visitIntent = it } != null }
        val registered = server!!.kept(app.buildConfiguration.environmentConfiguration.registerBrowserVisitForMemberBff.substringAfter("$port"))
        assertEquals("U2003", JSONObject(registered.last()).getJSONObject("appointment").getString("appointmentId"))

        val screen = app.packageManager.resolveActivity(visitIntent!!, 0)!!.activityInfo // the app's screen for the visit's action
        assertEquals(VideoVisitActivity::class.java.name, screen.name)
        val visit = Robolectric.buildActivity(VideoVisitActivity::class.java, visitIntent!!.setClassName(app, screen.name)).setup()
        waitFor { (visit.get().supportFragmentManager.findFragmentByTag(VideoFragment.TAG) as VideoFragment?)?.viewModel?.conferenceResponse != null }
        val fragment = visit.get().supportFragmentManager.findFragmentByTag(VideoFragment.TAG) as VideoFragment
        assertEquals(R.id.video_frame_layout, (fragment.requireView().parent as View).id)
        assertEquals("vv-1001", fragment.viewModel.conferenceResponse!!.room.alias)
        assertTrue("Leave visit" in texts(visit.get().window.decorView)) // the library's visit screen

        visit.get().onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { visit.get().isFinishing }
        listOf(visit, consent, details, list, home).forEach { it.destroy() }
    }

    @Test
    fun theMemberInvitesAGuestFromTheVisitsDetails() {
        val port = ServerSocket(0).use { it.localPort }
        val app = startTheApp()
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port)
        signInTheStandInMember(app, guid = TODAY_MEMBER)
        loadTheMembersEntitlementsAndKillSwitches(app)
        // the video-visit content, which offers guest invitations for the visit's type
        VideoVisitConfigLoader(app, null, KpSessionManager.getInstance(), app.buildConfiguration, KaiserDeviceLogger).runVVConfigurationTask(false)
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        NavigationComponentLookup.provideNavigationComponent(app).providesNavigator()
            .performNavigation(home.get(), NavigationDestination.BillingCommand.LaunchAppointmentsList(false))
        val list = Robolectric.buildActivity(AppointmentsListActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup()
        waitFor { "Ana Lopez, MD" in texts(list.get().window.decorView) }
        tap(textView(list.get().window.decorView, "Ana Lopez, MD")!!)
        val details = Robolectric.buildActivity(EpicAppointmentDetailsActivity::class.java, shadowOf(list.get()).nextStartedActivity).setup()
        waitFor { "Invite a guest" in texts(details.get().window.decorView) }
        tap(textView(details.get().window.decorView, "Invite a guest")!!)

        val inviteIntent = shadowOf(details.get()).nextStartedActivity
        val invite = Robolectric.buildActivity(EpicAppointmentInviteGuestActivity::class.java, inviteIntent).setup()
        val form = (invite.get().supportFragmentManager.findFragmentByTag(InviteGuestFragment::class.simpleName) as InviteGuestFragment).binding
        form.secondSearchInput.setText("Pat Guest")
        form.firstSearchInput.setText("pat.guest@example") // no domain: refused before anything is sent
        tap(form.searchButton)
        assertTrue(app.getString(R.string.invite_guest_email_format_error_title) in texts(ShadowDialog.getLatestDialog().window!!.decorView))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        form.firstSearchInput.setText("pat.guest@example.com")
        tap(form.searchButton)
        waitFor { app.getString(R.string.invite_guest_send_success_title) in texts(ShadowDialog.getLatestDialog().window!!.decorView) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("pat.guest@example.com" in texts(form.resultsList)) // the stand-in's answer: the visit's guests

        invite.get().onBackPressed()
        shadowOf(details.get()).receiveResult(inviteIntent, shadowOf(invite.get()).resultCode, shadowOf(invite.get()).resultIntent)
        waitFor { "Pat Guest" in texts(details.get().window.decorView) }
        // the guest's row on the details shows the guest's name in its name line and the email in its email line
        val guest = views(details.get().window.decorView).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) }
            .filterIsInstance<InvitedGuestInfoBinding>().single()
        assertEquals("Pat Guest", guest.guestNameTextView.text.toString())
        assertEquals("pat.guest@example.com", guest.guestDetailsTextView.text.toString())
        listOf(invite, details, list, home).forEach { it.destroy() }
    }

    private fun textView(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text?.toString() == text && it.visibility == View.VISIBLE }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    private companion object {
        const val TODAY_MEMBER = "1000000011" // todayuser, whose Epic list has today's video visit
    }
}
