package org.kp.m.memberserviceschat.chat.viewmodel.itemstate;

public interface ChatItemState {
    ItemStateType getItemType();

    /**
     * Integer sort key reported alongside the item's view type.
     */
    int getSortOrder();
}
