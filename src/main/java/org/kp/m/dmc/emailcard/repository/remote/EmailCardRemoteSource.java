/*
 * Declares one asynchronous call that sends an email card consent and yields the response wrapped
 * in a DataResult inside a Single.
 */
package org.kp.m.dmc.emailcard.repository.remote;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.dmc.emailcard.repository.remote.requestmodels.EmailCardDetail;

/**
 * Remote side of the email card consent update.
 */
public interface EmailCardRemoteSource {
    /**
     * The implementation decides how emailID, the attachment flag, relIDs and the detail object
     * are sent.
     */
    Single<DataResult<org.kp.m.dmc.emailcard.repository.remote.responsemodels.EmailCardResponse>> putEmailConsent(String emailID, boolean isUKPAttachmentRequired, String relIDs,
                            EmailCardDetail emailCardDetail);
}
