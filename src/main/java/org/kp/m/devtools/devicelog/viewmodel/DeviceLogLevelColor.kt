/*
 * Maps each of the six log levels to a display name, a background color and a text color. Text
 * defaults to white, and only WARN overrides it, with text_inky.
 */
package org.kp.m.devtools.devicelog.viewmodel

import androidx.annotation.ColorRes
import org.kp.m.devtools.R

enum class DeviceLogLevelColor(
    val logLevelName: String,
    @ColorRes val colorBgRes: Int,
    @ColorRes val colorTextRes: Int = org.kp.mobile.core.R.color.colorWhite
) {
    DEBUG(
        "Debug",
        R.color.log_color_debug
    ),
    ERROR(
        "Error",
        R.color.log_color_error
    ),
    WARN(
        "Warn",
        R.color.log_color_warn,
        org.kp.mobile.core.R.color.text_inky
    ),
    VERBOSE(
        "Verbose",
        R.color.log_color_verbose
    ),
    INFO(
        "Info",
        R.color.log_color_info
    ),
    LIFECYCLE(
        "Lifecycle",
        R.color.log_color_lifecycle
    );
}
