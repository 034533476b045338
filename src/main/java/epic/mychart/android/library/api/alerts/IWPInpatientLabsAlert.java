package epic.mychart.android.library.api.alerts;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.alerts.EncounterAlert;
import com.brivitra.patientengagement.core.alerts.IPEAlert;

/**
 * Interface for {@code PEAlert}s that are Inpatient Lab alerts.
 */
public interface IWPInpatientLabsAlert extends IWPAlert, EncounterAlert
{
    /**
     * Both parent interfaces meet in this one type, so getType is restated here; the lab id, name
     * and date getters below may return null and callers must check them.
     */
    @Override
    IPEAlert.PEAlertType getType();

    /**
     * Returns the EncounterAlertCount associated with this instance.
     */
    @Override
    int getEncounterAlertCount();

    /**
     * Returns the Id associated with a particular Lab.
     */
    @Nullable
    String getLabId();

    /**
     * Returns the name associated with a particular Lab.
     */
    @Nullable
    String getLabName();

    /**
     * Returns the encounterCSN associated with this Inpatient Lab Alert.
     */
    String getEncounterCSN();

    /**
     * Returns the date of the result lab.
     */
    @Nullable
    IWPFormattedDate getLabDate();
}
