package epic.mychart.android.library.trackmyhealth;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.googlefit.GoogleFitValueType;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * The kinds of readings a flowsheet row can take from Google Fit, by the row's data type number,
 * with the Google Fit data source each is read from and the conversion of its values into the
 * row's units. Blood pressure is one Google Fit data point: systolic is requested, and its second
 * value is the diastolic reading.
 */
public enum FlowsheetDataType {
    UNKNOWN(0, null, null),
    SYSTOLIC(1, "derived:com.google.blood_pressure:com.google.android.gms:merged", GoogleFitValueType.FLOAT_POINT_VALUE),
    DIASTOLIC(2, "derived:com.google.blood_pressure:com.google.android.gms:merged", GoogleFitValueType.FLOAT_POINT_VALUE),
    STEP_COUNT(3, "derived:com.google.step_count.delta:com.google.android.gms:estimated_steps", GoogleFitValueType.INTEGER_VALUE),
    DISTANCE_WALKING_RUNNING(4, "derived:com.google.distance.delta:com.google.android.gms:merge_distance_delta", GoogleFitValueType.FLOAT_POINT_VALUE);

    private static final String FITNESS_URL = "https://www.googleapis.com/fitness/v1/users/me/dataSources/";

    private final int value;
    private final String googleFitDataSource;
    private final GoogleFitValueType googleFitValueType;

    FlowsheetDataType(int value, String googleFitDataSource, GoogleFitValueType googleFitValueType) {
        this.value = value;
        this.googleFitDataSource = googleFitDataSource;
        this.googleFitValueType = googleFitValueType;
    }

    public static FlowsheetDataType toDataType(int value) {
        for (FlowsheetDataType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }

    public int getValue() {
        return value;
    }

    @Nullable
    public GoogleFitValueType getGoogleFitValueType() {
        return googleFitValueType;
    }

    /** The Google Fit data source read for this type; types sharing one are fetched once. */
    @Nullable
    public String getGoogleFitRestRequestContent() {
        return googleFitDataSource;
    }

    /**
     * The data set of the time range, or, with a page token, the points changed since it; null for
     * a type Google Fit does not supply.
     */
    @Nullable
    public String getGoogleFitRestRequestUrl(Date startDate, Date endDate, @Nullable String pageToken) {
        if (googleFitDataSource == null) {
            return null;
        }
        if (!StringUtils2.isNullOrWhiteSpace(pageToken)) {
            return FITNESS_URL + googleFitDataSource + "/dataPointChanges?pageToken=" + pageToken;
        }
        return FITNESS_URL + googleFitDataSource + "/datasets/"
                + TimeUnit.MILLISECONDS.toNanos(startDate.getTime()) + "-" + TimeUnit.MILLISECONDS.toNanos(endDate.getTime());
    }

    /**
     * Converts a Google Fit value (steps, meters, mmHg) into the row's units: distances into
     * kilometers ("km") or miles ("mi"), everything else as it is.
     */
    public double googleFitToCache(double googleFitValue, @Nullable String units) {
        if (this == DISTANCE_WALKING_RUNNING && units != null) {
            if ("km".equalsIgnoreCase(units.trim())) {
                return googleFitValue / 1000d;
            } else if ("mi".equalsIgnoreCase(units.trim())) {
                return googleFitValue / 1609.344d;
            }
        }
        return googleFitValue;
    }
}
