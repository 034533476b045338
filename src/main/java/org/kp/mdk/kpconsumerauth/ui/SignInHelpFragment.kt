/*
 * Shows a sign-in help screen whose entries open the forgot-user-ID, forgot-password and
 * self-registration screens or a call-assistance dialog. newInstance packs the environment config
 * and client info into the arguments, and onCreateView reads them back into fields, logs an
 * analytics view and inflates the layout. onViewCreated then resolves the fragment helper and
 * session controller from the Dagger component and wires the toolbar, the back button and the
 * click handlers. A user ID found by the forgot-user-ID screen, reached directly or from forgot
 * password, is passed to the registered callback, and this screen's back stack entry is popped.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.databinding.KpcaSignInHelpFragmentBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.IntentResolver

class SignInHelpFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through safe calls, so
     * toolbar and click setup do nothing while it is null.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal var binding: KpcaSignInHelpFragmentBinding? = null
    private lateinit var viewModel: SignInHelpViewModel
    /**
     * Set only from the "envConfig" argument; if that argument is absent or of another type, the
     * field stays unset and the first click that reads it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mEnvironment: EnvironmentConfig
    private lateinit var mClientInfo: ClientInfo
    lateinit var forgotPasswordFragment: ForgotPasswordFragment
    lateinit var forgotUserIdFragment: ForgotUserIDFragment
    lateinit var callDialog: AlertDialog
    /**
     * Receives the user ID found by the forgot-user-ID flow; while null, a found ID is dropped and
     * only the back stack pop happens.
     */
    var callback: OnUserIDFoundListener? = null
    lateinit var activity: FragmentHostActivity
    private lateinit var fragmentHelper: FragmentHelper
    lateinit var sessionController: SessionController
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // API 33 and later use the typed getSerializable; older releases use the untyped call plus
        // a safe cast, so a wrong type yields null and returns early.
        arguments?.let { bundle ->
            mEnvironment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("envConfig", EnvironmentConfig::class.java)
            } else {
                bundle.getSerializable("envConfig") as? EnvironmentConfig
            } ?: return@let
        }

        val bundle: Bundle? = arguments
        bundle.let { bundle.let {
            mClientInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it?.getSerializable("clientInfo", ClientInfo::class.java)
            } else {
                it?.getSerializable("clientInfo") as? ClientInfo
            } ?: return@let
        } }


        // Without an attached context no analytics entry is logged; the "_ADA" tag is passed only
        // when accessibility services are enabled, otherwise null.
        context?.let {
            val mLibUtil = DaggerWrapper.getComponent(it).getLibUtil()

            var kpAccessibility =
                if (AccessibilityUtil.isAccessibilityEnabled(it)) "_ADA" else null

            mLibUtil.createAnalyticsEntry(
                it, "Sign in help", kpAccessibility, KPAnalytics.EventType.VIEW
            )
        }

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = KpcaSignInHelpFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
          // Init view model
        viewModel = ViewModelProvider(this)[SignInHelpViewModel::class.java]

        fragmentHelper = DaggerWrapper.getComponent(requireContext()).getFragmentHelper()

        setupToolbar()

        // The host activity comes from the session controller, and its dispatcher and fragment
        // manager are used for back handling and registration.
        sessionController = DaggerWrapper.getComponent(requireContext()).getSessionController()
        activity = sessionController.activity
        if (this::activity.isInitialized) {
            // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so
            // it cannot fire for a screen that is gone.
            handleOnBackPressed(activity)
        }

        binding?.forgotUserContainer?.setOnClickListener {

           showForgotUserID()
        }

        binding?.forgotPasswordContainer?.setOnClickListener {

            showForgotPassword(mEnvironment, mClientInfo)
        }

        binding?.callAssistanceContainer?.setOnClickListener {

           showCallDialog()
        }

        binding?.registerContainer?.setOnClickListener {

            // add rather than replace keeps this screen underneath, and addToBackStack lets back
            // return to it.
            val selfRegisterFragment = SelfRegisterFragment.newInstance(mEnvironment, mClientInfo)

            if (this::activity.isInitialized) {
                activity.supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, selfRegisterFragment)
                    .addToBackStack(null)
                    .commit()
            }
        }
        ProgressHandler.hideProgressBar()
    }

    private fun setupToolbar() {
        binding?.toolbar?.let {
            it.title = getString(R.string.kpca_help_page_title)

            context?.let { ctx ->
                it.navigationIcon?.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(ctx, R.color.kpca_interactive_blue),
                        BlendModeCompat.SRC_IN
                    )
            }

            // The toolbar's navigation button and the system back button both run the same
            // fragmentOnBackPressedLogic.
            it.setNavigationOnClickListener {
                fragmentHelper.fragmentOnBackPressedLogic()
            }
        }
    }

    private fun showCallDialog() {

        var contextThemeWrapper = ContextThemeWrapper(activity, R.style.kpca_ResultDialog)

        val callNumberBuilder = AlertDialog.Builder(contextThemeWrapper)
        callNumberBuilder.setTitle(R.string.kpca_help_call_assistance)

        // A contact number supplied in the client info takes priority; otherwise the string
        // resource number is shown and dialed.
        val phoneNumber = mClientInfo.signInHelpContactNumber
            ?: contextThemeWrapper.getString(R.string.kpca_help_call_assistance_phone_number)

        callNumberBuilder.setMessage(phoneNumber)

        callNumberBuilder.setNegativeButton(R.string.kpca_dialog_cancel) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }
        callNumberBuilder.setPositiveButton(R.string.kpca_dialog_call) { _, _ ->
            val uri = "tel:" + phoneNumber.trim()
            val phoneNumberIntent = Intent(Intent.ACTION_DIAL)
            phoneNumberIntent.data = Uri.parse(uri)
            context?.let { ctx ->
                IntentResolver.resolveCallIntents(ctx, phoneNumberIntent)
            }
        }
        callDialog = callNumberBuilder.create()
        // A touch outside does not dismiss the dialog; the buttons or back are needed.
        callDialog.setCanceledOnTouchOutside(false)
        callDialog.show()
    }
    companion object {

        /**
         * The "envConfig" and "clientInfo" keys must match the ones onCreateView reads, or the
         * fields stay unset.
         */
        internal fun newInstance(environment: EnvironmentConfig, clientInfo: ClientInfo): SignInHelpFragment {
            val fragment = SignInHelpFragment()
            val args = Bundle()
            args.putSerializable("envConfig", environment)
            // Copy of the client info with its eighth property cleared
            args.putSerializable(
                "clientInfo",
                clientInfo.copy(
                    clientInfo.component1(),
                    clientInfo.component2(),
                    clientInfo.component3(),
                    clientInfo.component4(),
                    clientInfo.component5(),
                    clientInfo.component6(),
                    clientInfo.component7(),
                    null
                )
            )
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * The listener is attached after the fragment is shown; on a found ID it forwards the value to
     * callback and pops the parent fragment manager's back stack once.
     */
    private fun showForgotUserID() {
        forgotUserIdFragment = ForgotUserIDFragment.newInstance(mEnvironment, mClientInfo)
        fragmentHelper.showAndAddToBackStackFragment(forgotUserIdFragment)
        forgotUserIdFragment.setOnUserIDFoundListener(object : OnUserIDFoundListener {
            override fun onUserFound(userId: String) {
                callback?.onUserFound(userId)
                parentFragmentManager.popBackStack()
            }
        })
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnUserIDFoundListener(callback: OnUserIDFoundListener) {
        this.callback = callback
    }
    /**
     * Takes its config as parameters rather than reading the fields, and lets forgot password open
     * forgot user ID on top through the same showForgotUserID path.
     */
    internal fun showForgotPassword(environment: EnvironmentConfig, clientInfo: ClientInfo) {
        forgotPasswordFragment = ForgotPasswordFragment.newInstance(environment, clientInfo)
        fragmentHelper.showAndAddToBackStackFragment(forgotPasswordFragment)
        forgotPasswordFragment.setShowForgotUserID(object : ForgotPasswordFragment.ShowForgotUserIDListener {
            override fun requestShowForgotUserID() {
                showForgotUserID()
            }
        })
    }

    private fun handleOnBackPressed(activity: FragmentHostActivity) {
        /// Handle Back Button press
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(
                true /** true means that the callback is enabled */
            ) {
                // Enabled from registration, so while this view exists it intercepts back presses
                // in the host activity.
                override fun handleOnBackPressed() {
                    fragmentHelper.fragmentOnBackPressedLogic()
                }
            })
    }
}
