/*
 * Holds the text zoom percentage used for matching privacy pages.
 */
@file:JvmName("PrivacyScreenWebViewClientKt")

package org.kp.mdk.kpconsumerauth.model

const val PRIVACY_ZOOM_IN_LEVEL = 230
