/*
 * Names two kinds of location, GEO and ADDRESS, with no extra data.
 */
package org.kp.m.locator.data.model

enum class LocationType { GEO, ADDRESS }
