package epic.mychart.android.library.utilities;

import androidx.annotation.Nullable;

/**
 * Formats a temperature reading from a visit's vitals for display.
 */
public final class TemperatureUtil {

    private TemperatureUtil() {
    }

    /**
     * A reading that is a plain number is shown in the user's number format with at most one
     * decimal ("98.60" gives "98.6"); any other reading (one that carries its unit, say) is shown
     * as it came.
     */
    @Nullable
    public static String format(@Nullable String reading) {
        if (reading == null) {
            return null;
        }
        try {
            return NumberFormatUtil.formatDecimal(Double.parseDouble(reading.trim()), 1);
        } catch (NumberFormatException e) {
            return reading;
        }
    }
}
