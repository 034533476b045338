/*
 * Declares the use-case layer. It fetches WhatsNew updates as a Single of DataResult, and it
 * selects from a given WhatsNew the WhatsNewContent for the current version.
 */
package org.kp.m.whatsnew.usecase;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.whatsnew.repository.remote.model.WhatsNew;
import org.kp.m.whatsnew.repository.remote.model.WhatsNewContent;

public interface WhatsNewUseCase {
    WhatsNewContent getWhatsNewContentForCurrentVersion(WhatsNew whatsNew);

    Single<DataResult<WhatsNew>> getWhatsNewUpdates();
}
