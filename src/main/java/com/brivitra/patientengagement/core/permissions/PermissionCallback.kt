package com.brivitra.patientengagement.core.permissions

/**
 * Each prompt ends in onCompleted or onDismissed; onError may come first.
 */
interface PermissionCallback {
    /**
     * Implemented function to call when permissions have been requested.
     */
    fun onCompleted()

    /**
     * Implemented function to call when the prominent disclosure is skipped.
     */
    fun onDismissed()

    /**
     * Implemented function to call when there is an error processing permissions.
     */
    fun onError() {}
}
