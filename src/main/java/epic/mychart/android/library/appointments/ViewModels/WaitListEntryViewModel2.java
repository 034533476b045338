/*
 * Supplies the text for a wait list entry button; the text is computed by
 * AppointmentDisplayManager.getOfferStatusText each time it is resolved with a Context, using the
 * entry captured at construction.
 */
package epic.mychart.android.library.appointments.ViewModels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.appointments.DisplayManagers.AppointmentDisplayManager;
import epic.mychart.android.library.appointments.Models.WaitListEntry;
import epic.mychart.android.library.customobjects.DisplayText;

/**
 * A view model representing details for a wait list entry button.
 */
public class WaitListEntryViewModel2 implements AppointmentBannerListener {

    /**
     * Set once in the constructor to a lazily computed text source.
     */
    @Nullable private DisplayText entryText;

    public WaitListEntryViewModel2(@NonNull final WaitListEntry entry) {
        this.entryText = new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
            @Override
            @Nullable
            public String provideString(@NonNull Context context) {
                return AppointmentDisplayManager.getOfferStatusText(context, entry);
            }
        });
    }

    /**
     * Returns null whenever getOfferStatusText does.
     */
    @Nullable
    public String getEntryText(Context mContext) {
        return entryText == null ? null : entryText.getString(mContext);
    }
}
