/*
 * Defines the base that every alert type builds on. A subclass constructor passes in the parsed
 * DummyAlert, and its patient index, type, count and priority are copied once. The subclass then
 * supplies the icon, target screen, urgency, text and isProxyVisible. Shared getters resolve the
 * patient through the session and map the alert type onto the patient-engagement type enum.
 */
package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.alerts.IPEAlert;

import epic.mychart.android.library.alerts.AlertType;
import epic.mychart.android.library.api.alerts.IWPAlert;
import epic.mychart.android.library.general.PatientAccess;
import epic.mychart.android.library.utilities.SessionUtil;

/**
 * An abstract class that represents an alert received from the alerts stream.
 */
public abstract class BaseAlert implements IWPAlert, IPEAlert
{
    int patientIndex;
    AlertType alertType;
    int count;
    int priority;

    public AlertType getAlertType()
    {
        return alertType;
    }

    /**
     * A null alert leaves every field at its Java default: index 0, count 0, priority 0 and a null
     * type.
     */
    public BaseAlert(@Nullable DummyAlert alert)
    {
        if (alert != null)
        {
            this.patientIndex = alert.getPatientIndex();
            this.alertType = alert.getAlertType();
            this.count = alert.getCount();
            this.priority = alert.getPriority();
        }
    }

    @Nullable
    public abstract Intent getIntent(@NonNull Context context);

    @Nullable
    public abstract Bitmap getBitmap();


    public abstract int getIconResId();

    @Override
    public PatientAccess getPatient()
    {
        // Nothing is cached here; each call asks SessionUtil again for the stored index.
        return SessionUtil.getPatientAccess(patientIndex);
    }

    public int getPatientIndexValue()
    {
        return patientIndex;
    }

    /**
     * The server's priority of the alert; alerts are listed highest first.
     */
    public int getPriority()
    {
        return priority;
    }

    public abstract boolean isNavigable();

    public abstract boolean isUrgent();

    @Override
    public int getCount()
    {
        return count;
    }

    @Override
    public IPEAlert.PEAlertType getType()
    {
        // NEW_LABS and NEW_OUTPATIENT_LAB both map to the outpatient lab type, and any alert type
        // without a case maps to ALERT_TYPE_UNKNOWN.
        switch (getAlertType()) {
            case TODO_TASKS:
                return IPEAlert.PEAlertType.ALERT_TYPE_TASK;
            case TODO_CHANGE_TASKS:
                return IPEAlert.PEAlertType.ALERT_TYPE_TASK_CHANGES;
            case HEALTH_REMINDERS:
                return IPEAlert.PEAlertType.ALERT_TYPE_HEALTH_REMINDER;
            case NEW_LABS:
            case NEW_OUTPATIENT_LAB:
                return IPEAlert.PEAlertType.ALERT_TYPE_NEW_OUTPATIENT_LAB;
            case NEW_INPATIENT_LAB:
                return IPEAlert.PEAlertType.ALERT_TYPE_NEW_INPATIENT_LAB;
            default:
                return IPEAlert.PEAlertType.ALERT_TYPE_UNKNOWN;
        }
    }

    public abstract boolean isProxyVisible();

    public boolean isHidden()
    {
        // An alert is hidden when its subclass reports isProxyVisible as true or when its count is
        // zero; a count of 0 hides it whatever the subclass returns.
        return isProxyVisible() || getCount() == 0;
    }
}
