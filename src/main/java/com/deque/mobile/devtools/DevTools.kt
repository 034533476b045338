/*
 * Holds static state shared by all subclasses. The companion's init sets the axe version when it
 * first loads, and scanName and tags start as null.
 */
package com.deque.mobile.devtools

import androidx.annotation.Keep
import com.deque.axe.android.constants.AxeVersionInfo

abstract class DevTools {
    @Keep
    companion object {
        init {
            // the axe version is hard-coded here
            AxeVersionInfo.AXE_VERSION = "3.2.0"
        }

        var scanName: String? = null
        var tags: Set<String>? = null
    }
}
