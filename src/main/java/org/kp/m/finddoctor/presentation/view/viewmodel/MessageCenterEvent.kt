/*
 * Two events that choose which message center to open.
 */
package org.kp.m.finddoctor.presentation.view.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class MessageCenterEvent : ViewModelMarker{

    object DefaultMessageCenter : MessageCenterEvent()
    object MyChartMessageCenter : MessageCenterEvent()

}
