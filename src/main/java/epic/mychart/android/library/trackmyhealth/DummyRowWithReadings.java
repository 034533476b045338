package epic.mychart.android.library.trackmyhealth;

import androidx.annotation.NonNull;

/**
 * Placeholder row that only carries a text.
 */
final class DummyRowWithReadings extends FlowsheetRowWithReadings {

    /**
     * The only data this row adds; set once by the constructor.
     */
    private String text;

    public DummyRowWithReadings(@NonNull String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
