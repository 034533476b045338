package com.brabevel.core.bluetooth.models;

/**
 * Marker type for the builder-only constructor of RawBeaconData.
 */
abstract class BeaconDataTag {

}
