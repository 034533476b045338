/*
 * Supplies the locale used before login, computed on first request and cached in a companion field
 * until updatePreloginLocale runs again. An application-level locale override takes priority;
 * otherwise the first preferred locale that has app translations is used, with englishUS as the
 * fallback.
 */
package com.brivitra.patientengagement.core.locales

import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry

abstract class PreloginLocaleHolder {
    companion object {
        private var preloginLocale: AppLocale? = null

        fun getPreloginLocale(): AppLocale {
            if (preloginLocale == null) updatePreloginLocale()
            return preloginLocale ?: AppLocale.englishUS
        }

        fun match(): AppLocale {
            val preferredLocales = PreferredLocaleReader().readLocales()
            // find keeps the reader's order, so the earliest preferred locale with translations is
            // chosen.
            return preferredLocales.find { it.hasMobileStrings } ?: AppLocale.englishUS
        }

        fun updatePreloginLocale() {
            ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent::class.java)?.currentLocaleOverride?.let {
                preloginLocale = it
                return
            }

            preloginLocale = match()
        }
    }
}
