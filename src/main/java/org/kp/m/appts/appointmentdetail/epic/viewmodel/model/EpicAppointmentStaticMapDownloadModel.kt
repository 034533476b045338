package org.kp.m.appts.appointmentdetail.epic.viewmodel.model

import androidx.annotation.StringRes
import org.kp.m.appts.R
import org.kp.m.appts.staticmap.StaticMapDownloadStatus

/**
 * The static map of the visit's address as the detail screen shows it while the image is fetched
 * (the details builder starts in DOWNLOADING): the status
 * message under the map, the map's content description, the error icon and whether the map takes
 * clicks. Written from its callers (the details builder and the view state), as the NCAL detail screen has it.
 */
enum class EpicAppointmentStaticMapDownloadModel(
    val status: StaticMapDownloadStatus,
    @StringRes val downloadStatusMessage: Int,
    @StringRes val contentDescription: Int,
    val isLoadErrorIconVisible: Boolean,
    val isStaticMapDownloaded: Boolean
) {
    DOWNLOADING(StaticMapDownloadStatus.DOWNLOADING, R.string.appts_static_map_loading, R.string.appts_static_map_loading, false, false),
    DOWNLOADED(StaticMapDownloadStatus.DOWNLOADED, 0, R.string.appts_static_map_description, false, true),
    FAILED(StaticMapDownloadStatus.FAILED, R.string.appts_static_map_failed, R.string.appts_static_map_failed, true, false)
}
