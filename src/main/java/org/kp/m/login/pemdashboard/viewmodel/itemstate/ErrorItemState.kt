/*
 * Describes one error row as a ViewTypeItem whose viewType defaults to ERROR_BODY, with the
 * ErrorType telling error rows apart.
 */
package org.kp.m.login.pemdashboard.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.login.pemdashboard.view.viewholders.ErrorType
import org.kp.m.login.pemdashboard.view.viewholders.PEMListViewType

data class ErrorItemState(
    val errorType: ErrorType,
    override val viewType: PEMListViewType = PEMListViewType.ERROR_BODY
) :
    ViewTypeItem
