/*
 * Contract for a remote source that fetches paperless prompt data as a Single emitting one
 * DataResult that wraps the response.
 */
package org.kp.m.session.repository.remote;

import io.reactivex.Single;
import org.kp.m.session.repository.remote.responsemodel.PaperlessPromptResponse;
import org.kp.mobile.core.DataResult;
public interface PaperlessPromptRemoteSource {

    Single<DataResult<PaperlessPromptResponse>> fetchPaperlessPrompt();
}
