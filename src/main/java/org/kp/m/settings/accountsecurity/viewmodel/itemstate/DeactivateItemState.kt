/*
 * Marks the deactivate-account row, which carries no data beyond its view type.
 */
package org.kp.m.settings.accountsecurity.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.settings.accountsecurity.viewmodel.AccountSecurityViewType
import org.kp.m.settings.accountsecurity.viewmodel.AccountSecurityViewType.ACCOUNT_SECURITY_DEACTIVATE_ITEM

/**
 * Equality depends only on viewType, so two default instances are equal.
 */
data class DeactivateItemState(override val viewType: AccountSecurityViewType = ACCOUNT_SECURITY_DEACTIVATE_ITEM) : ViewTypeItem
