/*
 * Shows the fingerprint dialog for enrollment or sign-in, choosing a Stage from saved credentials,
 * enrollment state and the failed-attempt counter, then laying out the matching views. The
 * lifecycle sets the order: onCreate reads the stage and mode from the arguments, onCreateView
 * finds the views, onStart recomputes the stage and applies it, and onResume starts listening and
 * registers for countdown broadcasts, which onPause undoes. A lockout starts
 * CountDownTimerService, and its broadcasts update the lockout text in enroll mode and reset the
 * attempts once they reach zero. Fingerprint callbacks are ignored between onStop and the next
 * onStart.
 */
package org.kp.kpsecurity.fingerprint.ui

import android.annotation.TargetApi
import android.app.DialogFragment
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import org.kp.kpsecurity.Logger2
import org.kp.kpsecurity.SecurityGuard
import org.kp.kpsecurity.fingerprint.CountDownHelper
import org.kp.kpsecurity.fingerprint.FingerprintCallback
import org.kp.kpsecurity.fingerprint.FingerprintUIHandler
import org.kp.kpsecurity.fingerprint.FingerprintWrapper
import org.kp.kpsecurity.fingerprint.R
import org.kp.kpsecurity.fingerprint.service.CountDownTimerService
import org.kp.kpsecurity.security.KeyStoreManager

/**
 * Dialog fragment for fingerprint enrollment and sign-in.
 */

class FingerprintDialogFragment : DialogFragment(), FingerprintCallback {
    /**
     * Passed to uiHandler.startListening in onResume and resetAttempts; setCryptoObject must set
     * it before onResume for listening to use it.
     */
    internal var cryptoObject: FingerprintManager.CryptoObject? = null
    private var uiHandler: FingerprintUIHandler? = null
    private var cancelButton: Button? = null
    private var fingerprintContainer: View? = null
    private var backupContainer: View? = null
    private var newEnrolledDescription: TextView? = null
    private var statusText: TextView? = null
    private var descriptionText: TextView? = null
    private var iconImage: ImageView? = null
    /**
     * True for enrollment and false for sign-in; it picks the titles and texts, whether the
     * lockout seconds are shown, and whether resetAttempts restarts listening.
     */
    private var initMode = false
    private var stopped: Boolean = false // Ignore fingerprint callbacks while the fragment is stopped.
    /**
     * Last value received from the countdown broadcast; the cancel button saves it together with
     * the click time.
     */
    private var countDownSeconds: Int = 0

    enum class Stage {
        FINGERPRINT,
        NEW_FINGERPRINT_ENROLLED,
        NO_USER_NAME_PWD,
        USER_NAME_PWD_CHANGED,
        ATTEMPTS_FINISHED
    }

    companion object {
        const val FINGERPRINT_STAGE: String = "FingerprintDialogFragment.FINGERPRINT_STAGE"
        const val FINGERPRINT_INIT_MODE: String = "FingerprintDialogFragment.FINGERPRINT_INIT_MODE"
    }

    /**
     * Starts as FINGERPRINT, is replaced in onCreate by the argument value, and is then recomputed
     * by updateStage in every onStart.
     */
    private var stage: Stage

