package org.kp.m.pharmacy.landingscreen.viewmodel.itemState;

import org.kp.m.pharmacy.landingscreen.view.viewholder.LandingScreenSectionTypes;
import org.kp.m.core.view.itemstate.ViewTypeItem;

public interface EntrySectionItemState extends ViewTypeItem {

    public static abstract class EntrySectionItemStateDefaults {
        // Title and subtitle joined by a space; null when there is no title
        public static String getSectionAccessLabel(EntrySectionItemState entrySectionItemState) {
            // Example: title "Refills" and subtitle "Due soon" give "Refills Due soon"; a null
            // subtitle is appended as the text "null".
            String title = entrySectionItemState.getTitle();
            if (title != null) {
                String str = title + " ";
                if (str != null) {
                    return str + entrySectionItemState.getSubTitle();
                }
            }
            return null;
        }

        /**
         * Always ENTRY_SECTION; the argument is never read.
         */
        public static LandingScreenSectionTypes getViewType(EntrySectionItemState entrySectionItemState) {
            return LandingScreenSectionTypes.ENTRY_SECTION;
        }
    }

    String getAccessLabel();

    int getIcon();

    String getSectionAccessLabel();

    String getSubTitle();

    String getTitle();
}
