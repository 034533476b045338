/*
 * Manages the refresh token that SecurityGuard keeps encrypted under "refresh_token", together
 * with an in-memory time of last validation. storeRefreshToken and a successful biometric prompt
 * stamp that time; needsReValidation turns true once 24 hours have passed, and removing the token
 * resets the time to 0 so revalidation is required. Both revoke methods build a revoke request,
 * send it, stop the Dynatrace timing and log an analytics entry. Revoking the refresh token also
 * deletes the stored one once a request has been sent.
 */
package org.kp.mdk.kpconsumerauth.controller

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.LifecycleObserver
import com.dynatrace.android.agent.WebRequestTiming
import java.util.Date
import org.kp.analytics.core.KPAnalytics
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.kpsecurity.SecurityGuard
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.BiometricAuthHandler
import org.kp.mdk.kpconsumerauth.request.OauthRequestBuilders
import org.kp.mdk.kpconsumerauth.request.OauthRequestBuilders.TokenType
import org.kp.mdk.kpconsumerauth.request.OauthRequests
import org.kp.mdk.kpconsumerauth.ui.FragmentHostActivity
import org.kp.mdk.log.KaiserDeviceLog

class RefreshTokenController(val context: Context, private val deviceLog: KaiserDeviceLog?) : LifecycleObserver {
    private val TAG = RefreshTokenController::class.java.simpleName
    @VisibleForTesting
    internal var lastValidatedTime: Long = 0

    @VisibleForTesting
    private fun getBaseConfigRequest(
        token: String?, tokenType: TokenType?,
        oauthRequestsBuilder: OauthRequestBuilders,
        uniqueRequestTag: String?, context: Context
    ): BaseRequestConfig? {
        // An explicit token with a type wins. Otherwise the stored refresh token is used with
        // REFRESH_TOKEN type, and null comes back when neither exists. For revokeAccessToken the
        // fallback applies only when accessToken is null.
        return if (token != null && tokenType != null) {
            oauthRequestsBuilder.invalidateTokenRequestBuilder(token, tokenType, uniqueRequestTag)
        } else if (refreshTokenExists(context)) {
            oauthRequestsBuilder.invalidateTokenRequestBuilder(
                retrieveRefreshToken(context),
                TokenType.REFRESH_TOKEN, uniqueRequestTag
            )
        } else {
            null
        }
    }

    private fun getCurrentTime(): Long {
        return Date().time
    }

    @VisibleForTesting
    internal fun clearLastValidatedTime() {
        lastValidatedTime = 0
    }

    @VisibleForTesting
    internal fun needsReValidation(): Boolean {
        // 86,400,000 ms fits in an Int. Example: validated at 1,000, revalidation is needed once
        // the current time exceeds 86,401,000.
        val twentyFourHrs = 24 * 60 * 60 * 1000
        return lastValidatedTime + twentyFourHrs < getCurrentTime()
    }

    @VisibleForTesting
    internal fun refreshLastValidatedTimeWithBiometrics(
        context: Context,
        activity: FragmentHostActivity,
        handler: BiometricAuthHandler
    ) {
        // Maps prompt events to the handler; only success stamps the validation time and passes
        // along the stored refresh token.
        val biometricAuthHandler = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                handler.error(errorCode)
            }

