/*
 * Chat list rows each report their row kind and a sort value.
 */
package org.kp.m.memberserviceschat.chat.viewmodel.itemstate

interface ChatItemState {
    val itemType: ItemStateType

    val sortOrder: Int
}
