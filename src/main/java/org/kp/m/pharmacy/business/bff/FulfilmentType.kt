/*
 * Maps each fulfilment option to a one-letter code, a display label, a delivery method and an
 * analytics tag, with extension checks for rapid delivery and shipping.
 */
package org.kp.m.pharmacy.business.bff

enum class FulfilmentType(val type: String, val aemType: String, val deliveryMethod: String, val analyticsTags: String) {
    MAIL("M", "Send By Mail", "SHIP", "mail"),
    STANDARD_PICKUP("P", "Standard", "PHARMACY", "standard pickup"),
    EXPRESS_PICKUP("S", "Express", "PHARMACY", "priority pickup"),
    SAME_DAY_DELIVERY("T", "Same Day Delivery", "SHIP", "same day delivery"),
    NEXT_DAY_DELIVERY("N", "Next Day Delivery", "SHIP", "next day delivery"),

    ;

    companion object {
        @JvmStatic
        fun FulfilmentType.isRapidDelivery(): Boolean =
            this == SAME_DAY_DELIVERY || this == NEXT_DAY_DELIVERY

        /**
         * MAIL, SAME_DAY_DELIVERY and NEXT_DAY_DELIVERY have deliveryMethod "SHIP", so they count
         * as shippable, while both pickup options do not.
         */
        @JvmStatic
        fun FulfilmentType.isShippable(): Boolean =
            deliveryMethod == "SHIP"
    }

}
