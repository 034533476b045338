/*
 * Shows or hides a PinControlView joystick at the bottom center of the map view's parent and gives
 * it a weak reference to the map focus controller. The map is held weakly. If the joystick is
 * enabled before the map is attached to a window, the request waits for the attach and then runs
 * again.
 */
package com.brabevel.core.map.helpers.debugTools

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat

import com.mapbox.mapboxsdk.maps.MapView
import com.brabevel.MapFocusController
import com.brabevel.core.R
import com.brabevel.core.map.views.helper_views.joystick.PinControlView
import com.brabevel.core.nativecore.wrappers.Plog

import java.lang.ref.WeakReference

internal class DebugTools(map: MapView, mapDataWorker: MapFocusController) {
    internal var pinControlView: PinControlView? = null
    private val mapDataWorker: MapFocusController
    /**
     * Weak, so this object does not keep the map view alive; once the map is collected,
     * enablePinJoystick only logs.
     */
    private val mapRef: WeakReference<MapView>

    fun enablePinJoystick(enabled: Boolean) {
        val mapView = mapRef.get()
        if (mapView == null) {
            Plog.v("MapView is null. Cant change joystick state!")
            return
        }
        // Only enabling waits for the attach; disabling goes ahead at once.
        if (!mapView.isAttachedToWindow && enabled) {
            mapView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    enablePinJoystick(enabled)
                    // Removed after the first attach, so the retry happens only once.
                    mapView.removeOnAttachStateChangeListener(this)
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
            return
        }
        // If the parent is not a ViewGroup, the new joystick is created but never added.
        val parent = mapView.parent as? ViewGroup
        if (enabled) {
            // Each enable removes any earlier view and creates a new one, so only one is shown.
            (pinControlView?.parent as? ViewGroup)?.removeView(pinControlView)
            pinControlView = PinControlView(mapView.context)
            val params = CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            pinControlView?.layoutParams = params
            pinControlView?.mapDataWorker = WeakReference(this.mapDataWorker)
            parent?.addView(pinControlView)
            val shape = GradientDrawable()
            shape.setColor(ColorStateList.valueOf(ContextCompat.getColor(mapView.context, R.color.white)))
            shape.cornerRadius = 30f
        } else {
            (pinControlView?.parent as? ViewGroup)?.removeView(pinControlView)
        }
    }


    init {
        mapRef = WeakReference(map)
        this.mapDataWorker = mapDataWorker
    }
}
