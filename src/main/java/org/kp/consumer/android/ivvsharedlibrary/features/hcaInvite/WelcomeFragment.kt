/*
 * A fragment whose view wires a chain of observers on an activity-scoped HcaInviteViewModel. The
 * invite response triggers the identity request, and the identity result enables the continue
 * button. The tap requests the terms, the terms trigger the agreement request, and an agreement
 * without errors triggers the conference-token request. Each later request reuses the access token
 * from the invite response and the identity token from the identity response, read back from the
 * view model's live data. The invite request is sent last, once every observer is attached.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.hcaInvite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import java.util.Locale
import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.ViewModelFactory2
import org.kp.consumer.android.ivvsharedlibrary.databinding.HcaWelcomeFragmentBinding
import org.kp.consumer.android.ivvsharedlibrary.util.DialogHelper
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2

/**
 * First step of the invited-guest (adhoc) visit: fetches the invite configuration and the member's
 * identity for the invite token, and once the member continues, the terms, the agreement and the
 * conference token; the view model then starts the visit in the same container.
 */
class WelcomeFragment : Fragment() {

    /**
     * Scoped to the activity, so any fragment asking the same provider for this class shares this
     * instance and its responses.
     */
    private lateinit var hcaViewModel: HcaInviteViewModel
    /**
     * Read from the arguments in onCreate; stays null when the fragment was built without a token.
     */
    private var token: String? = null
    private var containerId: Int = 0

    companion object {
        const val TAG = "WelcomeFragment"
        const val TOKEN = "token"
        const val CONTAINER_ID = "containerId"

        /**
         * The values go into the arguments bundle, which the framework restores when it recreates
         * the fragment, so onCreate can read them again.
         */
        fun newInstance(token: String, containerId: Int): WelcomeFragment {
            val fragment = WelcomeFragment()
            val args = Bundle()
            args.putString(TOKEN, token)
            args.putInt(CONTAINER_ID, containerId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            token = it.getString(TOKEN)
            containerId = it.getInt(CONTAINER_ID)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Created here, before onViewCreated, which registers every observer on it.
        hcaViewModel = ViewModelProvider(requireActivity(), ViewModelFactory2.getInstance(requireActivity().application))
            .get(HcaInviteViewModel::class.java)
        // Only the root is used from the binding; onViewCreated looks the views up by id.
        val binding: HcaWelcomeFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_hca_welcome, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val continueButton = view.findViewById<Button>(R.id.hca_welcome_continue)
        val progress = view.findViewById<ProgressBar>(R.id.hca_welcome_progress)
        // Stays disabled until an identity response arrives, so the member can't continue without
        // an identity token.
        continueButton.isEnabled = false

        // Both tokens are needed; if either is missing, no identity request is sent.
        hcaViewModel._inviteURLResponseLive.observe(viewLifecycleOwner, Observer { invite ->
            val accessToken = invite?.config?.token?.pingToken?.accessToken
            // Copied into a local so the null check can smart-cast the mutable property.
            val inviteToken = token
            if (accessToken != null && inviteToken != null) {
                hcaViewModel.getMemberIdentity(accessToken, inviteToken)
            }
        })
        hcaViewModel._memberIdentityResponseLive.observe(viewLifecycleOwner, Observer { identity ->
            progress.visibility = View.GONE
            continueButton.isEnabled = identity != null
        })
        continueButton.setOnClickListener {
            Logger2.step { "Tap the \"${continueButton.text}\" button" }
            // The spinner shows again while the terms, the agreement and the conference token are
            // fetched.
            progress.visibility = View.VISIBLE
            hcaViewModel.identityAccepted()
            // The terms are asked for in the device's language code, such as "en".
            hcaViewModel.getTacContent(Locale.getDefault().language)
        }
        hcaViewModel._tacContentResponseLive.observe(viewLifecycleOwner, Observer { tac ->
            val accessToken = hcaViewModel._inviteURLResponseLive.value?.config?.token?.pingToken?.accessToken
            val identityToken = hcaViewModel._memberIdentityResponseLive.value?.token
            if (tac != null && accessToken != null && identityToken != null) {
                hcaViewModel.getUserAgreement(accessToken, identityToken)
            }
        })
        hcaViewModel.agreementResponseLive.observe(viewLifecycleOwner, Observer { agreement ->
            val accessToken = hcaViewModel._inviteURLResponseLive.value?.config?.token?.pingToken?.accessToken
            val identityToken = hcaViewModel._memberIdentityResponseLive.value?.token
            // An agreement that carries errors stops the chain here; the conference token is
            // requested only for an error-free response.
            if (agreement != null && agreement.errors == null && accessToken != null && identityToken != null) {
                hcaViewModel.getConferenceToken(accessToken, identityToken)
            }
        })
        // Sent after all observers are attached, which starts the chain.
        hcaViewModel.inviteURLRequest()
    }

    /**
     * A new visit was asked for while this step shows: the member is told of the new invitation.
     */
    fun userRequestedNewVideoVisit() {
        // Shows nothing once the fragment has no context, for example after it has been detached.
        context?.let {
            DialogHelper.showOkDialog(
                it,
                resources.getString(R.string.new_visit_invitation_title),
                resources.getString(R.string.new_visit_invitation_text),
                false
            )
        }
    }
}
