/*
 * Function object that returns AppLocale.translatedLocales and serves as a lazy initializer.
 */
package com.brivitra.patientengagement.core.locales

object TranslatedLocalesSupplier : () -> List<AppLocale> {
    override fun invoke(): List<AppLocale> {
        return AppLocale.translatedLocales
    }
}
