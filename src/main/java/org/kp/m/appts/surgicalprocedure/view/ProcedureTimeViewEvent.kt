/*
 * Events the procedure-time bottom sheet observes; DismissEvent closes it.
 */
package org.kp.m.appts.surgicalprocedure.view

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class ProcedureTimeViewEvent : ViewModelMarker {
    object DismissEvent : ProcedureTimeViewEvent()
}
