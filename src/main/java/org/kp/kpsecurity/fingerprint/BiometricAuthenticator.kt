/*
 * Wraps an androidx BiometricPrompt for one FragmentActivity. The constructor builds the prompt
 * around the caller's AuthenticationCallback and delivers that callback's events through
 * HandlerExecutor. It also builds the PromptInfo with enrolment or sign-in wording from
 * SecurityGuard. gateCheck then shows the prompt with that PromptInfo.
 */
package org.kp.kpsecurity.fingerprint

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.PromptInfo
import androidx.fragment.app.FragmentActivity
import org.kp.kpsecurity.SecurityGuard
import java.util.concurrent.Executor

class BiometricAuthenticator(activity: FragmentActivity,
    authenticationCallback: BiometricPrompt.AuthenticationCallback, enrollMode: Boolean) {
    private val biometricPrompt: BiometricPrompt
    private val context: Context
    /**
     * Only configurePrompt sets this. init calls configurePrompt, so gateCheck always finds it
     * set, and a later configurePrompt call replaces what the next gateCheck shows.
     */
    private lateinit var mPromptInfo: PromptInfo

    private var enrollMode = false

    private val sharedPreferences: SharedPreferences?

    @RequiresApi(api = Build.VERSION_CODES.M)
    internal fun gateCheck() {
        biometricPrompt.authenticate(mPromptInfo)
    }

    fun configurePrompt (context: Context, enrollMode: Boolean) {
        // Negative button text is required here because the prompt offers no device-credential
        // fallback; without it, build() rejects the PromptInfo.
        val promptInfoBuilder = PromptInfo.Builder()
            .setNegativeButtonText(context.getString(R.string.fingerprint_cancel))

        if (enrollMode) {
            promptInfoBuilder.setTitle(SecurityGuard.getBiometricPromptEnrollTitle(context))
            promptInfoBuilder.setDescription(SecurityGuard.getBiometricPromptEnrollDescription(context))
        } else {
            promptInfoBuilder.setTitle(SecurityGuard.getBiometricPromptAuthTitle(context))
            promptInfoBuilder.setDescription(SecurityGuard.getBiometricPromptAuthDescription(context))
        }

        // With confirmation required, a passive biometric such as face still needs the user to
        // press confirm before success is reported.
        promptInfoBuilder.setConfirmationRequired(true)
        mPromptInfo = promptInfoBuilder.build()
    }

    init {
        biometricPrompt = BiometricPrompt(activity, HandlerExecutor(), authenticationCallback)
        this.context = activity
        this.enrollMode = enrollMode
        sharedPreferences = SecurityGuard.getEncryptedSharedPreferences(activity)

        configurePrompt(activity, enrollMode)
    }

    companion object {
    }

    /**
     * Posts each callback to the main looper, so the AuthenticationCallback may update views
     * directly.
     */
    inner class HandlerExecutor : Executor {
        private val mainHandler: Handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            mainHandler.post(command)
        }
    }
}
