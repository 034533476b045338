package com.brabevel.core.management

/**
 * The location permission the app holds.
 */
enum class LocationPermissionState {
    Indeterminate, WhileInUse, Always
}
