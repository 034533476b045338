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
            System.loadLibrary("multiplatform")
        }
    }

    /**
     * Each lazy value is read from native code on first access and then cached for this wrapper.
     */
    val name : String by lazy { getTitle0(cppSharedPtr) }
    /**
     * A snapshot taken on first read: later reads never query native code again.
     */
    val isInside : Boolean by lazy { isInside0(cppSharedPtr) }
    /**
     * Anything not global is treated as LEVEL.
     */
    val type : GeofenceType by lazy { if(isGlobal0(cppSharedPtr)) { GeofenceType.GLOBAL } else { GeofenceType.LEVEL } }
    val enclosingCircle : GeoCircle? by lazy { geometry?.enclosingCircle }

    private external fun isInside0(nativeRef: CppSharedPtr) : Boolean
    private external fun isGlobal0(nativeRef: CppSharedPtr) : Boolean
    private external fun getTitle0(nativeRef: CppSharedPtr) : String

    fun contains(point: GeoPoint): Boolean {
        // A geofence without geometry contains no point.
        return geometry?.isInside(point) ?: false
    }
}
