/*
 * Each click-to-chat row reports its kind as an ItemStateType.
 */
package org.kp.m.memberserviceschat.clicktochat.viewmodel.itemstate

interface ClickToChatItemState {
    val itemType: ItemStateType
}
