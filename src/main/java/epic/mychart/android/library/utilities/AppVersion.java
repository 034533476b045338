package epic.mychart.android.library.utilities;

/**
 * A utility class to get the version number
 */
public final class AppVersion {

    /**
     * Returns the version string
     */
    public static String getVersion() {
        // A fixed literal, not read from build metadata. It must be edited by hand.
        return "10.7.2";
    }
}
