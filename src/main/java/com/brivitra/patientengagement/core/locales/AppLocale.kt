/*
 * Models a locale as a language with an optional script and region, and converts it to and from
 * hyphenated strings and java.util.Locale. fromString normalises case and tells a script part from
 * a region part by its length. code and commandCode write the same parts in two different orders.
 * Equality and hashing both use the code, so locales written in different casings compare equal.
 * hasMobileStrings matches language and script against translatedLocales, which each instance
 * reads once through TranslatedLocalesSupplier.
 */
package com.brivitra.patientengagement.core.locales

import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import java.util.Locale

/**
 * Region and script default to the unspecified instances, whose codes are empty strings, so
 * buildCode and toLocale leave them out.
 */
class AppLocale(val language: Language, val region: Region = Region.unspecified, val script: Script = Script.unspecified) {

    companion object {
        private val UNSPECIFIED = AppLocale(
            language = Language("Unspecified"),
            region = Region.unspecified,
            script = Script.unspecified
        )

        val unspecified: AppLocale get() = UNSPECIFIED

        private val ENGLISH_US = AppLocale(language = Language.english, region = Region.unitedStates)
        @JvmStatic val englishUS: AppLocale get() = ENGLISH_US

        private val ENGLISH_GB = AppLocale(language = Language.english, region = Region.unitedKingdom)
        val englishGB: AppLocale get() = ENGLISH_GB

        private val ARABIC_SA = AppLocale(language = Language.arabic, region = Region.saudiArabia)
        val arabicSA: AppLocale get() = ARABIC_SA

        private val ARABIC_AE = AppLocale(language = Language.arabic, region = Region.unitedArabEmirates)
        val arabicAE: AppLocale get() = ARABIC_AE

        private val ARABIC_LB = AppLocale(language = Language.arabic, region = Region.lebanon)
        val arabicLB: AppLocale get() = ARABIC_LB

        private val GERMAN = AppLocale(language = Language.german, region = Region.germany)

        private val MONGOLIAN_US = AppLocale(language = Language.mongolian, region = Region.unitedStates)
        val mongolianUS: AppLocale get() = MONGOLIAN_US

        private val GIBBERISH = AppLocale(language = Language.gibberish, region = Region.epic)
        val gibberish: AppLocale get() = GIBBERISH

        private val RUSSIAN = AppLocale(language = Language.russian, region = Region.russia)
        @JvmStatic val russian: AppLocale get() = RUSSIAN

        @JvmStatic
        fun fromLocale(locale: Locale): AppLocale {
            // Locale reports a missing country or script as an empty string, and Region("") or
            // Script("") equal the unspecified instances, so those parts count as absent.
            return AppLocale(Language(locale.language), Region(locale.country), Script(locale.script))
        }

        @JvmStatic
        fun fromString(string: String): AppLocale {

            // Special case to represent the fact that "gibberish" is in Mongolian
            if (string == gibberish.code) return mongolianUS

            // Example: "zh-hans-cn" splits into [zh, hans, cn]; the third part has length 2, so
            // the else branch below sets script "Hans" and region "CN".
            val localeComponents: List<String> = string.split("-")

            when {

                // An empty input splits into one empty part and falls back to englishUS, while a
                // single non-empty part gives a locale with only a language.
                localeComponents.size == 1 && localeComponents[0].isEmpty() -> return englishUS

                else -> {

                    val language = Language(localeComponents[0].lowercase())
                    var script = Script.unspecified
                    var region = Region.unspecified

                    when {

                        localeComponents.size == 2 -> {

                            // With two parts, a length-4 part becomes a title-cased script ("latn"
                            // gives "Latn") and a length-2 part an upper-cased region; any other
                            // length leaves both unspecified.
                            when (localeComponents[1].length) {
                                4 -> {
                                    script = Script(localeComponents[1].lowercase().replaceFirstChar { it.uppercase() })
                                }
                                2 -> {
                                    region = Region(localeComponents[1].uppercase())
                                }
                            }
                        }

                        localeComponents.size >= 3 -> {

                            // A length-4 third part means the order is language-region-script, as
                            // commandCode writes it; otherwise the order is
                            // language-script-region, as code writes it. Any parts after the third
                            // are ignored.
                            if (localeComponents[2].length == 4) {
                                region = Region(localeComponents[1].uppercase())
                                script = Script(localeComponents[2].lowercase().replaceFirstChar { it.uppercase() })
                            } else {
                                script = Script(localeComponents[1].lowercase().replaceFirstChar { it.uppercase() })
                                region = Region(localeComponents[2].uppercase())
                            }
                        }
                    }

                    return AppLocale(language, region, script)
                }
            }
        }

        @JvmStatic
        fun fromStringArray(stringArr: List<String>): List<AppLocale> {
            return stringArr.map { fromString(it) }
        }

        /**
         * Builds a new list on every read; the two extra languages are added only when a
         * registered ApplicationComponent reports an internal build.
         */
        @JvmStatic
        val translatedLocales: List<AppLocale>
            get() {
                // Add default PE languages
                val locales = arrayListOf(
                    AppLocale(language = Language.arabic),
                    AppLocale(language = Language.danish),
                    AppLocale(language = Language.german),
                    AppLocale(language = Language.german, region = Region.switzerland),
                    AppLocale(language = Language.english, region = Region.unitedStates),
                    AppLocale(language = Language.english, region = Region.australia),
                    AppLocale(language = Language.english, region = Region.unitedKingdom),
                    AppLocale(language = Language.english, region = Region.singapore),
                    AppLocale(language = Language.spanish),
                    AppLocale(language = Language.finnish),
                    AppLocale(language = Language.french),
                    AppLocale(language = Language.french, region = Region.belgium),
                    AppLocale(language = Language.norwegian),
                    AppLocale(language = Language.dutch),
                    AppLocale(language = Language.swedish),
                    AppLocale(language = Language.chinese, region = Region.unspecified, script = Script.simplifiedChinese),
                )

                // Add app-internal languages if applicable
                if (ComponentRegistry.getComponentAPIProvider()
                        .get(ComponentAPIKey.Application, ApplicationComponent::class.java)?.isInternalBuild == true) {
                    locales.add(AppLocale(language = Language.mongolian))
                    locales.add(AppLocale(language = Language.gibberish))
                }

                return locales
            }
    }

