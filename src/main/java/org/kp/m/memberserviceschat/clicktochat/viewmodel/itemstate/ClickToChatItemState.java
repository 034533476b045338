package org.kp.m.memberserviceschat.clicktochat.viewmodel.itemstate;

public interface ClickToChatItemState {
    ItemStateType getItemType();
}
