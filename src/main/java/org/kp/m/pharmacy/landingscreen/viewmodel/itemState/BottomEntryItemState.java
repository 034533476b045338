package org.kp.m.pharmacy.landingscreen.viewmodel.itemState;

import androidx.annotation.DrawableRes;

import org.kp.m.pharmacy.landingscreen.view.viewholder.LandingScreenSectionTypes;
import org.kp.m.core.view.itemstate.ViewTypeItem;

public interface BottomEntryItemState extends ViewTypeItem {

    public static abstract class BottomEntryItemStateDefaults {
        /**
         * Every bottom entry reports BOTTOM_ENTRY, whatever its contents; the argument is never
         * read.
         */
        public static LandingScreenSectionTypes getViewType(BottomEntryItemState bottomEntryItemState) {
            return LandingScreenSectionTypes.BOTTOM_ENTRY;
        }
    }

    String getAccessLabel();

    @DrawableRes
    int getIcon();

    String getTitle();
}
