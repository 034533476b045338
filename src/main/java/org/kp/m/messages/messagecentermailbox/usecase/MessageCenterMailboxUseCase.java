package org.kp.m.messages.messagecentermailbox.usecase;

import io.reactivex.z;

public interface MessageCenterMailboxUseCase {
    z fetchAemAndMessageSettings();

    boolean checkHCOEntitlement();

    /**
     * Mirrors the MailboxPreferences date pair. Keep the long's unit the same across both.
     */
    void saveLoginDateForDraftNewFeature(long date);

    long getLoginDateForDraftNewFeature();
}
