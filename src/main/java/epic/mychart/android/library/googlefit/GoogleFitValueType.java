package epic.mychart.android.library.googlefit;

/**
 * The field a Google Fit data point keeps its value in: "intVal" for whole numbers, "fpVal" for
 * floating point values.
 */
public enum GoogleFitValueType {
    INTEGER_VALUE("intVal"), FLOAT_POINT_VALUE("fpVal");

    private final String valueTypeString;

    GoogleFitValueType(String valueTypeString) {
        this.valueTypeString = valueTypeString;
    }

    public String getValueTypeString() {
        return valueTypeString;
    }
}