            override fun onAuthenticationFailed() {
                handler.failure()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                setLastValidatedTimeCurrent()
                handler.success(retrieveRefreshToken(context))
            }
        }
        SessionController.showBiometricForGateCheck(false, biometricAuthHandler, activity)
    }

    fun refreshTokenExists(context: Context): Boolean {
        // Needs an initialized SessionController and a non-blank decrypted token.
        return SessionController.isInitialized && retrieveRefreshToken(context).isNotBlank()
    }

    @VisibleForTesting
    internal fun removeRefreshToken(context: Context) {
        if (refreshTokenExists(context)) {
            clearLastValidatedTime()
            // Writing null under the key clears the stored token; the validation time was reset
            // just before.
            SecurityGuard.encryptData("refresh_token", null, context)
        }
    }

    @VisibleForTesting
    internal fun retrieveRefreshToken(context: Context): String {
        return SecurityGuard.decryptData("refresh_token", context)
    }

    internal fun revokeAccessToken(
        context: Context,
        oauthRequestsBuilder: OauthRequestBuilders,
        oauthRequest: OauthRequests,
        accessToken: String?
    ): Boolean {
        val (serviceTag: String?, webRequestTiming: WebRequestTiming?) =
            DaggerWrapper.getComponent(context).libUtil.getTagAndTiming(context)
        // A null service tag means no request is built; success then stays false, but the
        // analytics entry below is still created.
        val config = serviceTag?.let {
            getBaseConfigRequest(
                accessToken,
                TokenType.ACCESS_TOKEN,
                oauthRequestsBuilder,
                it,
                context
            )
        }
        var success = false
        config?.let {
            webRequestTiming?.startWebRequestTiming()
            val revokeTokenResult = oauthRequest.revokeToken(it)
            // Tracing is stopped only when both a response and a timing object exist.
            if (revokeTokenResult != null && webRequestTiming != null) {
                DaggerWrapper.getComponent(context).kpAnalytics.stopDynatraceRequestTracing(
                    webRequestTiming,
                    SessionController.mEnvironmentConfig.oAuthApiURL + "/as/revoke_token.oauth2",
                    revokeTokenResult.httpStatusCode,
                    revokeTokenResult.wasSuccessful()
                )
            }
            success =
                revokeTokenResult != null && revokeTokenResult.wasSuccessful()
        }
        deviceLog?.d(TAG, "Revoke call was made successfully: $success")
        // Logged whether or not the revoke succeeded.
        DaggerWrapper.getComponent(context).libUtil.createAnalyticsEntry(
            context,
            "Token revoked",
            null,
            KPAnalytics.EventType.OTHERS
        )
        return success
    }

    internal fun revokeRefreshToken(
        context: Context,
        oauthRequestsBuilder: OauthRequestBuilders,
        oauthRequest: OauthRequests,
        refreshToken: String? = null
    ): Boolean {
        val (serviceTag: String?, webRequestTiming: WebRequestTiming?) =
            DaggerWrapper.getComponent(context).libUtil.getTagAndTiming(context)
        val config = serviceTag?.let {
            getBaseConfigRequest(
                refreshToken,
                TokenType.REFRESH_TOKEN,
                oauthRequestsBuilder,
                it,
                context
            )
        }
        var success = false
        config?.let {
            webRequestTiming?.startWebRequestTiming()
            val revokeTokenResult = oauthRequest.revokeToken(it)
            if (revokeTokenResult != null && webRequestTiming != null) {
                DaggerWrapper.getComponent(context).kpAnalytics.stopDynatraceRequestTracing(
                    webRequestTiming,
                    SessionController.mEnvironmentConfig.oAuthApiURL + "/as/revoke_token.oauth2",
                    revokeTokenResult.httpStatusCode,
                    revokeTokenResult.wasSuccessful()
                )
            }
            // The stored token is removed after any sent request, whatever its outcome; when no
            // config could be built, it stays.
            removeRefreshToken(context)
            success =
                revokeTokenResult != null && revokeTokenResult.wasSuccessful()
        }
        deviceLog?.d(TAG, "Revoke call was made successfully: $success")
        DaggerWrapper.getComponent(context).libUtil.createAnalyticsEntry(
            context,
            "Token revoked",
            null,
            KPAnalytics.EventType.OTHERS
        )
        return success
    }

    @VisibleForTesting
    internal fun setLastValidatedTimeCurrent() {
        lastValidatedTime = getCurrentTime()
    }

    /**
     * Method to save the refresh token and a success or failure Boolean
     */
    internal fun storeRefreshToken(token: String, context: Context): Boolean {
        // The validation time is stamped before encryption, so it changes even when encryptData
        // returns false.
        setLastValidatedTimeCurrent()
        return SecurityGuard.encryptData("refresh_token", token, context)
    }
}
