package com.brabevel.core.locationsharing.models

/**
 * Passed to the native location sharing calls.
 */
enum class LocationSharingDirection {
    Outgoing, Incoming, Both
}
