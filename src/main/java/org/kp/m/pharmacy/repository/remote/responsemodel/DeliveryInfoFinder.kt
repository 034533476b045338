/*
 * Returns the first entry whose deliveryMethod equals the fulfilment type's type; a null list
 * gives null.
 */
package org.kp.m.pharmacy.repository.remote.responsemodel

import org.kp.m.pharmacy.business.bff.FulfilmentType

fun List<DeliveryTypeInfo>?.getDeliveryInfo(fulfilmentType: FulfilmentType): DeliveryTypeInfo? {
    return this?.firstOrNull { it.deliveryMethod == fulfilmentType.type }
}
