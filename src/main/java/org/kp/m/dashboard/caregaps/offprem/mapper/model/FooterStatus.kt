/*
 * Footer display states: show more, show less, or show nothing.
 */
package org.kp.m.dashboard.caregaps.offprem.mapper.model

enum class FooterStatus {
    SHOW_MORE, SHOW_LESS, SHOW_NOTHING
}