    init {
        this.stage = Stage.FINGERPRINT
    }

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts without the service's per-process token are dropped before any state
            // changes.
            if (intent.getStringExtra(CountDownTimerService.BROADCAST_TOKEN_EXTRA) != CountDownTimerService.BROADCAST_TOKEN) {
                return
            }
            countDownSeconds = intent.getIntExtra(CountDownTimerService.COUNT_DOWN_TIMER, 0)
            // Resources and views need the fragment to be attached, so a broadcast that arrives
            // after detaching only updates countDownSeconds.
            if (isAdded) {
                // Only enroll mode shows the seconds, for example a broadcast of 12 is formatted
                // into the lockout message; a value of 0 resets attempts in either mode.
                if (initMode && countDownSeconds > 0) {
                    statusText!!.text = String.format(resources.getString(R.string.too_many_attempts_on_enrolling), countDownSeconds)
                } else if (countDownSeconds == 0) {
                    resetAttempts()
                }
            }
        }
    }

    /**
     * Rebuilds the UI handler before showing the lockout error, so the error is drawn on the
     * current views and button.
     */
    private fun showAttemptsFinished(view: View) {
        cancelButton!!.setText(R.string.fingerprint_ok)
        uiHandler!!.build(iconImage, statusText, descriptionText, cancelButton, initMode, this)
        uiHandler!!.showError(view.resources.getString(R.string.too_many_attempts_on_enrolling), view.resources.getString(R.string.heading_fingerprint_failure))
    }

    private fun initViews(view: View) {
        cancelButton = view.findViewById<View>(R.id.cancel_button) as Button
        statusText = view.findViewById<View>(R.id.fingerprint_status) as TextView
        iconImage = view.findViewById<View>(R.id.fingerprint_icon) as ImageView
        descriptionText = view.findViewById<View>(R.id.fingerprint_description) as TextView
        // The title view belongs to the dialog, not the inflated layout; turning off single-line
        // lets long titles wrap.
        val title = dialog.findViewById<View>(android.R.id.title) as TextView
        title.setSingleLine(false)
        if (initMode) {
            dialog.setTitle(getString(R.string.heading_enroll))
            descriptionText!!.text = resources.getText(R.string.fingerprint_enroll_description)
        } else {
            dialog.setTitle(getString(R.string.heading_sign_in))
            descriptionText!!.text = resources.getText(R.string.fingerprint_sign_in_description)
        }
        cancelButton!!.setOnClickListener { v ->
            SecurityGuard.saveCountDownServiceInfo(System.currentTimeMillis(), countDownSeconds, v.context.applicationContext)
            SecurityGuard.fingerPrintCallBack
            dismissAllowingStateLoss()
        }
        fingerprintContainer = view.findViewById(R.id.fingerprint_container)
        backupContainer = view.findViewById(R.id.backup_container)
        newEnrolledDescription = view.findViewById<View>(R.id.new_fingerprint_enrolled_description) as TextView
        // The handler gets the application context, so it does not hold on to the activity.
        val context = activity.applicationContext
        uiHandler = FingerprintUIHandler(context)
        uiHandler!!.build(iconImage, statusText, descriptionText, cancelButton, initMode, this)
    }
    /**
     * updateStage never assigns USER_NAME_PWD_CHANGED, so this view comes only from a stage passed
     * in the arguments and kept through onStart.
     */
    private fun showSignInFailed() {
        dialog.setTitle(getString(R.string.heading_fingerprint_sign_failed))
        cancelButton!!.setText(R.string.fingerprint_ok)
        fingerprintContainer!!.visibility = View.GONE
        backupContainer!!.visibility = View.VISIBLE
        newEnrolledDescription!!.visibility = View.VISIBLE
        newEnrolledDescription!!.setText(R.string.fingerprint_sign_in_failed_description)
    }

    /**
     * Checks in order of precedence: no saved credential gives NO_USER_NAME_PWD, fingerprints not
     * enrolled gives NEW_FINGERPRINT_ENROLLED, and only then are the attempt counter and lockout
     * timer checked.
     */
    private fun updateStage() {
        if (!KeyStoreManager.isCredentialSaved()) {
            stage = Stage.NO_USER_NAME_PWD
        } else if (!SecurityGuard.isFingerprintEnrolled(activity)) {
            stage = Stage.NEW_FINGERPRINT_ENROLLED
        } else {
            val securityGuard = SecurityGuard
            // In enroll mode, with isDisabledInvalidAttempts true, the lockout branch is taken
            // even when the attempt count is below the limit.
            val counterForUnlockAlert = (initMode &&
                    SecurityGuard.isDisabledInvalidAttempts(activity))
            // Example: if retrieveCount returns 2 and fingerPrintAttempts is 5, the user may still
            // try, so the stage is FINGERPRINT.
            if (!counterForUnlockAlert && securityGuard.retrieveCount(activity) != securityGuard.fingerPrintAttempts) {
                stage = Stage.FINGERPRINT
            } else {
                val counterForUnlock = securityGuard.getCounterForCountDownService(activity)
                if (counterForUnlock > 0) {
                    val countDownHelper = CountDownHelper
                    // A positive result means lockout time is left: the stage becomes
                    // ATTEMPTS_FINISHED, and the service is started only if it is not already
                    // running, so no second timer broadcasts.
                    val timerInMillis = countDownHelper.calculatePassedTime(activity)
                    if (timerInMillis > 0) {
                        stage = Stage.ATTEMPTS_FINISHED
                        if (!countDownHelper.checkIfServiceRunning(activity)) {
                            countDownHelper.startIntentService(activity, timerInMillis)
                        }
                    } else {
                        // The lockout time has run out, so the counter is cleared instead of
                        // showing the lockout.
                        resetAttempts()
                    }
                } else {
                    resetAttempts()
                }
            }
        }
        // Only the listening stage needs the fingerprint setup; if initFingerPrint returns false,
        // the key store is purged and the no-credentials view is shown instead. An exception is
        // only logged and keeps FINGERPRINT.
        if (stage == Stage.FINGERPRINT) {
            try {
                if (!FingerprintWrapper.initFingerPrint()) {
                    SecurityGuard.purgeFingerPrintKeyStore()
                    stage = Stage.NO_USER_NAME_PWD
                }
            } catch (e: Exception) {
                Logger2.i("FingerprintFragment", "Failed to initialize Fingerprint" + Logger2.getStackTraceString(e))
            }
        }
    }

    /**
     * Stops any running countdown, clears the attempt counter and zeroes the stored countdown
     * info. In enroll mode it also returns to FINGERPRINT and resumes listening, which relies on
     * the views set in onCreateView, since onStart and the receiver run after it.
     */
    private fun resetAttempts() {
        activity.application.stopService(Intent(activity, CountDownTimerService::class.java))
        SecurityGuard.resetFingerPrintAttempts(activity)
        val securityGuard = SecurityGuard
        securityGuard.saveCountDownServiceInfo(0, 0, activity)
        if (initMode) {
            stage = Stage.FINGERPRINT
            showFingerprintState()
            uiHandler!!.startListening(cryptoObject)
        }
        securityGuard.fingerPrintCallBack
    }

    private fun showNewEnrolledState() {
        dialog.setTitle(getString(R.string.heading_fingerprint))
        cancelButton!!.setText(R.string.fingerprint_ok)
        fingerprintContainer!!.visibility = View.GONE
        backupContainer!!.visibility = View.VISIBLE
        // The shared backup layout shows the new-enrollment text only for this stage.
        if (stage == Stage.NEW_FINGERPRINT_ENROLLED) {
            newEnrolledDescription!!.visibility = View.VISIBLE
        }
    }

    private fun showNoCredentialsState() {
        dialog.setTitle(getString(R.string.heading_fingerprint))
        cancelButton!!.setText(R.string.fingerprint_ok)
        fingerprintContainer!!.visibility = View.GONE
        backupContainer!!.visibility = View.VISIBLE
        newEnrolledDescription!!.visibility = View.VISIBLE
        newEnrolledDescription!!.setText(R.string.no_user_name_pwd_enrolled)
    }

    /**
     * Maps the current stage to a view layout; the view argument is used only by the
     * ATTEMPTS_FINISHED branch.
     */
    private fun applyStage(view: View) {
        when (stage) {
            Stage.FINGERPRINT -> {
                cancelButton!!.setText(R.string.fingerprint_cancel)
                fingerprintContainer!!.visibility = View.VISIBLE
                backupContainer!!.visibility = View.GONE
                statusText!!.setText(R.string.fingerprint_hint)
            }
            Stage.NEW_FINGERPRINT_ENROLLED ->
                showNewEnrolledState()
            Stage.USER_NAME_PWD_CHANGED ->
                showSignInFailed()
            Stage.ATTEMPTS_FINISHED ->
                showAttemptsFinished(view)
            Stage.NO_USER_NAME_PWD ->
                showNoCredentialsState()
        }
    }
    /**
     * Restores the hint color, icon and texts that an error state may have replaced before
     * listening restarts.
     */
    private fun showFingerprintState() {
        statusText!!.setTextColor(resources.getColor(R.color.hint_color))
        statusText!!.text = resources.getString(R.string.fingerprint_hint)
        iconImage!!.setImageResource(R.drawable.ic_fp_40px)
        cancelButton!!.text = resources.getString(R.string.fingerprint_cancel)
        if (initMode) {
            descriptionText!!.text = resources.getText(R.string.fingerprint_enroll_description)
        } else {
            descriptionText!!.text = resources.getText(R.string.fingerprint_sign_in_description)
        }
    }

    override fun onAuthenticated() {
        // Skipped while stopped, so a late success after onStop does not dismiss a dialog that is
        // no longer shown.
        if (!stopped) {
            SecurityGuard.fingerPrintCallBack
            dismiss()
        }
    }

    override fun onAuthenticationFailed() {
        if (!stopped) {
            SecurityGuard.fingerPrintCallBack
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog)
        // Back and outside touches do not close the dialog, so it closes only through the button
        // or a successful authentication.
        this.isCancelable = false
        // The arguments must carry a Stage under FINGERPRINT_STAGE; the non-null cast throws
        // otherwise.
        stage = arguments.getSerializable(FINGERPRINT_STAGE) as FingerprintDialogFragment.Stage
        initMode = arguments.getBoolean(FINGERPRINT_INIT_MODE)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v: View? = inflater?.inflate(R.layout.fingerprint_dialog_container, container, false)
        // Views are looked up only when inflation returned a view.
        if (v != null) {
            initViews(v)
        }
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onError(failure: FingerprintUIHandler.FingerPrintFailure?) {
        if (!stopped) {
            // A hardware lockout switches to ATTEMPTS_FINISHED and starts the countdown with
            // SecurityGuard.counterTimer when a stored counter is positive or no service is
            // running. The new stage is shown on the next onStart through applyStage.
            if (failure == FingerprintUIHandler.FingerPrintFailure.FINGERPRINT_ERROR_LOCKOUT) {
                stage = Stage.ATTEMPTS_FINISHED
                val securityGuard = SecurityGuard
                val counterForUnlock = securityGuard.getCounterForCountDownService(activity)
                val helper = CountDownHelper
                if (counterForUnlock > 0 || !(helper.checkIfServiceRunning(activity))) {
                    CountDownHelper.startIntentService(
                            activity, securityGuard.counterTimer)
                }
            }
            SecurityGuard.fingerPrintCallBack
        }
    }

    override fun onHelp(helpCode: Int, helpString: CharSequence?) {
        if (!stopped) {
            SecurityGuard.fingerPrintCallBack
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onPause() {
        super.onPause()
        uiHandler!!.stopListening()
        // Unregisters through the application context, the same one used to register in onResume,
        // so each resume and pause pair stays matched.
        activity.applicationContext.unregisterReceiver(broadcastReceiver)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onResume() {
        super.onResume()
        // Listening starts only when updateStage in onStart left the dialog in FINGERPRINT.
        if (stage == Stage.FINGERPRINT) {
            uiHandler!!.startListening(cryptoObject)
        }
        val context = activity.applicationContext
        val filter = IntentFilter("org.kp.kpsecurity.fingerprint.service.receiver")
        context.registerReceiver(broadcastReceiver, filter)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        stopped = false
        // The stage is recomputed on every start, so a lockout that ran out or a newly enrolled
        // fingerprint is picked up when the dialog returns.
        updateStage()
        view?.let { applyStage(it) }
    }

    override fun onStop() {
        super.onStop()
        // From here until the next onStart, the fingerprint callbacks return without acting.
        stopped = true
    }

    fun setCryptoObject(cryptoObject: FingerprintManager.CryptoObject?) {
        this.cryptoObject = cryptoObject
    }
}
