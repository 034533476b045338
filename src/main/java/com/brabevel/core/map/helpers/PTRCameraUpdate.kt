/*
 * Builds a map camera position from only the values the caller set, with -1 and null meaning
 * unset. Each numeric value is applied only when it falls inside its accepted range, so
 * out-of-range values are skipped rather than clamped. equals, hashCode and toString all cover the
 * same five fields.
 */
package com.brabevel.core.map.helpers

import androidx.annotation.Size
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import java.util.Arrays

class PTRCameraUpdate(
    val bearing: Double = -1.0,
    val target: LatLng? = null,
    val tilt: Double = -1.0,
    val zoom: Double = -1.0,
    @Size(4)  val padding: DoubleArray? = null
) : CameraUpdate {

    override fun getCameraPosition(mapboxMap: MapboxMap): CameraPosition {
        val builder = CameraPosition.Builder()

        target?.let {
            builder.target(it)
        }

        if (bearing >= 0) {
            builder.bearing(bearing)
        }

        // Tilt is kept only when it lies between 0 and 60, so a value of 75 or the -1 default
        // leaves tilt off the builder.
        if (tilt <= 60 && tilt >= 0) {
            builder.tilt(tilt)
        }

        if (zoom <= 25.5 && zoom >= 0) {
            builder.zoom(zoom)
        }

        padding?.let {
            builder.padding(it)
        }

        return builder.build()
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }

        if (o == null || javaClass != o.javaClass) {
            return false
        }

        o as PTRCameraUpdate

        if (o.bearing != bearing) {
            return false
        }

        if (o.tilt != tilt) {
            return false
        }

        if (o.zoom != zoom) {
            return false
        }

        // Padding arrays are compared by content, so two updates with equal padding values match
        // even when they hold different arrays.
        return if (target != o.target) {
            false
        } else Arrays.equals(
            padding,
            o.padding
        )
    }

    override fun hashCode(): Int {
        var result: Int
        var temp: Long = java.lang.Double.doubleToLongBits(bearing)
        // Each double is folded into an int by xoring its high and low 32 bits; a null target adds
        // 0, because hashCode on a null reference returns 0 in Kotlin.
        result = (temp xor (temp ushr 32)).toInt()
        result = 31 * result + target.hashCode()
        temp = java.lang.Double.doubleToLongBits(tilt)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(zoom)
        result = 31 * result + (temp ushr 32 xor temp).toInt()
        result = 31 * result + Arrays.hashCode(padding)
        return result
    }

    override fun toString(): String {
        return "CameraPositionUpdate{" +
                "bearing=" + bearing +
                ", target=" + target +
                ", tilt=" + tilt +
                ", zoom=" + zoom +
                ", padding=" + Arrays.toString(padding) +
                '}'.toString()
    }

}
