/*
 * Enumerates the one-off outcomes the view model sends through SingleEvent: clicks, validation
 * results, update success and the two error kinds.
 */
package org.kp.m.settings.contactinfo.viewmodel

sealed class UpdateEmailEvent {
    object SubmitClick: UpdateEmailEvent()
    object NoInternetError: UpdateEmailEvent()
    object GenericError: UpdateEmailEvent()
    object InvalidEmail: UpdateEmailEvent()
    object EmailTooLong: UpdateEmailEvent()
    object SameEmail: UpdateEmailEvent()
    object UpdateSuccess: UpdateEmailEvent()
    object ValidationPassed: UpdateEmailEvent()
    object ParentLayoutClick: UpdateEmailEvent()
}
