/*
 * Turns taps on the two buttons of a return-to-pharmacy row into selection events:
 * RETURN_PHARMACY_HOME and GO_TO_PHARMACY_DETAILS. The listener is a constructor parameter, not a
 * property, so only the click lambdas keep a reference to it. Each tap passes through a handler
 * and then a notify method, which sends the event type; the tapped view is passed along but never
 * read.
 */
package org.kp.m.pharmacy.presentation.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.utils.SectionItemSelectionListener
import org.kp.m.pharmacy.utils.SectionItemType

class ReturnToPharmacyViewHolder(itemView: View, sectionItemListener: SectionItemSelectionListener) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    val returnToPharmacyButton: TextView

    @JvmField
    val pharmacyLocationDetailButton: TextView

    init {
        returnToPharmacyButton = itemView.findViewById(R.id.return_to_pharmacy)
        // The listener is attached right after the lookup, so the field is set before any click
        // can arrive.
        returnToPharmacyButton.setOnClickListener { view ->
                    handleReturnClick(sectionItemListener, view)
                }
        pharmacyLocationDetailButton = itemView.findViewById(R.id.go_to_pharmacy_location_detail)
        pharmacyLocationDetailButton.setOnClickListener { view ->
                    handleLocationDetailClick(sectionItemListener, view)
                }
    }

    private fun handleReturnClick(sectionItemListener: SectionItemSelectionListener, view: View) {
        notifyReturnToPharmacyHome(sectionItemListener, view)
    }

    private fun handleLocationDetailClick(sectionItemListener: SectionItemSelectionListener, view: View) {
        notifyGoToPharmacyDetails(sectionItemListener, view)
    }

    private fun notifyReturnToPharmacyHome(sectionItemListener: SectionItemSelectionListener, view: View) {
        // The type sent is fixed per button, so which event fires depends only on which button was
        // tapped.
        sectionItemListener.onSectionItemSelectionListener(SectionItemType.RETURN_PHARMACY_HOME)
    }

    private fun notifyGoToPharmacyDetails(sectionItemListener: SectionItemSelectionListener, view: View) {
        sectionItemListener.onSectionItemSelectionListener(SectionItemType.GO_TO_PHARMACY_DETAILS)
    }
}
