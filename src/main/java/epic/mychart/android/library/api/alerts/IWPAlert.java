package epic.mychart.android.library.api.alerts;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.alerts.IPEAlert;

import epic.mychart.android.library.api.interfaces.IWPPatient;

/**
 * An alert from the alerts stream.
 */
public interface IWPAlert
{
    IPEAlert.PEAlertType getType();

    int getCount();

    /**
     * @return the patient the alert is for
     */
    IWPPatient getPatient();

    String getDisplayString(@NonNull Context context);
}
