/*
 * Builds the alert dialog shown for a failed sign-in or session. The dialog's title, message and
 * buttons are chosen from the AuthError and the optional disabled-reason code passed in through
 * newInstance. onCreateDialog reads the arguments and then runs three button helpers in a fixed
 * order on one AlertDialog.Builder. Because a builder keeps only the last button set for each
 * slot, a later helper replaces what an earlier one put in the positive, neutral or negative slot.
 * Button taps dismiss the dialog and may end the host activity, dial a help number, open a web
 * page, revoke the refresh token or start a new sign-in through the injected SessionController.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.model.error.AuthErrorCode
import org.kp.mdk.kpconsumerauth.model.error.BusinessErrorCode
import org.kp.mdk.kpconsumerauth.model.error.OAuthRequestErrorCode
import org.kp.mdk.kpconsumerauth.model.error.TokenRequestErrorCode
import org.kp.mdk.kpconsumerauth.model.error.UserIdErrorCode
import org.kp.mdk.kpconsumerauth.request.OauthRequestBuilders
import org.kp.mdk.kpconsumerauth.request.OauthRequests
import org.kp.mdk.kpconsumerauth.util.IntentResolver
import org.kp.mdk.kpconsumerauth.util.LocaleUtils

class AuthErrorDialog : DialogFragment() {

    interface UserRequestedShowSignInHelpPasswordListener {
        fun userRequestedShowSignInHelp()
    }

    /**
     * Read from the arguments in onCreateDialog; it becomes "" when the caller passed none. It is
     * compared with "KPL" and, ignoring case, with "oob" and "pw".
     */
    private var disabledReasonCode: String? = null
    /**
     * Set only from the arguments bundle. If the fragment is created without newInstance, the
     * first read of this field throws UninitializedPropertyAccessException.
     */
    private lateinit var error: AuthError
    /**
     * DialogFragment puts its own dismiss listener on the dialog, so a dismiss listener set on the
     * builder may not run. onDismiss forwards to this field instead. Only
     * buildForTokenRequestError and maybeAddResetPasswordButton set it.
     */
    private var dismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Picks which AlertDialog slot the go-to and call buttons use.
     */
    enum class ButtonPosition {
        POSITIVE, NEUTRAL
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The Bundle.getSerializable overload that takes a class exists only from API 33. Older
        // releases need the untyped call and a safe cast, which leaves error unset if the value is
        // missing or of another type.
        arguments?.let {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(AUTH_ERROR, AuthError::class.java)
            } else {
                it.getSerializable(AUTH_ERROR) as? AuthError
            })?.also { authError ->
                error = authError
            }
        }
        disabledReasonCode = arguments?.getString(DISABLED_REASON_CODE) ?: ""

        // The builder starts with a Dismiss-free, non-cancelable dialog. The helpers below can
        // still replace the title and message, as buildForTokenRequestError and
        // maybeAddResetPasswordButton do.
        val dialogBuilder = AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.kpca_ResultDialog))
            .setTitle(setTitle(error))
            .setMessage(setDescription(error))
            .setCancelable(false)

        error.title?.let { dialogBuilder.setTitle(it) }

        // The order matters. maybeAddOKButton fills the positive slot first, then
        // maybeAddSecondButton and maybeAddResetPasswordButton may overwrite it. For example, an
        // "FM" error ends with the go-to button in the positive slot, not Dismiss.
        maybeAddOKButton(dialogBuilder)
        maybeAddSecondButton(dialogBuilder)
        maybeAddResetPasswordButton(dialogBuilder)

        return dialogBuilder.create()
    }

    internal fun openUrl(url: String) {
        // If no browser can handle the link, a long toast is shown and no activity is started.
        if (IntentResolver.checkForBrowserAvailable(requireContext())) {
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.data = Uri.parse(url)
            startActivity(browserIntent)
        } else {
            showNoBrowserErrorToast()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancel ends in dismissAndFinish, so the host may be finished just as it is after a
        // Dismiss tap.
        dismissAndFinish(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The forwarded listener runs before the superclass handles the dismissal.
        dismissListener?.onDismiss(dialog)
        super.onDismiss(dialog)
    }

    // DialogFragment calls onDismiss from here when only the view goes (e.g. rotation), which is
    // no user dismissal.
    override fun onDestroyView() {
        dismissListener = null
        super.onDestroyView()
    }

    /**
     * Exact, case-sensitive match on the error code. "fm" would not count.
     */
    private fun isTerminatedFM(error: AuthError) = (error.code == "FM")
    private fun isNMA(error: AuthError) = (error.code == "NMA")

    /**
     * sets title from the error, or default text if null or empty
     */
    internal fun setTitle(error: AuthError): String {
        // Both a null and an empty title fall back to the same default string. The elvis on the
        // else path never gets used after that check.
        return (if (error.title.isNullOrEmpty()) {
            requireContext().getString(R.string.kpca_id_token_time_error)
        } else {
            error.title ?: requireContext().getString(R.string.kpca_id_token_time_error)
        })
    }

    /**
     * sets description from the error
     */
    internal fun setDescription(error: AuthError): String? {
        return when {
            // Only this exact description is swapped for a localized string. Any other
            // description, including null, is passed through unchanged.
            error.description == "Invalid ID Token" -> requireContext().getString(R.string.kpca_id_token_time_error)
            else -> error.description
        }
    }

    /**
     * Adds the second button depending on the kind of error.
     * Terminated federation membership (FM) and NMA errors get the go-to button.
     */
    private fun maybeAddSecondButton(dialogBuilder: AlertDialog.Builder) {
        // The raw string values of every UserIdErrorCode, so the error code can be matched against
        // them as plain strings.
        val userError = UserIdErrorCode.values().map { it.value }

        when {
            (isTerminatedFM(error) || isNMA(error)) ->
                addGoToKPButton(dialogBuilder, ButtonPosition.POSITIVE)

            // The first true branch wins. A "KPL" disabled reason sends any error, whatever its
            // type, to the business-error buttons.
            disabledReasonCode == "KPL" -> buildBusinessErrorNegativeButton(error.code, dialogBuilder)
            error.isBusinessError() -> buildBusinessErrorNegativeButton(error.code, dialogBuilder)
            error.isOAuthRequestError() -> buildOauthErrorNegativeButton(error.code, dialogBuilder)
            userError.contains(error.code) -> buildUserErrorNegativeButton(error.code, dialogBuilder)
            error.isSystemError() -> buildHttpErrorNegativeButton(error.code, dialogBuilder)
            error.isTokenRequestError() -> buildForTokenRequestError(error.code, dialogBuilder)
            else -> {
            }
        }
    }

    internal fun buildForTokenRequestError(code: String, dialogBuilder: AlertDialog.Builder) {
        // Only INVALID_GRANT changes the dialog. Every other token-request code keeps the title,
        // message and buttons set earlier.
        if (code == TokenRequestErrorCode.INVALID_GRANT.value) {
            // The Dismiss button, cancel and dismiss all lead to the same revoke-and-finish step,
            // so it can run more than once for one dialog.
            dialogBuilder.setTitle(requireContext().getString(R.string.kpca_password_changed_title))
                .setMessage(requireContext().getString(R.string.kpca_error_refresh_token_invalid_message))
                .setNegativeButton(R.string.kpca_dismiss_button) { _, _ ->
                    dismissAndCancelForTokenRequestErrors()
                }.setOnCancelListener {
                    dismissAndCancelForTokenRequestErrors()
                }.setOnDismissListener {
                    dismissAndCancelForTokenRequestErrors()
                }
            dismissListener = DialogInterface.OnDismissListener { dismissAndCancelForTokenRequestErrors() }
        }
    }

    private fun addGoToKPButton(dialogBuilder: AlertDialog.Builder, position: ButtonPosition) {
        // Both branches open the same page. The English sign-on page is used when the app language
        // is "en"; otherwise the Spanish-language page is used. The activity is then finished
        // through dismissAndFinish.
        when (position) {
            ButtonPosition.NEUTRAL -> {
                dialogBuilder.setNeutralButton(requireContext().getString(R.string.kpca_go_to_kp_og)) { dialog, _ ->
                    openUrl(
                        if (LocaleUtils.getAppLanguage() == "en") "https://member.health-portal.example/consumer-sign-on#/signon"
                        else "https://es.health-portal.example/es/consumer-sign-on#/signon"
                    )
                    dismissAndFinish(dialog)
                }
            }
            ButtonPosition.POSITIVE -> {
                dialogBuilder.setPositiveButton(requireContext().getString(R.string.kpca_go_to_kp_og)) { dialog, _ ->
                    openUrl(
                        if (LocaleUtils.getAppLanguage() == "en") "https://member.health-portal.example/consumer-sign-on#/signon"
                        else "https://es.health-portal.example/es/consumer-sign-on#/signon"
                    )
                    dismissAndFinish(dialog)
                }
            }
        }
        // A Dismiss button is always added in the negative slot, whichever slot the go-to button
        // took.
        dialogBuilder.setNegativeButton(R.string.kpca_dismiss_button) { dialog, _ -> dismissAndFinish(dialog) }
    }

    @VisibleForTesting
    internal fun maybeAddOKButton(dialogBuilder: AlertDialog.Builder) {
        when {
            // PASSWORD_CHANGED is matched by enum name and INVALID_GRANT by its value string. Both
            // get a Sign in button.
            error.code == OAuthRequestErrorCode.PASSWORD_CHANGED.name || error.code == TokenRequestErrorCode.INVALID_GRANT.value -> {
                dialogBuilder.setPositiveButton(requireContext().getString(R.string.kpca_sign_in)) { dialog, _ ->
                    dismissAndCancelForTokenRequestErrors()
                    dialog.dismiss()
                    val sessionController = DaggerWrapper.getComponent(requireContext()).sessionController
                    try {
                        // Reading an unset lateinit oAuthHandler throws
                        // UninitializedPropertyAccessException. In that case plain authenticate()
                        // is used instead of the biometric path.
                        sessionController.authenticateWithBiometrics(sessionController.oAuthHandler)
                    } catch (e: UninitializedPropertyAccessException) {
                        sessionController.authenticate()
                    }
                }
            }
            error.code == AuthErrorCode.SYSTEM_ERROR.name || error.code == AuthErrorCode.NO_INTERNET.name -> {
                dialogBuilder.setPositiveButton(requireContext().getString(R.string.kpca_dismiss_button)) { dialog, _ -> dismissAndFinish(dialog) }
            }
            else -> {
                dialogBuilder.setPositiveButton(requireContext().getString(R.string.kpca_dismiss_button)) { dialog, _ -> dismissAndFinish(dialog) }
            }
        }
    }

    private fun buildBusinessErrorNegativeButton(errorCode: String, builder: AlertDialog.Builder) {
        // UNM and WA add no buttons. Every other business code, including ones getEnum does not
        // recognise, gets a call button in the positive slot plus a Dismiss button.
        when (BusinessErrorCode.getEnum(errorCode)) {
            // No call button for these codes
            BusinessErrorCode.UNM -> {
            }
            BusinessErrorCode.WA -> {
            }
            else -> {
                addCallButton(builder, requireContext(), ButtonPosition.POSITIVE)
            }
        }
    }

    private fun buildHttpErrorNegativeButton(errorCode: String, builder: AlertDialog.Builder) {
        when (errorCode) {
            AuthErrorCode.USER_DEFINED.name -> {
                // Only USER_DEFINED adds this button. It opens an external web address in a new
                // task, and only if some activity resolves the intent; otherwise the tap just
                // closes the dialog.
                builder.setNegativeButton(requireContext().getString(R.string.kpca_healthspan)) { _, _ ->
                    val uri = Uri.parse("http://partner-plan.example")
                    val healthSpanIntent = Intent(Intent.ACTION_VIEW, uri)
                    healthSpanIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    requireActivity().packageManager?.run {
                        if (healthSpanIntent.resolveActivity(this) != null)
                            startActivity(healthSpanIntent)
                    }
                }
            }
        }
    }

    private fun buildUserErrorNegativeButton(errorCode: String, builder: AlertDialog.Builder) {
        // Only these three user-id codes get a call button. Other codes keep whatever
        // maybeAddOKButton set.
        when (UserIdErrorCode.getEnum(errorCode)) {
            UserIdErrorCode.ERROR_ACCOUNT_LOCKED,
            UserIdErrorCode.ERROR_USER_NOT_FOUND,
            UserIdErrorCode.ERROR_IDENTIFYING_ACCOUNT_INFORMATION -> {
                addCallButton(builder, requireContext(), ButtonPosition.POSITIVE)
            }
            else -> {
            }
        }
    }

    private fun buildOauthErrorNegativeButton(errorCode: String, builder: AlertDialog.Builder) {
        when (OAuthRequestErrorCode.getEnum(errorCode)) {
            OAuthRequestErrorCode.ACCESS_DENIED -> {
                addCallButton(builder, requireContext(), ButtonPosition.POSITIVE)
            }
            OAuthRequestErrorCode.PASSWORD_CHANGED -> {
                // A null position adds no call button, only the negative Dismiss, so the Sign in
                // button from maybeAddOKButton stays in the positive slot.
                addCallButton(builder, requireContext(), null)
            }
            else -> {
            }
        }
    }

    private fun showNoBrowserErrorToast() {
        Toast.makeText(requireContext(), R.string.kpca_web_browser_not_available, Toast.LENGTH_LONG).show()
    }

    private fun maybeAddResetPasswordButton(dialogBuilder: AlertDialog.Builder) {
        if (isEligibleForPasswordReset()) {
            // Captured by both listeners below. It tells apart a dismissal caused by the reset tap
            // from any other dismissal.
            var isResetPasswordClicked = false
            // The default locked-account text is shown when the description is null or empty.
            val messageString = if (error.description.isNullOrEmpty()) {
                requireContext().getString(R.string.kpca_error_account_locked_pw_oob)
            } else {
                error.description
            }
            val sessionController = DaggerWrapper.getComponent(requireContext()).sessionController

            dialogBuilder.setPositiveButton(requireContext().getString(R.string.kpca_reset_password)) { dialog, _ ->
                isResetPasswordClicked = true
                // This pushes the forgot-password screen onto the back stack using the session's
                // environment config and client info.
                sessionController.fragmentHelper.showAndAddToBackStackFragment(
                    ForgotPasswordFragment.newInstance(sessionController.mEnvironmentConfig, sessionController.mClientInfo)
                )
                dialog?.dismiss()
            }.setMessage(messageString)
                .setOnDismissListener(DialogInterface.OnDismissListener {
                    // The activity is finished only on a non-reset dismissal whose error
                    // description is literally the default locked-account text. An empty
                    // description shows that text but does not match here, so the activity stays
                    // open.
                    if (!isResetPasswordClicked) {
                        if (error.description == requireContext().getString(R.string.kpca_error_account_locked_pw_oob)) {
                            sessionController.activity.finish()
                        }
                    }
                }.also { dismissListener = it })
            // Adds a call button in the neutral slot and sets the negative slot to Dismiss, giving
            // three buttons next to Reset password.
            addCallButton(dialogBuilder, requireContext(), ButtonPosition.NEUTRAL)
        }
    }

    // Locked accounts with an "oob" or "pw" reason, expired membership or password, and denied access
    private fun isEligibleForPasswordReset(): Boolean =
        ((BusinessErrorCode.getEnum(error.code) == BusinessErrorCode.ACCOUNT_LOCKED && ("oob".equals(disabledReasonCode, true) || "pw".equals(disabledReasonCode, true))) ||
                BusinessErrorCode.getEnum(error.code) == BusinessErrorCode.INVALID_MEMBERSHIP_STATUS_OOB_EXPIRED || BusinessErrorCode.getEnum(error.code) == BusinessErrorCode.PASSWORD_EXPIRED || BusinessErrorCode.getEnum(error.code) == BusinessErrorCode.ACCESS_DENIED)

    private fun dismissAndFinish(dialog: DialogInterface) {
        dialog.dismiss()
        // Asks the fragment helper, through finishActivityOnEmptyBackStack, whether to end the
        // host activity.
        DaggerWrapper.getComponent(requireContext()).fragmentHelper.finishActivityOnEmptyBackStack()
    }

    private fun dismissAndCancelForTokenRequestErrors() {
        val component = DaggerWrapper.getComponent(requireContext())
        val sessionController = component.sessionController
        val refreshTokenController = component.refreshTokenController
        // The refresh token is revoked before the session activity is finished.
        refreshTokenController.revokeRefreshToken(requireContext(), OauthRequestBuilders, OauthRequests)
        sessionController.activity.finish()
    }

    companion object {
        private const val AUTH_ERROR = "authError"
        private const val DISABLED_REASON_CODE = "disabledReasonCode"

        @VisibleForTesting
        const val TAG = "AuthErrorDialog"

        /**
         * A null disabledReasonCode is stored as null and read back as "" in onCreateDialog.
         */
        fun newInstance(error: AuthError, disabledReasonCode: String? = null): AuthErrorDialog {
            return AuthErrorDialog().also {
                val manager = Bundle()
                manager.putSerializable(AUTH_ERROR, error)
                manager.putString(DISABLED_REASON_CODE, disabledReasonCode)
                it.arguments = manager
            }
        }

        /**
         * If isDismissExit is true (the default), the dismiss button
         * makes sure the host activity is finished.
         */
        fun addCallButton(dialogBuilder: AlertDialog.Builder, context: Context, position: ButtonPosition?, isDismissExit: Boolean = true) {
            // With a null position, no call button is added and only the negative Dismiss is set.
            position?.let {
                when (it) {
                    ButtonPosition.POSITIVE -> {
                        dialogBuilder.setPositiveButton(R.string.kpca_dialog_call) { dialog, _ ->
                            dialog.dismiss()
                            // The dialog is closed before dialing, then the activity may be
                            // finished through the fragment helper.
                            callAction(context)
                            DaggerWrapper.getComponent(context).fragmentHelper.finishActivityOnEmptyBackStack()
                        }
                    }
                    ButtonPosition.NEUTRAL -> {
                        dialogBuilder.setNeutralButton(R.string.kpca_dialog_call) { dialog, _ ->
                            dialog.dismiss()
                            callAction(context)
                            DaggerWrapper.getComponent(context).fragmentHelper.finishActivityOnEmptyBackStack()
                        }
                    }
                }
            }

            dialogBuilder.setNegativeButton(R.string.kpca_dismiss_button) { _, _ ->
                if (isDismissExit) {
                    SessionController.makeSureFragmentHostActivityIsFinished()
                }
            }
        }

        fun callAction(context: Context) {
            try {
                val intent = Intent(Intent.ACTION_DIAL)

                // The client-configured help number is preferred over the bundled string. Spaces
                // around it are trimmed before building the tel: URI, for example " 555 0100 "
                // becomes "tel:555 0100".
                val phoneNumberToCall = DaggerWrapper.getComponent(context).sessionController.mClientInfo.signInHelpContactNumber
                        ?: context.getString(R.string.kpca_help_call_assistance_phone_number)
                val dialNumber = "tel:${phoneNumberToCall.trim()}"
                intent.data = Uri.parse(dialNumber)
                IntentResolver.resolveCallIntents(context, intent)
                DaggerWrapper.getComponent(context).libUtil.createAnalyticsEntry(context, "Called Help Desk", null, KPAnalytics.EventType.VIEW)
            } catch (e: Exception) {
                DaggerWrapper.getComponent(context).kaiserDeviceLog?.e(TAG, "Unable to make a phone call")
            }
        }
    }
}
