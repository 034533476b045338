/*
 * Wraps a script code string with case-insensitive equality; the unspecified instance, with an
 * empty code, marks a locale that has no script.
 */
package com.brivitra.patientengagement.core.locales

class Script(val code: String) {

    constructor(code: ScriptCodes) : this(code.code)

    companion object {
        private val UNSPECIFIED = Script(code = "")
        val unspecified: Script
            get() = UNSPECIFIED

        private val LATIN = Script(code = ScriptCodes.LATIN)
        

        private val SIMPLIFIED_CHINESE = Script(code = ScriptCodes.SIMPLIFIEDCHINESE)
        val simplifiedChinese: Script get() = SIMPLIFIED_CHINESE

        private val ARABIC = Script(code = ScriptCodes.ARABIC)
        
    }

    // v--- Overrides --v

    override fun equals(other: Any?): Boolean {
        if (other !is Script) return false
        return other.code.equals(code, ignoreCase = true)
    }

    override fun hashCode(): Int {
        // Lowercasing agrees with the ignoreCase check in equals, so "Latn" and "latn" share a
        // hash.
        return code.lowercase().hashCode()
    }
    override fun toString(): String {
        return "Script(code=$code)"
    }

}
