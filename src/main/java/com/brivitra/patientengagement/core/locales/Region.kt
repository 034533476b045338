/*
 * Wraps a region code string with case-insensitive equality and exposes shared instances, each
 * built from a RegionCodes value. The unspecified instance, with an empty code, marks a locale
 * that has no region.
 */
package com.brivitra.patientengagement.core.locales

class Region(val code: String ) {

    /**
     * Takes the string held by the given RegionCodes value.
     */
    constructor(code: RegionCodes) : this(code.code)

    companion object {
        // This empty code equals any Region built from an empty string, such as the country of a
        // Locale that has none.
        private val UNSPECIFIED = Region(code = "")
        val unspecified: Region get() = UNSPECIFIED

        private val AUSTRALIA = Region(code = RegionCodes.AUSTRALIA)
        val australia: Region get() = AUSTRALIA

        private val BELGIUM = Region(code = RegionCodes.BELGIUM)
        val belgium: Region get() = BELGIUM

        private val CHINA = Region(code = RegionCodes.CHINA)
        
        private val DENMARK = Region(code = RegionCodes.DENMARK)
        
        private val FINLAND = Region(code = RegionCodes.FINLAND)
        
        private val FRANCE = Region(code = RegionCodes.FRANCE)

        private val GERMANY = Region(code = RegionCodes.GERMANY)
        val germany: Region get() = GERMANY

        private val LEBANON = Region(code = RegionCodes.LEBANON)
        val lebanon: Region get() = LEBANON

        private val NETHERLANDS = Region(code = RegionCodes.NETHERLANDS)
        
        private val NORWAY = Region(code = RegionCodes.NORWAY)

        private val SAUDI_ARABIA = Region(code = RegionCodes.SAUDIARABIA)
        val saudiArabia: Region get() = SAUDI_ARABIA

        private val SINGAPORE = Region(code = RegionCodes.SINGAPORE)
        val singapore: Region get() = SINGAPORE

        private val SWEDEN = Region(code = RegionCodes.SWEDEN)
        
        private val SWITZERLAND = Region(code = RegionCodes.SWITZERLAND)
        val switzerland: Region get() = SWITZERLAND

        private val UNITED_ARAB_EMIRATES = Region(code = RegionCodes.UNITEDARABEMIRATES)
        val unitedArabEmirates: Region get() = UNITED_ARAB_EMIRATES

        private val UNITED_STATES = Region(code = RegionCodes.UNITEDSTATES)
        @JvmStatic val unitedStates: Region get() = UNITED_STATES

        private val UNITED_KINGDOM = Region(code = RegionCodes.UNITEDKINGDOM)
        val unitedKingdom: Region get() = UNITED_KINGDOM

        private val RUSSIA = Region(code = RegionCodes.RUSSIA)
        val russia: Region get() = RUSSIA

        private val APP_INTERNAL = Region(code = RegionCodes.EPIC)
        val epic: Region get() = APP_INTERNAL
    }

    // v--- Overrides --v

    override fun equals(other: Any?): Boolean {
        if (other !is Region) return false
        // "us" and "US" compare equal.
        return other.code.equals(code, ignoreCase = true)
    }

    override fun hashCode(): Int {
        // Maps each character to upper case and then lower case before folding with multiplier 31,
        // so codes that are equal ignoring case hash the same. For "US": 31*0+117 = 117, then
        // 31*117+115 = 3742, the same result as for "us".
        return code.fold(0) { h, c -> 31 * h + c.uppercaseChar().lowercaseChar().code }
    }
    override fun toString(): String {
        return "Region(code=$code)"
    }


}
