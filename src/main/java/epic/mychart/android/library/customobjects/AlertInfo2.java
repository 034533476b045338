package epic.mychart.android.library.customobjects;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.dialogs.DialogHelper;

/**
 * An alert's title and message, as the appointment display manager builds them for error and
 * video-visit alerts, shown as a plain alert (written from its callers).
 */
public class AlertInfo2 {
    @Nullable public final String title;
    @Nullable public final String message;

    public AlertInfo2(@Nullable String title, @Nullable String message) {
        this.title = title;
        this.message = message;
    }

    public void show(@NonNull Context context) {
        DialogHelper.showAlert(context, title, message);
    }
}
