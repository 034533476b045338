/*
 * Drives the fingerprint dialog views through FingerprintManager authentication. build stores the
 * views and the shared callback, and startListening starts the sensor with this object as its
 * callback. The system callbacks then restyle the icon, title, description and button and forward
 * events to the companion's callback. Failed attempts are counted in SecurityGuard storage, and
 * error displays schedule a hint reset only while that count stays below
 * SecurityGuard.fingerPrintAttempts.
 */
package org.kp.kpsecurity.fingerprint

import android.annotation.TargetApi
import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.CancellationSignal
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import org.kp.kpsecurity.Logger2
import org.kp.kpsecurity.SecurityGuard

class FingerprintUIHandler(private val context: Context) : FingerprintManager.AuthenticationCallback() {

    private var cancellationSignal: CancellationSignal? = null
    private var icon: ImageView? = null
    private var titleView: TextView? = null
    private var descriptionView: TextView? = null
    private var cancelButton: Button? = null
    /**
     * stopListening sets this before cancelling, so the error the cancel itself triggers is
     * recorded in lastFailure but neither shown nor forwarded; startListening clears it.
     */
    private var ignoreErrors = false
    private var enrollMode = false
    /**
     * Caches the count persisted by SecurityGuard; every use re-reads it first, so the stored
     * value is what counts across instances.
     */
    private var failedAttempts = 0

    enum class FingerPrintFailure {
        FINGERPRINT_ERROR_HW_UNAVAILABLE,
        FINGERPRINT_ERROR_UNABLE_TO_PROCESS,
        FINGERPRINT_ERROR_TIMEOUT,
        FINGERPRINT_ERROR_NO_SPACE,
        FINGERPRINT_ERROR_CANCELED,
        FINGERPRINT_ERROR_UNABLE_TO_REMOVE,
        FINGERPRINT_ERROR_LOCKOUT

    }

    /**
     * Restores the idle hint, icon and cancel label. Error paths post it after 1200 ms while
     * attempts remain, and success removes it so it cannot overwrite the success text.
     */
    private val resetHintRunnable = object : Runnable{
        override fun run() {
            titleView!!.setTextColor(context.getColor(R.color.hint_color))
            titleView!!.text = context.getString(R.string.fingerprint_hint)
            if (enrollMode) {
                descriptionView!!.text = context.getText(R.string.fingerprint_enroll_description)
            } else {
                descriptionView!!.text = context.getText(R.string.fingerprint_sign_in_description)
            }
            icon!!.setImageResource(R.drawable.ic_fp_40px)
            cancelButton!!.text = context.getString(R.string.fingerprint_cancel)
        }
    }

    /**
     * Shows a caller-given description. Unlike the other overload, it leaves the error on screen
     * with no reset when the error is the too-many-attempts-on-enrolling message.
     */
    fun showError(error: CharSequence, description: CharSequence?) {

        icon!!.setImageResource(R.drawable.ic_fingerprint_error)
        titleView!!.text = error
        titleView!!.setTextColor(
                titleView!!.resources.getColor(R.color.warning_color, null))
        descriptionView!!.text = description
        cancelButton!!.text = cancelButton!!.resources.getString(R.string.fingerprint_ok)
        val instance = SecurityGuard
        failedAttempts = instance.retrieveCount(context)
        if (failedAttempts < instance.fingerPrintAttempts && error != context.getString(R.string.too_many_attempts_on_enrolling)) {
            // Dropping any pending reset first keeps only one reset queued: errors at 0 and 800 ms
            // restore the hint at 2000 ms, not 1200.
            titleView!!.removeCallbacks(resetHintRunnable)
            titleView!!.postDelayed(resetHintRunnable, 1200)
        }
    }

    /**
     * Used by the authentication callbacks. When not enrolling, it swaps the system's
     * too-many-attempts text for the sign-in wording, and it always resets the description to the
     * mode's default text.
     */
    fun showError(
        error: CharSequence,
        enrollMode: Boolean
    ) {

        icon!!.setImageResource(R.drawable.ic_fingerprint_error)

        if (error == context.getString(R.string.too_many_attempts_os_error) && !enrollMode) {
            titleView!!.setText(R.string.too_many_attempts_on_sign_in)
        } else {
            titleView!!.text = error
        }
        titleView!!.setTextColor(
                titleView!!.resources.getColor(R.color.warning_color, null)
        )
        if (enrollMode) {
            descriptionView!!.text = titleView!!.resources.getText(R.string.fingerprint_enroll_description)
        } else {
            descriptionView!!.text = titleView!!.resources.getText(R.string.fingerprint_sign_in_description)
        }
        cancelButton!!.text = cancelButton!!.resources.getString(R.string.fingerprint_ok)
        val instance = SecurityGuard
        failedAttempts = instance.retrieveCount(context)
        if (failedAttempts < instance.fingerPrintAttempts) {
            titleView!!.removeCallbacks(resetHintRunnable)
            titleView!!.postDelayed(resetHintRunnable, 1200)
        }
    }

