/*
 * Holds one dimension resource id as a static int looked up by name.
 */
package org.kp.m.whatsnew;

public final class R$dimen {
    public static int whats_new_page_location_summary_margin_end = 2131166519;
}
