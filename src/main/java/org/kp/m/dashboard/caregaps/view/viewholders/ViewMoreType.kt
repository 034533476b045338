/*
 * Enumerates three view-more states. No behavior is attached to any of them.
 */
package org.kp.m.dashboard.caregaps.view.viewholders

enum class ViewMoreType{
    VIEW_MORE,
    VIEW_LESS,
    NO_VIEW_MORE
}
