package com.brivitra.patientengagement.core.locales;

import java.util.List;

/**
 * Defines a source from which to fetch {@link AppLocale}s.
 */
public interface LocaleSource {
    /**
     * Gets a list of locales for this source.
     *
     * @return A list of all available AppLocales
     */
    List<AppLocale> readLocales();
}
