/*
 * Contract for a remote source that fetches the content configuration as a Single emitting one
 * DataResult that wraps the API response.
 */
package org.kp.m.session.repository.remote;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.session.repository.remote.responsemodel.ContentConfigAPIResponse;
public interface ContentConfigRemoteSource {

    Single<DataResult<ContentConfigAPIResponse>> fetchContentConfig();
}
