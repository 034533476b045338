package epic.mychart.android.library.medications;

import android.content.Intent;

/**
 * The refill list the medication detail screen opens (written from that caller): the medications
 * web view in the portal's refill mode ("medrefill") for the current patient.
 */
public class MedRefillListActivity extends MedicationsActivity {

    @Override
    public void readIntentExtras(Intent extras) {
        if (!extras.hasExtra(EXTRA_MODE)) {
            extras.putExtra(EXTRA_MODE, "medrefill");
        }
        super.readIntentExtras(extras);
    }
}
