package org.kp.m.coverageandcosts.repository.remote;

import io.reactivex.Single;
public interface PaperlessDocumentsApi {

    /**
     * Fetches all document preferences in one call, with no filter argument.
     */
    Single getAllPaperlessDocumentPreferences();

}
