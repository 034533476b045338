/*
 * Lists the service regions, each with a time zone, several region codes, a string resource for
 * its name, a state code and a content path segment. Three constructors build the constants. The
 * five-argument one makes a sub-region that copies most values from a parent region and records it
 * as duplicateDefault. After all constants exist, a static block indexes them by kpRegionCode.
 * lookupByKpRegionCode uses that index first and falls back to a linear scan on kpContentRegion.
 */
package org.kp.m.domain.models.user;

import androidx.annotation.StringRes;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.kp.m.domain.R;

public enum Region {
    COLORADO("MST7MDT", "COL", "CO", "COL", "CO", "COL", R.string.colorado,"CO","CO","colorado"),
        /**
         * Uses the parent-region constructor. Time zone, IVR, WEX codes, name resource and state
         * code come from COLORADO. COLORADO must be declared above, because its fields are read
         * while this constant is built.
         */
        DENVER_BOULDER("COL", "DB", "COL", COLORADO, "colorado-denver-boulder-mountain-northern"),
        COLORADO_SPRINGS("COL", "CS", "COL", COLORADO, "southern-colorado"),
        NORTHERN_COLORADO("COL", "NC", "COL", COLORADO, "colorado-denver-boulder-mountain-northern"),
        HAWAII("US/Hawaii", "HAW", null, "HI", "HI", "HI", R.string.hawaii,"HI","HI","hawaii"),
    OHIO("EST5EDT", "OHI", null,"OH", R.string.ohio,"OH","ohio"),
    NORTH_WEST("PST8PDT", "KNW", null,"NW", "NW", "NW", R.string.oregon_sw_washington,"OR","NW","oregon-washington"),
    MID_ATLANTIC("EST5EDT", "MID", null, "MID", "MAS", "MAS", R.string.maryland_virginia_washington,"MD","MAS","maryland-virginia-washington-dc"),
    GEORGIA("EST5EDT", "GGA", null, "GA", "GA", "GA", R.string.georgia,"GA","GA","georgia"),
    NORTHERN_CALIFORNIA("PST8PDT", "MRN", null, "NCA", "NCAL", "NCA", R.string.california_northern,"CA","NC","northern-california"),
    SOUTHERN_CALIFORNIA("PST8PDT", "SCA", null, "SCA", "SCAL", "SCA", R.string.california_southern,"CA","SC","southern-california"),
    WASHINGTON("PST8PDT", "WA", null, "WA", R.string.kpwa,"WA","washington"),
    NATIONAL("EST5EDT", "NAT", null, "NAT", R.string.national,"NA","national"),
    KPWASHINGTON("PST8PDT", "WAS", null, "WAS", R.string.kpwa,"WAS","washington");

    /**
     * Filled only by the static block, not by the constructors. Enum constants are built before
     * static fields are initialised, so this map is still null while any constructor runs.
     */
    private static final Map<String, Region> lookupKpRegion = new HashMap<>();

    @StringRes
    private int regionName;
    private String ivrRegionCode;
    private String kpRegionCode;
    private String kpServiceArea;
    private String aemContentRegion;
    private String kpContentRegion;
    private String wexRegionCode;
    private String wexNewRegionMappingCode;
    private String kpStateCode;
    private TimeZone timezone;
    /**
     * Non-null only for constants built by the five-argument constructor. It decides which region
     * a shared kpRegionCode resolves to.
     */
    private Region duplicateDefault;


    static {
        // Walks the constants in declaration order. The four Colorado constants all use "COL", so
        // each later one collides, and COLORADO is put back each time. As a result, "COL" resolves
        // to COLORADO.
        for (Region region : EnumSet.allOf(Region.class)) {
            addToLookup(lookupKpRegion, region, region.getKpRegionCode());
        }
    }

    /**
     * Used by constants with no IVR code: ivrRegionCode is null, and both WEX codes equal
     * kpRegionCode. For example, OHIO gets "OHI" for both.
     */
    Region(String timezone, String kpRegionCode, String kpServiceArea, String kpContentRegion,int regionName, String kpStateCode, String aemContentRegion) {
        // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so a mistyped ID gives
        // a wrong zone rather than an error.
        this.timezone = TimeZone.getTimeZone(timezone);
        this.kpRegionCode = kpRegionCode;
        this.kpServiceArea = kpServiceArea;
        this.kpContentRegion = kpContentRegion;
        this.ivrRegionCode = null;
        this.wexRegionCode = kpRegionCode;
        this.wexNewRegionMappingCode=kpRegionCode;
        this.regionName=regionName;
        this.kpStateCode=kpStateCode;
        this.aemContentRegion=aemContentRegion;

    }

