/*
 * Lets a user invite a guest to a video visit by typing an email and a name, checking them
 * locally, then sending them with GuestInviteVisitTask. The fragment arguments supply the current
 * invitee list, the appointment info and a visit type ID, and each successful response replaces
 * that list. onClick drives the flow: first a guest-limit check, then email validation, then name
 * validation, then sendInvite, whose RequestCallback shows a success or error dialog. Dismissing
 * the success dialog calls resetForm, which either closes the screen through the host
 * InviteGuestView or clears the inputs and refreshes the list. Host notifications only happen when
 * the attached activity implements InviteGuestView.
 */
package org.kp.m.appts.presentation.fragment.epic

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import javax.inject.Inject
import org.kp.m.appts.R
import org.kp.m.appts.VideoVisitNavigationHandler
import org.kp.m.appts.base.BaseAppointmentFragment
import org.kp.m.appts.data.http.videovisit.GuestInviteVisitTask
import org.kp.m.appts.data.model.appointments.epic.EpicGuestInvite
import org.kp.m.appts.data.model.appointments.videovisits.VideoVisitInviteesResponse
import org.kp.m.appts.databinding.AppointmentSearchBinding
import org.kp.m.appts.enviorment.usecase.PexipEnvironmentUseCase
import org.kp.m.appts.epicappointmentlist.AppointmentInfo
import org.kp.m.appts.presentation.InviteGuestAdapter
import org.kp.m.appts.presentation.InviteGuestView
import org.kp.m.appts.util.VideoVisitUtil
import org.kp.m.commons.KpSessionManager
import org.kp.mobile.commons.extensions.hideKeyBoard
import org.kp.m.commons.util.DialogUtils
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.network.HttpError
import org.kp.m.network.KpError
import org.kp.m.network.RequestCallback
import org.kp.m.widget.IKPEditTextActionHandler
import org.kp.m.widget.KPEditText
import org.kp.mdk.log.KaiserDeviceLog

class InviteGuestFragment : BaseAppointmentFragment(), View.OnClickListener {

    lateinit var binding: AppointmentSearchBinding
    /**
     * Starts empty, then is replaced by the argument list and later by each success response; its
     * size is what isGuestLimitReached compares against the configured maximum.
     */
    private var guestInvitees = ArrayList<EpicGuestInvite>()
    private var appointmentInfo: AppointmentInfo? = null
    /**
     * Assigned only inside the arguments block of onViewCreated, with an empty-string default when
     * the key is absent.
     */
    private lateinit var visitTypeCID: String
    /**
     * Stays null unless onAttach finds that the host context implements InviteGuestView; every
     * call through it is a safe call, so title updates, closing and invite notifications are then
     * skipped.
     */
    private var inviteGuestListener: InviteGuestView? = null
    /**
     * Created on the first showGuestList call and reused afterwards.
     */
    private var guestAdapter: InviteGuestAdapter? = null

    @Inject
    lateinit var pexipNonProdEnvironmentUseCase: PexipEnvironmentUseCase

