package epic.mychart.android.library.trackmyhealth;

import java.io.Serializable;

/**
 * A flowsheet row with the readings entered for it (the session keeps them per account).
 */
public class FlowsheetRowWithReadings implements Serializable {
}
