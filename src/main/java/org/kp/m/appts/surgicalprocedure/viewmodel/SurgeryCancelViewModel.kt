/*
 * Handles a cancel tap by recording an app flow entry, then emitting DismissEvent for the view to
 * close itself. No view state is used.
 */
package org.kp.m.appts.surgicalprocedure.viewmodel

import org.kp.m.appflow.AppFlow
import org.kp.m.appts.surgicalprocedure.view.ProcedureTimeViewEvent
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.viewmodel.BaseViewModel2

public class SurgeryCancelViewModel(
  private val appFlow: AppFlow
) : BaseViewModel2<Any, ProcedureTimeViewEvent>() {

    public fun onCancelClick() {
        appFlow.recordFlow(ANALYTICS_SCREEN_WHAT_TIME_NAME, ANALYTICS_SCREEN_APPT_DETAILS, ANALYTICS_EVENT_LABEL_CROSS_CLICK)

        // Set after the flow record, so the record is made before any observer reacts to the
        // dismissal.
        mutableViewEvents.value = SingleEvent(ProcedureTimeViewEvent.DismissEvent)
    }

    public companion object {
        private const val ANALYTICS_SCREEN_WHAT_TIME_NAME = "NameScreen"
        private const val ANALYTICS_SCREEN_APPT_DETAILS = "SapptDetails"
        private const val ANALYTICS_EVENT_LABEL_CROSS_CLICK = "Back Clicked"
    }
}
