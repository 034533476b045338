/*
 * Extension checks that classify a response as successful or as failed with error code 1007.
 */
package org.kp.m.linkaccount.linkedaoc.repository.remote.responsemodel

private const val DUP_AOC_FOUND_CODE = 1007

/**
 * String?.toBoolean is true only for "true" in any letter case, so null or "yes" yields false.
 */
fun LinkedAccountsResponse.isValid() : Boolean = this.success.toBoolean()

fun LinkedAccountsResponse.linkingFailed() : Boolean = this.executionContext?.errors?.any { it.code?.toInt() == DUP_AOC_FOUND_CODE } ?: false
