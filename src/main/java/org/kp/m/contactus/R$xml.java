/*
 * Holds static int ids for the dropdown item background and text selectors.
 */
package org.kp.m.contactus;

public final class R$xml {

    public static int contact_us_dropdownitem_selector = 2132148226;
    public static int contact_us_dropdownitem_text_selector = 2132148227;
}
