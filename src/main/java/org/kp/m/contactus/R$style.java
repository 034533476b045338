/*
 * Holds static int style ids for the category item and spinner item selectors.
 */
package org.kp.m.contactus;

public final class R$style {

    public static int ContactUsCategoryItemSelector = 2132017518;
    public static int ContactUsSpinnerDropDownItemSelector = 2132017519;
    public static int ContactUsSpinnerItem = 2132017520;
}
