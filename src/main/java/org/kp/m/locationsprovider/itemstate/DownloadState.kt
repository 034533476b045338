/*
 * Download states usable as ItemState. Every state is a singleton except Unsuccessful.
 */
package org.kp.m.locationsprovider.itemstate

/**
 * sealed class for possible download states
 */
sealed class DownloadState : ItemState {
    object Idle : DownloadState()
    object Downloading : DownloadState()
    object Successful : DownloadState()
    object Retrying : DownloadState()
    object Cancelled : DownloadState()
    /**
     * msg defaults to empty; as a data class, two failures are equal only when messages match.
     */
    data class Unsuccessful(val msg: String = "") : DownloadState()
    object NotStarted : DownloadState()
}
