/*
 * Orders prescriptions with the newest refill first. When two date strings are identical, it
 * breaks the tie by drug name.
 */
package org.kp.m.pharmacy.medicationlist.usecase

import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.getDrugName
import java.text.ParseException
import java.util.Date

import org.kp.m.commons.util.DateFormatters
import org.kp.m.pharmacy.data.model.PrescriptionDetails
class PrescriptionDetailsComparator : Comparator<PrescriptionDetails?> {
    override fun compare(details: PrescriptionDetails?, otherDetails: PrescriptionDetails?): Int {
        if (details != null && otherDetails != null) {
            // Identical date strings fall back to an ascending, case-insensitive drug-name order,
            // so ties are still ordered.
            if (details.lastRefillDate == otherDetails.lastRefillDate) {
                return getDrugName(details)
                    .uppercase().compareTo(
                        getDrugName(otherDetails)
                            .uppercase()
                    )
            } else {
                val sdf =
                    DateFormatters.getMmDdYyFormatter().get()
                // Without a formatter no dates are parsed and the items count as equal
                val firstDate: Date? = try {
                    sdf?.parse(otherDetails.lastRefillDate)
                } catch (e: ParseException) {
                    // An unparseable date becomes the current time, so that item sorts as if it
                    // were refilled now, ahead of parsed past dates.
                    Date()
                }
                val secondDate: Date? = try {
                    sdf?.parse(details.lastRefillDate)
                } catch (e: ParseException) {
                    Date()
                }
                // Parsing otherDetails into firstDate reverses the order. If details has the later
                // date, firstDate is the earlier one and the result is negative, so details sorts
                // first.
                return firstDate?.compareTo(secondDate) ?: 0
            }
        }
        // When either item is null, the pair counts as equal.
        return 0
    }
}
