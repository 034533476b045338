/*
 * Wraps a single OrderByRxScreenResponse so it can be passed on as screen data.
 */
package org.kp.m.pharmacy.findByRx.usecase

import org.kp.m.pharmacy.data.model.aem.OrderByRxScreenResponse

data class OrderByRxScreenData(
    val orderByRxScreenResponse: OrderByRxScreenResponse
)
