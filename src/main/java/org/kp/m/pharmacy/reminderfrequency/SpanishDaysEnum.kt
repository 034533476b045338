/*
 * Maps lower-case, unaccented Spanish weekday keys to their accented, capitalized display labels.
 * The lookup compares the input with each entry's `dayName` ignoring case, so "LUNES" or "Lunes"
 * both give "Lunes", and it returns an empty string when nothing matches.
 */
package org.kp.m.pharmacy.reminderfrequency

@Suppress("StringLiteralDuplication")
enum class SpanishDaysEnum(val day: String, val dayName: String) {
    DOMINGO("Domingo", "domingo"),
    LUNES("Lunes", "lunes"),
    MARTES("Martes", "martes"),
    MIERCOLES("Miércoles", "miercoles"),
    JUEVES("Jueves", "jueves"),
    VIERNES("Viernes", "viernes"),
    SABADO("Sábado", "sabado");

    companion object {
        @JvmStatic
        fun getCurrentDayAsPerLanguage(currentDay: String): String {
            val sde =
                entries.firstOrNull {
                    it.dayName.equals(currentDay, true)
                }

            return if (sde != null) {
                sde.day
            } else {
                ""
            }
        }
    }
}
