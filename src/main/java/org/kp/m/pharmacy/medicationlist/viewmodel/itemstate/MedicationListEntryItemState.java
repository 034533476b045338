package org.kp.m.pharmacy.medicationlist.viewmodel.itemstate;

import org.kp.m.pharmacy.medicationlist.view.viewholder.MedicationSectionType;
import org.kp.m.core.view.itemstate.ViewTypeItem;

public interface MedicationListEntryItemState extends ViewTypeItem {

    public static abstract class MedicationListEntryItemStateDefaults {
        /**
         * Always ENTRY_SECTION of MedicationSectionType, which is a different enum from the
         * landing-screen one with the same constant name.
         */
        public static MedicationSectionType getViewType(MedicationListEntryItemState medicationListEntryItemState) {
            return MedicationSectionType.ENTRY_SECTION;
        }
    }

    String getAccessLabel();

    int getIcon();

    String getSubTitle();

    String getTitle();
}
