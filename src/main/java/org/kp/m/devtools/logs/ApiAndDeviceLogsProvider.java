/*
 * Supplies API and device logs as one asynchronous RxJava Single result.
 */
package org.kp.m.devtools.logs;

import io.reactivex.Single;
import org.kp.m.devtools.logs.viewmodel.model.ApiDeviceLogs;
public interface ApiAndDeviceLogsProvider {
    Single<ApiDeviceLogs> getApiAndDeviceLogs();
}
