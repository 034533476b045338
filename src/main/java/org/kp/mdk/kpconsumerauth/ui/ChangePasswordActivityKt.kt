/*
 * Declares a package-level log tag string, reachable from Java as ChangePasswordActivityKt.
 */
@file:JvmName("ChangePasswordActivityKt")

package org.kp.mdk.kpconsumerauth.ui

const val TAG = "ChangePasswordActivity"
