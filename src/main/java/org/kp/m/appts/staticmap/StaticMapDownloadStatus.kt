/*
 * Possible states of a static map image download, in progress or finished.
 */
package org.kp.m.appts.staticmap

enum class StaticMapDownloadStatus {
    DOWNLOADING, FAILED, DOWNLOADED
}
