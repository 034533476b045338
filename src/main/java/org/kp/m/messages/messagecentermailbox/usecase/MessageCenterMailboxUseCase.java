/*
 * Contract the mailbox screen uses to fetch content and message settings in one result, check an
 * HCO entitlement, and save or read the draft-feature login date.
 */
package org.kp.m.messages.messagecentermailbox.usecase;

import io.reactivex.Single;
import org.kp.m.messages.messagecentermailbox.usecase.models.AemAndMessageSettingsInformation;
import org.kp.mobile.core.DataResult;
public interface MessageCenterMailboxUseCase {
    Single<DataResult<AemAndMessageSettingsInformation>> fetchAemAndMessageSettings();

    boolean checkHCOEntitlement();

    void saveLoginDateForDraftNewFeature(long date);

    long getLoginDateForDraftNewFeature();
}
