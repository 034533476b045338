/*
 * Sends sign-in and account analytics to Dynatrace: user actions become named events, auth
 * failures become error records, and measurements become named values, each recorded through the
 * analytics object from DaggerWrapper's component. reportEvent maps each DynatraceEvents case to a
 * fixed event name and passes it to createActionReportEvent, which may add an accessibility suffix
 * or extra text before recording. Events, errors and values are recorded inside a block given to
 * ExecutorImpl().launchIO, and any exception there is caught and logged. Web request timing is
 * separate: getTagAndTiming reads a request tag and its timing object from the Dynatrace agent,
 * and stopRequestTracing later closes that timing with the URL, HTTP code and an outcome label.
 */
package org.kp.mdk.kpconsumerauth.util

import android.content.Context
import com.dynatrace.android.agent.Dynatrace
import com.dynatrace.android.agent.WebRequestTiming
import java.net.MalformedURLException
import org.kp.analytics.util.ErrorInfo
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Util class to communicate with Dynatrace SDK
 */
class DynaTraceUtil(private val context: Context) {

    /**
     * Log tag for this class, the simple class name "DynaTraceUtil".
     */
    private val TAG = DynaTraceUtil::class.java.simpleName

    /**
     * Fetched once when the object is built and shared by all methods; every log call uses ?., so
     * nothing is logged when it is null.
     */
    private val deviceLog: KaiserDeviceLog? =
        DaggerWrapper.getComponent(context).getKaiserDeviceLog()

    /**
     * Builds the final event text from a base name and records it; reportEvent's simple cases call
     * this with only the name.
     */
    private fun createActionReportEvent(
        eventName: String,
        isAccessibilityEnabled: Boolean? = false,
        additionalInfo: String? = null
    ) {
        // Building and recording happen inside the launched block, so any exception is caught and
        // logged here and never reaches the caller.
        ExecutorImpl().launchIO {
            try {
                var eventText = eventName
                // Comparing with true lets a null flag count as false; for example "Sign in help"
                // with the flag on becomes "Sign in help_ADA".
                if (isAccessibilityEnabled == true) {
                    eventText = "${eventName}_ADA"
                }
                if (additionalInfo != null) {
                    // Built from eventName, not eventText, so extra info replaces any "_ADA"
                    // suffix; for example "mobileapp:2fa-interrupt:getpasscode:" with "SMS"
                    // becomes "mobileapp:2fa-interrupt:getpasscode: SMS".
                    eventText = "$eventName $additionalInfo"
                }
                // The component is looked up on every call, inside the try, so a failed lookup is
                // logged like a failed recording.
                DaggerWrapper.getComponent(context).getKPAnalytics().recordEvent(eventText)
            } catch (e: Exception) {
                deviceLog?.e(TAG, "Unable to report event to Dynatrace")
            }
        }
    }

    /**
     * Asks the Dynatrace agent for a request tag and the timing object tied to that tag; the
     * timing is the kind of object stopRequestTracing closes.
     */
    internal fun getTagAndTiming(): Pair<String?, WebRequestTiming?> {
        val tag = Dynatrace.getRequestTag()
        val timing = Dynatrace.getWebRequestTiming(tag)
        return Pair(tag, timing)
    }

    /**
     * Copies the AuthError's code, title and description into an ErrorInfo and records it; the
     * errorCode argument is not read.
     */
    fun reportError(error: AuthError, errorCode: Any) {
        ExecutorImpl().launchIO {
            try {
                // Built inside the try so that a failure while reading the AuthError is logged
                // too.
                val errorInfo = ErrorInfo(
                    error.code,
                    error.title,
                    error.description
                )
                DaggerWrapper.getComponent(context).getKPAnalytics().recordError(errorInfo)
            } catch (e: Exception) {
                deviceLog?.e(
                    TAG,
                    "Unable to report error to Dynatrace: $e"
                )
            }
        }
    }

