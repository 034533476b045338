package epic.mychart.android.library.appointments.ViewModels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.customobjects.DisplayText;

/**
 * ViewModel for a banner that consists of a single line of text
 */
public class TextSourceViewModel implements AppointmentBannerListener {
    /**
     * Never null. It is resolved against the given context on every getText call, not cached.
     */
    private @NonNull DisplayText textSource;

    /**
     * @param textSource source of the text to display on the banner
     */
    public TextSourceViewModel(@NonNull DisplayText textSource) {
        this.textSource = textSource;
    }

    /**
     * @return the text to display on the banner
     */
    public @Nullable String getText(Context context) {
        return this.textSource.getString(context);
    }
}
