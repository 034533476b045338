/*
 * Declares one remote call with no arguments that emits all paperless document preferences wrapped
 * in a DataResult.
 */
package org.kp.m.coverageandcosts.repository.remote;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.coverageandcosts.repository.remote.responsemodels.GetPaperlessPreferencesResponse;
public interface PaperlessDocumentsApi {

    Single<DataResult<GetPaperlessPreferencesResponse>> getAllPaperlessDocumentPreferences();

}
