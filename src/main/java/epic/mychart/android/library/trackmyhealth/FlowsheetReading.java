package epic.mychart.android.library.trackmyhealth;

import java.io.Serializable;

/**
 * One reading a patient entered for a flowsheet row (the session keeps them per account).
 */
public class FlowsheetReading implements Serializable {
}
