/*
 * Holds a language as a code string plus a text alignment, with a set of preset instances in the
 * companion object. The constructors all chain into the primary one, and those without an
 * alignment work it out from the code through getTextAlignment. Equality and hashing look only at
 * the code and ignore its case, so two instances with different alignments can still be equal.
 */
package com.brivitra.patientengagement.core.locales

/**
 * The current and available languages in the app.
 */
class Language {

    /**
     * The code of the language.
     */
    val code: String

    /**
     * The text alignment of the language.
     */
    private val textAlignment: TextAlignment

    internal constructor(code: String, textAlignment: TextAlignment) {
        this.code = code
        this.textAlignment = textAlignment
    }

    /**
     * The alignment comes from the code, so "ar" gives RIGHTTOLEFT and "en" gives LEFTTORIGHT.
     */
    internal constructor(code: String) :
            this(
                code = code,
                textAlignment = getTextAlignment(code)
            )

    internal constructor(code: LanguageCodes, textAlignment: TextAlignment) :
            this(
                code = code.code,
                textAlignment = textAlignment
            )

    internal constructor(code: LanguageCodes) :
            this(
                code = code.code,
                textAlignment = getTextAlignment(code.code)
            )

    /**
     * Arabic is built with an explicit alignment, while each other preset derives its alignment
     * from its code.
     */
    companion object {

        fun getTextAlignment(code: String): TextAlignment {
            // This comparison is exact and case-sensitive, so "AR" yields LEFTTORIGHT.
            return if (code == LanguageCodes.ARABIC.code) {
                TextAlignment.RIGHTTOLEFT
            } else {
                TextAlignment.LEFTTORIGHT
            }
        }

        /**
         * Arabic language.
         */
        val arabic = Language(LanguageCodes.ARABIC, TextAlignment.RIGHTTOLEFT)

        /**
         * Chinese language.
         */
        val chinese = Language(LanguageCodes.CHINESE)

        /**
         * Danish language.
         */
        val danish = Language(LanguageCodes.DANISH)

        /**
         * Dutch language.
         */
        val dutch = Language(LanguageCodes.DUTCH)

        /**
         * English language.
         */
        @JvmStatic
        val english = Language(LanguageCodes.ENGLISH)

        /**
         * Finnish language.
         */
        val finnish = Language(LanguageCodes.FINNISH)

        /**
         * French language.
         */
        val french = Language(LanguageCodes.FRENCH)

        /**
         * German language.
         */
        val german = Language(LanguageCodes.GERMAN)

        /**
         * Norwegian language.
         */
        val norwegian = Language(LanguageCodes.NORWEGIAN)

        /**
         * Spanish language.
         */
        val spanish = Language(LanguageCodes.SPANISH)

        /**
         * Swedish language.
         */
        val swedish = Language(LanguageCodes.SWEDISH)

        /**
         * Russian language.
         */
        val russian = Language(LanguageCodes.RUSSIAN)

        /**
         * Mongolian language.
         */
        val mongolian = Language(LanguageCodes.MONGOLIAN)

        /**
         * Gibberish language.
         */
        val gibberish = Language(LanguageCodes.GIBBERISH)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Language) return false
        // The codes are compared without regard to case, and textAlignment plays no part, so a
        // Language("en", RIGHTTOLEFT) equals english.
        return this.code.equals(other.code, true)
    }

    override fun hashCode(): Int {
        // Lowercasing keeps the hash in step with the case-insensitive equals, so "EN" and "en"
        // hash alike.
        return code.lowercase().hashCode()
    }

    override fun toString(): String {
        return "Language(code=$code, textAlignment=$textAlignment)"
    }
}
