package org.kp.m.messages.messagecentermailbox.usecase;

import io.reactivex.Single;
public interface MessageCenterMailboxUseCase {
    Single fetchAemAndMessageSettings();

    boolean checkHCOEntitlement();

    /**
     * Mirrors the MailboxPreferences date pair. Keep the long's unit the same across both.
     */
    void saveLoginDateForDraftNewFeature(long date);

    long getLoginDateForDraftNewFeature();
}
