/*
 * Declares two string constants that are private to this file.
 */
package org.kp.mdk.kpconsumerauth.repository

private const val TAG = "ForgotUserID"

private const val TAG_REQUEST_ERROR = "ForgotUserID Request Error"
