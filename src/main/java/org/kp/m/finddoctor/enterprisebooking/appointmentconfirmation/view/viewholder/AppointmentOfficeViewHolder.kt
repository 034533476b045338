/*
 * Fills an office-visit row in two steps. bindData binds the item state to the layout, then finds
 * the map fragment in the hosting activity. Once the map is ready, it pins a marker at the
 * coordinates cached in FindDoctorCache and turns the map into a static preview. Taps on the map,
 * the marker, the title text or the container all go to the view model's tapOnMapView. The map
 * location comes from the cache, not from the item state. The fragment is looked up by id in the
 * activity, so the row only works inside AppointmentConfirmationActivity with a SupportMapFragment
 * under map_view.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewholder

import android.content.Context
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import org.kp.m.finddoctor.BR
import org.kp.m.finddoctor.FindDoctorCache
import org.kp.m.finddoctor.R
import org.kp.m.finddoctor.databinding.ItemConfirmationOfficeVisitBinding
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.AppointmentConfirmationActivity
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationViewModel
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.OfficeVisitItemState
import org.kp.mobile.core.BindingViewHolder

class AppointmentOfficeViewHolder(
        private val binding: ItemConfirmationOfficeVisitBinding,
        private val viewModel: AppointmentConfirmationViewModel) : BindingViewHolder<OfficeVisitItemState>(binding) {

    override fun bindData(dataModel: OfficeVisitItemState) {
        binding.setVariable(BR.state, dataModel)
        binding.executePendingBindings()
        val context = binding.root.context
        // The item is bound before the map is touched, so the text shows even while the map is
        // still loading.
        loadMapFragment(context, dataModel)
    }

    private fun loadMapFragment(context: Context, itemState: OfficeVisitItemState) {
        // Both casts throw if the context is not AppointmentConfirmationActivity, or if no
        // SupportMapFragment is registered under map_view.
        val supportMapFragment = (context as AppointmentConfirmationActivity).supportFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment
        // getMapAsync calls back only when the map is ready, so setupMap runs after bindData has
        // returned.
        supportMapFragment.getMapAsync { googleMap: GoogleMap? -> setupMap(supportMapFragment, context, googleMap) }
    }

    private fun setupMap(supportMapFragment: SupportMapFragment, context: Context, googleMap: GoogleMap?) {
        val lat = FindDoctorCache.getInstance().latitude
        val lng = FindDoctorCache.getInstance().longitude
        // A null cached coordinate falls back to 0.0, so with no cached position the pin lands at
        // latitude 0, longitude 0.
        val latLng = LatLng(lat?.toDouble() ?: 0.0, lng?.toDouble() ?: 0.0)
        googleMap?.uiSettings?.isZoomControlsEnabled = true
        googleMap?.addMarker(MarkerOptions().position(latLng).title(""))
        // Zoom 15 shows the pin at street scale, and the following animation targets that same
        // level over 5000 ms.
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
        googleMap?.animateCamera(CameraUpdateFactory.zoomTo(15f), 5000, null)
        googleMap?.setOnMapClickListener { viewModel.tapOnMapView() }
        // Returning true consumes the marker click, so the map's default marker behaviour does not
        // run alongside tapOnMapView.
        googleMap?.setOnMarkerClickListener {
            viewModel.tapOnMapView()
            true
        }
        // The title is wired to the same action as the map, so tapping the heading also triggers
        // tapOnMapView.
        binding.titleText.setOnClickListener {
            viewModel.tapOnMapView()
        }
        /*
          settings for google map to disable interactions
         */
        googleMap?.uiSettings?.run {
            setAllGesturesEnabled(false)
            isCompassEnabled = false
            isIndoorLevelPickerEnabled = false
            isMapToolbarEnabled = false
            isMyLocationButtonEnabled = false
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
            // This comes after the true set near the top of this method, so the zoom controls end
            // up hidden.
            isZoomControlsEnabled = false
            isZoomGesturesEnabled = false
        }
        // The map view itself is hidden from accessibility, and the container carries the spoken
        // label and click instead. If the fragment has no view yet, the container gets neither.
        supportMapFragment.view?.apply {
            isFocusable = true
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            binding.container.contentDescription = context.getString(R.string.ada_maps_action_label)
            binding.container.setOnClickListener {
                viewModel.tapOnMapView()
            }
        }
    }

    companion object
}
