/*
 * Holds the ordered selector rows, header first, that the view model publishes.
 */
package org.kp.m.messages.messagetypeselector.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem

data class MessageTypeViewState(val messageTypeList: List<ViewTypeItem>)
