/*
 * Binds one department row of a RecyclerView list. bind writes the name and a comma-joined
 * address, then hands the distance and the closed flag to bindDistance and bindClosedStatus, which
 * each show or hide their own optional TextView. Every view lookup is nullable, so a layout
 * missing one of those ids skips that part. The click listener is set on each bind, so a recycled
 * row reports the department it currently shows.
 */
package org.kp.m.locator.presentation.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.commons.content.AemContentHelper
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.locationsprovider.locator.business.LocationsHelper
import org.kp.m.locator.PharmacyLocatorContentProvider
import org.kp.m.locator.R
import org.kp.m.locator.data.model.aem.PharmacyLocatorSearchScreenContent

class DepartmentViewHolder(val convertView: View, val listener: (FacilityDetails) -> Unit) : RecyclerView.ViewHolder(convertView) {
    private val facilityNameView: TextView? = convertView.findViewById(R.id.facilityName)
    private val distanceView: TextView? = convertView.findViewById(R.id.distance)
    private val facilityAddressView: TextView? = convertView.findViewById(R.id.facilityAddress)
    private val alertMessageView: TextView? = convertView.findViewById(R.id.alertMessage)
    /**
     * Read once per view holder when it is built. If it is null, closed rows become visible
     * without their text being updated.
     */
    private val searchScreenContent: PharmacyLocatorSearchScreenContent? = PharmacyLocatorContentProvider().getSearchScreenContent()

    fun bind(department: FacilityDetails) {
        facilityNameView?.text = department.departmentName
        // Joined with ", " in a fixed order, e.g. "1 Main St", "Oakland", "CA" and "94612" give "1
        // Main St, Oakland, CA, 94612".
        val address = department.addressLine + ", " + department.city + ", " + department.state + ", " + department.zip
        facilityAddressView?.text = address
        bindDistance(distanceView, department)
        bindClosedStatus(alertMessageView, department)

        itemView.setOnClickListener { listener.invoke(department) }
    }

    fun bindDistance(distanceView: TextView?, facility: FacilityDetails) {
        distanceView?.let {
            facility.distance?.let {
                // The same rounded value feeds both the visible miles label and the accessibility
                // description, so screen readers announce what is shown. A null distance hides the
                // view instead.
                val roundDownDistance = LocationsHelper.roundDown(it.toFloat())

                val distanceWithMilesLabel = String.format(
                        distanceView.context.getString(R.string.miles), roundDownDistance
                )
                distanceView.contentDescription = String.format(
                        distanceView.context.getString(R.string.miles_accessibility_label), roundDownDistance)

                distanceView.text = distanceWithMilesLabel
                distanceView.visibility = View.VISIBLE
            } ?: run { distanceView.visibility = View.GONE }
        }

    }

    fun bindClosedStatus(alertMessageView: TextView?, facility: FacilityDetails) {
        alertMessageView?.let {
            if (facility.isPharmacyClosed) {
                alertMessageView.visibility = View.VISIBLE
                searchScreenContent?.let {
                    alertMessageView.text = AemContentHelper.getValidAemContent(it.temporaryClosed)
                    alertMessageView.contentDescription = AemContentHelper.getValidAemContent(it.temporaryClosedAccessLabel)
                }
            } else {
                alertMessageView.visibility = View.GONE
            }
        }
    }
}
