/*
 * Builds a debug screen whose RecyclerView lists DeveloperOption rows from
 * DeveloperScreenViewModel. Tapping a row starts a sign-in, interrupt, password, user-ID,
 * alert-banner or cookie action, mostly through SessionController. onCreateView inflates the
 * layout and fills the adapter. onViewCreated then takes the session controller and context from
 * the Dagger component, so both are set before any row can be tapped. The row holder is an inner
 * class that reads the fragment's viewModel, sessionController and mContext. Most result handlers
 * toast and log; success also hides the progress bar, failure shows an error dialog, and
 * destroying the fragment finishes its activity.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dynatrace.android.agent.Dynatrace
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.ChangePassword
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.controller.UpdateUserIdController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt
import org.kp.mdk.kpconsumerauth.interrupt.InterruptType
import org.kp.mdk.kpconsumerauth.model.Alert
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEnv
import org.kp.mdk.kpconsumerauth.model.ChangePasswordHandler
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.DeveloperOption
import org.kp.mdk.kpconsumerauth.model.FrontDoorConfig
import org.kp.mdk.kpconsumerauth.model.LocalizableString
import org.kp.mdk.kpconsumerauth.model.MFAConfig
import org.kp.mdk.kpconsumerauth.model.MfaFlowHandler
import org.kp.mdk.kpconsumerauth.model.OAuthRefreshHandler
import org.kp.mdk.kpconsumerauth.model.OAuthSession
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler
import org.kp.mdk.kpconsumerauth.model.OptionName
import org.kp.mdk.kpconsumerauth.model.UpdateUserIdEnv
import org.kp.mdk.kpconsumerauth.model.UpdateUserIdHandler
import org.kp.mdk.kpconsumerauth.model.User
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.util.MDKDeveloperRequest

private const val ERROR = "Error: "

private const val AUTHENTICATION_SUCCESS = "Authenticate Success"

/**
 * MDK Developer Screen.
 */
class DeveloperScreenFragment : Fragment() {

    /**
     * Takes no arguments, because the screen gets everything it needs from the Dagger component
     * and the view model.
     */
    companion object {
        fun newInstance(): DeveloperScreenFragment {
            return DeveloperScreenFragment()
        }
    }

    /**
     * Captured in onViewCreated and used for every Toast shown by the result handlers, which can
     * run long after the tap that started them.
     */
    lateinit var mContext: Context

    /**
     * Log tag for every message in this file: the class's simple name.
     */
    val TAG: String = DeveloperScreenFragment::class.java.simpleName

    private var adapter: DeveloperOptionAdapter? = null

    private lateinit var optionsRecyclerView: RecyclerView

    /**
     * Taken from the Dagger component in onViewCreated and used by most rows. Some branches fetch
     * the controller from the component again instead of using this field.
     */
    lateinit var sessionController: SessionController

    /**
     * Assigned in onCreateView and again in onViewCreated. ViewModelProvider on the same owner
     * returns the same instance both times.
     */
    private lateinit var viewModel: DeveloperScreenViewModel

    /**
     * Passed to refreshAuthentication by the REFRESH_AUTH row. Both outcomes are only logged.
     */
    private val refreshHandler = object: OAuthRefreshHandler {
        override fun onSuccessfullReauthentication(session: OAuthSession) {
            Log.d(TAG, "Refresh succeeded")
        }

        override fun onFailedReauthentication(authError: AuthError) {
            Log.d(TAG, "Error returned from refresh: " + authError.description)
        }
    }

