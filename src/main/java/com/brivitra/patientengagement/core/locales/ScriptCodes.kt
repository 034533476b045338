package com.brivitra.patientengagement.core.locales

/**
 * The list of supported script codes.
 */
enum class ScriptCodes(val code: String) {

    /**
     * The ISO 15924 code for Latin script.
     */
    LATIN("Latn"),

    /**
     * The ISO 15924 code for simplified Chinese.
     */
    SIMPLIFIEDCHINESE("Hans"),

    /**
     * The ISO 15924 code for Arabic script.
     */
    ARABIC("Arab")
}
