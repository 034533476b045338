package epic.mychart.android.library.utilities;

import androidx.annotation.Nullable;

/**
 * The library's build settings: whether the default app id is forced, and the expiration date a
 * test build of the library carries (none for a release build).
 */
public final class NullableDateUtil {

    /** A release build forces no app id. */
    private static final boolean USE_DEFAULT_APP_ID = false;

    /** A release build carries no expiration date. */
    @Nullable
    private static final String SERVER_DATE = null;

    private NullableDateUtil() {
    }

    public static boolean useDefaultAppId() {
        return USE_DEFAULT_APP_ID;
    }

    public static boolean hasDateValue() {
        return SERVER_DATE != null && !SERVER_DATE.isEmpty();
    }

    @Nullable
    public static String getServerDate() {
        return SERVER_DATE;
    }
}
