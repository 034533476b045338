/*
 * Groups the biometric operations of the sign-in flow: the readiness checks and setup calls pass
 * straight through to SecurityGuard, while the enrollment and error-dialog paths go through a
 * SessionController. initialize must run first, because it sets the context, refresh token
 * controller, handler, device log and session controller that the other methods read. The dialog
 * methods take a CancellableContinuation so the caller's suspended coroutine can be resumed when
 * the dialog flow ends. The audit log is sent through the replaceable executor.
 */
package org.kp.mdk.kpconsumerauth.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.kpsecurity.SecurityGuard
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.PreferenceController
import org.kp.mdk.kpconsumerauth.controller.RefreshTokenController
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.AuditLog
import org.kp.mdk.kpconsumerauth.model.BiometricAuthHandler
import org.kp.mdk.kpconsumerauth.ui.FragmentHostActivity
import org.kp.mdk.log.KaiserDeviceLog
import kotlin.coroutines.resume

private const val TAG = "BiometricsWrapper"

/**
 * Wraps the security library's biometric calls and the biometric dialogs of the sign-in flow.
 */
class BiometricsWrapper {
    internal lateinit var mContext: Context
    internal lateinit var mRefreshTokenController: RefreshTokenController
    internal lateinit var mPreferenceController: PreferenceController
    internal var mBiometricAuthenticationHandler: BiometricAuthHandler? = null
        private set
    internal lateinit var sessionController: SessionController
    internal var deviceLog: KaiserDeviceLog? = null

    /**
     * Fetches the preference controller from the DaggerWrapper component on first use only, so a
     * controller assigned beforehand is kept.
     */
    private fun getPreferenceController(context: Context): PreferenceController {
        if (!this::mPreferenceController.isInitialized) {
            mPreferenceController =
                DaggerWrapper.getComponent(context).getPreferenceController()
        }
        return mPreferenceController
    }

    /**
     * Both opt methods read the lateinit mContext, so calling them before initialize throws
     * UninitializedPropertyAccessException.
     */
    fun biometricOptIn() {
        getPreferenceController(mContext).saveBiometricOptIn(true)
    }

    fun biometricOptOut() {
        getPreferenceController(mContext).saveBiometricOptIn(false)
    }

    /**
     * A mutable field so another Executor can replace ExecutorImpl; maybeEnrollInBiometricDialog
     * launches its audit log through it.
     */
    internal var executor: Executor = ExecutorImpl()

    /**
     * Stores the collaborators and returns this so the call can be chained; the handler defaults
     * to null.
     */
    internal fun initialize(
            context: Context,
            refreshTokenController: RefreshTokenController,
            biometricAuthenticationHandler: BiometricAuthHandler? = null
    ): BiometricsWrapper {
        mContext = context
        mRefreshTokenController = refreshTokenController
        mBiometricAuthenticationHandler = biometricAuthenticationHandler

        deviceLog = DaggerWrapper.getComponent(context).kaiserDeviceLog

        // If the component lookup throws, the error is logged and SessionController itself is used
        // as the fallback.
        sessionController = try {
            DaggerWrapper.getComponent(mContext).getSessionController()
        } catch (e: Exception) {
            deviceLog?.e(TAG, "DaggerWrapper unable to access component")
            SessionController
        }
        return this
    }

    fun biometricGateCheck() {
        SecurityGuard.biometricGateCheck()
    }

    /**
     * Verifies that there is a refresh token and that biometrics are ready to use on the device
     * @param refreshTokenController
     */
    internal fun isReadyToAddBiometricsGateCheck(refreshTokenController: RefreshTokenController): Boolean {
        // The && short-circuits, so biometric readiness is queried only when a refresh token
        // exists.
        return refreshTokenController.refreshTokenExists(mContext) && isBiometricsReadyToUse(
                mContext
        )
    }

    fun isBiometricHardwareAvailable(context: Context): Boolean {
        return SecurityGuard.isBiometricHardwareAvailable(context)
    }

    fun isBiometricsReadyToUse(context: Context): Boolean {
        return SecurityGuard.isBiometricPromptReadyToUse(context)
    }

    fun setBiometricPromptEnrollCustomText(title: String, message: String) {
        SecurityGuard.setBiometricPromptEnrollCustomText(title, message)
    }

    fun initBiometric(
            enabled: Boolean,
            activity: FragmentActivity,
            authenticationCallback: BiometricPrompt.AuthenticationCallback
    ) {
        SecurityGuard.initBiometric(enabled, activity, authenticationCallback)
    }

    internal fun maybeEnrollInBiometricDialog(cancellableContinuation: CancellableContinuation<Unit>) {
        // Called before the flags are read, so anything it changes in the session controller is
        // seen by the check below.
        sessionController.processUserIfDifferentThanLast()
        if ((sessionController.userIntendsToEnrollInBiometrics || sessionController.shouldShowBiometricTermsOauth())) {
            // Cleared before the dialog is shown, so the same request does not send a later call
            // into this branch again.
            sessionController.userIntendsToEnrollInBiometrics = false
            sessionController.showEnrollInBiometricDialog(cancellableContinuation)
            val session = sessionController.session
            // The audit log is sent only when a session with a user exists, and on a launched
            // block so this method returns without waiting for it.
            if (session != null && session.user != null) {
                executor.launchIO {
                    sessionController.getInitializedAuditLogHelper().sendAuditLog(
                            sessionController.mContext,
                            AuditLog.AuditLogType.BIOMETRIC_SETUP_REQUESTED
                    )
                }
            }
        } else {
            // Nothing to show, so the suspended caller resumes at once.
            cancellableContinuation.resume(Unit)
        }
    }

    internal fun closeDialogBehavior(
            cancellableContinuation: CancellableContinuation<Unit>? = null
    ) {
        // Resumes the caller before finishing the host activity; with a null continuation only the
        // activity is finished.
        cancellableContinuation?.resume(Unit)
        sessionController.makeSureFragmentHostActivityIsFinished()
    }

    @SuppressLint("VisibleForTests")
    internal fun showBiometricErrorDialog(
            title: String,
            message: String,
            negBtnText: String,
            cancellableContinuation: CancellableContinuation<Unit>? = null
    ) {
        sessionController.isInitialized {
            // The dialog is built on the main dispatcher because it creates and shows UI.
            CoroutineScope(Dispatchers.Main).launch {
                // The result of startActivity is cast to FragmentHostActivity, so any other type
                // throws ClassCastException here.
                sessionController.activity = sessionController.startActivity() as FragmentHostActivity
                AlertDialog.Builder(ContextThemeWrapper(sessionController.activity, R.style.kpca_ResultDialog))
                        .setTitle(title)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(
                                mContext.getString(R.string.kpca_biometric_error_use_password)
                        ) { _: DialogInterface?, _: Int ->
                            sessionController.mEventHandler?.biometricAuthErrorDialogUserRequestsUsePassWord()
                            // The password option notifies the event handler, then switches to
                            // native sign-in.
                            sessionController.showNativeSignIn()
                        }
                        .setNegativeButton(
                                negBtnText
                        ) { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                            // Dismisses first, then resumes the caller and finishes the host
                            // activity.
                            closeDialogBehavior(cancellableContinuation)
                        }.show()
            }
        }
    }


}
