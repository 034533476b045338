/*
 * Holds the settings for a sign-in front door screen: alerts, image and its accessibility label,
 * background, logo flag, title text and color, extra buttons, a biometric auto sign-in flag, an
 * OAuth session handler and the sign-in button corner radius. The secondary constructors accept a
 * single alert and forward everything to the primary constructor. Because the class implements
 * java.io.Serializable, serializing an instance also needs every non-null field value, such as the
 * handler and button configs, to be serializable.
 */
package org.kp.mdk.kpconsumerauth.model

import androidx.annotation.AnyRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover all eleven primary properties.
 * biometricsAutoSignInVal defaults to false, but it is nullable, so a caller may still pass null
 * explicitly.
 */
data class FrontDoorConfig(
        val alertList: List<Alert>?,
        @DrawableRes val imageRes: Int?,
        val imageAccessibilityLabel: String?,
        @AnyRes val backgroundRes: Int?,
        val displayLogo: Boolean?,
        val titleText: String?,
        @ColorRes val titleTextColorRes: Int?,
        val additionalButtons: List<ButtonConfig>?,
        val biometricsAutoSignInVal: Boolean? = false,
        val completionHandlerOAuth: OAuthSessionHandler?,
        val signInButtonCornerRadius: Int?
) : Serializable {
    /**
     * Wraps the single alert in a one-element list. The default of false for
     * biometricsAutoSignInVal is repeated here because secondary constructors do not take over the
     * primary constructor's defaults.
     */
    constructor(alert: Alert, @DrawableRes imageRes: Int?, imageAccessibilityLabel: String?, @AnyRes backgroundRes: Int?,
                displayLogo: Boolean?, titleText: String?, @ColorRes titleTextColorRes: Int?,
                additionalButtons: List<ButtonConfig>?, biometricsAutoSignInVal: Boolean? = false,
                completionHandlerOAuth: OAuthSessionHandler?, signInButtonCornerRadius: Int?)
            : this(listOf(alert), imageRes, imageAccessibilityLabel, backgroundRes, displayLogo, titleText,
            titleTextColorRes, additionalButtons, biometricsAutoSignInVal, completionHandlerOAuth, signInButtonCornerRadius
    )
    // completionHandlerOauthAndOAM is accepted here but not stored in the config
    constructor(alert: Alert, @DrawableRes imageRes: Int?, imageAccessibilityLabel: String?, @AnyRes backgroundRes: Int?,
                displayLogo: Boolean?, titleText: String?, @ColorRes titleTextColorRes: Int?,
                additionalButtons: List<ButtonConfig>?, biometricsAutoSignInVal: Boolean? = false,
                completionHandlerOAuth: OAuthSessionHandler?,
                completionHandlerOauthAndOAM: OAMAndOAuthSessionHandler?,signInButtonCornerRadius: Int?)
            : this(listOf(alert), imageRes, imageAccessibilityLabel, backgroundRes, displayLogo, titleText,
            titleTextColorRes, additionalButtons, biometricsAutoSignInVal, completionHandlerOAuth,signInButtonCornerRadius)
}
