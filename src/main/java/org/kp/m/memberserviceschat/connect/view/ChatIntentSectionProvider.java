package org.kp.m.memberserviceschat.connect.view;

public interface ChatIntentSectionProvider {
    /**
     * Reports which chat intent section this item belongs to.
     */
    ChatIntentSectionType getChatIntentSectionType();
}
