/*
 * Immutable row data for one user in a manage-notifications list, pairing each visible label with
 * an Ada variant, plus the relationship id, a self flag and whether the update button shows. Its
 * view type is always the single manage-user-notification type.
 */
package org.kp.m.appts.notifications.subscriberandproxynotifications.viewmodel.itemstate

import org.kp.m.appts.notifications.subscriberandproxynotifications.view.ManageUsersNotificationViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class ManageUserNotificationItemState(val userNameLabel:String,
                                           val userNameLabelAda:String,
                                           val notificationChannelDescription:String,
                                           val notificationChannelDescriptionAda:String,
                                           val memberServices:String,
                                           val updateLabel:String,
                                           val updateLabelAda:String,
                                           val shouldShowUpdateButton:Boolean,
                                           val relId:String,
                                           val isSelf:Boolean): ViewTypeItem{
  /**
   * Fixed for every instance, so any list keyed on ViewTypeItem.viewType treats all these rows as
   * one kind of item.
   */
  override val viewType: ManageUsersNotificationViewType =ManageUsersNotificationViewType.MANAGE_USER_NOTIFICATION
}
