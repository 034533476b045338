package com.brivitra.patientengagement.core.locales

/**
 * The list of supported language codes.
 */
enum class LanguageCodes(val code: String) {

    /**
     * The ISO-2 code for the Arabic language.
     */
    ARABIC("ar"),

    /**
     * The ISO-2 code for the Danish language.
     */
    DANISH("da"),

    /**
     * The ISO-2 code for the German language.
     */
    GERMAN("de"),

    /**
     * The ISO-2 code for the English language.
     */
    ENGLISH("en"),

    /**
     * The ISO-2 code for the Spanish language.
     */
    SPANISH("es"),

    /**
     * The ISO-2 code for the Finnish language.
     */
    FINNISH("fi"),

    /**
     * The ISO-2 code for the French language.
     */
    FRENCH("fr"),

    /**
     * The ISO-2 code for the Norwegian language.
     */
    NORWEGIAN("nb"),

    /**
     * The ISO-2 code for the Dutch language.
     */
    DUTCH("nl"),

    /**
     * The ISO-2 code for the Swedish language.
     */
    SWEDISH("sv"),

    /**
     * The ISO-2 code for the Chinese language.
     */
    CHINESE("zh"),

    /**
     * The ISO-2 code for the Russian language.
     */
    RUSSIAN("ru"),

    /**
     * The ISO-2 code for the Mongolian language.
     */
    MONGOLIAN("mn"),

    /**
     * The code for gibberish
     */
    GIBBERISH("zz")
}
