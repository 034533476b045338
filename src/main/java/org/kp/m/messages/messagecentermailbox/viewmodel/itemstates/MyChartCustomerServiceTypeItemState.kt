/*
 * Marks the customer-service entry in the mailbox list; it carries only its view type, which
 * callers may override.
 */
package org.kp.m.messages.messagecentermailbox.viewmodel.itemstates

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.messagecentermailbox.view.MessageMailboxTypeViewType

data class MyChartCustomerServiceTypeItemState(override val viewType: MessageMailboxTypeViewType = MessageMailboxTypeViewType.
CUSTOMER_SERVICE_MESSAGE) : ViewTypeItem
