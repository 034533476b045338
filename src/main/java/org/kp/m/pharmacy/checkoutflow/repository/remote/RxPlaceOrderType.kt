/*
 * Names the three place-order variants, mail, pickup and delivery, each with its endpoint string.
 */
package org.kp.m.pharmacy.checkoutflow.repository.remote

enum class RxPlaceOrderType(val endPoint: String){
    RX_PLACE_ORDER_MAIL("placeorderMail"),
    RX_PLACE_ORDER_PICKUP("placeorderPickup"),
    RX_PLACE_ORDER_DELIVERY("placeorderDelivery")
}
