/*
 * Divider kinds for dashboard items: between content, between sections, or none.
 */
package org.kp.m.dashboard.view

enum class DividerType {
    CONTENT,
    SECTION,
    NONE
}
