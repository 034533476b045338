package com.brivitra.patientengagement.core.locales

/**
 * The list of supported region codes.
 */
enum class RegionCodes(val code: String) {

    /**
     * The ISO-2 code for the United Arab Emirates region.
     */
    UNITEDARABEMIRATES("AE"),

    /**
     * The ISO-2 code for the Australia region.
     */
    AUSTRALIA("AU"),

    /**
     * The ISO-2 code for the Belgium region.
     */
    BELGIUM("BE"),

    /**
     * The ISO-2 code for the Switzerland region.
     */
    SWITZERLAND("CH"),

    /**
     * The ISO-2 code for the China region.
     */
    CHINA("CN"),

    /**
     * The ISO-2 code for the Germany region.
     */
    GERMANY("DE"),

    /**
     * The ISO-2 code for the Denmark region.
     */
    DENMARK("DK"),

    /**
     * The ISO-2 code for the Finland region.
     */
    FINLAND("FI"),

    /**
     * The ISO-2 code for the France region.
     */
    FRANCE("FR"),

    /**
     * The ISO-2 code for the United Kingdom region.
     */
    UNITEDKINGDOM("GB"),

    /**
     * The ISO-2 code for the Lebanon region.
     */
    LEBANON("LB"),

    /**
     * The ISO-2 code for the Netherlands region.
     */
    NETHERLANDS("NL"),

    /**
     * The ISO-2 code for the Norway region.
     */
    NORWAY("NO"),

    /**
     * The ISO-2 code for the Saudi Arabia region.
     */
    SAUDIARABIA("SA"),

    /**
     * The ISO-2 code for the Sweden region.
     */
    SWEDEN("SE"),

    /**
     * The ISO-2 code for the Singapore region.
     */
    SINGAPORE("SG"),

    /**
     * The ISO-2 code for the United States region.
     */
    UNITEDSTATES("US"),

    /**
     * The ISO-2 code for the Russia region.
     */
    RUSSIA("RU"),

    /**
     * A non-ISO region code.
     */
    EPIC("Epic")
}
