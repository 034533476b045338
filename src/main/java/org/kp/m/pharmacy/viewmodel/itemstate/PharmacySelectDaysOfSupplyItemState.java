package org.kp.m.pharmacy.viewmodel.itemstate;

/**
 * Text for the view: titles, the banner label and both button titles.
 */
public interface PharmacySelectDaysOfSupplyItemState {
    String getTitle();

    String getSubTitle();

    String getBannerAccessLabel();

    String getNoThanksButtonTitle();

    String getTurnOnPharmacyNotificationButtonTitle();
}