    @Inject
    lateinit var buildConfiguration: BuildConfiguration

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before sendInvite or the request callbacks read the @Inject fields.
        appointmentsComponent.appointmentsSubComponent().inject(this)
        // Without this, onCreateOptionsMenu is never called, so the action bar title would not be
        // set.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes any items already in the menu, so this screen adds none of its own.
        menu.clear()
        inviteGuestListener?.setInviteGuestActionBarTitle(getString(R.string.invite_guest_title))
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.video_visit_invite_guest, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchButton.setOnClickListener(this)
        binding.clearButton.setOnClickListener(this)
        arguments?.apply {
            // The default empty list is kept when the key is missing.
            getParcelableArrayList<EpicGuestInvite>("kp.intent.extra.invite.guest.list")?.let { guestInviteList ->
                guestInvitees = guestInviteList
            }
            appointmentInfo = getParcelable("kp.intent.extra.appointment.info")
            // With the empty default, a missing visit type makes isVisitTypeSupported return
            // false.
            visitTypeCID = getString("kp.intent.extra.visit.type.cid", "")
        }
        // Starts disabled; the text watcher enables it only once both inputs have content.
        binding.searchButton.isEnabled = false
        // The list and its container are only set up when there is at least one existing invitee.
        if (guestInvitees.size > 0) {
            showGuestList()
        }
        addTextWatchers()
        // Pans the window rather than resizing it when the keyboard opens.
        requireActivity().window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is InviteGuestView) {
            inviteGuestListener = context
        }
    }

    /**
     * This method is for Text change listener
     */
    private fun addTextWatchers() {
        binding.firstSearchInput.addTextChangedListener(textWatcher)
        // The right-side button clears the field; the resulting text change re-runs the watcher
        // and disables the search button.
        binding.firstSearchInput.setActionHandler(object : IKPEditTextActionHandler {
            override fun performRightButtonAction(): Any? {
                binding.firstSearchInput.setText("")
                return null
            }

            override fun performLeftButtonAction(): Any? {
                return null
            }

            override fun performNormalAction(event: MotionEvent): Any? {
                return null
            }
        })

        binding.secondSearchInput.addTextChangedListener(textWatcher)
        binding.secondSearchInput.setActionHandler(object : IKPEditTextActionHandler {
            override fun performRightButtonAction(): Any? {
                binding.secondSearchInput.setText("")
                return null
            }

            override fun performLeftButtonAction(): Any? {
                return null
            }

            override fun performNormalAction(event: MotionEvent): Any? {
                return null
            }
        })
    }

    /**
     * This method is for TextWatcher, for TextChange listener
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            // Both fields must hold a non-whitespace character. For example, an email plus a name
            // of "  " keeps the button disabled.
            binding.searchButton.isEnabled = !binding.secondSearchInput.text.isNullOrBlank()
                && !binding.firstSearchInput.text.isNullOrBlank()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.sendButton -> {
                // The limit is checked before any validation; the processError dialog's OK button
                // closes the whole screen.
                if (isGuestLimitReached()) {
                    processError()
                    return
                } else {
                    when {
                        // The email is validated first, and the name only when the email passes,
                        // so at most one validation dialog appears per click.
                        isValidEmail(binding.firstSearchInput.text) -> {
                            // Trimming every character up to space removes surrounding spaces and
                            // control characters before the name check.
                            val name: String = binding.secondSearchInput.text.toString().trim { it <= ' ' }
                            when {
                                isInvalidName(name) -> {
                                    showValidationError(
                                        R.string.invite_guest_name_format_error_title,
                                        getString(R.string.invite_guest_name_error_alert_message),
                                        binding.secondSearchInput
                                    )
                                }
                                else -> {
                                    val guestInvite = EpicGuestInvite()
                                    // The untrimmed input text is stored, not the trimmed name
                                    // used for validation.
                                    if (!binding.secondSearchInput.text.toString().isKpBlank()) {
                                        guestInvite.guestName = binding.secondSearchInput.text.toString()
                                    }
                                    if (!binding.firstSearchInput.text.toString().isKpBlank()) {
                                        guestInvite.guestEmailId = binding.firstSearchInput.text.toString()
                                    }
                                    sendInvite(guestInvite)
                                }
                            }
                        }
                        else -> {
                            showValidationError(
                                R.string.invite_guest_email_format_error_title,
                                getString(R.string.invite_guest_email_error_alert_message),
                                binding.firstSearchInput
                            )
                        }
                    }
                }
                // Disabled after any send attempt; the validation, error and showAlert dialog
                // paths re-enable it.
                binding.searchButton.isEnabled = false
            }
            R.id.cancelButton -> {
                inviteGuestListener?.closeInviteGuestScreen()
            }
        }
        // Runs for every click, including ids that match neither branch.
        binding.searchButton.hideKeyBoard(requireContext())
    }

    /**
     * This method to send the invite information to API
     */
    private fun sendInvite(guestInvite: EpicGuestInvite) {
        // No request is made when appointmentInfo is null.
        appointmentInfo?.let {
            // The Pexip environment value is fetched again for each send.
            GuestInviteVisitTask(
                requireContext(), it, inviteGuestCallback, guestInvite,
                buildConfiguration.environmentConfiguration, buildConfiguration,
                pexipNonProdEnvironmentUseCase.fetchPexipEnvironmentValueOrDefault(),
                KpSessionManager.getInstance().user, kaiserDeviceLog
            ).execute()
        }
    }

    /**
     * This is the callback which get back from the API
     */
    private val inviteGuestCallback = object : RequestCallback {
        override fun onRequestFailed(error: HttpError) {
            kaiserDeviceLog.d(
                "Appointments:EpicAppointmentListFragment",
                "addGuestInviteeCallback - HttpError"
            )
            // Every HTTP-level failure gets the same generic system error dialog.
            processPexipInviteGuestError(R.string.pexip_system_error_title, R.string.pexip_system_error)
        }

        override fun onRequestSucceeded(response: Any) {
            kaiserDeviceLog.d(
                "Appointments:EpicAppointmentListFragment",
                "addGuestInviteeCallback - success"
            )
            // The response is cast and its list replaces the local one entirely, so the next limit
            // check uses the server's count.
            guestInvitees =
                (response as VideoVisitInviteesResponse).guestInvitees
            // Shows the success dialog, whose dismissal runs resetForm.
            showAlert(true)
            inviteGuestListener?.onGuestInvited(guestInvitees)
        }

        override fun onKpErrorResponse(kpError: KpError) {
            kaiserDeviceLog.d(
                "Appointments:EpicAppointmentListFragment",
                "addGuestInviteeCallback - KpError : " + kpError.errorCode
            )
            val errorCode = kpError.errorCode

            when {
                // These two error codes share the unable-to-invite message.
                VideoVisitUtil.PexipErrorCode.UNABLE_TO_INVITE_GUEST.errorCode == errorCode ||
                    VideoVisitUtil.PexipErrorCode.UNABLE_TO_COMMUNICATE_WITH_DNP.errorCode == errorCode -> {
                    processPexipInviteGuestError(
                        R.string.unable_to_invite_guest_header,
                        R.string.unable_to_invite_guest_message
                    )
                }
                VideoVisitUtil.PexipErrorCode.CONFERENCE_ENDED.errorCode == errorCode -> {
                    processPexipInviteGuestError(R.string.pexip_system_error_title, R.string.pexip_system_error)
                    // Besides the dialog, this error code also tells the host that the conference
                    // has ended.
                    inviteGuestListener?.onInviteGuestConferenceEndedError()
                }
                else -> {
                    processPexipInviteGuestError(R.string.pexip_system_error_title, R.string.pexip_system_error)
                }
            }
        }
    }

    /**
     * This method is to show the guest list.
     */
    private fun showGuestList() {
        // When an adapter exists, its contents are cleared and refilled from the current list
        // instead of creating a new adapter.
        if (guestAdapter != null) {
            guestAdapter?.clear()
            guestAdapter?.addAll(guestInvitees)
        } else {
            guestAdapter = InviteGuestAdapter(
                requireContext(),
                R.layout.guest_list_item,
                guestInvitees
            )
            binding.resultsList.adapter = guestAdapter
            // Per-item options are turned off for this list.
            guestAdapter?.showOptionsMenu(false)
            // The container is made visible only when the adapter is first created.
            binding.secondContainer.visibility = View.VISIBLE
        }
    }

    /***
     * This method will reset the invite form.
     */
    private fun resetForm() {
        // Runs after a successful invite. When the new count reaches the maximum the screen
        // closes; otherwise the form is cleared for another guest.
        if (isGuestLimitReached()) {
            inviteGuestListener?.closeInviteGuestScreen()
        } else {
            // Disabled explicitly, because showAlert had re-enabled it before the inputs were
            // cleared.
            binding.searchButton.isEnabled = false
            binding.secondSearchInput.setText("")
            binding.firstSearchInput.setText("")
            if (guestInvitees.size > 0) {
                showGuestList()
            }
        }
    }

    /***
     * This method will check the validation of email
     * @param emailAddress
     */
    private fun isValidEmail(emailAddress: CharSequence?): Boolean {
        return if (emailAddress != null) {
            // The whole text must match the platform email pattern; null counts as invalid.
            Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()
        } else false
    }

    /**
     * This will show the error popup
     */
    fun processError() {
        // The dialog cannot be cancelled, so the only way out is OK, which closes the invite
        // screen.
        AlertDialog.Builder(requireActivity())
            .setTitle(resources.getString(R.string.invite_guest_service_error_title))
            .setMessage(resources.getString(R.string.invite_guest_service_error))
            .setCancelable(false)
            .setPositiveButton(R.string.invite_guest_ok_button) { _, _ ->
                    inviteGuestListener?.closeInviteGuestScreen()
                }
            .show()
    }

    /**
     * This will show the error popup
     */
    fun processPexipInviteGuestError(title: Int, msg: Int) {
        // Cannot be cancelled; OK only dismisses the dialog, leaving the form as entered so the
        // user can retry.
        AlertDialog.Builder(requireActivity())
            .setTitle(resources.getString(title))
            .setMessage(resources.getString(msg))
            .setCancelable(false)
            .setPositiveButton(R.string.invite_guest_ok_button) { _, _ -> }
            .show()
        // Re-enables sending so the same input can be resubmitted.
        binding.searchButton.isEnabled = true
    }

    /**
     * This will check the guest limit reached or not
     */
    private fun isGuestLimitReached(): Boolean {
        // Returns false when the configuration is absent or the visit type is unsupported, so then
        // no limit applies. For example, with maxInvitees 2 and two invitees it returns true.
        val aemConfigurationContent = VideoVisitNavigationHandler.getAEMConfigurationContent()
        return aemConfigurationContent != null && isVisitTypeSupported() &&
            guestInvitees.size >= aemConfigurationContent.scheduledGuestInvites.maxInvitees
    }

    /**
     * This will check whether the name is invalid
     */
    private fun isInvalidName(name: String?): Boolean =
        name != null && (name.isKpBlank() || ("&" in name || "=" in name))

    /**
     * This method will check if the visit type is supported for guest invite feature or not
     */
    private fun isVisitTypeSupported(): Boolean {
        var isVisitTypeSupported = false
        // Supported only when the ID equals the literal "1251" and the configuration's
        // scheduledGuestInvites.isEnabled is true; a missing configuration gives false.
        if (visitTypeCID.isNotKpBlank() && visitTypeCID == "1251") {
            isVisitTypeSupported =
                VideoVisitNavigationHandler.getAEMConfigurationContent()?.scheduledGuestInvites?.isEnabled ?: false
        }
        return isVisitTypeSupported
    }

    /**
     * This will show the alert
     * @param isSuccess
     */
    fun showAlert(isSuccess: Boolean) {
        var alert: Dialog? = null
        if (isSuccess) {
            // In the success variant, both the OK button and cancelling run resetForm, so a
            // back-press dismissal also resets or closes the screen.
            alert = DialogUtils.createAlertDialog(requireActivity(),
                R.string.invite_guest_send_success_title, getString(R.string.invite_guest_send_alert_message),
                R.string.invite_guest_ok_button, 0,
                { _, _ ->
                    resetForm()
                })
            alert!!.setOnCancelListener { _ ->
                resetForm()
            }
        } else {
            // The failure variant's OK button only dismisses the dialog.
            alert = DialogUtils.createAlertDialog(requireActivity(),
                    R.string.invite_guest_service_error_title, getString(R.string.invite_guest_service_error),
                    R.string.invite_guest_ok_button, 0,
                    { _, _ -> })
        }
        // Touches outside the dialog are ignored, so it can only be closed by its button or by
        // cancelling.
        alert?.setCanceledOnTouchOutside(false)
        alert?.show()
        // Re-enabled as soon as the dialog shows; resetForm disables it again after a success.
        binding.searchButton.isEnabled = true
    }

    /**
     * This method will show the alert on invalid information.
     */
    private fun showValidationError(alertHeading: Int, alertMessage: String, editText: KPEditText) {
        // Both the OK button and cancelling move focus back to the field that failed and re-enable
        // the search button.
        val dialog = DialogUtils.createAlertDialog(requireActivity(),
            alertHeading, alertMessage,
            R.string.invite_guest_ok_button, 0,
            { _, _ -> editText.requestFocus()
                binding.searchButton.isEnabled = true})
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnCancelListener { _ -> editText.requestFocus()
            binding.searchButton.isEnabled = true }
        dialog.show()
    }
}