    // v--- Property Callers --v

    val code: String by lazy { "${buildCode()}" }

    val commandCode: String by lazy { "${buildCommandCode()}" }

    val isArabicLang: Boolean by lazy { this.language == Language.arabic }

    // True when one of the translated locales shares this locale's language and script
    val hasMobileStrings: Boolean by lazy {
        // languageAndScriptMatch never compares regions, so a locale with any region matches an
        // entry that has the same language and script.
        translatedLocalesList.any { languageAndScriptMatch(it) }
    }

    /**
     * Resolved on the first read of hasMobileStrings and then kept for the life of this instance.
     */
    private val translatedLocalesList: List<AppLocale> by lazy(TranslatedLocalesSupplier)

    // v--- Property Generator --v

    private fun buildCode(): String {
        // Order is language-script-region, for example "zh-Hans-CN".
        var code = this.language.code
        if (this.script != Script.unspecified) code += "-${this.script.code}"
        if (this.region != Region.unspecified) code += "-${this.region.code}"
        return code
    }

    private fun buildCommandCode(): String {
        // Region comes before script here, so the same locale becomes "zh-CN-Hans"; fromString
        // accepts both orders.
        var code = this.language.code

        if(this.region != Region.unspecified) code += "-${this.region.code}"
        if(this.script != Script.unspecified) code += "-${this.script.code}"

        return code }

    // v--- Overrides --v

    override fun equals(other: Any?): Boolean {
        if (other !is AppLocale) return false

        // Two locales are equal when their language, script and region codes match ignoring case;
        // hashCode lowercases the same code so it agrees with this.
        return other.code.equals(code, ignoreCase = true)
    }

    override fun hashCode(): Int {
        return code.lowercase().hashCode()
    }

    override fun toString(): String {
        return code
    }

    fun languageAndScriptMatch(locale: AppLocale): Boolean {
        // When either side has a script, the two scripts must match; two locales without a script
        // pass this check.
        if ((this.script != Script.unspecified || locale.script != Script.unspecified) && this.script != locale.script) {
            return false
        }

        return this.language == locale.language
    }

    /**
     * Locale.Builder throws IllformedLocaleException when a code is not a well-formed subtag.
     */
    fun toLocale(): Locale {
        val enUSBuilder = Locale.Builder()
        enUSBuilder
            .setLanguage(this.language.code)
            .apply {
                if (this@AppLocale.script != Script.unspecified) setScript(this@AppLocale.script.code)
            }.apply {
                if (this@AppLocale.region != Region.unspecified) setRegion(this@AppLocale.region.code)
            }
        return enUSBuilder.build()
    }

}
