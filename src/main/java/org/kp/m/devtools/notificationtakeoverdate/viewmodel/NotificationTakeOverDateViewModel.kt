/*
 * Turns edit-text clicks into single-use EditTextClick events, and turns a picked date into both
 * displayed state and a stored takeover time.
 */
package org.kp.m.devtools.notificationtakeoverdate.viewmodel

import org.kp.m.devtools.notificationtakeoverdate.usecase.DebugTakeOverDateSetter
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.viewmodel.BaseViewModel2
import java.time.ZonedDateTime

class NotificationTakeOverDateViewModel(private val notificationTakeOverDateUseCase: DebugTakeOverDateSetter) :
        BaseViewModel2<Any, Any>() {

    fun onEditTextClick() {
        mutableViewEvents.value = SingleEvent(NotificationTakeOverDateAction.EditTextClick)
    }

    fun setSelectedDate(date: ZonedDateTime) {
        // The view state gets the ZonedDateTime's toString text, while the use case gets the same
        // instant as epoch milliseconds.
        mutableViewState.value = NotificationTakeOverDateViewState(date.toString())
        notificationTakeOverDateUseCase.setDebugCustomTakeOverCurrentDate(date.toInstant().toEpochMilli())
    }

}
