/*
 * Pairs short region codes with region names, kept in the regionType property.
 */
package org.kp.m.locationsprovider.locator.business

enum class RegionType(val regionType:String) {
    SCA("Southern California"), MRN("Northern California"), COL("Colorado"), KNW("OREGON/SW WASHINGTON"), MID("Mid-Atlantic States"), GGA("Georgia"), HAW("Hawaii"), WA("WASHINGTON");
}
