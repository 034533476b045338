package org.kp.m.devtools.logs;

import io.reactivex.z;

public interface ApiAndDeviceLogsProvider {
    z getApiAndDeviceLogs();
}
