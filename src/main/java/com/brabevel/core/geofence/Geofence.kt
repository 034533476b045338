/*
 * A Feature whose name, inside flag, global-or-level type and enclosing circle are each read once
 * on first access and then cached. contains tests a point against the geometry inherited from
 * Feature.
 */
package com.brabevel.core.geofence

import com.brabevel.core.geojson.Feature
import com.brabevel.core.geometry.GeoCircle
import com.brabevel.core.geometry.GeoPoint
import com.brabevel.core.util.CppSharedPtr
import com.brabevel.core.util.JniAccess

@JniAccess(method = [""], source = ["GeofenceManager.cpp"])
class Geofence internal constructor(cppSharedPtr: CppSharedPtr): Feature(cppSharedPtr)  {
    companion object {
        init {
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }
    }

    val name : String by lazy { getTitle0(cppSharedPtr) }
    /**
     * Lazy, so this keeps the state seen at first read and does not follow later changes on the
     * native side.
     */
    val isInside : Boolean by lazy { isInside0(cppSharedPtr) }
    /**
     * isGlobal0 is the only input here: true gives GLOBAL and anything else gives LEVEL.
     */
    val type : GeofenceType by lazy { if(isGlobal0(cppSharedPtr)) { GeofenceType.GLOBAL } else { GeofenceType.LEVEL } }
    val enclosingCircle : GeoCircle? by lazy { geometry?.enclosingCircle }

    private fun isInside0(nativeRef: CppSharedPtr) : Boolean =
        com.brabevel.multiplatform.Multiplatform.call("Geofence.isInside0", arrayOf<Any?>(nativeRef)) as Boolean
    private fun isGlobal0(nativeRef: CppSharedPtr) : Boolean =
        com.brabevel.multiplatform.Multiplatform.call("Geofence.isGlobal0", arrayOf<Any?>(nativeRef)) as Boolean
    private fun getTitle0(nativeRef: CppSharedPtr) : String =
        com.brabevel.multiplatform.Multiplatform.call("Geofence.getTitle0", arrayOf<Any?>(nativeRef)) as String

    fun contains(point: GeoPoint): Boolean {
        // A geofence without a geometry contains no point.
        return geometry?.isInside(point) ?: false
    }
}