    /**
     * Codes outside the seven listed give null, and that null then reaches callback.onError.
     */
    fun mapFailure(code: Int): FingerPrintFailure? {
        when (code) {
            FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE -> {
                return FingerPrintFailure.FINGERPRINT_ERROR_HW_UNAVAILABLE
            }
            FingerprintManager.FINGERPRINT_ERROR_UNABLE_TO_PROCESS -> {
                return FingerPrintFailure.FINGERPRINT_ERROR_UNABLE_TO_PROCESS
            }
            FingerprintManager.FINGERPRINT_ERROR_TIMEOUT -> {
                return FingerPrintFailure.FINGERPRINT_ERROR_TIMEOUT
            }
            FingerprintManager.FINGERPRINT_ERROR_NO_SPACE -> {
                return FingerPrintFailure.FINGERPRINT_ERROR_NO_SPACE
            }
            FingerprintManager.FINGERPRINT_ERROR_CANCELED -> {
                return FingerPrintFailure.FINGERPRINT_ERROR_CANCELED
            }
            FingerprintManager.FINGERPRINT_ERROR_UNABLE_TO_REMOVE -> {
                return FingerPrintFailure.FINGERPRINT_ERROR_UNABLE_TO_REMOVE
            }
            FingerprintManager.FINGERPRINT_ERROR_LOCKOUT -> {
                return FingerPrintFailure.FINGERPRINT_ERROR_LOCKOUT
            }
        }
        return null
    }

    /**
     * Must run before startListening, because every callback dereferences these views and the
     * callback with !!. The callback is stored in the companion, so it replaces the one used by
     * every instance.
     */
    fun build(icon: ImageView?,
              titleView: TextView?,
              descriptionView: TextView?,
              cancelButton: Button?,
              enrollMode: Boolean,
              callback: FingerprintCallback?): FingerprintUIHandler? {
        Companion.callback = callback
        this.icon = icon
        this.titleView = titleView
        this.descriptionView = descriptionView
        this.cancelButton = cancelButton
        this.enrollMode = enrollMode
        return null

    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // Recorded even when errors are ignored, so lastFailure always holds the latest error,
        // including a cancel.
        lastFailure = mapFailure(errorCode)
        if (!ignoreErrors) {
            if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                // The sensor is locked out by the system; disable the fingerprint option.
                SecurityGuard.disableFingerprint(true, context, null)
            }
            showError(errString, enrollMode)
            callback!!.onError(lastFailure)
        }
    }

    override fun onAuthenticationFailed() {
        val instance = SecurityGuard
        failedAttempts = instance.retrieveCount(context)
        // Each rejected finger adds one to the stored count. With fingerPrintAttempts 3, a stored
        // 1 becomes 2 and shows not-recognized, while a stored 2 becomes 3 and shows nothing; the
        // callback is told in both cases.
        failedAttempts++
        instance.updateCount(failedAttempts, context)
        if (failedAttempts < instance.fingerPrintAttempts) {
            val errorMsg = icon!!.resources.getString(R.string.fingerprint_not_recognized)
            showError(errorMsg, enrollMode)
        }
        callback!!.onAuthenticationFailed()
    }

    /**
     * Help text, such as for a partial scan, goes through the error display and so also gets the
     * delayed reset while attempts remain.
     */
    override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence) {
        showError(helpString, enrollMode)
        callback!!.onHelp(helpMsgId, helpString)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onAuthenticationSucceeded(
            result: FingerprintManager.AuthenticationResult) {
        titleView!!.removeCallbacks(resetHintRunnable)
        icon!!.setImageResource(R.drawable.ic_fingerprint_success)
        titleView!!.setTextColor(
                context.getColor(R.color.success_color))
        titleView!!.text = context.getString(R.string.fingerprint_success)
        SecurityGuard.resetFingerPrintAttempts(context)
        // The 1300 ms delay keeps the success state visible before onAuthenticated runs.
        icon!!.postDelayed(authSuccessAction.instance, 1300L)
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun startListening(cryptoObject: FingerprintManager.CryptoObject?) {
        ignoreErrors = false
        // A new signal is created for each session, because a cancelled signal stays cancelled.
        cancellationSignal = CancellationSignal()
        val fingerprintManager = context.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager
        try {
            fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null)
        } catch (e: SecurityException) {
            Logger2.e("FingerprintUIHandler", "Failed to start listening" + Logger2.getStackTraceString(e))
        }
        if (icon != null) {
            icon!!.setImageResource(R.drawable.ic_fp_40px)
        }
    }

    fun stopListening() {
        if (cancellationSignal != null) {
            ignoreErrors = true
            cancellationSignal!!.cancel()
            cancellationSignal = null
        }
    }


    companion object {
        var callback: FingerprintCallback? = null
        var lastFailure: FingerPrintFailure? = null

    }

    /**
     * A single shared instance is posted. It reads callback when it runs, so it calls whichever
     * callback the latest build stored.
     */
    private class authSuccessAction : Runnable {
        override fun run() {
            callback!!.onAuthenticated()
        }

        companion object {
            val instance = authSuccessAction()
        }
    }
}
