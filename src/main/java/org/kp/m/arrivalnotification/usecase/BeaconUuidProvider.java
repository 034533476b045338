/*
 * Supplies a fixed list of beacon UUIDs.
 */
package org.kp.m.arrivalnotification.usecase;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class BeaconUuidProvider {
    /**
     * Builds a fresh mutable list of two parsed UUIDs on each call, so a caller may change it
     * without affecting later calls.
     */
    public List<UUID> provideBeacons() {
        List<UUID> uuidList = new ArrayList<>();
        uuidList.add(UUID.fromString("832DA55E-7286-1E93-4E33-0BAA4C749863"));
        uuidList.add(UUID.fromString("3b92e4fe-1db4-4d3c-b25c-5ef2fec0d3a2"));

        return uuidList;
    }
}
