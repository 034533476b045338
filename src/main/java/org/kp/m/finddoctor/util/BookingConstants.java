/*
 * Holds the enterprise booking experience key as a static constant, with an instance getter
 * returning it.
 */
package org.kp.m.finddoctor.util;

public final class BookingConstants {

    public static final BookingConstants INSTANCE = new BookingConstants();

    public static final String ENTERPRISE_BOOKING_EXPERIENCE = "enterprisebooking";
    public final String getENTERPRISE_BOOKING_EXPERIENCE() {return ENTERPRISE_BOOKING_EXPERIENCE;}

}
