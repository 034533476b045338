/*
 * Contract for a remote source that fetches the app configuration as a Single emitting one
 * DataResult.
 */
package org.kp.m.session.repository.remote;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.session.repository.remote.responsemodel.AppConfigResponse;
public interface AppConfigRemoteSource {

    Single<DataResult<AppConfigResponse>> fetchAppConfig();
}
