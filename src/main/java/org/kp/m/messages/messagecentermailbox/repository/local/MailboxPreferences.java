/*
 * Stores and reads back one long login date kept for the draft feature.
 */
package org.kp.m.messages.messagecentermailbox.repository.local;

public interface MailboxPreferences {

    void saveLoginDateForDraftNewFeature(long date);

    long getLoginDateForDraftNewFeature();
}
