/*
 * Maps three plurals resource names to consecutive integer IDs, starting at 2131820547.
 */
package org.kp.app;

public final class R$plurals {
    public static int itinerary_summary = 2131820547;
    public static int itinerary_upcoming = 2131820548;
    public static int itinerary_view_appointment = 2131820549;
}
