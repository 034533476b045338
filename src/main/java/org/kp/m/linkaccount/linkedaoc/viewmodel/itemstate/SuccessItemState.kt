/*
 * Row model with no fields, used only to place the ACCOUNT_LINK_SUCCESS_VIEW section in the list.
 */
package org.kp.m.linkaccount.linkedaoc.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.linkaccount.linkedaoc.view.LinkAccountSuccessSectionType

data class SuccessItemState(override val viewType: LinkAccountSuccessSectionType = LinkAccountSuccessSectionType.ACCOUNT_LINK_SUCCESS_VIEW) :
    ViewTypeItem