    /**
     * Reports at most one mapped event plus, separately, an optional custom event; either, both or
     * neither may be given. isAccessibilityEnabled is passed on only for signInHelp,
     * frontDoorSignIn, frontDoorBiometricSignIn and bannerAlert, and additionalInfo only for
     * mfaMethod and mfaError.
     */
    fun reportEvent(
        event: DynatraceEvents? = null,
        customEvent: String? = null,
        interruptName: String? = null,
        isAccessibilityEnabled: Boolean? = false,
        additionalInfo: String? = null
    ) {
        // A null event or a case not listed falls to the else branch, which records nothing.
        when (event) {
            DynatraceEvents.termsAndCondition -> {
                createActionReportEvent("Terms and Condition")
            }
            DynatraceEvents.signInHelp -> {
                createActionReportEvent("Sign in help", isAccessibilityEnabled)
            }
            DynatraceEvents.callHepDesk -> {
                createActionReportEvent("Called Help Desk")
            }

            DynatraceEvents.forgotPassword -> {
                createActionReportEvent("Forgot Password Flow")
            }
            DynatraceEvents.registrationStarted -> {
                createActionReportEvent("Registration Started")
            }
            DynatraceEvents.registrationFinished -> {
                createActionReportEvent("Registration Finished")
            }
            DynatraceEvents.privacyPolicy -> {
                createActionReportEvent("Privacy Policy")
            }
            DynatraceEvents.regularSignIn -> {
                createActionReportEvent("Sign-In")
            }
            DynatraceEvents.frontDoorSignIn -> {
                createActionReportEvent("FrontDoor Sign-In", isAccessibilityEnabled)
            }
            DynatraceEvents.frontDoorBiometricSignIn -> {
                createActionReportEvent("FrontDoor Biometric Sign-In", isAccessibilityEnabled)
            }
            DynatraceEvents.biometricSignIn -> {
                createActionReportEvent("Biometric Sign-In")
            }
            DynatraceEvents.signout -> {
                createActionReportEvent("Signed-Out")
            }
            DynatraceEvents.sessionSignOut -> {
                createActionReportEvent("Session Signed-Out")
            }
            DynatraceEvents.optedIn -> {
                createActionReportEvent("Opted-In")
            }
            DynatraceEvents.optedOut -> {
                createActionReportEvent("Opted-Out")
            }
            DynatraceEvents.interrupt -> {
                // The event name comes from the caller; if interruptName is null, toString() gives
                // the text "null", which is then recorded.
                createActionReportEvent(interruptName.toString())
            }
            DynatraceEvents.revokeToken -> {
                createActionReportEvent("Token revoked")
            }
            DynatraceEvents.lookupUserID -> {
                createActionReportEvent("Look up User ID")
            }

            DynatraceEvents.successfullSignedIn -> {
                createActionReportEvent("Signed in successfully")
            }
            DynatraceEvents.bannerAlert -> {
                createActionReportEvent("Banner Alert Opened", isAccessibilityEnabled)
            }
            DynatraceEvents.automaticSignIn -> {
                createActionReportEvent("Automatic Sign-In")
            }
            DynatraceEvents.secondUser -> {
                createActionReportEvent("Second User on same device")
            }
            DynatraceEvents.changePasswordStarted -> {
                createActionReportEvent("Change Password Started")
            }
            DynatraceEvents.changePasswordSucceeded -> {
                createActionReportEvent("Change Password Succeeded")
            }
            DynatraceEvents.changePasswordCancelled -> {
                createActionReportEvent("Change Password Cancelled")
            }
            DynatraceEvents.tempPasswordStarted -> {
                createActionReportEvent("Temporary Password Started")
            }
            DynatraceEvents.tempPasswordSucceeded -> {
                createActionReportEvent("Temporary Password Succeeded")
            }
            DynatraceEvents.tempPasswordFailed -> {
                createActionReportEvent("Temporary Password event Failure")
            }
            DynatraceEvents.tempPasswordCompleted -> {
                createActionReportEvent("Temporary Password Finished Successfully")
            }
            DynatraceEvents.tempPasswordCancelled -> {
                createActionReportEvent("Temporary Password Cancelled")
            }
            DynatraceEvents.updateUserIdStarted -> {
                createActionReportEvent("Update User ID Started")
            }
            DynatraceEvents.updateUserIdSucceeded -> {
                createActionReportEvent("Update User ID Succeeded")
            }
            DynatraceEvents.updateUserIdCancelled -> {
                createActionReportEvent("Update User ID Cancelled")
            }
            DynatraceEvents.pingAccessSignIn -> {
                createActionReportEvent("Signed in Through Ping Access Token")
            }
            DynatraceEvents.noAccessTokenFound -> {
                createActionReportEvent("NO_ACCESS_TOKEN_FOUND")
            }
            DynatraceEvents.touchOnSave -> {
                createActionReportEvent("Touch on Save")
            }
            DynatraceEvents.oAuhActivityCreated -> {
                createActionReportEvent("OAuth activity created")
            }
            DynatraceEvents.tokenReceived -> {
                createActionReportEvent("Token response received")
            }
            DynatraceEvents.eventAuthFlowRecord -> {
                createActionReportEvent("Authentication instruction history")
            }
            DynatraceEvents.mfaOTPScreen -> {
                createActionReportEvent("mobileapp:2fa-interrupt:verify-identity")
            }
            DynatraceEvents.mfaMethod -> {
                // The base name ends with a colon, and createActionReportEvent adds a space and
                // additionalInfo after it; with null additionalInfo the name is recorded as it
                // stands.
                createActionReportEvent(
                    "mobileapp:2fa-interrupt:getpasscode:",
                    additionalInfo = additionalInfo
                )
            }
            DynatraceEvents.mfaResendPasscode -> {
                createActionReportEvent("mobileapp:2fa-interrupt:verify-identity:resend-passcode")
            }
            DynatraceEvents.mfaMethodSelectionScreen -> {
                createActionReportEvent("mobileapp:2fa-interrupt:getpasscode")
            }
            DynatraceEvents.mfaSucceeded -> {
                createActionReportEvent("MFA Succeeded")
            }
            DynatraceEvents.mfaError -> {
                // Recorded as an error rather than an event, from fixed strings plus
                // additionalInfo, with -1 as the errorCode.
                reportError(AuthError("MFA: ", "MFA", additionalInfo), -1)
            }
            DynatraceEvents.nativeMfaGetPasscodeContinueClicked -> {
                createActionReportEvent("mobileapp:2fa-interrupt:getpasscode:continue")
            }
            DynatraceEvents.nativeMfaGetPasscodeBackClicked -> {
                createActionReportEvent("mobileapp:2fa-interrupt:getpasscode:back")
            }
            DynatraceEvents.nativeMfaVerifyPasscodeContinueClicked -> {
                createActionReportEvent("mobileapp:2fa-interrupt:verify-identity:continue")
            }
            DynatraceEvents.nativeMfaVerifyPasscodeBackClicked -> {
                createActionReportEvent("mobileapp:2fa-interrupt:verify-identity:back")
            }
            // native sign in page dtx events
            DynatraceEvents.nativeSignInViewLoaded -> {
                createActionReportEvent("mobileapp:consumer-sign-on")
            }
            DynatraceEvents.nativeViewRememberMeEnabled -> {
                createActionReportEvent("mobileapp:consumer-sign-on:remember-me:on")
            }
            DynatraceEvents.nativeViewRememberMeDisabled -> {
                createActionReportEvent("mobileapp:consumer-sign-on:remember-me:off")
            }
            DynatraceEvents.nativeViewShowPasswordTapped -> {
                createActionReportEvent("mobileapp:consumer-sign-on:show-password")
            }
            DynatraceEvents.nativeViewHidePasswordTapped -> {
                createActionReportEvent("mobileapp:consumer-sign-on:hide-password")
            }
            DynatraceEvents.nativeViewSignInButtonClicked -> {
                createActionReportEvent("mobileapp:consumer-sign-on:sign-in-button")
            }
            DynatraceEvents.nativeViewBackButtonClicked -> {
                createActionReportEvent("mobileapp:consumer-sign-on:back- button")
            }
            DynatraceEvents.nativeViewSignInHelpClicked -> {
                createActionReportEvent("mobileapp:consumer-sign-on:forgot-userid-or-password")
            }
            DynatraceEvents.nativeViewRegisterButtonClicked -> {
                createActionReportEvent("mobileapp:consumer-sign-on:register-for-an-account")
            }
            DynatraceEvents.nativeViewTncClicked -> {
                createActionReportEvent("mobileapp:consumer-sign-on:terms-and-conditions")
            }
            DynatraceEvents.nativeViewPrivacyPolicyClicked -> {
                createActionReportEvent("mobileapp:consumer-sign-on:privacy-statement")
            }
            DynatraceEvents.sessionControllerInitializationFinished -> {
                createActionReportEvent("SessionController.Initialize() finished initialization")
            }
            DynatraceEvents.daggerWrapperInitializationFinished -> {
                createActionReportEvent("DaggerWrapper.initComponent() finished initialization")
            }
            else -> {
                //No event submitted, only custom event
            }
        }
        // Sent after any mapped event and as its own record, so one call can produce two reports.
        if (customEvent != null) {
            createActionReportEvent(customEvent)
        }

    }

