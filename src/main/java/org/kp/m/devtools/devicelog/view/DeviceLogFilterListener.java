/*
 * Callback that receives the DeviceLogFilterType chosen for filtering the device log.
 */
package org.kp.m.devtools.devicelog.view;

public interface DeviceLogFilterListener {
    void filterDeviceLog(DeviceLogFilterType type);
}
