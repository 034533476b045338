package epic.mychart.android.library.utilities;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.firebase.FirebaseApp;

/**
 * The Firebase app whose messaging service gives the library its push token (written from its
 * caller, RegistrationIntentService): the app's default Firebase app, set up from the app's
 * resources when it is not yet; null when the app carries no Firebase settings.
 */
public final class FcmAppHelper {
    private FcmAppHelper() {
    }

    @Nullable
    public static FirebaseApp getFcmApp(Context context) {
        try {
            return FirebaseApp.getInstance();
        } catch (IllegalStateException notInitialized) {
            return FirebaseApp.initializeApp(context);
        }
    }
}