    /**
     * Records a named measurement such as a count or duration; value is passed on as given, with
     * no type check here.
     */
    fun reportValue(valueName: String, value: Any) {
        ExecutorImpl().launchIO {
            try {
                // As with events and errors, the component is fetched inside the try so that any
                // failure is only logged.
                DaggerWrapper.getComponent(context).getKPAnalytics()
                    .recordValue(valueName, value)
            } catch (e: Exception) {
                deviceLog?.e(
                    TAG,
                    "Unable to report value to Dynatrace: $e"
                )
            }
        }
    }

    /**
     * Closes a timing from getTagAndTiming, labelling it by outcome; unlike the other reporting
     * methods it runs on the caller's thread.
     */
    internal fun stopRequestTracing(
        timing: WebRequestTiming,
        url: String,
        httpsCode: Int,
        responseSuccessful: Boolean
    ) {
        // For example, responseSuccessful = false with httpsCode 500 closes the timing under "WEB
        // REQUEST FAILED"; the label depends only on the flag, not on the code.
        val eventName =
            if (responseSuccessful) "WEB REQUEST SUCCEEDED" else "WEB REQUEST FAILED"
        try {
            timing.stopWebRequestTiming(url, httpsCode, eventName)
        } catch (e: MalformedURLException) {
            // Both failures are logged at verbose level and the caller is not told that stopping
            // failed.
            deviceLog?.v(TAG, "Unable to complete stopWebRequestTiming")
        } catch (e: Exception) {
            deviceLog?.v(TAG, "Error occurred while trying to stop web tracing")
        }

    }

    companion object {
        /**
         * Returns the agent's current request tag, or null when it is empty or only whitespace;
         * for example "   " gives null and "abc" is returned unchanged.
         */
        fun validateDynatraceTag(): String? {
            val dtxTag: String = Dynatrace.getRequestTag()
            // isBlank is also true for an empty string, so a tag of "" or "  " takes the null
            // branch.
            return if (dtxTag.isEmpty() || dtxTag.isBlank()) {
                null
            } else dtxTag
        }
    }
}
