/*
 * Declares public error-code and message strings, reachable from Java through the class
 * ChangePasswordViewModelKt.
 */
@file:JvmName("ChangePasswordViewModelKt")

package org.kp.mdk.kpconsumerauth.ui

const val PASSWORD_REUSE = "PASSWORD_REUSE"
const val INVALID_PASSWORD = "INVALID_PASSWORD"
const val UNKNOWN_ERROR = "Unknown Error Code"
const val REQUEST_FAILED = "REQUEST_FAILED"
const val ORG_CIAM_SYS_E_01001 = "ORG_CIAM_SYS_E_01001"