    Region(String timezone, String kpRegionCode, String kpServiceArea, String kpContentRegion, String ivrRegionCode, String wexRegionCode,int regionName, String kpStateCode,String wexNewRegionMappingCode,String aemContentRegion) {
        this.timezone = TimeZone.getTimeZone(timezone);
        this.kpRegionCode = kpRegionCode;
        this.kpServiceArea = kpServiceArea;
        this.ivrRegionCode = ivrRegionCode;
        this.wexRegionCode = wexRegionCode;
        this.wexNewRegionMappingCode = wexNewRegionMappingCode;
        this.aemContentRegion=aemContentRegion;
        this.kpContentRegion=kpContentRegion;
        this.regionName=regionName;
        this.kpStateCode=kpStateCode;
    }

    /**
     * Everything except the region code, service area, content region and content path is copied
     * from defaultRegion.
     */
    Region(String kpRegionCode, String kpServiceArea, String kpContentRegion, Region defaultRegion, String aemContentRegion) {
        this.timezone = defaultRegion.timezone;
        this.kpRegionCode = kpRegionCode;
        this.kpServiceArea = kpServiceArea;
        this.kpContentRegion = kpContentRegion;
        this.duplicateDefault = defaultRegion;
        this.ivrRegionCode=defaultRegion.ivrRegionCode;
        this.wexRegionCode = defaultRegion.wexRegionCode;
        this.aemContentRegion = aemContentRegion;
        this.wexNewRegionMappingCode = defaultRegion.wexNewRegionMappingCode;
        this.regionName=defaultRegion.regionName;
        this.kpStateCode=defaultRegion.kpStateCode;
    }

    /**
     * If the key was already present and the new region has no duplicateDefault, this throws
     * during class initialisation, and the enum then fails to load.
     */
    private static void addToLookup(Map<String, Region> lookUpMap, Region region, String key) {
        Region regionUsingValue = lookUpMap.put(key, region);
        if (regionUsingValue != null) {
            if (region.duplicateDefault == null) {
                throw new IllegalArgumentException("Duplicate region:" + region + " found for:" + key + " with no default region");
            }
            // Overwrites the entry that put just made, so the key resolves to the parent rather
            // than the sub-region or the earlier entry.
            lookUpMap.put(key, region.duplicateDefault);
        }
    }

    /**
     * Returns the first match in declaration order. For "COL" that is COLORADO. It returns null if
     * nothing matches, including for a null argument, since no constant has a null content region.
     */
    private static Region lookupByKpContentRegion(String kpContentRegion) {
        for (Region r : Region.values()) {
            if (r.getKpContentRegion().equals(kpContentRegion)) {
                return r;
            }
        }
        return null;

    }

    /**
     * Example: "MRN" is found directly as NORTHERN_CALIFORNIA. "HI" is no region code, so the scan
     * matches HAWAII by content region. An unknown code returns null.
     */
    public static Region lookupByKpRegionCode(String kpRegionCode) {
        Region region = lookupKpRegion.get(kpRegionCode);
        if (region == null) {
            region = lookupByKpContentRegion(kpRegionCode);
        }
        return region;
    }


    public String getAemContentRegion(){
        return aemContentRegion;
    }

    public String getIvrRegionCode() {
        return ivrRegionCode;
    }

    public String getKpContentRegion() {
        return kpContentRegion;
    }

    public String getKpRegionCode() {
        return kpRegionCode;
    }

    public String getKpServiceArea() {
        return kpServiceArea;
    }

    public String getKpStateCode(){
        return kpStateCode;
    }

    public int getRegionName() {
        return regionName;
    }

    public TimeZone getTimeZone() {
        return timezone;
    }

    public String getWexNewRegionMappingCode() {
        return wexNewRegionMappingCode;
    }
    public String getWexRegionCode() {
        return wexRegionCode;
    }


}
