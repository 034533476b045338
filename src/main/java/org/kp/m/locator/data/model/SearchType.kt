/*
 * Tells a DEFAULT search from a MANUAL one, with no further data.
 */
package org.kp.m.locator.data.model

enum class SearchType { DEFAULT, MANUAL }
