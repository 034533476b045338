/*
 * Collects beacon fields through chained setters, each returning this builder, and build turns the
 * current values into a RawBeaconData. Fields never set keep Java defaults: zero for the numbers
 * and null for uuid and the map.
 */
package com.brabevel.core.bluetooth.models;

import androidx.collection.ArrayMap;

import java.util.Map;

public final class RawBeaconDataBuilder {

    private short major;
    private short minor;
    private String uuid;
    private int rssi;
    private Map advertisementData;
    private long timestamp;

    public RawBeaconDataBuilder setMajor(final short major) {
        this.major = major;
        return this;
    }

    public RawBeaconDataBuilder setMinor(final short minor) {
        this.minor = minor;
        return this;
    }

    public RawBeaconDataBuilder setUuid(final String uuid) {
        this.uuid = uuid;
        return this;
    }

    public RawBeaconDataBuilder setRssi(final int rssi) {
        this.rssi = rssi;
        return this;
    }

    /**
     * Only an androidx ArrayMap is accepted, and it is kept by reference.
     */
    public RawBeaconDataBuilder setAdvertisementData(final ArrayMap advertisementData) {
        this.advertisementData = advertisementData;
        return this;
    }

    public RawBeaconDataBuilder setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public RawBeaconData build() {
        // Passes a null tag; each call makes a new object, but repeated builds share the same map.
        return new RawBeaconData(major, minor, uuid, rssi, advertisementData, timestamp, null);
    }
}
