package org.kp.m.devtools.logs;

import io.reactivex.Single;
public interface ApiAndDeviceLogsProvider {
    Single getApiAndDeviceLogs();
}
