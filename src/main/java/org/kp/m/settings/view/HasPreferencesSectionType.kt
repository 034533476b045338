/*
 * Any implementer exposes its preferences section type as a read-only value.
 */
package org.kp.m.settings.view

interface HasPreferencesSectionType {

    val preferencesSectionType: PreferencesSectionType
}
