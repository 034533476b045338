/*
 * Lists four kinds of quick-link search: department, facility, health plan and switch.
 */
package org.kp.m.locator.data.model

enum class QuickLinkSearchType { DEPARTMENT, FACILITY, HEALTH_PLAN, SWITCH }
