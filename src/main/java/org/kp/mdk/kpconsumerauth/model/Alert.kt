package org.kp.mdk.kpconsumerauth.model

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import java.io.Serializable
import java.net.URL

/**
 * Represents the definition of an alert.
 *
 * Includes fields to configure the content of the Alert (image, text, alert background color) and
 * an optional url.
 */
data class Alert constructor(val message: LocalizableString?, val url: URL?, @ColorRes val backgroundColorRes: Int?, @DimenRes val cornerRadiusRes: Int? , val title: LocalizableString?, val image: AccessibleImage?) : Serializable {

    /**
     * Builds an alert from plain texts, used as both key and value of the localizable strings,
     * and an image resource without a description.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    constructor(localizedMessage: String?, url: URL?, @ColorRes backgroundColorRes: Int?, @DimenRes cornerRadiusRes: Int?, titleText: String?, @DrawableRes imageRes: Int?) :
            this(localizedMessage?.let { LocalizableString(it, it) }, url,
            backgroundColorRes, cornerRadiusRes,
            titleText?.let { LocalizableString(it, it) },
            imageRes?.let { AccessibleImage(it, null) }
            )

}
