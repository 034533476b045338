/*
 * Runs the waiting screen shown before a video visit joins a call, using the activity-scoped
 * ConferenceViewModel and ParticipantsViewModel. On a fresh session, setUpWaitingRoom asks for
 * conference setup, and each stage then arrives as a LiveData event: setup response, then the
 * preferred-name screen or initWaitingRoom, then the token request, then expiry (which starts the
 * refresh service and joins), then participantsEvent, then the participant list. The participant
 * list refetches itself about every 20 seconds. Two main-looper handlers hold the timers:
 * prlHandler for provider-running-late checks and aemHandler for participant refreshes, and
 * stopPRLHandler clears both. Leaving, through the button or an error dialog, closes the camera,
 * stops the token service and removes the fragment by TAG.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.waitingRoom

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.kp.consumer.android.ivvsharedlibrary.util.AutoFitTextureView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date
import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResult
import org.kp.consumer.android.ivvsharedlibrary.api.response.AppointmentResponse
import org.kp.consumer.android.ivvsharedlibrary.databinding.WaitingRoomFragmentBinding
import org.kp.consumer.android.ivvsharedlibrary.features.VideoFragment
import org.kp.consumer.android.ivvsharedlibrary.features.ConferenceViewModel
import org.kp.consumer.android.ivvsharedlibrary.features.participants.ParticipantsViewModel
import org.kp.consumer.android.ivvsharedlibrary.model.AEMItem
import org.kp.consumer.android.ivvsharedlibrary.model.KPpreferences
import org.kp.consumer.android.ivvsharedlibrary.model.Participant
import org.kp.consumer.android.ivvsharedlibrary.service.RefreshTokenService
import org.kp.consumer.android.ivvsharedlibrary.util.CameraController
import org.kp.consumer.android.ivvsharedlibrary.util.AemItemList
import org.kp.consumer.android.ivvsharedlibrary.util.DialogHelper
import org.kp.consumer.android.ivvsharedlibrary.util.ErrorMessageResolver
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.kp.consumer.android.ivvsharedlibrary.util.Role
import org.kp.consumer.android.ivvsharedlibrary.util.ParticipantBindingAdapters
import org.kp.consumer.android.ivvsharedlibrary.util.toDate
import org.kp.consumer.android.ivvsharedlibrary.util.NetworkUtils2
import org.kp.consumer.android.ivvsharedlibrary.controller.VideoVisitSessionController
import org.kp.consumer.android.ivvsharedlibrary.analytics.VideoAnalytics
import org.kp.consumer.android.ivvsharedlibrary.ViewModelFactory2
import org.kp.consumer.android.ivvsharedlibrary.Event2
import org.kp.consumer.android.ivvsharedlibrary.features.preferredName.PreferredNameFragment

class WaitingRoomFragment : Fragment() {
    /**
     * Both view models are obtained in onCreateView from the host activity's ViewModelProvider, so
     * their state (conferenceResponse, prlStopped, providerHasJoined, isWaitingRoomVisible) is
     * shared with other fragments of that activity and must not be read before onCreateView.
     */
    lateinit var videoViewModel: ConferenceViewModel
    lateinit var participantViewModel: ParticipantsViewModel
    /**
     * Built in onActivityCreated only after camera_self_view has been laid out (posted), so it
     * stays null until then and every use goes through a safe call.
     */
    private var cameraController: CameraController? = null
    private var token: String? = null
    /**
     * Read from the arguments in onCreate. When true, setUpWaitingRoom skips setUpConference, the
     * expiry observer ignores its events, and participants count as loaded from onActivityCreated
     * on.
     */
    private var isAlreadyLanded: Boolean = false
    private var containerId: Int? = null
    /**
     * Assigned in onAttach by casting the context; any use before onAttach throws because it is
     * lateinit.
     */
    private lateinit var activity: Activity
    /**
     * Gates the participants observer: while false, incoming participant events are not consumed
     * and nothing is shown. It becomes true on participantsEvent or, for already-landed sessions,
     * in onActivityCreated.
     */
    private var participantsLoaded: Boolean = false
    private var progressDialog: AlertDialog? = null
    private var conferenceResponse: AppointmentResponse? = null
    private var okDialog: AlertDialog? = null
    /**
     * Set by the leave click handler so that onDestroyView does not run stopRefreshTokenService
     * and stopPRLHandler a second time.
     */
    private var isLeaving: Boolean = false
    private val providerAdapter: ProviderAdapter = ProviderAdapter()
    val patientAdapter: ParticipantAdapter = ParticipantAdapter()
    /**
     * This handler posts aemRunnable, which refetches participants. Both handlers use the main
     * looper, so their runnables may touch views directly.
     */
    private val aemHandler: Handler = Handler(Looper.getMainLooper())
    val prlHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * While true, a finished carousel timer does not advance the pager or start a new timer, so
     * the carousel chain stops until createCounter is called again.
     */
    var pause: Boolean = false
    var countDownTimer: CountDownTimer? = null

    lateinit var aemUtil: AemItemList

    /**
     * Each accessor does a fresh findViewById on requireView(), so it throws IllegalStateException
     * whenever the fragment has no view. Only aem_viewpager goes through the nullable view and
     * yields null instead.
     */
    private val waiting_title: TextView get() = requireView().findViewById(R.id.waiting_title)
    private val waiting_time_text: TextView get() = requireView().findViewById(R.id.waiting_time_text)
    private val preferred_name_container: FrameLayout get() = requireView().findViewById(R.id.preferred_name_container)
    private val waitingLayout: ConstraintLayout get() = requireView().findViewById(R.id.waitingLayout)
    private val waiting_topbar_layout: View get() = requireView().findViewById(R.id.waiting_topbar_layout)
    private val waiting_room_leave: Button get() = requireView().findViewById(R.id.waiting_room_leave)
    private val waiting_room_scrollview: ScrollView get() = requireView().findViewById(R.id.waiting_room_scrollview)
    private val waiting_leave_scroll: TextView get() = requireView().findViewById(R.id.waiting_leave_scroll)
    private val waiting_top_scroll: TextView get() = requireView().findViewById(R.id.waiting_top_scroll)
    private val aem_viewpager: ViewPager2? get() = view?.findViewById(R.id.aem_viewpager)
    private val waiting_provider_list: RecyclerView get() = requireView().findViewById(R.id.waiting_provider_list)
    private val waiting_patient_list: RecyclerView get() = requireView().findViewById(R.id.waiting_patient_list)
    private val camera_self_view: AutoFitTextureView get() = requireView().findViewById(R.id.camera_self_view)
    private val waiting_appointment_layout: LinearLayout get() = requireView().findViewById(R.id.waiting_appointment_layout)
    private val waiting_icon: ImageView get() = requireView().findViewById(R.id.waiting_icon)
    private val prl_additional_msg: TextView get() = requireView().findViewById(R.id.prl_additional_msg)

    companion object {
        val CONTAINER_ID = "containerId"
        val TOKEN_TAG = "token"
        val IS_ALREADY_LANDED = "isAlreadyLanded"
        val TAG = WaitingRoomFragment::class.java.simpleName

        // Delay between participant refreshes posted by scheduleParticipantsRefresh: 20000 ms,
        // that is 20 seconds.
        private const val AEM_INTERVAL_MS: Long = 20000
        // Stores the three values in the arguments Bundle so they survive fragment re-creation;
        // onCreate reads them back under the same keys.
        fun newInstance(token: String, containerId: Int, isAlreadyLanded: Boolean):
                WaitingRoomFragment {
            return WaitingRoomFragment().apply {
                arguments = Bundle().apply {
                    putString(TOKEN_TAG, token)
                    putInt(CONTAINER_ID, containerId)
                    putBoolean(IS_ALREADY_LANDED, isAlreadyLanded)
                }
            }
        }
    }

    /**
     * A null result from isInternetAvailable shows the connection dialog, whose OK runs
     * dialogCallback and tears the screen down. Otherwise a fresh session shows the progress
     * dialog and calls setUpConference, with the answer arriving on setUpConferenceResponse, while
     * an already-landed session goes straight to initWaitingRoom.
     */
    fun setUpWaitingRoom() {
        NetworkUtils2.isInternetAvailable(activity)?.let {
            if (!isAlreadyLanded) {
                token?.let { conferenceToken ->
                    showProgressDialog()
                    Logger2.info({ "Setting up conference" })
                    videoViewModel.setUpConference(conferenceToken)
                    // This Unit makes the token branch non-null, so the ?: run below fires only
                    // when connectivity is null or when token is null; with a null token on a
                    // fresh session, the connection dialog appears as well.
                    Unit
                }
            } else {
                initWaitingRoom()
            }
        } ?: run {
            closeDialog()
            okDialog = DialogHelper.showOkDialog(
                activity, null, resources.getString(R.string.kp_check_your_connection),
                false, dialogCallback)
        }
    }

    /**
     * Fetches participants only once conference data exists. It is called after participantsEvent,
     * on the already-landed path and on every aemRunnable tick.
     */
    fun requestParticipants() {
        if (videoViewModel.conferenceResponse != null) {
            participantViewModel.getParticipants()
        }
    }

    /**
     * Does nothing when the view model holds no conference response. Otherwise it fills providers,
     * welcome text and time, schedules the running-late check, starts polling, advances setup and
     * requests AEM content, in that order.
     */
    fun initWaitingRoom() {
        videoViewModel.conferenceResponse?.also { ApptResponse ->
            conferenceResponse = ApptResponse
            providerAdapter.setData(ApptResponse.appointment.providerList)
            // The safe call covers only the trim, so name is null only when no preferred name
            // exists, and a blank preferred name is used as "". With no preferred name, "Jane Doe"
            // becomes "Jane", while a name containing "(XXX)" is kept whole.
            val welcomeName = videoViewModel.usersPreferredName?.trim().let { name ->
                // Fall back to the signed-in user's name when no preferred name is set
                when (name) {
                    null -> {
                        if (!ApptResponse.signedInUser.name.contains("(XXX)", true)) {
                            ApptResponse.signedInUser.name.split(" ").first()
                        } else {
                            ApptResponse.signedInUser.name
                        }
                    }
                    else -> name
                }
            }
            // A trailing comma is removed only for names without "(XXX)", and replace drops every
            // comma: "Doe," becomes "Doe".
            val welcomeText = resources.getString(
                R.string.kp_welcome,
                if (welcomeName.endsWith(",")
                    && !welcomeName.contains("(XXX)", true)
                ) welcomeName.replace(",", "")
                else welcomeName
            )

            Logger2.info({ "Showing welcome message" })
            waiting_title.text = welcomeText
            val signedInUserRole = ApptResponse.signedInUser.role

            ParticipantBindingAdapters.setDateTime(
                isPatientRole(signedInUserRole), waiting_time_text,
                ApptResponse.appointment.apptDateTime
            )

            Logger2.info({ "Appointment time: ${ApptResponse.appointment.apptDateTime}" })
            Logger2.info({ "Signed in user role: ${ApptResponse.signedInUser.role}" })

            // Show the provider running late message five minutes after the appointment time
            val timetempinMillis =
                conferenceResponse?.appointment?.apptDateTime?.toDate()?.time?.plus(300000)
            if (timetempinMillis != null) {
                val currentTimeinMillis = Date().time
                if (currentTimeinMillis < timetempinMillis)
                    prlHandler.postDelayed({
                        if (!videoViewModel.providerHasJoined) showProviderRunningLate()
                    }, (timetempinMillis - currentTimeinMillis))
                else
                    if (!videoViewModel.providerHasJoined) showProviderRunningLate()
            }
            // Polling for PRL, If enabled
            if (conferenceResponse?.webConfig?.httpConfig?.featureFlags?.providerRunninglate!!) {
                if (!videoViewModel.prlStopped) videoViewModel.conferenceManagerCall(videoViewModel.timeConferenceStarted)
                else stopPRLHandler()
            } else stopPRLHandler()
            // A fresh session requests a token next, and its result drives the expiry observer; an
            // already-landed session fetches participants right away.
            if (!isAlreadyLanded) {
                videoViewModel.pexipRequestToken()
            } else {
                // getting the participants
                requestParticipants()
            }

            // Make AEM request
            conferenceResponse?.signedInUser?.region?.let {
                if (conferenceResponse?.webConfig?.httpConfig?.featureFlags?.waitingRoomAEMContentData == true) {
                    if (conferenceResponse?.webConfig?.httpConfig?.waitingRoomAEMContent?.regions?.contains(
                                    it) == true) {
                        videoViewModel.aemRequest(it)
                    }
                }
            }
        }
    }

    /**
     * True for the patient and member proxy roles; passed to setDateTime to choose how the
     * appointment time is shown.
     */
    fun isPatientRole(signedInUserRole: String) =
            (signedInUserRole == Role.PATIENT.role
                    || signedInUserRole == Role.MEMBER_PROXY.role)

    /**
     * Shows the container and hosts PreferredNameFragment as a child fragment;
     * leavePreferredNameEvent later hides the container and runs initWaitingRoom.
     */
    fun showPreferredNameScreen() {
        preferred_name_container.visibility = View.VISIBLE
        childFragmentManager.beginTransaction()
                .replace(
                        R.id.preferred_name_container,
                        PreferredNameFragment.newInstance(),
                        PreferredNameFragment.TAG
                )
                .commit()
    }

    /**
     * When shouldGotoPreferredScreen returns true, the waiting room initializes directly; when it
     * returns false, the preferred name screen comes first.
     */
    fun handleConferenceSetUp() {
        if (videoViewModel.shouldGotoPreferredScreen()) initWaitingRoom()
        else showPreferredNameScreen()
    }

    /**
     * Takes the interval in seconds, so 30 becomes 30000 ms. Each call posts another prlRunnable
     * without removing earlier ones.
     */
    fun schedulePrlPolling(interval: Long) {
        prlHandler.postDelayed(prlRunnable, interval * 1000)
    }

    /**
     * Posts the next participant fetch 20 s ahead. Each consumed participants result calls this
     * again, so the refresh repeats until aemHandler is cleared by stopPRLHandler.
     */
    fun scheduleParticipantsRefresh() {
        aemHandler.removeMessages(0)
        aemHandler.postDelayed(aemRunnable, AEM_INTERVAL_MS)
    }

    /**
     * Calls leaveFromSurvey, then removes the fragment registered under TAG in the activity's
     * support fragment manager; if no fragment has that tag there, only the view model call
     * happens.
     */
    fun removeWaitingRoom() {
        videoViewModel.leaveFromSurvey()
        val fragment = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag(TAG)
        if (fragment != null) {
            (activity as FragmentActivity).supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    /**
     * Serializes the list as JSON with Gson, using a TypeToken so the generic list type is kept,
     * and sends it locally under PARTICIPANT_WAITLIST_CHECK. Returns whether any receiver was
     * registered for it.
     */
    fun sendBroadCastMessage(participants: List<Participant>): Boolean {
        val listType = object : TypeToken<List<Participant>>() {}.type
        val particansString = Gson().toJson(participants, listType)
        return LocalBroadcastManager.getInstance(requireContext())
                .sendBroadcast(Intent(VideoFragment.PARTICIPANT_WAITLIST_CHECK)
                        .also {
                            it.putExtra(VideoFragment.PARTICIPANTS_INTENT_DATA, particansString)
                        })
    }

    /**
     * Each call creates a new dialog and replaces the reference. It is closed by the setup,
     * participant and dialogCloseEvent observers, by dialogCallback and by onDetach.
     */
    fun showProgressDialog() {
        progressDialog = DialogHelper.createProgressDialog(activity,
                R.string.kp_content_loading, false)
        progressDialog?.show()
    }

    /**
     * Dismisses any OK dialog first, then shows the new-visit dialog without a listener. It is
     * skipped when the fragment has no context.
     */
    fun showNewVisitDialog() {
        closeDialog()
        context?.also {
            okDialog = DialogHelper.showOkDialog(it,
                    resources.getString(R.string.new_visit_invitation_title),
                    resources.getString(R.string.new_visit_invitation_text),
                    false)
        }
    }

    fun showWaitingLayout() {
        waitingLayout.visibility = View.VISIBLE
        waiting_topbar_layout.visibility = View.VISIBLE
    }

    /**
     * Starts the service with the expiry under the extra "expires" and also binds to it through
     * the view model's connection, which is how refreshTokenService becomes available to
     * stopRefreshTokenService.
     */
    fun startRefreshTokenService(expires: Long) {
        Intent(activity, RefreshTokenService::class.java).also {
            it.action = RefreshTokenService.Companion.ActionConstants.START_ACTION
            it.putExtra("expires", expires)
            activity.startService(it)
            activity.bindService(it, videoViewModel.connection, Context.BIND_AUTO_CREATE)
        }
    }

    /**
     * Only dismisses; the reference is kept, so a later call is harmless.
     */
    fun closeProgressDialog() {
        progressDialog?.dismiss()
    }

    fun closeDialog() {
        okDialog?.dismiss()
    }

    fun closeCamera() {
        Logger2.info({ "Closing camera" })
        cameraController?.closeCamera()
    }

    /**
     * isWaitingRoomVisible false means the app is in the background, so the camera is left closed.
     */
    fun openCamera() {
        if (!videoViewModel.isWaitingRoomVisible) return // App in background
        Logger2.info({ "Opening camera" })
        cameraController?.openCamera()
    }

    /**
     * Acts only when the bound service exists and is in that state. unbindService throws when
     * nothing is bound, so that failure is caught and only logged.
     */
    fun stopRefreshTokenService() {
        videoViewModel.refreshTokenService?.also {
            // 10 is the service state in which it has to be stopped and unbound
            if (it.state == 10) {
                it.stopSelfWithId()
                try {
                    activity.unbindService(videoViewModel.connection)
                } catch (e: Exception) {
                    Logger2.error({ "Refresh token service not bound: ${e.message}" })
                }
            }
        } ?: Logger2.error({ "Refresh token service is null" })
    }

    /**
     * Setting prlStopped makes the running-late observer and initWaitingRoom skip further polling.
     * Clearing aemHandler as well stops the periodic participant refresh.
     */
    fun stopPRLHandler() {
        Logger2.info({ "Stopping PRL handler" })
        videoViewModel.prlStopped = true
        prlHandler.removeCallbacksAndMessages(null)
        aemHandler.removeCallbacksAndMessages(null)
    }

    fun userRequestedNewVideoVisit() {
        showNewVisitDialog()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button is disabled first so a second tap cannot repeat the teardown. The camera
        // closes and the services and timers stop before the fragment is removed and log events
        // are submitted.
        waiting_room_leave.let { leaveButton ->
            leaveButton.setOnClickListener {
                leaveButton.isEnabled = false
                isLeaving = true
                closeCamera()
                stopRefreshTokenService()
                stopPRLHandler()
                removeWaitingRoom()
                VideoVisitSessionController.vvEventHandler?.submitLogEvents()
            }
        }

        // Example of the abbreviation: "Doe, J." ends in a part with ".", so dropLast(3) gives
        // "Doe,", and the comma is then removed to give "Doe". "Mary Ann" becomes "Mary".
        participantViewModel.participantsItemsObserbale.observe(viewLifecycleOwner, Observer {
            if (participantsLoaded) {
                progressDialog?.dismiss()
                it?.contentIfNotHandled?.also { participants ->
                    val currentUser = videoViewModel.getCurrentUserFromList(participants)
                    currentUser?.name?.also { welcomeText ->
                        // Abbreviate the name unless it is already masked
                        var nameToShowOnUI = welcomeText
                        if (!nameToShowOnUI.contains("(XXX)", true)) {
                            val nameParts = nameToShowOnUI.split(" ")
                            nameToShowOnUI = if (nameParts.last().contains(".")) {
                                nameToShowOnUI.dropLast(3)
                            } else {
                                nameParts.first().trim()
                            }
                            if (nameToShowOnUI.endsWith(",")) {
                                nameToShowOnUI = nameToShowOnUI.replace(",", "")
                            }
                        }
                        val finalTitle = resources.getString(R.string.kp_welcome,
                                nameToShowOnUI)
                        waiting_title.text = finalTitle
                    }
                    // After the title, the adapter is updated, the next 20 s refresh is queued and
                    // the list is broadcast to VideoFragment receivers.
                    patientAdapter.setData(participants)
                    scheduleParticipantsRefresh()
                    sendBroadCastMessage(participants)
                }
            }
        })

        // The first delivery of a setup response closes the loader, decides between the preferred
        // name screen and the waiting room, and then sets analytics fields and submits log events.
        videoViewModel.setUpConferenceResponse.observe(viewLifecycleOwner, Observer {
            it?.contentIfNotHandled?.also {
                progressDialog?.dismiss()
                handleConferenceSetUp()
                VideoAnalytics.setCommonFields()
                VideoVisitSessionController.vvEventHandler?.submitLogEvents()
            }
        })
        videoViewModel.leavePreferredNameEvent.observe(viewLifecycleOwner, Observer {
            it?.contentIfNotHandled?.also {
                preferred_name_container.visibility = View.GONE
                initWaitingRoom()
            }
        })
        // Ignored for already-landed sessions. The expiry value starts the refresh service, then
        // joinConference is called with the preferred name and number, using "" for either when
        // absent.
        videoViewModel.expiry.observe(viewLifecycleOwner, Observer {
            if (!isAlreadyLanded && it != null) {
                it.contentIfNotHandled?.let {
                    startRefreshTokenService(it)
                    videoViewModel.joinConference(token!!, KPpreferences(
                            videoViewModel.usersPreferredName ?: "",
                            videoViewModel.usersPreferredNumber ?: ""))
                }
            }
        })
        // participantsLoaded is set even when the event was already handled, which opens the
        // participants observer. The camera opens only when the event string equals "NONE".
        videoViewModel.participantsEvent.observe(viewLifecycleOwner, Observer {
            participantsLoaded = true
            it?.contentIfNotHandled?.also {
                showWaitingLayout()
                requestParticipants()
                if (it.event == "NONE") openCamera()
            }
        })

        // Errors are ignored while inside the survey. A Failure with a null or empty code maps to
        // -1, and "503" maps to 503; a ServiceError with a null code maps to 0. Every resulting
        // dialog uses dialogCallback, so OK leaves the waiting room.
        videoViewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            it?.contentIfNotHandled?.also {
                if (!videoViewModel.insideTheSurvey) {
                    closeDialog()
                    when (it) {
                        is ApiResult.ServiceError -> okDialog = DialogHelper.showOkDialog(
                                activity, null,
                                ErrorMessageResolver.getErrorMessages(it.error.code?.toInt() ?: 0),
                                false, dialogCallback)
                        is ApiResult.Failure -> {
                            val code = it.responseFailure?.code
                            val errorCode = if (code.isNullOrEmpty()) -1 else code.toInt()
                            okDialog = DialogHelper.showOkDialog(activity, null,
                                    ErrorMessageResolver.getErrorMessages(errorCode),
                                    false, dialogCallback)
                        }
                        else -> okDialog = DialogHelper.showOkDialog(
                                activity,
                                null, getString(R.string.kp_system_error_2),
                                false, dialogCallback)
                    }
                }
            }
        })
        videoViewModel.dialogCloseEvent.observe(viewLifecycleOwner, Observer {
            it?.contentIfNotHandled?.also { progressDialog?.dismiss() }
        })

        participantViewModel.dialogCloseEvent.observe(viewLifecycleOwner, Observer {
            it?.contentIfNotHandled?.also { progressDialog?.dismiss() }
        })

        // Ignored once prlStopped is set. While the provider is absent, the next poll is scheduled
        // from the configured interval in seconds, and a popup shows eventValue, with OK adding
        // the extra running-late text. Once the provider joins, only prlHandler is cleared, so
        // participant refresh continues.
        videoViewModel.providerRunningLateEvent.observe(viewLifecycleOwner, Observer {
            it?.contentIfNotHandled?.also {
                if (videoViewModel.prlStopped) return@Observer
                // To avoid multiple PRL modals, close the one already shown
                prlDialogue?.dismiss()
                if (!videoViewModel.providerHasJoined) {
                    schedulePrlPolling(videoViewModel.conferenceResponse?.webConfig?.httpConfig
                            ?.providerRunninglate?.interval!!)
                    prlDialogue = DialogHelper.showOkDialog(activity,
                            null, getString(R.string.kp_prl_popup_message, it.eventValue),
                            false, prlListener)
                } else {
                    Logger2.info({ "Provider has joined, stopping PRL polling" })
                    prlHandler.removeCallbacksAndMessages(null)
                }
            }
        })
        // A true value schedules the next running-late poll; a false value ends the chain until
        // another check is started.
        videoViewModel.pollRunningLateEvent.observe(viewLifecycleOwner, Observer {
            it?.contentIfNotHandled?.also {
                if (it) {
                    schedulePrlPolling(videoViewModel.conferenceResponse?.webConfig?.httpConfig?.providerRunninglate?.interval!!)
                }
            }
        })

        videoViewModel.showExitVVFirstAlertObserver.observe(viewLifecycleOwner,
                Observer {
                    it?.contentIfNotHandled?.also {
                        showNewVisitDialog()
                    }
                })

        // AEM results are handed to AemChangeObserver, which receives this fragment to drive the
        // carousel.
        videoViewModel.aemEvent.observe(viewLifecycleOwner, AemChangeObserver(this))

        waiting_room_scrollview.setOnScrollChangeListener(scrollListener)

        activity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS)
    }

    /**
     * Screen readers reach the bottom leave text only when the list can no longer scroll down, and
     * the top text only when it can still scroll up, that is, when not at the top.
     */
    private val scrollListener = View.OnScrollChangeListener { v, _, _, _, _ ->

        if (!v.canScrollVertically(1)) {
            waiting_leave_scroll.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES

        } else {
            waiting_leave_scroll.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        }

        if (!v.canScrollVertically(-1)) {
            waiting_top_scroll.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS

        } else {
            waiting_top_scroll.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    /**
     * OK on the running-late popup shows the late message together with the extra HTML text.
     */
    val prlListener = object : DialogHelper.ConfirmListener {
        override fun onYesClicked() {
            showProviderRunningLate(true)
        }
    }

    /**
     * Shared by the connection and error dialogs and handed to CameraController. OK closes the
     * loader, stops the token service, removes the fragment and reports an error to the event
     * handler.
     */
    private val dialogCallback = object : DialogHelper.ConfirmListener {
        override fun onYesClicked() {
            progressDialog?.dismiss()
            stopRefreshTokenService()
            removeWaitingRoom()
            VideoVisitSessionController.vvEventHandler?.onError()
        }
    }
    /**
     * Each run asks for a fresh running-late check, and the answer returns through
     * providerRunningLateEvent or pollRunningLateEvent.
     */
    private val prlRunnable = Runnable {
        Logger2.info({ "Checking whether the provider is running late" })
        videoViewModel.conferenceManagerCall(videoViewModel.timeConferenceStarted)
    }
    private val aemRunnable = Runnable {
        requestParticipants()
    }

    /**
     * Skipped when the view is gone. The page index wraps around: with 3 items, page 2 goes to
     * page 0. A new timer then starts, so each finish advances once and schedules the next
     * advance.
     */
    fun goToNextAemIndex(initialInterval: Long, aemList: List<AEMItem>) {
        aem_viewpager?.apply {

            Logger2.info({
                aemList.size.toString()
            })
            // Below code is to move to next page in recycler view for image carousal
            setCurrentItem((this.currentItem + 1) % aemList.size, true)
            createCounter(initialInterval, aemList)
        }
    }

    /**
     * Already-landed sessions mark participants as loaded before setup, so their first participant
     * result is shown. The camera controller waits for a layout pass of the texture view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (isAlreadyLanded) {
            participantsLoaded = true
        }
        setUpWaitingRoom()
        waiting_provider_list.apply {
            adapter = providerAdapter
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        }
        waiting_patient_list.apply {
            adapter = patientAdapter
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        }
        camera_self_view?.post {
            cameraController = CameraController(activity, camera_self_view, getDialogCallback())
        }
    }

    /**
     * If the surface already exists and the screen is visible, the camera opens now. Otherwise
     * cameraController's surface listener is installed, which is null while the controller is not
     * built yet.
     */
    override fun onResume() {
        super.onResume()

        (activity as AppCompatActivity).supportActionBar?.hide()

        if (camera_self_view.isAvailable && videoViewModel.isWaitingRoomVisible) {
            cameraController?.openCamera()
        } else {
            camera_self_view.surfaceTextureListener = cameraController?.surfaceTextureListener
        }
    }

    /**
     * Takes the interval in seconds, so 5 becomes 5000 ms, and ticks every second with no action.
     * Any earlier timer is cancelled, so only one carousel timer runs at a time.
     */
    fun createCounter(interval: Long, aemList: List<AEMItem>) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(interval * 1000, 1000) {
            override fun onFinish() {
                if (!pause) {
                    goToNextAemIndex(interval, aemList)
                }
            }

            override fun onTick(millisUntilFinished: Long) {
            }

        }.start()


    }

    /**
     * Gives CameraController the same OK handling that the error dialogs use.
     */
    fun getDialogCallback(): DialogHelper.ConfirmListener {
        return dialogCallback
    }


    /**
     * The camera is released whenever the fragment pauses and reopened from onResume.
     */
    override fun onPause() {
        closeCamera()
        super.onPause()

    }

    /**
     * The host context must be an Activity, or the cast throws. The status bar is recolored on
     * every attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.activity = context as Activity
        activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.kpblue)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.waiting_room_fragment, container, false)
        WaitingRoomFragmentBinding.bind(view)
        // Both view models come from the same activity-scoped provider and factory, so other
        // fragments of the activity see the same instances.
        videoViewModel = ViewModelProvider(
                requireActivity(),
                ViewModelFactory2.getInstance(activity.application)
        )[ConferenceViewModel::class.java]

        participantViewModel = ViewModelProvider(
                requireActivity(),
                ViewModelFactory2.getInstance(activity.application)
        )[ParticipantsViewModel::class.java]
        return view
    }

    /**
     * Reads the fragment arguments and tracks the page name.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            token = it.getString(TOKEN_TAG)
            isAlreadyLanded = it.getBoolean(IS_ALREADY_LANDED)
            // getInt returns 0 when the key is missing, so containerId is non-null whenever
            // arguments exist.
            containerId = it.getInt(CONTAINER_ID)
        }
        VideoVisitSessionController.vvEventHandler?.trackPageName("IVVR-Waiting Room", "IVVR")
    }


    /**
     * Does nothing unless the providerRunninglate flag is true. The time text, background and icon
     * switch to the late style, and the extra message is shown only when the user opened the
     * popup.
     */
    fun showProviderRunningLate(fromUser: Boolean = false) {
        if (videoViewModel.conferenceResponse?.webConfig?.httpConfig?.featureFlags?.providerRunninglate == true) {
            waiting_time_text.text = getString(R.string.kp_prl_message)
            waiting_appointment_layout.setBackgroundResource(R.drawable.blue_background_rounded)
            waiting_icon.setImageResource(R.drawable.prl_baseline_access_time_24_px)
            if (fromUser) {
                prl_additional_msg.visibility = View.VISIBLE
                prl_additional_msg.text = Html.fromHtml(getString(R.string.kp_prl_additional_message), Html.FROM_HTML_MODE_LEGACY)
            }
        }

    }

    /**
     * When leaving through the button, the click handler has already stopped the service and the
     * timers. Log events are submitted after the view is destroyed.
     */
    override fun onDestroyView() {
        Logger2.info({ "onDestroyView started" })
        if (!isLeaving){
            stopRefreshTokenService()
            stopPRLHandler()
        }
        super.onDestroyView()
        VideoVisitSessionController.vvEventHandler?.submitLogEvents()

        Logger2.info({ "onDestroyView finished" })
    }


    /**
     * Dismisses a still-visible loader so it does not outlive the detached fragment.
     */
    override fun onDetach() {
        progressDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }

        super.onDetach()

    }

    var hasNavigated = false

    /**
     * The running-late popup currently shown, kept so that a new popup first dismisses the
     * previous one.
     */
    var prlDialogue: Dialog? = null

}
