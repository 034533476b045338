package epic.mychart.android.library.medications;

import com.brivitra.patientengagement.core.mychartweb.MyChartWebFragmentDefaultHandler;

/**
 * Handles the web medications page the way any library web page is handled.
 */
public class MedicationsWebViewHandler extends MyChartWebFragmentDefaultHandler {
}
