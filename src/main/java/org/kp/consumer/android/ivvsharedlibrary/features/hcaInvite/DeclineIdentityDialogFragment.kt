/*
 * Shows a dialog screen where the user accepts or declines, and reacts to LiveData on an
 * HcaInviteViewModel that it shares with the host activity. onCreateView gets that view model and
 * inflates the data-bound layout. onViewCreated then registers the observers, which drive the
 * flow. Accepting requests the user agreement; an error-free agreement response requests a
 * conference token; a started ad hoc visit dismisses the dialog. Declining or closing sends the
 * decline call, reports onError to the session event handler and dismisses. API errors end the
 * loading state and show an OK dialog.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.hcaInvite

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.ViewModelFactory2
import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResult
import org.kp.consumer.android.ivvsharedlibrary.controller.VideoVisitSessionController
import org.kp.consumer.android.ivvsharedlibrary.databinding.DeclineScreenBinding
import org.kp.consumer.android.ivvsharedlibrary.util.DialogHelper
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.kp.consumer.android.ivvsharedlibrary.util.hcaErrors.HcaErrorMessages

class DeclineIdentityDialogFragment : DialogFragment() {

    lateinit var hostActivity: Activity
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the fragment is attached to a non-Activity context; hostActivity must
        // be set here because onCreateView, onResume and the error dialogs read it.
        hostActivity = context as Activity
    }

    private var token: String? = null
    lateinit var hcaViewModel: HcaInviteViewModel
        private set

    companion object {
        val CONTAINER_ID = "containerID"
        val TAG = DeclineIdentityDialogFragment::class.java.simpleName
        /**
         * Held in the companion rather than the instance, so every instance shares one value and
         * the latest onCreate overwrites it.
         */
        private var containerId: Int? = null
        /**
         * The bundle holds only the container id; the token read in onCreate comes from the
         * WelcomeFragment.TOKEN key, which this factory does not set.
         */
        fun newInstance(containerId: Int): DeclineIdentityDialogFragment {
            val fragment = DeclineIdentityDialogFragment()
            val args = Bundle()
            args.putInt(CONTAINER_ID, containerId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            token = it.getString(WelcomeFragment.TOKEN)
            // getInt returns 0 when the key is absent.
            containerId = it.getInt(CONTAINER_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val vm = ViewModelFactory2.getInstance(hostActivity.application)
        // Scoping the provider to the activity rather than the fragment returns the same view
        // model that earlier screens filled, which is where the invite and member identity
        // responses read below come from.
        hcaViewModel = ViewModelProvider(requireActivity(), vm).get(HcaInviteViewModel::class.java)
        with(inflater) {
            val dialogFragmentBinding: DeclineScreenBinding = DataBindingUtil.inflate(
                this, R.layout.fragment_hca_decline_identity, container, false
            )
            dialogFragmentBinding.apply {
                hcaViewModel = this@DeclineIdentityDialogFragment.hcaViewModel
            }

            return dialogFragmentBinding.root
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so portrait is enforced again whenever the dialog returns to the
        // foreground.
        hostActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focusing the top message and sending a focus event moves a screen reader's focus to the
        // start of the dialog.
        requireView().findViewById<TextView>(R.id.tv_hca_decline_top_message).requestFocus()
        requireView().findViewById<TextView>(R.id.tv_hca_decline_top_message).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        observeErrorsInDeclineTacFrag()
        observeIfDeclineFragIsAccepted()
        observeAgreementResponse()
        observeIfDeclineCloseIsPressed()
        observeIfAdhocVvIsStarted()
    }

    /**
     * Takes the access token from the invite URL response and the visit token from the member
     * identity response; if either is null, nothing is sent.
     */
    fun declineTAC() {
        val oktaAccessToken =
            hcaViewModel._inviteURLResponseLive?.value?.config?.token?.pingToken?.accessToken
        val vvToken =
            hcaViewModel._memberIdentityResponseLive?.value?.token
        if (oktaAccessToken != null && vvToken != null)
            hcaViewModel.declinedTAC(oktaAccessToken, vvToken)
    }

    fun getTokenAndStartAdhocVV() {
        val oktaAccessToken =
            hcaViewModel._inviteURLResponseLive?.value?.config?.token?.pingToken?.accessToken
        val vvToken =
            hcaViewModel._memberIdentityResponseLive?.value?.token
        if (oktaAccessToken != null && vvToken != null)
            hcaViewModel.getConferenceToken(oktaAccessToken, vvToken)
    }

    fun observeAgreementResponse() {
        hcaViewModel.agreementResponseLive.observe(viewLifecycleOwner, Observer { agreementResponse ->
            if (agreementResponse?.errors == null) {
                getTokenAndStartAdhocVV()
            }
        })
    }

    fun observeErrorsInDeclineTacFrag() {
        hcaViewModel.errorMesssage.observe(viewLifecycleOwner, Observer { apiResult ->
            val result = apiResult?.contentIfNotHandled
            // The type check also skips null content, so an event with no content does nothing.
            if (result is ApiResult) {
                shouldShowLoading(false)
                when (result) {
                    is ApiResult.ServiceError -> showDialogMessage(HcaErrorMessages.getErrorMessages(result.error.code?.toInt()
                        ?: 0))
                    is ApiResult.Failure -> showDialogMessage(HcaErrorMessages.getErrorMessages(
                        result.responseFailure.code?.toInt()
                            ?: 0))
                    else -> DialogHelper.showOkDialog(hostActivity, null,
                        R.string.kp_system_error_2, false, dialogCallback)
                }
            }
        })
    }


    fun observeIfAdhocVvIsStarted() {
        // Comparing with true makes a null value count as not started.
        hcaViewModel.isAdhocVVStartedFromDeclineTAC.observe(viewLifecycleOwner, Observer { isStarted ->
            if (isStarted == true) {
                dismiss()
                shouldShowLoading(false)
            }
        })
    }

    fun observeIfDeclineCloseIsPressed() {
        hcaViewModel.isDeclineClosePressed.observe(viewLifecycleOwner, Observer { ispressed ->
            if (ispressed) {
                declineTAC()
                VideoVisitSessionController.vvEventHandler?.onError()
                dismiss()
                // Hides the dialog's view tree from accessibility services once the dialog is
                // dismissed.
                view?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
            }
        })
    }

    fun observeIfDeclineFragIsAccepted() {
        hcaViewModel.isDeclineFragAccepted.observe(viewLifecycleOwner, Observer { isAccepted ->
            if (isAccepted != null) {
                if (isAccepted) {
                    val oktaAccessToken =
                        hcaViewModel._inviteURLResponseLive?.value?.config?.token?.pingToken?.accessToken
                    val vvToken =
                        hcaViewModel._memberIdentityResponseLive?.value?.token
                    if (oktaAccessToken != null && vvToken != null) hcaViewModel.getUserAgreement(oktaAccessToken,
                        vvToken)
                    // Disables both buttons and shows the progress overlay until the agreement or
                    // error observer reacts.
                    shouldShowLoading(true)
                } else {
                    Logger2.info { "closing" }
                    declineTAC()
                    VideoVisitSessionController.vvEventHandler?.onError()
                    dismiss()
                    // Clears the flags on the shared activity-scoped view model, so that a later
                    // dialog observing them does not replay this decline.
                    hcaViewModel._isDeclineFragAccepted.postValue(null)
                    hcaViewModel._isTacConfirmed.postValue(null)
                    VideoVisitSessionController.vvEventHandler?.didEndVV()
                }
            }
        })
    }

    /**
     * true disables the accept and decline buttons and shows both the progress frame and the bar;
     * false re-enables the buttons and removes both from layout.
     */
    fun shouldShowLoading(showLoading: Boolean) {
        requireView().findViewById<Button>(R.id.btn_accept_decline_screen).isEnabled = !showLoading
        requireView().findViewById<Button>(R.id.btn_decline_decline_screen).isEnabled = !showLoading
        requireView().findViewById<FrameLayout>(R.id.fl_progress_bar_3).visibility =
            if (showLoading) View.VISIBLE else View.GONE
        requireView().findViewById<ProgressBar>(R.id.pb_decline_tac_screen).visibility =
            if (showLoading) View.VISIBLE else View.GONE
    }

    /**
     * Used by every error dialog this fragment shows: confirming the dialog closes this fragment
     * and reports the error to the session event handler.
     */
    val dialogCallback = object : DialogHelper.ConfirmListener {
        override fun onYesClicked() {
            dismiss()
            VideoVisitSessionController.vvEventHandler?.onError()
        }
    }

    /**
     * message is a string resource id, such as one returned by HcaErrorMessages.getErrorMessages.
     */
    fun showDialogMessage(message: Int) {
        DialogHelper.showOkDialog(hostActivity, null, message, false,
            dialogCallback)
    }

}
