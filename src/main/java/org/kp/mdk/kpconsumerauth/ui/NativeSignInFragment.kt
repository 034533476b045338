package org.kp.mdk.kpconsumerauth.ui

/**
 * Private to this file, so only code in NativeSignInFragment.kt can use it.
 */
private const val LOCAL_VALIDATION_ERROR = "Validation Error In Field"
