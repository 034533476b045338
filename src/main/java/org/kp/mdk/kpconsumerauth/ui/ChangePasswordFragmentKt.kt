/*
 * Declares a file-private message string for field validation errors.
 */
@file:JvmName("ChangePasswordFragmentKt")

package org.kp.mdk.kpconsumerauth.ui

private const val LOCAL_VALIDATION_ERROR = "Validation Error In Field"