    /**
     * Calls the SessionController to
     * show a Fragment.
     */
    private fun navigate(fragment: Fragment) {
        // Launched on the main thread and does nothing when the controller is not initialized.
        // startActivity runs before the transaction, and commitNow adds the fragment to
        // developer_options_container synchronously.
        CoroutineScope(Dispatchers.Main).launch {
            if (sessionController.isInitialized) {
                sessionController.startActivity()
                requireActivity().supportFragmentManager.beginTransaction().add(R.id.developer_options_container, fragment).commitNow()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the adapter already exists when the session controller and
        // mContext are assigned here.
        viewModel = ViewModelProvider(this).get(DeveloperScreenViewModel::class.java)
        this.sessionController = DaggerWrapper.getComponent(requireContext()).getSessionController()
        mContext = requireContext()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view =  inflater.inflate(R.layout.kpca_developer_fragment, container, false)
        optionsRecyclerView = view.findViewById(R.id.kpca_developer_options_recycler_view)
        optionsRecyclerView.layoutManager = LinearLayoutManager(context)
        // Needed here because onCreateView runs before onViewCreated, and setUpRecycler reads the
        // view model.
        viewModel = ViewModelProvider(this).get(DeveloperScreenViewModel::class.java)
        setUpRecycler()
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving this screen also ends the hosting activity.
        this.activity?.finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(Bundle())
    }

    /**
     * Sets the adapter for the [androidx.recyclerview.widget.RecyclerView]
     */
    private fun setUpRecycler() {
        // The adapter is built once, from the list the view model returns at this moment.
        adapter = DeveloperOptionAdapter(viewModel.getOptionsList())
        optionsRecyclerView.adapter = adapter
    }

    /**
     * For debug purposes.
     * Show the Native MFA Fragments
     */
    private fun showNativeMFA(name: OptionName) {
        Log.d(TAG, "Native MFA clicked $name")

        // Both MFA screens share this handler; an accepted code and an OTP failure are only
        // logged.
        val handler = object : MfaFlowHandler {
            override suspend fun onCodeAccepted() {
                Log.d(TAG, "code accepted")
            }

            override suspend fun onOtpFailure(error: AuthError) {
                Log.d(TAG, "onOtpFailure")
            }
        }


        // Only the two native MFA types open a screen, and each is shown with a back-stack entry
        // through the controller's fragmentHelper.
        when(name) {
            OptionName.NATIVE_MFA_1_OPTION -> {
                // The one-option case opens a passcode confirmation screen for an EMAIL target,
                // built with fixed arguments.
                val fragment = NativeMFAPasscodeConfirmationFragment.newInstance(handler, "303-555-0100", "<targetid>", MFAConfig.MFAType.EMAIL, "flowid")
                sessionController.fragmentHelper.showAndAddToBackStackFragment(fragment)
            }
            OptionName.NATIVE_MFA_2_OPTIONS -> {
                // The two-option case opens a selection screen offering one EMAIL and one SMS
                // MFAConfig.
                val fragment = NativeMFASelectionFragment.newInstance(listOf(
                    MFAConfig("us****@mail.example", MFAConfig.MFAType.EMAIL,  "idvalueemail"),
                    MFAConfig("********85", MFAConfig.MFAType.SMS,  "idvaluetext")),
                    handler,
                    "flowID")
                sessionController.fragmentHelper.showAndAddToBackStackFragment(fragment)
            }
            else -> {
               // not a native mfa option, ignore this call.
            }
        }

    }

    private fun showOAuthFrontDoor() {
        // Arguments follow FrontDoorConfig's positional order, with the session handler in the
        // next-to-last position. Success hides the progress bar, failure shows the error dialog
        // through SessionController, and cancel only toasts and logs.
        val config = FrontDoorConfig(
            null,
            R.drawable.kpca_ic_illustration_signin,
            "Family and doctor",
            R.color.kpca_white,
            true,
            "OAuth Sample",
            null,
            null,
            false,
            object : OAuthSessionHandler
            {
                override fun success(session: OAuthSession) {
                    Toast.makeText(mContext, "Authenticate Success", Toast.LENGTH_SHORT).show()
                    Log.d(TAG, "Authenticate Success")
                    ProgressHandler.hideProgressBar()
                }

                override fun failure(authError: AuthError) {
                    Toast.makeText(mContext, "Error: ${authError.title}", Toast.LENGTH_SHORT).show()
                    Log.d(TAG, "Error: ${authError.title}")
                    SessionController.showErrorDialog(authError)
                }

                override fun canceled() {
                    Toast.makeText(mContext, "Cancelled", Toast.LENGTH_SHORT).show()
                    Log.d(TAG, "Cancelled")
                }
            },
            70
        )
        // Called on the SessionController class, not on the injected sessionController field.
        SessionController.showFrontDoorWithClearStack(config)
    }


    private fun showUpdateUserId() {

        // Uses the same client info and environment values as showChangePassword. Here the URL is
        // passed as endpoints and the label as envLabel.
        val clientInfo = ClientInfo(
            "KPConsumerAuthSampleApp",
            "BuildConfig.VERSION_NAME",
            "KP_MOBILE_API_KEY"
        )

        val env = "https://api.example/v1/profile?envlbl=HINT1"
        val envLabel = "HINT1"

        val updateUserIdEnv = UpdateUserIdEnv(envLabel = envLabel, endpoints = env)

        // A new controller is built on every tap, with a fixed access-token string and a final
        // "Test" argument. The handler below receives its result.
        val controller =  UpdateUserIdController(
            requireContext(), clientInfo, "accessToken",
            updateUserIdEnv, "Test"
        )
        controller.showUpdateUserID(
            object: UpdateUserIdHandler {
                override fun onSuccess() {
                    Toast.makeText(mContext, "Authenticate Success", Toast.LENGTH_SHORT).show()
                    Log.d(TAG, "Authenticate Success")
                    ProgressHandler.hideProgressBar()
                }

                // e may be null. In that case the toast reads "Error: null" and no dialog is
                // shown.
                override fun onFailure(e: AuthError?) {
                    Toast.makeText(mContext, "Error: ${e?.title}", Toast.LENGTH_SHORT).show()
                    Log.d(TAG, "Error: ${e?.title}")
                    e?.let { SessionController.showErrorDialog(it) }
                }

                override fun onCanceled() {
                    Toast.makeText(mContext, "Cancelled", Toast.LENGTH_SHORT).show()
                    Log.d(TAG, "Cancelled")
                }
            }
        )

    }

    /**
     * true opens the temporary-password flow for a fixed user name, and false opens the regular
     * change-password flow. CHANGE_PASSWORD passes false and TEMPORARY_PASSWORD passes true.
     */
    internal fun showChangePassword(isTempPassword: Boolean) {
        val clientInfo = ClientInfo(
            "KPConsumerAuthSampleApp",
            "BuildConfig.VERSION_NAME",
            "KP_MOBILE_API_KEY"
        )

        val env = "https://api.example/v1/profile?envlbl=HINT1"
        val envLabel = "HINT1"

        // The same URL and label are passed here as apiURL and xEnvHeader.
        val changePasswordEnv = ChangePasswordEnv(apiURL = env, xEnvHeader = envLabel)

        val controller =  ChangePassword(
            requireContext(), clientInfo, "accessToken",
            changePasswordEnv
        )

        val handler = object: ChangePasswordHandler {
            override fun onSuccess() {
                Toast.makeText(mContext, "Authenticate Success", Toast.LENGTH_SHORT).show()
                Log.d(TAG, "Authenticate Success")
                ProgressHandler.hideProgressBar()
            }

            // As in showUpdateUserId, a null error gives the toast "Error: null" and skips the
            // dialog.
            override fun onFailure(e: AuthError?) {
                Toast.makeText(mContext, "Error: ${e?.title}", Toast.LENGTH_SHORT).show()
                Log.d(TAG, "Error: ${e?.title}")
                e?.let { SessionController.showErrorDialog(it) }
            }

            override fun onCanceled() {
                Toast.makeText(mContext, "Cancelled", Toast.LENGTH_SHORT).show()
                Log.d(TAG, "Cancelled")
            }
        }

        if (isTempPassword) {
            controller.showTemporaryPassword("sampleuser01", handler)
        } else {
            controller.showChangePassword(handler)
        }
    }

    /**
     * [androidx.recyclerview.widget.RecyclerView.Adapter] for the developer screen
     */
    inner class DeveloperOptionAdapter(var options: List<DeveloperOption>) : RecyclerView.Adapter<DeveloperOptionViewHolder>() {

        /**
         * As an inner class, the adapter can use the fragment's layoutInflater to inflate one row
         * layout per holder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeveloperOptionViewHolder {
            val view: View = layoutInflater.inflate(R.layout.kpca_developer_options_item, parent, false)
            return DeveloperOptionViewHolder(view)
        }

        override fun getItemCount(): Int {
            // One row per option, header rows included.
            return options.size
        }

        override fun onBindViewHolder(viewHolder: DeveloperOptionViewHolder, position: Int) {
            viewHolder.bind(options[position])
        }
    }

    /**
     * [androidx.recyclerview.widget.RecyclerView.ViewHolder] for the developer screen
     */
    inner class DeveloperOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        /**
         * Set by every bind and read by onClick, so bind must run before a click on this holder.
         */
        private lateinit var option: DeveloperOption
        private val titleTextView: TextView = itemView.findViewById(R.id.developer_option_title)
        private val chevron: ImageView = itemView.findViewById(R.id.developer_option_chevron)

        /**
         * Every holder starts white. bind sets the style again for every option it shows.
         */
        init {
            itemView.setOnClickListener(this)
            itemView.setBackgroundColor(Color.WHITE)

        }

        fun bind(option: DeveloperOption) {
            this.option = option

            // A null header is styled as a regular row, so a recycled holder does not keep the
            // background, alignment, typeface and chevron from whatever row it last showed.
            (option.header ?: false).let {
                isHeader ->
                if (isHeader) {
                    // Headers get a light grey background, centered bold text and a chevron that
                    // is INVISIBLE, so it still takes up its space. Both branches use the same
                    // 8-pixel left padding.
                    itemView.setBackgroundColor(Color.LTGRAY)
                    titleTextView.setPadding(8,0,0,0)
                    titleTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                    titleTextView.typeface = Typeface.DEFAULT_BOLD
                    chevron.visibility = View.INVISIBLE
                } else {
                    itemView.setBackgroundColor(Color.WHITE)
                    titleTextView.setPadding(8,0,0,0)
                    titleTextView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START)
                    titleTextView.typeface = Typeface.DEFAULT
                    chevron.visibility = View.VISIBLE
                }
            }

            // strike through the secret question options
            if (this.option.type == OptionName.SECRET_QUESTIONS_CONFIRM || this.option.type == OptionName.SECRET_QUESTIONS ) {
                // OR sets only the strike-through bit. For example, flags 0x01 combined with
                // STRIKE_THRU_TEXT_FLAG 0x10 give 0x11, and the AND with the inverted flag in the
                // else branch turns 0x11 back into 0x01.
                titleTextView.paintFlags = titleTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else if (this.option.type == OptionName.SECRET_QUESTIONS_LIST) {
                titleTextView.paintFlags = titleTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else  {
                // Removes strike-through only and keeps the other paint flags, such as
                // anti-aliasing.
                titleTextView.paintFlags = titleTextView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv() // clears strike-through.
            }

            // Error-code rows show the code of the error that the view model resolves from the
            // option title. When nothing resolves, the text is set to null, which a TextView shows
            // as empty.
            if (this.option.type == OptionName.ERROR_CODES) {
                val e = viewModel.getError(this.option.title, context)
                titleTextView.text = e?.code
            } else {
                titleTextView.text = this.option.title
            }

        }

        override fun onClick(view: View) {
            Log.d(TAG, "${option.type}")
            // Each handled option type maps to one action. Types not listed here fall through to
            // the final else and do nothing.
            when(option.type) {
                // Starts authentication through the SessionController class. Its handler follows
                // the same toast, progress-bar and error-dialog pattern as the other handlers.
                OptionName.AUTHENTICATE_WITH_OAUTH -> SessionController.authenticate(object: OAuthSessionHandler{
                    override fun success(session: OAuthSession) {
                        Toast.makeText(mContext, "Authenticate Success", Toast.LENGTH_SHORT).show()
                        Log.d(TAG, "Authenticate Success")
                        ProgressHandler.hideProgressBar()
                    }

                    override fun failure(authError: AuthError) {
                        Toast.makeText(mContext, "Error: ${authError.title}", Toast.LENGTH_SHORT).show()
                        Log.d(TAG, "Error: ${authError.title}")
                        SessionController.showErrorDialog(authError)
                    }

                    override fun canceled() {
                        Toast.makeText(mContext, "Cancelled", Toast.LENGTH_SHORT).show()
                        Log.d(TAG, "Cancelled")
                    }
                })
                // Uses the same handler, but goes through the biometric authentication entry
                // point.
                OptionName.AUTHENTICATE_WITH_OAUTH_WITH_BIOMETRICS -> SessionController.authenticateWithBiometrics(object: OAuthSessionHandler{
                    override fun success(session: OAuthSession) {
                        Toast.makeText(mContext, "Authenticate Success", Toast.LENGTH_SHORT).show()
                        Log.d(TAG, "Authenticate Success")
                        ProgressHandler.hideProgressBar()
                    }

                    override fun failure(authError: AuthError) {
                        Toast.makeText(mContext, "Error: ${authError.title}", Toast.LENGTH_SHORT).show()
                        Log.d(TAG, "Error: ${authError.title}")
                        SessionController.showErrorDialog(authError)
                    }

                    override fun canceled() {
                        Toast.makeText(mContext, "Cancelled", Toast.LENGTH_SHORT).show()
                        Log.d(TAG, "Cancelled")
                    }
                })
                OptionName.EMAIL_MISMATCH -> {
                    // Runs on the main thread in this order: start the controller's activity,
                    // install a result handler on the controller, then show an interrupt.
                    CoroutineScope(Dispatchers.Main).launch {
                        sessionController.startActivity()
                        sessionController.oAuthHandler = (object: OAuthSessionHandler {
                            override fun success(session: OAuthSession) {
                                Toast.makeText(mContext, "Authenticate Success", Toast.LENGTH_SHORT).show()
                                Log.d(TAG, "Authenticate Success")
                                ProgressHandler.hideProgressBar()
                            }

                            override fun failure(authError: AuthError) {
                                Toast.makeText(mContext, "Error: ${authError.title}", Toast.LENGTH_SHORT).show()
                                Log.d(TAG, "Error: ${authError.title}")
                                SessionController.showErrorDialog(authError)
                            }

                            override fun canceled() {
                                Toast.makeText(mContext, "Cancelled", Toast.LENGTH_SHORT).show()
                                Log.d(TAG, "Cancelled")
                            }
                        })
                        // The interrupt controller is fetched using the controller class's
                        // context. It shows an EMAIL_MISMATCH interrupt for a user whose email and
                        // epic email differ, with null as the second argument.
                        DaggerWrapper.getComponent(SessionController.mContext).getInterruptController().showInterrupt(
                            AuthInterrupt(
                                User(
                                    email = "emailstring@mail.example", epicEmail = "epicemail@mail.example"
                                ),
                                InterruptType.EMAIL_MISMATCH)
                            , null)
                    }
                }
                OptionName.EMAIL_NEW -> {
                    // Starts the controller's activity and replaces its fragment_container with
                    // the update-email screen, using an EMAIL_MISMATCH interrupt with no user.
                    // Unlike commitNow in navigate, commit applies the change asynchronously.
                    CoroutineScope(Dispatchers.Main).launch {
                        sessionController.startActivity()
                        val interrupt = AuthInterrupt(user = null, interruptType = InterruptType.EMAIL_MISMATCH)
                        sessionController.activity.supportFragmentManager.beginTransaction()
                            .replace(R.id.fragment_container, UpdateEmailInterruptFragment.newInstance(interrupt))
                            .commit()
                    }
                }
                OptionName.EMAIL_CONFIRM -> {
                    // Same as EMAIL_NEW, but shows the confirm screen with the address given here.
                    CoroutineScope(Dispatchers.Main).launch {
                        sessionController.startActivity()
                        val interrupt = AuthInterrupt(user = null, interruptType = InterruptType.EMAIL_MISMATCH)
                        sessionController.activity.supportFragmentManager.beginTransaction()
                            .replace(R.id.fragment_container, ConfirmEmailInterruptFragment.newInstance("iamanemailaddress@mail.example", interrupt))
                            .commit()
                    }
                }
                OptionName.VERIFY_EMAIL -> {
                    // Same sequence as EMAIL_MISMATCH, but with a STAY_IN_TOUCH interrupt.
                    CoroutineScope(Dispatchers.Main).launch {
                        sessionController.startActivity()
                        sessionController.oAuthHandler = (object: OAuthSessionHandler {
                            override fun success(session: OAuthSession) {
                                Toast.makeText(mContext, "Authenticate Success", Toast.LENGTH_SHORT).show()
                                Log.d(TAG, "Authenticate Success")
                                ProgressHandler.hideProgressBar()
                            }

                            override fun failure(authError: AuthError) {
                                Toast.makeText(mContext, "Error: ${authError.title}", Toast.LENGTH_SHORT).show()
                                Log.d(TAG, "Error: ${authError.title}")
                                SessionController.showErrorDialog(authError)
                            }

                            override fun canceled() {
                                Toast.makeText(mContext, "Cancelled", Toast.LENGTH_SHORT).show()
                                Log.d(TAG, "Cancelled")
                            }
                        })
                        DaggerWrapper.getComponent(SessionController.mContext).getInterruptController().showInterrupt(
                            AuthInterrupt(
                                User(
                                    email = "emailstring@mail.example", epicEmail = "epicemail@mail.example"
                                ),
                                InterruptType.STAY_IN_TOUCH
                            )
                            , null)
                    }
                }
                OptionName.TNCINTERRUPT -> {
                    // Same sequence again, with a TNC_365 interrupt.
                    CoroutineScope(Dispatchers.Main).launch {
                        sessionController.startActivity()
                        sessionController.oAuthHandler = (object: OAuthSessionHandler {
                            override fun success(session: OAuthSession) {
                                Toast.makeText(mContext, "Authenticate Success", Toast.LENGTH_SHORT).show()
                                Log.d(TAG, "Authenticate Success")
                                ProgressHandler.hideProgressBar()
                            }

                            override fun failure(authError: AuthError) {
                                Toast.makeText(mContext, "Error: ${authError.title}", Toast.LENGTH_SHORT).show()
                                Log.d(TAG, "Error: ${authError.title}")
                                SessionController.showErrorDialog(authError)
                            }

                            override fun canceled() {
                                Toast.makeText(mContext, "Cancelled", Toast.LENGTH_SHORT).show()
                                Log.d(TAG, "Cancelled")
                            }
                        })
                        DaggerWrapper.getComponent(SessionController.mContext).getInterruptController().showInterrupt(
                            AuthInterrupt(
                                User(
                                    email = "emailstring@mail.example", epicEmail = "epicemail@mail.example"
                                ),
                                InterruptType.TNC_365
                            )
                            , null)
                    }
                }
                OptionName.TNCVIEW -> {
                    sessionController.showTermsAndConditionsWebView()
                }
                // The privacy web view gets the controller's context; the terms view above takes
                // no argument.
                OptionName.PRIVACY -> {
                    sessionController.showPrivacyPolicyWebView(sessionController.mContext)
                }
                OptionName.AUTHENTICATE_WITH_OAUTH_FRONT_DOOR -> showOAuthFrontDoor()
                OptionName.AUTHENTICATE_WITH_OAUTH_FRONT_DOOR_DELAY -> {
                    // Shows the same front door as the row above, but 5000 ms later, posted to the
                    // main looper.
                    val mainLoop = Handler(Looper.getMainLooper())
                    mainLoop.postDelayed({
                        showOAuthFrontDoor()
                    }, 5000L)
                }
                OptionName.UPDATE_USER_ID -> {
                    showUpdateUserId()
                }
                OptionName.CHANGE_PASSWORD -> {
                    showChangePassword(false)
                }
                OptionName.TEMPORARY_PASSWORD -> {
                    showChangePassword(true)
                }
                OptionName.REGISTER -> {
                    // isInitialized is checked here and again inside navigate. The register screen
                    // receives the controller's environment config and client info.
                    if (sessionController.isInitialized) {
                        navigate(SelfRegisterFragment.newInstance(sessionController.mEnvironmentConfig, sessionController.mClientInfo))
                    }
                }
                OptionName.ERROR_CODES -> {
                    // The dialog appears only when the view model resolves the title to an error.
                    // It also receives the user's disabled reason code, or null when the error has
                    // no user.
                    val e = viewModel.getError(option.title, context)

                    e?.let {
                        AuthErrorDialog.newInstance(
                            e, e.user?.disabledReasonCode
                        )
                            .show(SessionController.activity.supportFragmentManager, "AuthErrorDialog")
                    }
                }
                // Not caught anywhere in this handler, so the exception propagates out of onClick
                // on the main thread.
                OptionName.CRASH_FORCE -> throw MDKDeveloperRequest()
                OptionName.REMEMBER_ME -> {
                    sessionController.rememberMe("username to autofill")
                }
                OptionName.RESET_REMEMBER_ME -> {
                    // This branch and the next two fetch their controller from the Dagger
                    // component instead of using the field.
                    DaggerWrapper.getComponent(requireContext()).getSessionController().resetRememberMe()
                }
                OptionName.FORGOT_USER_ID -> {
                    DaggerWrapper.getComponent(requireContext()).getSessionController().showForgotUserID()
                }
                OptionName.FIRST_TIME_SIGNIN -> {
                    // Only sets the first-time sign-in preference to true; no screen opens.
                    DaggerWrapper.getComponent(requireContext()).getPreferenceController().setIsFirstTimeSignin(true)
                }
                OptionName.ENV_PICKER -> {
                    // The environment picker is given a raw resource to read its environments
                    // from.
                    sessionController.showEnvPickerScreen(R.raw.kpca_kpenvironments)
                }
                OptionName.REFRESH_AUTH -> {
                    sessionController.refreshAuthentication(refreshHandler)
                }
                OptionName.UPDATE_ALERT -> {
                    updateAlert()
                }
                OptionName.HIDE_ALERT -> {
                    // Passes false with no alert list, and the next branch passes true with no
                    // list. UPDATE_ALERT and MULTIPLE_ALERT_BANNERS pass true with a list.
                    sessionController.updateFrontDoorAlertBanners(false, null)
                }
                OptionName.SHOW_HIDDEN_ALERT -> {
                    sessionController.updateFrontDoorAlertBanners(true, null)
                }
                OptionName.CLEAR_ALL_COOKIES -> {
                    // Removes all WebView cookies with an empty completion callback, then calls
                    // Dynatrace.restoreCookies.
                    CookieManager.getInstance().removeAllCookies { }
                    Dynatrace.restoreCookies()
                }
                OptionName.NATIVE_SIGN_IN -> {
                    // The biometric flag is set on the injected controller before native sign-in
                    // opens. This row sets it to false and the next row sets it to true.
                    sessionController.userIntendsToEnrollInBiometrics = false
                    DaggerWrapper.getComponent(requireContext()).getSessionController().showNativeSignIn()
                }
                OptionName.NATIVE_SIGN_IN_BIOMETRICS -> {
                    sessionController.userIntendsToEnrollInBiometrics = true
                    DaggerWrapper.getComponent(requireContext()).getSessionController().showNativeSignIn()
                }
                OptionName.UNKNOWN_INTERRUPT -> {
                    // Starts the controller's activity and shows the unknown-interrupt screen with
                    // an UNKNOWN interrupt and no user, the same way EMAIL_NEW does.
                    CoroutineScope(Dispatchers.Main).launch {
                        sessionController.startActivity()
                        val interrupt = AuthInterrupt(user = null, interruptType = InterruptType.UNKNOWN)
                        sessionController.activity.supportFragmentManager.beginTransaction()
                            .replace(R.id.fragment_container, UnknownInterruptFragment.newInstance(interrupt))
                            .commit()
                    }
                }
                // Both MFA types go to showNativeMFA, which chooses the screen by type.
                OptionName.NATIVE_MFA_1_OPTION, OptionName.NATIVE_MFA_2_OPTIONS ->
                    showNativeMFA(option.type)
                OptionName.MULTIPLE_ALERT_BANNERS -> {
                    // Shows two alerts with English and Spanish text. Only the first carries a
                    // color resource, taken from the biometric library.
                    SessionController.updateFrontDoorAlertBanners(true, listOf(Alert(LocalizableString("Here is the first message.", "Aquí está el primer mensaje."), null, androidx.biometric.R.color.biometric_error_color, null, LocalizableString("Alert 1", "Alerta 1"), null),
                        Alert(LocalizableString("Here is the second message.", "Aquí está el segundo mensaje."), null, null, null, LocalizableString("Alert 2", "Alerta 2"), null)))
                }
                else -> {
                    // no action for the other options
                }
            }
        }

        private fun updateAlert() {
            // Qualified with the outer instance because this method lives in the holder. It shows
            // one alert with English and Spanish text, a link URL and a color resource.
            this@DeveloperScreenFragment.sessionController.updateFrontDoorAlertBanners(true, listOf(
                Alert(
                    LocalizableString("I'm the new alert", "Soy la nueva alerta"),
                    URL("https://www.google.com"),
                    androidx.biometric.R.color.biometric_error_color,
                    null,
                    null,
                    null
                )
            ))
        }

    }
}
