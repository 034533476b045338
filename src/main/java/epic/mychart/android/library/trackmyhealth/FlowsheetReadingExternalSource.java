package epic.mychart.android.library.trackmyhealth;

/**
 * Where a reading came from when a connected service supplied it; its value is what the server's
 * external readings request carries.
 */
public enum FlowsheetReadingExternalSource {
    GOOGLE_FIT(1);

    private final int value;

    FlowsheetReadingExternalSource(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
