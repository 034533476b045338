package com.brabevel.core.locationsharing.interfaces.cppLocationSharingCallbacks

/**
 * Handed to the native location sharing manager, which reports its result through it.
 */
interface GetLocationsCallback
