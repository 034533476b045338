/*
 * Supplies the app version name, device application id and user GuId as strings.
 */
package org.kp.m.memberserviceschat.connect.repository.local;

public interface ConnectLocalRepository {
    String getCurrentAppVersionName();

    String getDeviceApplicationId();

    String getUserGuId();
}
