/*
 * Holds one beacon reading, made up of major, minor, uuid, rssi, an advertisement map and a
 * timestamp, each set once at construction and read back through getters. The annotation ties the
 * class to the native JNI function named in it.
 */
package com.brabevel.core.bluetooth.models;

import com.brabevel.core.util.JniAccess;

import java.util.Map;

@JniAccess(source = "LocationDataSupplier.cpp", method =
        "Java_com_brabevel_core_positioning_LocationDataSupplierImpl_feedBeaconData0")
public class RawBeaconData {

    private final short major;
    private final short minor;
    private final String uuid;
    private final int rssi;
    /**
     * Stored as given without a copy, so later changes to the passed map show through
     * getAdvertisementData.
     */
    private final Map<String, String> advertisementData;
    private final long timestamp;

    /**
     * The tag argument is ignored and may be null, as the builder passes it; the raw Map goes to
     * the generic constructor unchecked, so its entries are taken to be strings.
     */
    public RawBeaconData(short major, short minor, String uuid, int rssi,
                         Map advertisementData, long timestamp, BeaconDataTag tag) {
        this(major, minor, uuid, rssi, advertisementData, timestamp);
    }

    private RawBeaconData(short major, short minor, String uuid, int rssi,
                          Map<String, String> advertisementData, long timestamp) {
        this.major = major;
        this.minor = minor;
        this.uuid = uuid;
        this.rssi = rssi;
        this.advertisementData = advertisementData;
        this.timestamp = timestamp;
    }

    public Map<String, String> getAdvertisementData() {
        return advertisementData;
    }

    public short getMajor() {
        return major;
    }

    public short getMinor() {
        return minor;
    }

    public int getRssi() {
        return rssi;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getUuid() {
        return uuid;
    }

}
