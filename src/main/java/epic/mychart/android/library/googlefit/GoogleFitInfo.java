package epic.mychart.android.library.googlefit;

import androidx.annotation.Nullable;

/**
 * The Google Fit link of the signed-in account, as last loaded; cleared when the session ends.
 */
public class GoogleFitInfo {

    @Nullable
    private static GoogleFitInfo current;

    @Nullable
    public static GoogleFitInfo getCurrent() {
        return current;
    }

    public static void setCurrent(@Nullable GoogleFitInfo info) {
        current = info;
    }
}
