/*
 * Matches a UserAddressItem whose label exactly equals the given label, for use as a filter.
 */
package org.kp.m.pharmacy.addupdateaddress.usecase

import org.kp.m.pharmacy.data.model.UserAddressItem

internal class AddressLabelPredicate(
    private val addressLabel: String
) : (UserAddressItem) -> Boolean {

    override fun invoke(item: UserAddressItem) =
        item.label == addressLabel
}
