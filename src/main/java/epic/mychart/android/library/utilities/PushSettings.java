package epic.mychart.android.library.utilities;

import android.util.Log;

import androidx.annotation.NonNull;

/**
 * Reports states the appointment selection dialogs should never reach (written from its callers):
 * the message goes to the error log.
 */
public final class PushSettings {
    private static final PushSettings INSTANCE = new PushSettings();

    private PushSettings() {
    }

    @NonNull
    public static PushSettings getInstance() {
        return INSTANCE;
    }

    public void logError(@NonNull String message) {
        Log.e("MyChart", message);
    }
}
