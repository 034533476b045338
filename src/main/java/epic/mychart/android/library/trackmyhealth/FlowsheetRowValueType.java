package epic.mychart.android.library.trackmyhealth;

/**
 * The kind of value a flowsheet row takes: a number, free text, or an option of the row's list.
 */
public enum FlowsheetRowValueType {
    NUMERIC, STRING, CUSTOM_LIST
}
