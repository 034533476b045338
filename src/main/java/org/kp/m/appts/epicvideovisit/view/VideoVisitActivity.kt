/*
 * Runs a video visit screen. onCreate reads the conference token and visit flags from the
 * launching intent, builds a visit notification and hands both to the view model, which runs the
 * visit inside the frame layout. A visit can end from three paths: the leave dialog, a local
 * cleanup broadcast, or a hang-up intent from the notification, and each path can reach
 * viewModel.endVideoVisit. The resulting VideoVisitEnded event then finishes the activity, or, for
 * guests, sends a broadcast to return to the dashboard.
 */
package org.kp.m.appts.epicvideovisit.view

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import javax.inject.Inject
import org.kp.m.appts.AppointmentNotifications
import org.kp.m.appts.R
import org.kp.m.appts.di.AppointmentsComponent
import org.kp.m.appts.di.DaggerAppointmentsComponent
import org.kp.m.appts.epicvideovisit.viewmodel.VideoVisitEvent
import org.kp.m.appts.epicvideovisit.viewmodel.VideoVisitViewModel
import org.kp.m.appts.util.VideoVisitUtil
import org.kp.m.commons.activity.BaseActivity
import org.kp.m.commons.util.DialogUtils
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.m.widget.R as WidgetR
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent

class VideoVisitActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    private lateinit var viewModel: VideoVisitViewModel
    private lateinit var videoNotification: Notification

    /**
     * Built lazily on first access, which the inject call at the top of onCreate triggers; the
     * Qualtrics component reuses the same core component instance.
     */
    val appointmentsComponent: AppointmentsComponent by lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
        DaggerAppointmentsComponent.builder()
                .coreComponent(coreComponent)
                .myChartComponent(DaggerMyChartComponent.factory().create())
                .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
                .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
                .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
                .build()
    }

    /**
     * Assigned in registerSessionTimeoutReceiver and released in unregisterSessionTimeoutReceiver,
     * so these two calls must stay paired across onCreate and onDestroy.
     */
    private lateinit var sessionTimeoutReceiver: BroadcastReceiver

    companion object VideoVisitIntentBuilder {
        /**
         * The extras keys written here must match the ones onCreate reads; zoomUri defaults to
         * empty, and onCreate likewise treats a missing zoomUri as empty.
         */
        fun buildIntentForVideoVisit(conferenceToken: String, guest: Boolean, isHcaVisit: Boolean, isZoomEnabled: Boolean = false, zoomUri:String = ""): Intent {
            val intent = Intent("org.kp.m.appts.VIDEO_VISIT")
            intent.putExtra("isZoomEnabled", isZoomEnabled)
            intent.putExtra("kp.intent.videovisit.registration.token", conferenceToken)
            intent.putExtra("guest", guest)
            intent.putExtra("isHcaVisit", isHcaVisit)
            intent.putExtra("zoomUri", zoomUri)
            return intent
        }
    }

    /**
     * Guests get a dashboard-return broadcast in place of finish, so on that path this method
     * itself never closes the activity.
     */
    fun finishOrReturnForGuest() {
        if (intent.getBooleanExtra("guest", false)) {
            returnToDashboardForGuest()
        } else {
            finish()
        }
    }

    override fun initActionBar() {
        super.initActionBar()
        supportActionBar?.hide()
    }

    fun registerSessionTimeoutReceiver() {

        sessionTimeoutReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Only the cleanup action value ends the visit; any other value, or no extra at
                // all, is ignored.
                val cleanupAction = intent.getStringExtra("kp.intent.extra.vv.session.clean.up")
                if (cleanupAction == "vv_cleanup_session") {
                    viewModel.endVideoVisit()
                }
            }
        }
        // LocalBroadcastManager only delivers broadcasts sent within this process through the same
        // manager, so the cleanup signal has to come from inside the app.
        LocalBroadcastManager.getInstance(this).registerReceiver(sessionTimeoutReceiver,
                IntentFilter("kp.intent.action.vv.session.clean.up"))

    }

    fun returnToDashboardForGuest() {
        kaiserDeviceLog.d("Appointments:VideoVisitActivity", "returnToDashboardForGuestInvitee()")
        sendBroadcast(VideoVisitUtil.buildIntentToReturnToDashboard())
    }

    fun showLeaveDialog() {
        // Only the positive (yes) button ends the visit; the no button leaves the visit running.
        val listener = DialogInterface.OnClickListener { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                viewModel.endVideoVisit()
            }
        }
        DialogUtils.createAlertDialog(this, R.string.leave_video_appointment_title,
                getString(R.string.leave_video_appointment_message),
                WidgetR.string.button_yes,
                WidgetR.string.button_no, listener).show()
    }

    fun unregisterSessionTimeoutReceiver() {
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(sessionTimeoutReceiver)
    }

    /**
     * Back never leaves the screen directly; it always asks for confirmation through the leave
     * dialog.
     */
    override fun onBackPressed() {
        kaiserDeviceLog.d("Appointments:VideoVisitActivity", "onBackPressed()")
        showLeaveDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelFactory and kaiserDeviceLog are
        // already set before any base-class setup.
        appointmentsComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.video_visit_activity)
        val conferenceToken = intent.getStringExtra("kp.intent.videovisit.registration.token")
        // A missing token is fatal here, because the visit and its notification both need it.
        if (conferenceToken == null)
            throw IllegalArgumentException("No registration token provided")
        val guest =  intent.getBooleanExtra("guest", false)
        val isHcaVisit = intent.getBooleanExtra("isHcaVisit", false)
        val isZoomEnabled = intent.getBooleanExtra("isZoomEnabled", false)
        val zoomUri = intent.getStringExtra("zoomUri") ?: ""
        // HCA visits clear the inherited checkLoginOnCreate flag.
        if(isHcaVisit){
            checkLoginOnCreate = false
        }
        viewModel = ViewModelProvider(this, viewModelFactory).get(VideoVisitViewModel::class.java)
        videoNotification = AppointmentNotifications.buildVideoVisitNotification(
                this,
                conferenceToken,
                guest,
                isHcaVisit
        )

        viewModel.initializeAndStartVideoVisit(this,
                R.id.video_frame_layout,
                conferenceToken,
                videoNotification,
                isHcaVisit,
                isZoomEnabled,
                zoomUri)

        // This must come after viewModel is assigned, because onReceive calls
        // viewModel.endVideoVisit.
        registerSessionTimeoutReceiver()

        // Each event is consumed once through contentIfNotHandled, so a value delivered again to
        // the observer does not finish the activity a second time.
        viewModel.getVideoViewEvent().observe(this, Observer {
            it.contentIfNotHandled?.let {event ->
                when (event) {
                    is VideoVisitEvent.VideoVisitEnded -> finishOrReturnForGuest()
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        kaiserDeviceLog.d("Appointments:VideoVisitActivity", "onDestroy called")
        // Pairs with the registration made in onCreate, so the local receiver does not outlive the
        // activity.
        unregisterSessionTimeoutReceiver()
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(intent)
        kaiserDeviceLog.d("Appointments:VideoVisitActivity", "onNewIntent()")

        // A relaunching intent that carries a token asks the view model for a new visit on this
        // same activity; a null token value is skipped.
        if (newIntent.hasExtra("kp.intent.videovisit.registration.token")){
            val newTokenConferenceIntent =
                    newIntent.getStringExtra("kp.intent.videovisit.registration.token")
            if (newTokenConferenceIntent != null)
                viewModel.requestNewVisit(newTokenConferenceIntent)
        }

        // Hang-up action from the notification asks before leaving the visit
        val hangUpCalls = newIntent.getBooleanExtra("hangup.notificaiton", false)
        if (hangUpCalls) {
            showLeaveDialog()
        }
    }
}
