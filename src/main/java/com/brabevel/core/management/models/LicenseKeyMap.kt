/*
 * Holds a map from each PointrEnvironment value to a string, exposed as is.
 */
package com.brabevel.core.management.models

class LicenseKeyMap(val licenseKeyMap: Map<PointrEnvironment, String>)
