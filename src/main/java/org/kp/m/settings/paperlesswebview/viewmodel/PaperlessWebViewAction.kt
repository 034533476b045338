/*
 * Events the paperless web view model sends: keep-alive reached, or an absolute URL to load.
 */
package org.kp.m.settings.paperlesswebview.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class PaperlessWebViewAction : ViewModelMarker {
    object KeepAliveReached : PaperlessWebViewAction()
    data class LoadPaperlessUrl(val url: String) : PaperlessWebViewAction()
}
