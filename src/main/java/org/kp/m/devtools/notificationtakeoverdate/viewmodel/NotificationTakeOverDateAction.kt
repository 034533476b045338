/*
 * Defines the one-off UI actions the takeover-date view model can emit.
 */
package org.kp.m.devtools.notificationtakeoverdate.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class NotificationTakeOverDateAction : ViewModelMarker {
    object EditTextClick : NotificationTakeOverDateAction()
}
