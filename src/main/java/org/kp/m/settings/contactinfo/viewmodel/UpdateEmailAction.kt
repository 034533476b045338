/*
 * Lists the user actions the email update screen can report, as a closed set so a when over them
 * can be exhaustive; only OnCounterTextChanged and OnSuccessfulUpdate carry data.
 */
package org.kp.m.settings.contactinfo.viewmodel

import org.kp.app.navigation.NavigationDestination
import org.kp.m.settings.contactinfo.view.ActionPerformed

sealed class UpdateEmailAction {

    object OnScreenLoad : UpdateEmailAction()

    object OnSubmitClick : UpdateEmailAction()

    object OnParentLayoutClick : UpdateEmailAction()

    data class OnCounterTextChanged(val currentCount: Int) : UpdateEmailAction()

    data class OnSuccessfulUpdate(val actionPerformed: ActionPerformed, val navigateToKey: NavigationDestination?) : UpdateEmailAction()

    object OnCancelClick : UpdateEmailAction()

    object OnDoneClick : UpdateEmailAction()

    object OnErrorDismiss : UpdateEmailAction()
}
