/*
 * Holds one row's day label and opening-times text; data class equality drives the diff.
 */
package com.brabevel.core.map.views.poi.adapter

internal data class PoiOpeningTimesItem(val day : String, val openingTimesInformation : String)
