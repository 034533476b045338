/*
 * Builds map marker data. getBitmapDescriptor turns a drawable into a marker icon bitmap.
 * getFacilityData picks the icon, z-index, label and accessibility string from the hospital,
 * preferred and affiliate flags, and passes them to a caller-supplied callback.
 */
@file:JvmName("LocatorMarkers")
package org.kp.m.locator.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import org.kp.mobile.core.exhaustive
import org.kp.m.locator.R

/**
 * Falls back to the bundled pin resource when ContextCompat returns no drawable for the id.
 */
internal fun getBitmapDescriptor(context: Context, @DrawableRes id: Int): BitmapDescriptor {
    return ContextCompat.getDrawable(context, id)?.run {
        val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Bounds cover the whole canvas, which is sized to the drawable's intrinsic width and
        // height, so the drawable fills the bitmap exactly.
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)
        BitmapDescriptorFactory.fromBitmap(bitmap)
    } ?: BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_kp) // default pin when the drawable can't be rendered
}

/**
 * Branches are tested top to bottom and the first match wins, so order matters. Example:
 * isHospital=false, isPreferred=true, isAffiliate=false skips every branch and lands in else,
 * giving ic_kp_location with z-index 1f.
 */
internal inline fun getFacilityData(
    context: Context,
    isHospital: Boolean,
    isPreferred: Boolean, isAffiliate: Boolean, updateInfo: (
        identifier: BitmapDescriptor?,
        zIndex: Float,
        content: String,
        drawableRes: Int,
        placeholderStringRes: Int
    ) -> Unit
) = when {
    isHospital && isPreferred && isAffiliate -> {
        val res = R.drawable.ic_hospital_white_with_circle
        updateInfo(
            getBitmapDescriptor(context, res),
            0f,
            "Preferred Acme Hospital",
            res,
            R.string.preferred_hospital_access_label
        )
    }
    isHospital && isAffiliate -> {
        val res = R.drawable.ic_hospital_black
        updateInfo(
            getBitmapDescriptor(context, res),
            0f,
            "Hospital",
            res,
            R.string.hospital_access_label
        )
    }
    // The condition reduces to isHospital, so this catches every hospital not matched above,
    // whether preferred or not.
    isHospital && isPreferred || isHospital -> {
        val res = R.drawable.ic_hospital_white
        updateInfo(
            getBitmapDescriptor(context, res),
            1f,
            "Preferred Hospital",
            res,
            R.string.preferred_hospital_access_label
        )
    }
    // Reached only by non-hospitals.
    isPreferred && isAffiliate -> {
        val res = R.drawable.ic_prefered_affliate
        updateInfo(
            getBitmapDescriptor(context, res),
            1f,
            "Preferred Facility",
            res,
            R.string.preferred_location_access_label
        )
    }
    // Non-hospital affiliates that are not preferred.
    isAffiliate -> {
        val res = R.drawable.ic_affliate
        updateInfo(
            getBitmapDescriptor(context, res),
            0f,
            "Affiliate",
            res,
            R.string.affiliate_location_access_label
        )
    }
    else -> {
        val res = R.drawable.ic_kp_location
        updateInfo(
            getBitmapDescriptor(context, res),
            1f,
            "Facility",
            res,
            R.string.kp_location_access_label
        )
    }
}.exhaustive
