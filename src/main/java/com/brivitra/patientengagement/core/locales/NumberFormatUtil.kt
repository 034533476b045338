package com.brivitra.patientengagement.core.locales

import com.brivitra.patientengagement.core.utilities.LocaleUtil2
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException

abstract class NumberFormatUtil {
    companion object {

        @JvmStatic
        val epicNumberFormatter : NumberFormat
            get() {
                val formatter = NumberFormat.getNumberInstance(LocaleUtil2.getFormatterLocale())
                // The default maximum is 3 fraction digits. Raising it to 10 keeps 1.23456 from
                // becoming 1.235 when formatting or parsing.
                formatter.maximumFractionDigits = 10
                return formatter
            }

        /**
         * The decimal separator for the current language, format depends on the language and region.
         */
        @JvmStatic
        val decimalSeparator : Char
            get() = DecimalFormatSymbols.getInstance(LocaleUtil2.getFormatterLocale()).decimalSeparator

        /**
         * The currency formatter for the current currency locale.
         */
        val epicCurrencyFormatter : NumberFormat
            get() {
                val appLocale = LocaleUtil2.getCurrencyFormatterLocale()

                // The Arabic check runs first, so English or Arabic in SA, AE or LB uses the
                // region's currency with English symbols. A US locale uses a fixed pattern: 1234.5
                // gives "$1,234.50" and -3 gives "-$3.00".
                if (needsArabicHandling(appLocale)) {
                    // Format with English in the locale's region
                    val formattableLocale = AppLocale(Language.english, appLocale.region)
                    return NumberFormat.getCurrencyInstance(formattableLocale.toLocale())
                }
                else if (appLocale.region == Region.unitedStates) {
                    // Fixed pattern for US currency
                    return DecimalFormat("$#,##0.00;-$#,##0.00")
                }
                else {
                    return NumberFormat.getCurrencyInstance(appLocale.toLocale())
                }
            }

        /**
         * Formats the passed-in Object instance as a currency string in the current language.
         * This function appends the currency symbol where necessary.
         * See the epicCurrencyFormatter getter for language-specific formatting support and details.
         */
        @JvmStatic
        fun getFormattedCurrency(value: Any?): String {
            val currencyFormatter = epicCurrencyFormatter
            // NumberFormat.format throws IllegalArgumentException for a value that is not a
            // Number.
            return currencyFormatter.format(value)
        }

        /**
         * Formats the string as a currency string in the current language.
         */
        @JvmStatic
        fun getFormattedCurrencyFromString(amount: String): String {
            try {
                // NumberFormatException is an IllegalArgumentException, so "1,234.50" or "abc"
                // comes back unchanged.
                return getFormattedCurrency(amount.toDouble())
            }
            catch (ex: IllegalArgumentException) {
                return amount
            }
        }

        @JvmStatic
        @Throws(ParseException::class)
        fun parseDecimal(value: String): Double {
            // Only the leading number is parsed, so "12abc" gives 12. Separators follow the
            // formatter locale, so "1,5" gives 1.5 under German.
            val number = epicNumberFormatter.parse(value) ?: throw ParseException(
                    "Null value received from NumberFormat parse",
                    -1
            )
            return number.toDouble()
        }

        @JvmStatic
        fun isArabicLangAndRegion(): Boolean {
            val appLocale = LocaleUtil2.currentPELocale()
            // Only the Arabic language qualifies here. English in an Arabic region does not.
            return needsArabicHandling(appLocale, true)
        }

        fun needsArabicHandling(locale: AppLocale, checkLanguageOnly: Boolean = false): Boolean
        {
            val allowedRegions = arrayOf(Region.saudiArabia, Region.unitedArabEmirates, Region.lebanon)
            val allowedLanguages = when(checkLanguageOnly) {
                true -> arrayOf(Language.arabic)
                else -> arrayOf(Language.arabic, Language.english)
            }

            // Both the region and the language must be in their lists.
            return (locale.region in allowedRegions) && (locale.language in allowedLanguages)
        }
    }
}
