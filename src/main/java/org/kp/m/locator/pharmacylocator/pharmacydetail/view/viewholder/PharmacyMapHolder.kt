/*
 * Shows a pharmacy's location on a view-only map inside the detail list. Each bind sets the row
 * state, finds the map fragment in the hosting activity and requests its map asynchronously. When
 * the map arrives, onMapReady pins a coordinate taken from the view model and centres the camera
 * on it. It also turns off every control and gesture and sends taps back to the view model.
 */
package org.kp.m.locator.pharmacylocator.pharmacydetail.view.viewholder

import android.content.Context
import android.location.Geocoder
import androidx.databinding.ViewDataBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.locator.BR
import org.kp.m.locator.R
import org.kp.m.locator.pharmacylocator.pharmacydetail.view.PharmacyLocatorDetailActivity
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel

class PharmacyMapHolder(
    private val binding: ViewDataBinding,
    private val viewModel: PharmacyDetailViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {
    init {
        binding.setVariable(BR.viewModel, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BR.viewState, dataModel)
        // The map is requested on every bind, before the pending bindings run.
        attachMap(binding.root.context)
        binding.executePendingBindings()
    }

    /**
     * Casts the view's context to PharmacyLocatorDetailActivity, so this works only inside that
     * activity. A different context throws ClassCastException, which the catch below does not
     * cover. If no fragment has the map_view id, nothing happens.
     */
    private fun attachMap(context: Context) {
        try {
            (context as PharmacyLocatorDetailActivity).supportFragmentManager
                .findFragmentById(R.id.map_view)
                ?.let {
                    (it as SupportMapFragment)
                        .getMapAsync { map -> onMapReady(this, map) }
                }
        } catch (e: NullPointerException) {
            // Map fragment is not available.
        }
    }

    /**
     * The helpers take the holder as an argument so the map callbacks can reach its view model.
     */
    private companion object {
        fun onMapClicked(holder: PharmacyMapHolder, it: LatLng) {
            holder.viewModel.onMapClicked()
        }

        /**
         * A null map leaves everything untouched.
         */
        fun onMapReady(
            holder: PharmacyMapHolder,
            googleMap: GoogleMap?
        ) {
            googleMap?.apply {
                // With a Geocoder on the device, the address-based coordinate is used; otherwise
                // the point coordinate is used. Either may be null. Then no marker is added and
                // the camera stays put, but the UI settings and tap listener below still apply.
                val centerLatLng = if (Geocoder.isPresent())
                    holder.viewModel.locationCoordinateBasedOnAddress
                else
                    holder.viewModel.locationCoordinateByPoint
                centerLatLng?.let {
                    val bitmapDescriptor = BitmapDescriptorFactory
                        .fromResource(org.kp.mobile.core.R.drawable.locator_pin_blue)
                    addMarker(
                        MarkerOptions().position(it).icon(bitmapDescriptor).title("")
                    )
                    // Jumps without animation to zoom level 15, centred on the pin.
                    moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            it, 15f
                        )
                    )
                }
                // Turns off gestures, buttons and controls, so the user cannot pan, zoom, rotate
                // or tilt the map.
                uiSettings.apply {
                    setAllGesturesEnabled(false)
                    isCompassEnabled = false
                    isIndoorLevelPickerEnabled = false
                    isMapToolbarEnabled = false
                    isMyLocationButtonEnabled = false
                    isRotateGesturesEnabled = false
                    isTiltGesturesEnabled = false
                    isZoomControlsEnabled = false
                    isZoomGesturesEnabled = false
                }
                // A tap anywhere on the map calls the view model's onMapClicked.
                setOnMapClickListener { onMapClicked(holder, it) }
            }
        }
    }
}
