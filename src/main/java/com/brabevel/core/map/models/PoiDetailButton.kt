/*
 * Holds one POI detail button's name, action kind, intent information string and icon URL, none of
 * which may be null.
 */
package com.brabevel.core.map.models

import com.brabevel.core.util.JniAccess

/**
 * JniAccess links this class to getButtons in Poi.cpp.
 */
@JniAccess(method = ["getButtons"], source = ["Poi.cpp"])
data class PoiDetailButton(
    val name: String,
    val action: PoiDetailButtonAction,
    val intentInformation: String,
    val iconUrl: String
)
