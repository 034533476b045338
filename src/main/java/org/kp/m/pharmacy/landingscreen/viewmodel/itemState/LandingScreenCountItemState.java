package org.kp.m.pharmacy.landingscreen.viewmodel.itemState;

import androidx.annotation.DrawableRes;

import org.kp.m.core.view.itemstate.ViewTypeItem;

public interface LandingScreenCountItemState extends ViewTypeItem {
    String getBadgeAccessLabel();

    String getChevronAccessLabel();

    String getCount();

    /**
     * Must return a drawable resource id, as the annotation requires.
     */
    @DrawableRes
    int getIcon();

    String getSectionAdaLabel();

    String getSubTitle();

    String getTitle();
}
